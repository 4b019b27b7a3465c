package preload

import android.app.Application
import app.ad.AdSdkInitializer
import com.galtavex.zmcash.global.GlobalInstance
import logging.AdLogger
import provider.RewardAdProvider
import sdk.SdkManager

/**
 * Keeps one reward video per ad id loaded ahead of time (after prepare() and start()), and hands
 * ad events on to the ad SDK's hit reporting.
 */
object AdPreloader {

    /**
     * start() turns loading on only after prepare() has run.
     */
    private var prepared = false
    private var started = false
    private val loaded = HashMap<Int, RewardAdProvider>()

    /** Drops what was loaded for an earlier setup. */
    fun prepare() {
        synchronized(loaded) { loaded.clear() }
        prepared = true
    }

    fun start() {
        started = prepared
    }

    /** Loads the configured reward video unless one is already waiting. */
    fun load(app: Application) {
        if (!started) {
            return
        }
        // With no config or no reward id, nothing is loaded.
        val adId = GlobalInstance.commonConfig()?.adConf()?.rewardVideo?.toInt() ?: return
        // At most one waiting video per ad id; a further load for that id is skipped.
        if (synchronized(loaded) { loaded.containsKey(adId) }) {
            return
        }
        val provider = AdSdkInitializer.createAdProvider(1, true) as? RewardAdProvider ?: return
        provider.load(app, adId, object : RewardAdProvider.LoadListener {
            override fun onAdLoaded() {
                // Stored only once loaded, so take() never hands out a video that is still
                // loading.
                synchronized(loaded) { loaded[adId] = provider }
            }

            override fun onAdFail(message: String) {
                AdLogger.log("preload failed adId:$adId $message")
            }
        })
    }

    /** The loaded video for this ad id, handed out once. */
    fun take(adId: Int): RewardAdProvider? = synchronized(loaded) { loaded.remove(adId) }

    fun track(type: String, event: Int, hitId: String, status: Int) {
        AdLogger.log("track $type event:$event status:$status hitId:$hitId")
        SdkManager.instance().hit(type, event, hitId, status)
    }
}
