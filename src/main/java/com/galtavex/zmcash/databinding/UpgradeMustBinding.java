/*
 * Exposes the forced-upgrade popup's version, content and update text views as final fields. The
 * constructor stores views that a subclass has already found, and passes the component, root and
 * observed-field count to ViewDataBinding.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Forced upgrade popup; it has no close button.
 */
public abstract class UpgradeMustBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvVersion;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvUpdate;
    public UpgradeMustBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvVersion
        , android.widget.TextView tvContent
        , android.widget.TextView tvUpdate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVersion = tvVersion;
        this.tvContent = tvContent;
        this.tvUpdate = tvUpdate;
    }
}
