package com.galtavex.zmcash.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dreamlin.widget.radius.RadiusImageView;

/**
 * Abstract base that holds the views of the about screen. Some constructor arguments are accepted
 * but not stored in fields.
 */
public abstract class FragmentMarketAboutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView versionText;

  public FragmentMarketAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView appLogo, ImageView arrowRight, RadiusImageView iv,
      ActionBarBinding actionBar, TextView info, TextView tvAppName, TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    this.copyrightText = info;
    this.versionText = tvAppVersion;
  }
}
