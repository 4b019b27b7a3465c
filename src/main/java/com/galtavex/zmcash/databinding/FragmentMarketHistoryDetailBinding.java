/*
 * Holds typed references to the views of the market history detail layout as public final fields,
 * assigned once in the constructor. The constructor's parameter order differs from the field
 * order: `photoView` comes before `container`, and `videoPlayer` is last. A subclass must pass the
 * views in parameter order, or a view lands in the wrong field or fails its type.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketHistoryDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.galtavex.zmcash.databinding.ActionBarBinding actionBar;
    @NonNull
    public final com.dreamlin.widget.radius.RadiusImageView avatarImage;
    @NonNull
    public final com.galtavex.zmcash.business.market.IjkVideoPlayer videoPlayer;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView photoView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * `_localFieldCount` goes straight to `ViewDataBinding` and tells it how many observed fields
     * to track.
     */
    public FragmentMarketHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galtavex.zmcash.databinding.ActionBarBinding actionBar
        , com.dreamlin.widget.radius.RadiusImageView avatarImage
        , com.github.chrisbanes.photoview.PhotoView photoView
        , android.widget.RelativeLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        , com.galtavex.zmcash.business.market.IjkVideoPlayer videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.avatarImage = avatarImage;
        this.photoView = photoView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.videoPlayer = videoPlayer;
    }

}
