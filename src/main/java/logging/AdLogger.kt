package logging

import android.util.Log

/**
 * The app's one-line logger for the ad and start flows. Nothing is written until enabled is set
 * (AdSdkInitializer does so for debug builds and the test server).
 */
object AdLogger {

    private const val DEFAULT_TAG = "AdLogger"

    /**
     * Off by default, so every log() call is dropped until this is set to true.
     */
    var enabled: Boolean = false

    /**
     * Shared by all callers; setTag changes it for every later line.
     */
    private var currentTag = DEFAULT_TAG

    /** An empty tag goes back to the default one. */
    fun setTag(tag: String) {
        currentTag = tag.ifEmpty { DEFAULT_TAG }
    }

    fun log(msg: String) {
        if (enabled) {
            Log.d(currentTag, msg)
        }
    }
}
