package com.galtavex.zmcash.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The ad slots of the Android app. csj* are 穿山甲 slots, ylh* 优量汇 ones; the *AppId fields are the
 * SDKs' app ids.
 */
@Parcelize
data class AndroidAdConf(
    var csjRewardId: Int = 0,
    var csjSplashId: Int = 0,
    var csjFeedId: Int = 0,
    var ylhAppId: String = "",
    var csjInsertId: Int = 0,
    var ylhSplashId: String = "",
    var csjImageId: Int = 0,
    var csjStaticId: Int = 0,
    var csjFullVideoId: Int = 0,
    var csjAppId: String = "",
    var gdtAppId: String = "",
    var ksAppId: String = "",
    var ttAppId: String = ""
) : Parcelable {
    /** The splash ad slot. */
    val splash: Int
        get() = csjSplashId

    /** The reward video slot. */
    val rewardVideo: String
        get() = csjRewardId.toString()
}
