/*
 * Holds typed references to an action bar binding and a `RecyclerView`, assigned once by the
 * constructor in that order.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final com.galtavex.zmcash.databinding.ActionBarBinding actionBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public FragmentMarketRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galtavex.zmcash.databinding.ActionBarBinding actionBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // `_localFieldCount` goes to `ViewDataBinding` as is, and the views are stored afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }

}
