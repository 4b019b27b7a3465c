package splashad

import adcallback.SplashAdCallback
import android.app.Activity
import android.view.ViewGroup
import app.ad.AdSdkInitializer
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import logging.AdLogger
import provider.SplashAdProvider

/**
 * Loads one splash ad into [container] through the ad SDK's splash provider. Shown and failed go to
 * the functions set here, clicks and closing to [callback].
 */
class SplashAdLoader private constructor(
    private val activity: Activity,
    private val origin: String,
    private val pos: Int,
    private val container: ViewGroup,
    private val adId: Int,
    private val callback: SplashAdCallback
) {

    private var onShown: (CAdSplashData) -> Unit = {}
    private var onFailed: (String) -> Unit = {}

    fun setOnShown(f: (CAdSplashData) -> Unit) {
        onShown = f
    }

    fun setOnFailed(f: (String) -> Unit) {
        onFailed = f
    }

    fun load() {
        AdLogger.log("splash load origin:$origin pos:$pos adId:$adId")
        val provider = AdSdkInitializer.getAdProvider(1, false) as? SplashAdProvider
        if (provider == null) {
            fail("no splash provider")
            return
        }
        provider.load(activity, container, adId, object : SplashAdProvider.SplashAdListener {
            override fun onAdShow(data: CAdSplashData) {
                onShown(data)
                callback.onAdShow()
            }

            override fun onAdClick() {
                callback.onAdClicked()
            }

            override fun onAdClose() {
                callback.onAdClosed()
            }

            override fun onAdFail(message: String) {
                fail(message)
            }
        })
    }

    private fun fail(message: String) {
        AdLogger.log("splash failed origin:$origin adId:$adId $message")
        onFailed(message)
    }

    companion object {
        @JvmStatic
        fun create(
            activity: Activity,
            origin: String,
            pos: Int,
            container: ViewGroup,
            adId: Int,
            callback: SplashAdCallback
        ): SplashAdLoader = SplashAdLoader(activity, origin, pos, container, adId, callback)
    }
}
