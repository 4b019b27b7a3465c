/*
 * Holds the step reward popup's six views, two ImageViews and four TextViews, as final fields
 * filled once from constructor arguments in a fixed order. The Impl subclass supplies them after
 * looking them up, and the abstract type lets code use the popup's views without depending on that
 * subclass.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Step reward popup.
 */
public abstract class PopupStepBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView stepIcon;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.TextView rewardHitText;
    @NonNull
    public final android.widget.TextView reward1;
    @NonNull
    public final android.widget.TextView reward2;
    @NonNull
    public final android.widget.TextView repeatReward;
    /**
     * Argument order is positional, and four parameters share the TextView type, so a reordering
     * would compile yet put views in the wrong fields.
     */
    public PopupStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView stepIcon
        , android.widget.ImageView close
        , android.widget.TextView rewardHitText
        , android.widget.TextView reward1
        , android.widget.TextView reward2
        , android.widget.TextView repeatReward
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepIcon = stepIcon;
        this.close = close;
        this.rewardHitText = rewardHitText;
        this.reward1 = reward1;
        this.reward2 = reward2;
        this.repeatReward = repeatReward;
    }
}
