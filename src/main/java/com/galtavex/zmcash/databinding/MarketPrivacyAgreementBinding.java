/*
 * Keeps typed, final references to five views of the market consent layout, assigned once by the
 * constructor. The Impl subclass looks the views up in the inflated tree and passes them in, so
 * callers read these fields instead of searching by id.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Market consent popup: scrolling text, link text, agree, cancel and close.
 */
public abstract class MarketPrivacyAgreementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView str;
    @NonNull
    public final android.widget.TextView tvAgree;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.ImageView ivClose;
    /**
     * The view arguments are positional: the subclass passes bindings[1] to bindings[5] in this
     * order, so swapping two TextView parameters would still compile but bind the wrong views.
     */
    public MarketPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView3
        , android.widget.TextView str
        , android.widget.TextView tvAgree
        , android.widget.TextView tvCancel
        , android.widget.ImageView ivClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView3 = textView3;
        this.str = str;
        this.tvAgree = tvAgree;
        this.tvCancel = tvCancel;
        this.ivClose = ivClose;
    }
}
