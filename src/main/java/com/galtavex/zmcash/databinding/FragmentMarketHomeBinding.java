/*
 * Holds typed references to the market home layout's action bar, banner, two recyclers and title
 * text as public final fields. The constructor assigns each one once, and the parameter order must
 * be matched by a subclass.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.galtavex.zmcash.databinding.ActionBarBinding actionBar;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView firstRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondRecycler;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Parameters run action bar, banner, `firstRecycler`, `secondRecycler`, `titleText`, and
     * `_localFieldCount` is handed to `ViewDataBinding` unchanged.
     */
    public FragmentMarketHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galtavex.zmcash.databinding.ActionBarBinding actionBar
        , com.youth.banner.Banner banner
        , androidx.recyclerview.widget.RecyclerView firstRecycler
        , androidx.recyclerview.widget.RecyclerView secondRecycler
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.banner = banner;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.titleText = titleText;
    }

}
