package adapter

import android.widget.ImageView

object ImageUrlAdapter {

    /** Stores the URL on the view; CommonBindingAdapter.loadImage loads it right after. */
    @JvmStatic
    fun setUrl(view: ImageView, url: String?) {
        // Overwrites any tag already set on the view; a null url clears it.
        view.tag = url
    }
}
