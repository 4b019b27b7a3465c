/*
 * Holds typed references to the action bar binding, an `ImageView` and the `IjkVideoPlayer` of the
 * market video layout. They are assigned once by the constructor, in the same order as the fields.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketVideoBinding extends ViewDataBinding {
    @NonNull
    public final com.galtavex.zmcash.databinding.ActionBarBinding actionBar;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.galtavex.zmcash.business.market.IjkVideoPlayer videoPlayer;
    public FragmentMarketVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galtavex.zmcash.databinding.ActionBarBinding actionBar
        , android.widget.ImageView imageView
        , com.galtavex.zmcash.business.market.IjkVideoPlayer videoPlayer
    ) {
        // `_localFieldCount` is passed to `ViewDataBinding` before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.imageView = imageView;
        this.videoPlayer = videoPlayer;
    }

}
