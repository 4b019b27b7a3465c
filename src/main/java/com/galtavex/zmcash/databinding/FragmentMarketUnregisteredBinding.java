/*
 * Holds references to the root, action bar and title text of the unregistered-market layout. The
 * constructor receives seven views in a fixed order, which a subclass must follow.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketUnregisteredBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.galtavex.zmcash.databinding.ActionBarBinding actionBar;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * The root layout is the third parameter and `titleText` the last, so callers must line up
     * their slots with this order.
     */
    public FragmentMarketUnregisteredBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logo
        , com.dreamlin.widget.radius.RadiusView decorateView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.galtavex.zmcash.databinding.ActionBarBinding actionBar
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.titleText = titleText;
    }

}
