package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding; no screen reads a view of this layout.
 */
public abstract class FragmentUnregisteredBinding extends ViewDataBinding {
    /**
     * No child views or variables, so only the root goes up.
     */
    public FragmentUnregisteredBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
