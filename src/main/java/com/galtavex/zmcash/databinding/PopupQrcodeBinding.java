/*
 * Keeps final references to the QR popup's two ImageViews, the close control and the code image,
 * assigned once when the Impl subclass constructs the binding. Callers use these fields rather
 * than looking the views up.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * QR code popup: close button and the code image.
 */
public abstract class PopupQrcodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.ImageView qrCode;
    public PopupQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView close
        , android.widget.ImageView qrCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.qrCode = qrCode;
    }
}
