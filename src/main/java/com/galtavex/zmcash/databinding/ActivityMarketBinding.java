package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The market activity's layout; MarketActivity sets it with setContentView and looks its views up by id.
 */
public abstract class ActivityMarketBinding extends ViewDataBinding {
    /**
     * Only ActivityMarketBindingImpl builds this, passing 0 observable fields.
     */
    public ActivityMarketBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
