/*
 * Keeps a market web page's action bar as an ActionBarBinding and its WebView as an android.webkit
 * WebView, both as final fields. The constructor takes them in that order and stores both after
 * super returns, with no variable or setter.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Web page inside the market navigation: action bar and the web view.
 */
public abstract class FragmentMarketWebBinding extends ViewDataBinding {
    @NonNull
    public final com.galtavex.zmcash.databinding.ActionBarBinding actionBar;
    @NonNull
    public final android.webkit.WebView webView;
    public FragmentMarketWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galtavex.zmcash.databinding.ActionBarBinding actionBar
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.webView = webView;
    }
}
