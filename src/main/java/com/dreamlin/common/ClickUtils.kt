package com.dreamlin.common

import android.os.SystemClock

object ClickUtils {

    private const val INTERVAL = 500L
    /**
     * One timestamp is shared by every caller in the process.
     */
    private var lastClick: Long? = null

    /**
     * True when the previous accepted click was less than 500 ms ago; such a click is dropped and
     * does not restart the interval.
     */
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        // Example: with clicks at 0, 300 and 600 ms, only 0 and 600 pass.
        if (last != null && now - last in 0 until INTERVAL) return true
        lastClick = now
        return false
    }
}
