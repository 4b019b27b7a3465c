/*
 * Exposes the play-time tips popup's message TextView and confirm TextView as final fields. The
 * constructor assigns them in that order from views the Impl subclass has already found.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Play-time tips popup: message text and the confirm button.
 */
public abstract class RealNameTipsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView realNameTips;
    @NonNull
    public final android.widget.TextView commitButton;
    public RealNameTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView realNameTips
        , android.widget.TextView commitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.realNameTips = realNameTips;
        this.commitButton = commitButton;
    }
}
