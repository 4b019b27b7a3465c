/*
 * Holds the login screen's views as final fields: back and exit icons, the agree checkbox with its
 * row and its text, the login button, the tip and welcome labels, and a LoadingBinding. The
 * constructor stores each argument in the same-named field after super returns. There is no
 * variable and no setter.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dreamlin.base.databinding.LoadingBinding;

/**
 * Views of the login screen. The parameter order is the order FragmentLoginBindingImpl passes its
 * slots: 2, 7, 8, 10, 6, 1, 3, 9, 5, 4.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final View llAgree;
    @NonNull
    public final ImageView exitIv;
    @NonNull
    public final ImageView ivIcon;
    /**
     * Held as a LoadingBinding rather than as a view.
     */
    @NonNull
    public final LoadingBinding mLoading;
    @NonNull
    public final ImageView loginBtn;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvWelcome;

    /**
     * Arguments are positional. backIv, exitIv, ivIcon and loginBtn are all ImageView, so passing
     * two of them in swapped order still compiles.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIv
        , CheckBox cbAgree
        , View llAgree
        , ImageView exitIv
        , ImageView ivIcon
        , LoadingBinding mLoading
        , ImageView loginBtn
        , TextView tvAgree
        , TextView tvTips
        , TextView tvWelcome
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.cbAgree = cbAgree;
        this.llAgree = llAgree;
        this.exitIv = exitIv;
        this.ivIcon = ivIcon;
        this.mLoading = mLoading;
        this.loginBtn = loginBtn;
        this.tvAgree = tvAgree;
        this.tvTips = tvTips;
        this.tvWelcome = tvWelcome;
    }
}
