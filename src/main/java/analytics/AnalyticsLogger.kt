/*
 * Writes the app's analytics events to the Android log at info level under one tag, one line per
 * call; for example, trackEvent("buy", "coin", "5") logs "event: buy [coin] = 5".
 */
package analytics

import android.util.Log

/**
 * Analytics events of the app, written to the log.
 */
object AnalyticsLogger {
    /**
     * One shared tag, so filtering the log by it shows every analytics line.
     */
    private const val TAG = "Analytics"

    fun logPage(page: String) {
        Log.i(TAG, "page: $page")
    }

    fun logEvent(event: String, value: String) {
        Log.i(TAG, "event: $event = $value")
    }

    fun trackEvent(event: String, type: String, value: String) {
        Log.i(TAG, "event: $event [$type] = $value")
    }

    fun trackKeyValue(key: String, value: String) {
        Log.i(TAG, "$key = $value")
    }

    fun trackState(state: String, value: String) {
        Log.i(TAG, "state: $state = $value")
    }

    fun trackAdShow(ad: String) {
        Log.i(TAG, "ad shown: $ad")
    }

    fun log(msg: String) {
        Log.i(TAG, msg)
    }
}
