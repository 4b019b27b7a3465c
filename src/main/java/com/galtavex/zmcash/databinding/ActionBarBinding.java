package com.galtavex.zmcash.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galtavex.zmcash.R;

/**
 * Views of the included layout action_bar. Like a view binding, it only looks its children up;
 * the including layout's binding calls bind with the include's root.
 */
public final class ActionBarBinding {
    @NonNull
    public final ViewGroup rootLayout;
    @NonNull
    public final ImageView actionBarBack;
    @NonNull
    public final TextView titleText;

    /**
     * Only bind creates an instance, after checking that every child exists.
     */
    private ActionBarBinding(@NonNull ViewGroup rootLayout, @NonNull ImageView actionBarBack,
        @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.actionBarBack = actionBarBack;
        this.titleText = titleText;
    }

    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        ImageView actionBarBack = rootView.findViewById(R.id.action_bar_back);
        TextView titleText = rootView.findViewById(R.id.action_bar_title);
        // Both children are required. The root must also be a ViewGroup, or the cast below throws
        // ClassCastException.
        if (actionBarBack == null || titleText == null) {
            throw new NullPointerException("Missing required view in action_bar: " + rootView);
        }
        return new ActionBarBinding((ViewGroup) rootView, actionBarBack, titleText);
    }
}
