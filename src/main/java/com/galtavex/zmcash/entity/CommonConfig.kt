/*
 * Holds app-wide ad, channel, agreement and permission settings, each with a default. It can be
 * passed between Android components as a Parcelable. adConf() returns the delivered ad config, or
 * a built-in one only when androidAdConf is null and the feature flag is on. save() hands the
 * whole object to the save-config use case obtained from GlobalInstance.
 */
package com.galtavex.zmcash.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import com.galtavex.zmcash.global.GlobalInstance
import kotlinx.parcelize.Parcelize
import config.FeatureFlags

/**
 * Parcelize generates the parcel code from the constructor properties, so any property added to
 * the constructor is also carried through parcels.
 */
@Parcelize
data class CommonConfig(
    var hotTime: Long = 150,
    var splashAdTimeOut: Long = 5200,
    var marketReview: Boolean = false,
    var insertSkipTimes: Int = 0,
    var showInsertAd: Boolean = true,
    var showStaticAd: Boolean = true,
    var staticSkipTimes: Int = 0,
    var maxAdTimes: Int = 500,
    var videoTimeout: Long = 5000,
    var largeImageSkip: Int = 0,
    var showLargeImage: Boolean = false,
    var channels: ArrayList<String>? = null,
    var agreements: ArrayList<ChannelConf>? = null,
    var ysdk: ArrayList<ChannelConf>? = null,
    var androidAdConf: AndroidAdConf? = null,
    var onlineReport: Boolean = false,
    var newCheckStrategy: ArrayList<ChannelConf>? = null,
    var notApplyPermissions: ArrayList<ChannelConf>? = null,
    var oaidCert: String? = null,
    var permissions: ArrayList<PermissionConf>? = arrayListOf()
) : BaseBean(), Parcelable {
    // Falls back to a built-in ad config when none was delivered and the flag allows it
    fun adConf(): AndroidAdConf? {
        // The elvis only fires when androidAdConf is null, so a delivered config is returned even
        // when the flag is off.
        return this.androidAdConf ?: let {
            // The flag is read on every call, and a new instance is built each time without being
            // stored in androidAdConf.
            if (FeatureFlags.isDefaultAdConfEnabled()) {
                AndroidAdConf(
                    csjRewardId = 1001179,
                    csjSplashId = 1001176,
                    csjFeedId = 1001180,
                    ylhAppId = "YOUR_YLH_APP_ID",
                    csjInsertId = 1001178,
                    ylhSplashId = "YOUR_YLH_SPLASH_ID",
                    csjImageId = 1001177,
                    csjStaticId = 1001174,
                    csjFullVideoId = 1001175,
                    csjAppId = "YOUR_CSJ_APP_ID"
                )
            } else {
                // Callers must handle null when no config was delivered and the flag is off.
                null
            }
        }
    }

    fun save() {
        // saveConfigUseCase() first yields the use case, and the second call invokes it with this
        // object.
        GlobalInstance.saveConfigUseCase()(this)
    }
}
