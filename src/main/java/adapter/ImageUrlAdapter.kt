package adapter

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUrlAdapter {

    @JvmStatic
    fun setUrl(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }
}
