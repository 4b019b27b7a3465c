/*
 * Wraps an already inflated toolbar layout without ViewDataBinding. bind finds the back button by
 * id and stores it with the root in an immutable instance, and getRoot hands the root back.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtavex.zmcash.R;

/**
 * Views of the included layout toolbar: its root, which carries the title background, and the
 * back button.
 */
public final class ToolbarBinding {
    @NonNull
    public final ConstraintLayout titleContainer;
    @NonNull
    public final ImageView ivBack;

    private ToolbarBinding(@NonNull ConstraintLayout titleContainer, @NonNull ImageView ivBack) {
        this.titleContainer = titleContainer;
        this.ivBack = ivBack;
    }

    @NonNull
    public View getRoot() {
        return titleContainer;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            // A missing iv_back fails here at once, with the root in the message, instead of
            // leaving a null field.
            throw new NullPointerException("Missing required view iv_back in toolbar: " + rootView);
        }
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ToolbarBinding((ConstraintLayout) rootView, ivBack);
    }
}
