/*
 * Plays one reward video per show() call. It first asks AdPreloader for a video already loaded for
 * adId; if there is none, it loads one through the reward provider and plays it once loaded.
 * Completion goes to the AdVideoListener, while load failures and a missing provider go to the
 * fail callback. Closing the video asks AdPreloader to load the next one.
 */
package rewardad

import adcallback.AdVideoListener
import android.app.Activity
import app.ad.AdSdkInitializer
import com.dreamlin.utils.Toast
import logging.AdLogger
import preload.AdPreloader
import provider.RewardAdProvider

/**
 * One reward video: show() plays a preloaded video for [adId] when there is one, else loads one
 * through the ad SDK's reward provider first. A watched video goes to [listener]; a video that
 * cannot load goes to the fail listener.
 */
class RewardAd private constructor(
    private val activity: Activity,
    private val origin: String,
    private val pos: Int,
    private val listener: AdVideoListener,
    private val adId: Int,
    private val toast: String
) {

    /**
     * Does nothing by default, so show() works without setOnFailListener.
     */
    private var onFail: (String) -> Unit = {}

    fun setOnFailListener(f: (String) -> Unit) {
        onFail = f
    }

    fun show() {
        AdSdkInitializer.ensureInitialized(false, "RewardAd")
        // take removes the preloaded video, so AdPreloader won't hand it out again.
        val preloaded = AdPreloader.take(adId)
        if (preloaded != null) {
            play(preloaded)
            return
        }
        val provider = AdSdkInitializer.getAdProvider(1, true) as? RewardAdProvider
        if (provider == null) {
            fail("no reward provider")
            return
        }
        provider.load(activity, adId, object : RewardAdProvider.LoadListener {
            override fun onAdLoaded() {
                play(provider)
            }

            override fun onAdFail(message: String) {
                fail(message)
            }
        })
    }

    private fun play(provider: RewardAdProvider) {
        // The toast text appears just before each video starts.
        Toast.show(toast)
        provider.show(activity, object : RewardAdProvider.RewardAdListener {
            override fun onAdShow() {
                AdLogger.log("reward show origin:$origin pos:$pos adId:$adId")
            }

            override fun onVideoComplete(ecpm: Int, sdkVersion: String, hitId: String) {
                // The listener also gets the adId this video was requested for.
                listener.videoComplete(ecpm, sdkVersion, adId, hitId)
            }

            override fun onAdClose() {
                // Have the next video ready
                AdPreloader.load(activity.application)
            }
        })
    }

    private fun fail(message: String) {
        AdLogger.log("reward failed origin:$origin adId:$adId $message")
        onFail(message)
    }

    companion object {
        /**
         * Only builds the object; nothing loads until show() is called.
         */
        @JvmStatic
        fun load(
            activity: Activity,
            origin: String,
            pos: Int,
            listener: AdVideoListener,
            adId: Int,
            toast: String
        ): RewardAd = RewardAd(activity, origin, pos, listener, adId, toast)
    }
}
