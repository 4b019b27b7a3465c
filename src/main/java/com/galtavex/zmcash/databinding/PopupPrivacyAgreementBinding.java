/*
 * Holds the privacy popup's content text and its agree and disagree buttons as final, non-null
 * fields assigned in constructor order. The Impl subclass passes them in as it found them in the
 * inflated tree, and callers use the fields directly.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Privacy consent popup: content text with links, agree and disagree.
 */
public abstract class PopupPrivacyAgreementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvAgree;
    @NonNull
    public final android.widget.TextView tvDisagree;
    public PopupPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
        , android.widget.TextView tvAgree
        , android.widget.TextView tvDisagree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
    }
}
