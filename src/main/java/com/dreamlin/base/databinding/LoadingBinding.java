package com.dreamlin.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the loading overlay (layout loading). Screens include it and toggle the visibility of
 * mLoadingRoot.
 */
public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mLoadingRoot;

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout mLoadingRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLoadingRoot = mLoadingRoot;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View view) {
        // The view's root tag selects the mapper entry. For layout/loading_0 that is a
        // LoadingBindingImpl, so the cast holds.
        return (LoadingBinding) DataBindingUtil.bind(view);
    }
}
