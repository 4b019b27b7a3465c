/*
 * Sets up the ad SDK singleton and hands out ad providers by type. ensureInitialized and
 * updateUserProperty both fall back to initSdk, which does nothing while the user is logged out.
 * Otherwise initSdk registers the app and a user property built from device and account data, then
 * applies per-network app ids from the common config. isSdkReady counts the SDK as set up only
 * when SdkManager holds both a context and a user property, so a failed property build leaves it
 * not ready and the next ensureInitialized call tries again.
 */
package app.ad

import com.coohua.adsdkgroup.hit.UserProperty
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.utils.Toast
import com.galtavex.zmcash.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport
import device.DeviceInfo
import logging.AdLogger
import kotlin.jvm.JvmOverloads
import config.FeatureFlags
import sdk.SdkManager
import provider.AdProvider
import provider.FeedAdProvider
import provider.InterstitialAdProvider
import provider.RewardAdProvider
import provider.SplashAdProvider
import preload.AdPreloader

object AdSdkInitializer {

    val isSdkReady: Boolean
        get() = !(SdkManager.instance().context == null || SdkManager.instance().userProperty == null)

    /**
     * from is only used for logging; isForceSetup ends up in the user property as its cold-boot
     * flag.
     */
    fun ensureInitialized(isForceSetup: Boolean, from: String) {
        AdLogger.log("ensureAdSdkIsValid from:$from")
        if (!isSdkReady) {
            initSdk(isForceSetup, from)
        }
    }

    /**
     * Wraps createAdProvider and, when adType matches nothing, shows a toast and logs before
     * returning null, so callers still need a null check.
     */
    @JvmOverloads
    fun getAdProvider(adType: Int, isReward: Boolean): AdProvider? {
        val adProvider = createAdProvider(adType, isReward)
        if (adProvider == null) {
            Toast.show("")
            AdLogger.log("广告配置错误，adType 匹配不上！！！");
        }

        return adProvider
    }

    /**
     *
     * @param [isReward] false 为开屏广告
     */
    fun createAdProvider(adType: Int, isReward: Boolean): AdProvider? {
        // Example: adType 1 with isReward true gives a reward provider, and with false a splash
        // provider; 2 and 3 ignore isReward; any other value gives null.
        return when (adType) {
            1 -> {
                if (isReward) {
                    RewardAdProvider()
                } else {
                    SplashAdProvider()
                }
            }
            2 -> FeedAdProvider()
            3 -> InterstitialAdProvider()
            else -> {
                null
            }
        }
    }

    /**
     * 更新广告 SDK 的用户属性，尚无用户属性时重新初始化
     */
    fun updateUserProperty(from: String) {
        // Logged-out users are skipped here as well as in initSdk, so neither path touches the SDK
        // for them.
        if(GlobalInstance.isLoggedOut()) {
            return
        }
        try {
            val userProperty: UserProperty? = SdkManager.instance().userProperty
            if (userProperty == null) {
                initSdk(from = from)
            } else {
                // A user id that does not parse as a number is sent as 0.
                val userIdNumber = GlobalInstance.userId().toLongOrNull() ?: 0L
                userProperty.setUserid(userIdNumber)
                SdkManager.instance().setUserProperty(userProperty)
                SdkManager.instance().setAppKey(GlobalInstance.appKey())
            }
        } catch (e: Exception) {
            // Failures here are only printed, while initSdk also posts its failures to the crash
            // reporter.
            e.printStackTrace()

        }


    }

    fun initSdk(isForceSetup: Boolean = true, from: String) {
        if(GlobalInstance.isLoggedOut()) {
            return
        }
        AdLogger.log("init from:$from")
        val mmkv = CoreMMKV.mmkv
        val commonConfig = GlobalInstance.commonConfig()
        // 当前渠道是否在配置的渠道列表中
        val auditFlag = commonConfig?.channels?.contains(DeviceInfo.channel) ?: false


        // SDK init and the user property share one try block, so if init throws no property is set
        // and isSdkReady stays false.
        try {
            SdkManager.instance().init(
                BaseApplication.instance().applicationContext,
                BaseApplication.instance(),
                GlobalInstance.appKey(),
                633,
                "示例应用", auditFlag, true
            )

            SdkManager.instance()
                .apply {
                    setTestMode(FeatureFlags.isTestServer())
                    AdLogger.enabled = FeatureFlags.isDebugMode() || FeatureFlags.isTestServer()

                    AdLogger.log("userId:${GlobalInstance.userId()}");

                }
            // The stored oaid takes priority, and the oaid request header is only the fallback;
            // the user id falls back to 0 as in updateUserProperty.
            val userProperty: UserProperty =
                UserProperty.Builder()
                    .setAppid(633)
                    .setOaid(
                        mmkv.decodeString(
                            "oaid", Common.headers["oaid"]?.toString() ?: ""
                        )
                    )
                    .setMac_Address(DeviceInfo.mac)
                    .setUserid(GlobalInstance.userId().toLongOrNull() ?: 0)
                    .setActiveChannel(DeviceInfo.channel)
                    .setAnonymous(GlobalInstance.isAnonymous())
                    .setFilterRegion(false)
                    .setIsColdBoot(isForceSetup)
                    .setVestPackge("")
                    .setProduct("")
                    .setLocation(arrayOf<Double>(0.0, 0.0)).build()

            SdkManager.instance()
                .setUserProperty(userProperty)

        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException("" + e))
        }


        // Network app ids go in a separate try block, so a failure in the block above does not
        // skip them; each id is applied only when the config supplies it.
        try {
            GlobalInstance.commonConfig()?.adConf()?.gdtAppId?.let {
                AdLogger.setTag("")
                SdkManager.instance().setGdtAppId(it)
            }
            GlobalInstance.commonConfig()?.adConf()?.ksAppId?.let {
                AdLogger.setTag("")
                SdkManager.instance().setKsAppId(it)
            }
            GlobalInstance.commonConfig()?.adConf()?.ttAppId?.let {
                AdLogger.setTag("")
                SdkManager.instance().ttAppId = it
                // Preloading starts only when a tt app id is configured, and only after that id
                // has been set on the SDK.
                AdPreloader.prepare()
                AdPreloader.start()
                AdPreloader.load(BaseApplication.instance())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException("" + e))
        }
    }

}
