/*
 * Exposes the profile layout's back ImageView, RadiusImageView avatar and nickname TextView as
 * final fields. The constructor takes them in that order and stores each once after super returns.
 * There is no variable, so nothing but these view references is held.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Profile screen: back button, avatar and nickname.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final com.dreamlin.widget.radius.RadiusImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvNickName;
    public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , com.dreamlin.widget.radius.RadiusImageView ivAvatar
        , android.widget.TextView tvNickName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.tvNickName = tvNickName;
    }
}
