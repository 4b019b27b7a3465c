/*
 * Holds the upgrade popup's version, content and update TextViews and its close ImageView as
 * final, non-null fields. They are set once from constructor arguments in that order; the Impl
 * subclass finds the views and passes them in.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Optional upgrade popup.
 */
public abstract class UpgradeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvVersion;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvUpdate;
    @NonNull
    public final android.widget.ImageView ivClose;
    public UpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvVersion
        , android.widget.TextView tvContent
        , android.widget.TextView tvUpdate
        , android.widget.ImageView ivClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVersion = tvVersion;
        this.tvContent = tvContent;
        this.tvUpdate = tvUpdate;
        this.ivClose = ivClose;
    }
}
