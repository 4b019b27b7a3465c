/*
 * Holds the real-name form's name and id-number EditTexts and its submit TextView as final fields.
 * The Impl subclass fills them once, in constructor order, and callers reach the form's inputs
 * through these fields.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Real-name form: name, id number and submit.
 */
public abstract class RealNameVerifiedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etIdNumber;
    @NonNull
    public final android.widget.TextView commitButton;
    public RealNameVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etName
        , android.widget.EditText etIdNumber
        , android.widget.TextView commitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.etIdNumber = etIdNumber;
        this.commitButton = commitButton;
    }
}
