package com.dreamlin.base.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

object CommonBindingAdapter {

    /**
     * Loads the url into the view, showing the drawable while loading, on failure and when there is
     * no url.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, drawable: Drawable?) {
        // Glide is skipped for a null or empty url, and a null drawable clears the image.
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(drawable)
            return
        }
        Glide.with(view).load(url).placeholder(drawable).error(drawable).into(view)
    }
}
