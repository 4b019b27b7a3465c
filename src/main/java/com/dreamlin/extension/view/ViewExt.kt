package com.dreamlin.extension.view

import android.content.res.Resources

/** This many dp in pixels. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** The screen height in pixels. */
fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
