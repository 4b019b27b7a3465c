/*
 * Exposes the back ImageView and the condition TextView of the friends layout as final fields. A
 * subclass finds the views and hands them to the constructor, which stores each one once after
 * super runs.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Friends list screen: back button and the valid-friend condition text.
 */
public abstract class FragmentFriendsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvCondition;
    public FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.TextView tvCondition
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvCondition = tvCondition;
    }
}
