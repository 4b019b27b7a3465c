package v4

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status-bar setup for an activity: collect the wanted look with the builder calls, then [init]
 * applies it to the window.
 */
class SystemBarHelper private constructor(private val activity: Activity) {

    private var transparent = false
    private var darkFont = false

    /** The content is laid out under a transparent status bar. */
    fun transparentStatusBar(): SystemBarHelper {
        transparent = true
        return this
    }

    /** Dark status-bar icons and text (API 23+), for light backgrounds. */
    fun statusBarDarkFont(dark: Boolean): SystemBarHelper {
        darkFont = dark
        return this
    }

    fun init() {
        val window = activity.window
        var flags = window.decorView.systemUiVisibility
        if (transparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = if (darkFont) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        window.decorView.systemUiVisibility = flags
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): SystemBarHelper = SystemBarHelper(activity)
    }
}
