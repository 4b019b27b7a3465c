package insert

import android.app.Activity
import app.ad.AdSdkInitializer
import app.ad.InsertAdManager
import com.galtavex.zmcash.global.GlobalInstance
import logging.AdLogger
import provider.InterstitialAdProvider

/**
 * One insert (interstitial) ad for [activity] at [position].
 */
class InsertAd(private val activity: Activity, val position: Int) {

    /**
     * Shows the ad through the ad SDK's interstitial provider. Unless [now], it goes through
     * InsertAdManager's rules first: while the insert is still to be skipped, this one only counts
     * as skipped.
     */
    fun show(now: Boolean, position: Int) {
        if (!now && !InsertAdManager.shouldShowInsert()) {
            InsertAdManager.incrementInsertSkipCount()
            return
        }
        val adId = GlobalInstance.commonConfig()?.adConf()?.csjInsertId?.toInt() ?: 0
        val provider = AdSdkInitializer.getAdProvider(3, false) as? InterstitialAdProvider ?: return
        provider.show(activity, adId, object : InterstitialAdProvider.InterstitialAdListener {
            override fun onAdShow() {
                AdLogger.log("insert show position:$position adId:$adId")
            }

            override fun onAdClick() {
            }

            override fun onAdClose() {
            }

            override fun onAdFail(message: String) {
                AdLogger.log("insert failed position:$position adId:$adId $message")
            }
        })
    }
}
