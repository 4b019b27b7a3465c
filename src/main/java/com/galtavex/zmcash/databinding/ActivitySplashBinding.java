/*
 * Holds the splash layout's ad container, its bottom bar, and the binding of the included loading
 * layout. The implementation looks these up and passes them to the constructor.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the splash screen: the ad container, the bottom logo bar and the loading overlay.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    /**
     * A nested binding of the included layout rather than a View, so its views are reached through
     * it.
     */
    @NonNull
    public final com.dreamlin.base.databinding.LoadingBinding loadingLayout;
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , android.widget.LinearLayout bottomLayout
        , com.dreamlin.base.databinding.LoadingBinding loadingLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.bottomLayout = bottomLayout;
        this.loadingLayout = loadingLayout;
    }
}
