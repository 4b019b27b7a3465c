package com.galtavex.zmcash.application

import android.content.Context
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.share.CoreMMKV
import com.galtavex.zmcash.business.splash.HotSplashWatcher
import com.galtavex.zmcash.global.GlobalInstance
import device.DeviceInfo

class App : BaseApplication() {

    companion object {
        private const val KEY_ADULT = "isAdult"
        private const val DESIGN_WIDTH = 375

        lateinit var application: Context
            private set

        private var restricted = false
        private val reporter = LaunchReporter()

        /**
         * The value is kept in MMKV, so it lasts across restarts. It is false until setAdult is
         * called.
         */
        fun isAdult(): Boolean = CoreMMKV.mmkv.decodeBool(KEY_ADULT, false)

        fun setAdult(adult: Boolean) {
            CoreMMKV.mmkv.encode(KEY_ADULT, adult)
        }

        fun isRealNameVerified(): Boolean = GlobalInstance.isVerified()

        /** Set when the user's area is locked (or the channel does not fit the device). */
        fun setRestricted(value: Boolean) {
            restricted = value
        }

        fun launchReporter(): LaunchReporter = reporter

        /** The screen width, in dp, that the layouts are designed for. */
        fun designWidth(): Int = DESIGN_WIDTH
    }

    /** Keeps how the app was launched this time (1: a normal cold start). */
    class LaunchReporter {
        /**
         * This stays 0 until setLaunchType is called.
         */
        private var type = 0

        fun setLaunchType(type: Int) {
            this.type = type
        }
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        // CoreMMKV must be initialized before isAdult or setAdult are used.
        CoreMMKV.init(this)
        DeviceInfo.initAppVersionAndChannel(this)
        // The watcher is registered in onCreate so it counts activity starts from the very first
        // one.
        HotSplashWatcher.watch(this)
    }
}
