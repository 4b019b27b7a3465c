/*
 * Keeps the withdraw layout's back ImageView as its single final field. The constructor stores it
 * after super returns, and there is no variable.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Withdraw screen: its title and back button.
 */
public abstract class FragmentWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    public FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }
}
