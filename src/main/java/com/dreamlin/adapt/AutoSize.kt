package com.dreamlin.adapt

import android.app.Activity
import android.content.res.Resources

object AutoSize {

    /**
     * Sets the activity's density so that the screen width is designWidth dp; text keeps the
     * system's font scale.
     */
    fun adapt(activity: Activity, designWidth: Int) {
        // Reads the system metrics, not the activity's, so repeated calls do not compound.
        val system = Resources.getSystem().displayMetrics
        // Example: a width of 1080 px with designWidth 360 gives density 3.0 and densityDpi 480.
        val target = system.widthPixels.toFloat() / designWidth
        activity.resources.displayMetrics.apply {
            density = target
            scaledDensity = target * (system.scaledDensity / system.density)
            densityDpi = (160 * target).toInt()
        }
    }
}
