package com.dreamlin.common

import android.content.Context

object AlienScreeUtils {

    /**
     * The status bar height in pixels, from the system's status_bar_height dimension (0 if absent).
     */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Resource ids are positive, so 0 means the dimension was not found.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
