package insert

import android.app.Activity
import app.ad.AdSdkInitializer
import com.galtavex.zmcash.global.GlobalInstance
import logging.AdLogger
import provider.InterstitialAdProvider

/**
 * One insert (interstitial) ad for [activity] at [position].
 */
class InsertAd(private val activity: Activity, val position: Int) {

    /**
     * Shows the ad through the ad SDK's interstitial provider. Every caller has applied
     * InsertAdManager's skip rules already and passes [now] as true.
     */
    fun show(now: Boolean, position: Int) {
        // A missing config or ad id falls back to 0, and that 0 is still handed to the provider.
        val adId = GlobalInstance.commonConfig()?.adConf()?.csjInsertId?.toInt() ?: 0
        // Without an interstitial provider nothing is shown and no listener callback ever fires.
        val provider = AdSdkInitializer.getAdProvider(3, false) as? InterstitialAdProvider ?: return
        provider.show(activity, adId, object : InterstitialAdProvider.InterstitialAdListener {
            override fun onAdShow() {
                AdLogger.log("insert show position:$position adId:$adId")
            }

            override fun onAdClick() {
            }

            override fun onAdClose() {
            }

            // A failure is only logged; nothing retries it or tells the caller.
            override fun onAdFail(message: String) {
                AdLogger.log("insert failed position:$position adId:$adId $message")
            }
        })
    }
}
