package com.galtavex.zmcash.business.splash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.dreamlin.base.ui.NoBindActivity
import com.galtavex.zmcash.global.GlobalInstance

/**
 * Shows HotSplashFragment on the resumed screen when the app comes back to the foreground after
 * at least CommonConfig.hotTime seconds in the background. Started activities are counted: the
 * app is in the background while none is started.
 */
class HotSplashWatcher private constructor() : Application.ActivityLifecycleCallbacks {
    companion object {
        fun watch(app: Application) {
            app.registerActivityLifecycleCallbacks(HotSplashWatcher())
        }
    }

    private var startedCount = 0
    private var backgroundSince: Long? = null
    private var showOnResume = false

    override fun onActivityStarted(activity: Activity) {
        val since = backgroundSince
        // Only the start that brings the app out of the background is checked. backgroundSince is
        // null until the first stop, so a cold start never shows the hot splash.
        if (startedCount++ == 0 && since != null) {
            // Without a common config, showOnResume is left unchanged.
            val hotTime = GlobalInstance.commonConfig()?.hotTime ?: return
            // hotTime is in seconds. For example, hotTime 30 needs at least 30000 ms since the
            // last stop.
            showOnResume = SystemClock.elapsedRealtime() - since >= hotTime * 1000
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (!showOnResume) return
        // The flag is cleared before the host check, so one return to the foreground shows at most
        // one splash, even if the resumed activity cannot host it.
        showOnResume = false
        // The start flow shows its own splash ad.
        if (activity is NoBindActivity && activity !is SplashActivity) {
            activity.navigateFragment(HotSplashFragment::class.java.name) { HotSplashFragment() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // elapsedRealtime keeps counting through deep sleep and is not affected by wall-clock
        // changes.
        if (--startedCount == 0) backgroundSince = SystemClock.elapsedRealtime()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
