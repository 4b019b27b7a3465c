/*
 * Base binding for the market-detail layout that holds the action bar, cover image, zoomable
 * PhotoView, root RelativeLayout, RecyclerView and title text as public fields. The constructor
 * also receives startPrice, unit and viewNum views and keeps none of them; detailImage is stored
 * as photoView, rootLayout as containerLayout and title as titleText.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dreamlin.widget.radius.RadiusImageView;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class FragmentMarketDetailBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final RadiusImageView coverImage;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public FragmentMarketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarBinding actionBar, RadiusImageView coverImage, PhotoView detailImage,
      RelativeLayout rootLayout, RecyclerView recyclerView, TextView startPrice, TextView title,
      TextView unit, TextView viewNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.coverImage = coverImage;
    this.photoView = detailImage;
    this.containerLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleText = title;
  }
}
