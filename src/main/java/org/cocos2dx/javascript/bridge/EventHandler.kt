/*
 * Dispatches named calls from the game's JavaScript side to native actions. onHandle posts work
 * onto the activity's UI thread and reports any exception to the crash reporter, tagged with the
 * function name. onHandleImmediately instead returns a JSON string synchronously for data queries.
 * Names with no branch, or an empty branch, do nothing, and results of async work such as reward
 * videos go back through the callback as ResultCall objects.
 */
package org.cocos2dx.javascript.bridge

import adcallback.AdVideoListener
import adreport.AdReport
import adreport.AdReportEvents
import analytics.AnalyticsLogger
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.lifecycleScope
import app.net.AgreementHelper
import app.net.ApiConfig
import app.net.QueryStringBuilder
import cache.CacheManager
import share.ShareHelper
import com.dreamlin.common.ClickUtils
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.extension.view.dp
import com.dreamlin.utils.Toast
import com.galtavex.zmcash.application.App
import com.galtavex.zmcash.business.invite.InviteMoneyFragment
import com.galtavex.zmcash.business.profile.PopupLogout
import com.galtavex.zmcash.business.profile.ProfileFragment
import com.galtavex.zmcash.business.splash.LoginFragment
import com.galtavex.zmcash.common.component.WebFragment
import com.galtavex.zmcash.entity.ResultCall
import com.galtavex.zmcash.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport
import request.RequestParams
import exception.BridgeException
import org.cocos2dx.javascript.AppActivity
import preload.AdPreloader
import report.SignHelper
import rewardad.RewardAd
import wechat.WeChatAppApi
import logging.AdLogger
import util.VibratorHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Function names sent by the JavaScript side; a call is handled only when its name equals one of
 * these strings exactly.
 */
const val CALL_NATIVE_VIDEO_WITH_ECPM = "callNativeVideoWithEcpm"
const val CALL_NATIVE_VIDEO = "callNativeVideo"
const val CALL_VIDEO_TASK = "callVideoTask"
const val ALERT_INSERT_NOW = "alertInsertAdNow"
const val ALERT_INSERT = "alertInsertAd"
const val VIDEO_REWARD = "videoReward"
const val ONLINE_SERVICE = "navigateOnlineService"
const val ENCRYPT_DATA = "getSign"
const val CLOSE_STATIC = "closeStaticAd"
const val ALERT_STATIC = "alertStaticAd"
const val USER_INFO = "listUserInfo"
const val BLACK_BOX = "getBlackBox"
const val DEVICE_INFO = "listDeviceInfo"
const val REPORT_WITHDRAW = "withdrawReport"
const val START_VIBRATE = "startVibrate"
const val GAME_VOICE_TOGGLE = "gameVoiceToggle"
const val CLEAR_CACHE = "clearCache"
const val COPY_QQ = "copyQQToClipboard"
const val ON_BACK_PRESSED = "onBackPressed"
const val LOGOUT = "logout"
const val TOKEN_EXPIRED = "tokenExpired"
const val GAME_RESTART = "gameRestart"

const val CALL_NATIVE_SHARE = "callNativeShare"
const val CALL_NATIVE_SHARE_MOMENTS = "callNativeShareMoments"
const val INVITE_CALL = "inviteCall"

const val NAVIGATE_WITHDRAW = "navigateWithdraw"

const val NAVIGATE_INVITE_MONEY = "navigateInviteMoney"
const val NAVIGATE_YESTERDAY_WITHDRAW = "navigateYesterdayWithdraw"
const val NAVIGATE_EXCHANGE_RECORD = "navigateExchangeRecord"

const val NAVIGATE_LOTTERY = "navigateLottery"
const val NAVIGATE_PUNCH ="navigatePunch"
const val NAVIGATE_PROFIT = "navigateProfit"
const val NAVIGATE_ACTIVE_WELFARE = "navigateActiveWelfare"
const val NAVIGATE_PROFILE = "navigateProfile"
const val NAVIGATE_AGREEMENT = "navigateAgreement"
const val NAVIGATE_PRIVACY = "navigatePrivacy"
const val NAVIGATE_ABOUT = "navigateAbout"
const val NAVIGATE_RANK = "navigateRank"
const val NAVIGATE_UNREGISTERED = "navigateUnregistered"

const val GAME_RELOAD = "gameReload"

const val HIDE_LOADING = "hideLoading"
const val HIDE_COVER = "hideCover"
const val HIT_CLICK = "hitClick"
const val HIT_PAGE = "hitPage"

const val CHECK_UPDATE = "checkUpdate"

/**
 * Runs delayFunc on the main thread after delayMillis. GlobalScope is not tied to any lifecycle,
 * so the function still runs if the calling screen has gone.
 */
internal fun delayLaunch(delayMillis: Long, delayFunc: () -> Unit) {
    GlobalScope.launch(Dispatchers.Main) {
        delay(timeMillis = delayMillis)
        delayFunc()
    }
}

object EventHandler {


    /**
     * Built on first use, which is the first completed reward video.
     */
    private val adReport: AdReport by lazy {
        AdReport(AdReportEvents.Config.api)
    }

    /**
     * 在前端需要执行的事件
     */
    fun onHandle(
        app: AppActivity? = null,
        function: String,
        params: Map<String, Any>?,
        callback: NativeCallCocosBridge.CallbackFunction?,
    ) {
        // When app is null nothing runs and the callback is never invoked.
        app?.runOnUiThread {
            try {
                onHandleInner(app, function, params, callback)
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReport.postCatchedException(
                    BridgeException(100, "$function:${e.message}").apply {
                        initCause(e)
                        stackTrace = e.stackTrace
                    }
                )
            }
        }
    }

    /**
     * Runs on the UI thread; any exception from a branch propagates to the catch in onHandle.
     */
    private fun onHandleInner(
        app: AppActivity, function: String, params: Map<String, Any>?,
        callback: NativeCallCocosBridge.CallbackFunction?
    ) {
        // Only navigate* names are throttled. A call that isFastClick rejects is dropped silently,
        // without any callback.
        if (function.startsWith("navigate")) {
            if (ClickUtils.isFastClick()) {
                return
            }
        }
        when (function) {
            // These names are accepted but do nothing.
            NAVIGATE_WITHDRAW -> {}
            NAVIGATE_RANK -> {}
            NAVIGATE_LOTTERY -> {}
            REPORT_WITHDRAW -> {}
            NAVIGATE_PUNCH -> {}

            NAVIGATE_ABOUT -> {}
            ONLINE_SERVICE -> {
                AgreementHelper.openPrivacyPage(app)
            }

            NAVIGATE_PRIVACY -> {
                // The common headers are appended as query parameters, so the page receives the
                // same values that API requests carry.
                val uri = QueryStringBuilder.buildUrlWithHeaders(
                    ApiConfig.baseUrl + "Privacy.html"
                )
                // The lambda builds a new WebFragment whose arguments carry the title and the full
                // URL.
                app.navigateFragment(WebFragment::class.java.name, {
                    WebFragment().apply {
                        arguments = Bundle().apply {
                            putString("title", "隐私政策")
                            putString("linkUrl", uri)
                        }
                    }
                })
            }

            NAVIGATE_AGREEMENT -> {
                val uri = QueryStringBuilder.buildUrlWithHeaders(
                    ApiConfig.baseUrl + "Agreement.html"
                )
                app.navigateFragment(WebFragment::class.java.name, {
                    WebFragment().apply {
                        arguments = Bundle().apply {
                            putString("title", "用户协议")
                            putString("linkUrl", uri)
                        }
                    }
                })
            }

            NAVIGATE_UNREGISTERED -> {
                params ?: return
                params["qqGroup"]?.toString() ?: return
            }

            NAVIGATE_INVITE_MONEY -> {
                app.navigateFragment(InviteMoneyFragment::class.java.name, {
                    InviteMoneyFragment()
                })
            }

            NAVIGATE_PROFILE -> {
                app.navigateFragment(ProfileFragment::class.java.name, {
                    ProfileFragment()
                })
            }

            HIT_PAGE -> {
                // A missing map or key becomes the string "null", because toString is called on
                // the nullable value; the same happens in HIT_CLICK.
                val pageName = params?.get("pageName").toString()
                // 统计页面访问
                AnalyticsLogger.logPage(pageName)
            }

            HIT_CLICK -> {
                val elementPage = params?.get("elementPage").toString()
                val elementName = params?.get("elementName").toString()
                // 统计一下点击事件
                AnalyticsLogger.logEvent(elementPage, elementName)
            }

            CALL_NATIVE_SHARE -> {
                WeChatAppApi.share(app, "wechat")
                // The success callback fires as soon as share returns.
                callback?.callSuccess()
            }

            CLOSE_STATIC -> {
                app.closeStaticAd()
            }

            ALERT_STATIC -> {
                val origin = params?.get("origin") ?: ""
                // The value is converted through its string form. Example: 0.5 or "0.5" gives
                // 0.5f, while "abc" or a missing key gives 0f.
                val offsetRate = (params?.get("offsetRate") ?: 0.0F).toString().toFloatOrNull() ?: 0f
                app.showStaticAd(303.dp.toInt(), 163.dp.toInt(), origin.toString(), offsetRate)
            }

            ALERT_INSERT_NOW -> {
                // 立即展示插屏
                app.showInsertAd(true)
            }

            ALERT_INSERT -> {
                // 展示插屏
                app.showInsertAd(false)
            }

            CALL_NATIVE_VIDEO_WITH_ECPM,  CALL_NATIVE_VIDEO -> {
                // origin becomes "null" when it is absent, and position falls back to 0 when it is
                // absent or not an integer.
                val origin = params?.get("origin").toString()
                val position = params?.get("position").toString().toIntOrNull() ?: 0
                // toast can be any object and is turned into a string when it is passed to load.
                val toast = params?.get("toast") ?: "观看完视频可获得奖励…"
                // Without a configured reward video id the branch returns early, so the front end
                // gets no callback at all.
                val videoRewardId = GlobalInstance.commonConfig()?.adConf()?.rewardVideo?.toInt()
                    ?: return
                // On completion the ecpm is encoded and reported together with position, ad id,
                // SDK version and hit id. The callback then gets fail if the report fails, or
                // success with the server's reward and the raw ecpm.
                RewardAd.load(app, origin, 0, object : AdVideoListener() {
                    override fun videoComplete(ecpm: Int, sdkVersion: String, adId: Int, hitId: String) {

                        // 上报 Ecpm
                        adReport.invoke(
                            AdReportEvents.VideoReward(
                                SignHelper.encode(ecpm),
                                position,
                                adId,
                                sdkVersion,
                                hitId
                            ), app.lifecycleScope
                        ) { either ->
                            either.fold(
                                {
                                    // 失败 调用前端方法
                                    callback?.callback(
                                        ResultCall("fail", null, 0)
                                    )
                                    // A failed report also goes to the activity's general failure
                                    // handling, after the front end is told.
                                    app.handleFailure(it)
                                }, { adReward ->
                                    // 成功
                                    // 广告奖励上报
                                    AdPreloader.track("reward", 4, hitId, 5)
                                    // 调用前端方法
                                    callback?.callback(
                                        ResultCall(
                                            "success",
                                            adReward.reward,
                                            ecpm
                                        )
                                    )
                                    adReward
                                }
                            )
                        }
                    }
                }, videoRewardId, toast.toString()).apply {
                    // If the video itself fails, the front end is answered with fail directly and
                    // nothing is reported.
                    setOnFailListener { str ->
                        // 直接调用失败
                        callback?.callback(
                            ResultCall("fail", null, 0)
                        )
                    }
                }.show()
            }

            LOGOUT -> {
                logout(app)
            }

            CALL_NATIVE_SHARE_MOMENTS -> {
                WeChatAppApi.share(app, "moment")
                callback?.callSuccess()
            }

            CHECK_UPDATE -> {
                app.checkVersion(true)
            }

            START_VIBRATE -> {
                startVibrate()
            }

            CLEAR_CACHE -> {
                clearCache()
            }

            COPY_QQ -> {
                ShareHelper.copyToClipboard((params?.get("qq") ?: "").toString())
                Toast.show("官方QQ号已复制")
            }

            HIDE_LOADING -> {
                app.hideCover()
            }

            TOKEN_EXPIRED -> {
                app.handleTokenExpired()
            }
        }
    }

    private fun commonCallback(
        function: NativeCallCocosBridge.CallbackFunction?,
        code: Int
    ) {
        if (code == 0) {
            // 成功
            function?.callSuccess()
        } else {
            // 失败
            function?.callFail()
        }
    }

    /**
     * On API 26 and above each timing has its own amplitude, so the 0 ms step is empty and the
     * device vibrates for 300 ms at 100, 250 and then 100. Below that, the legacy pattern
     * alternates off and on: 0 off, 100 on, 100 off, 100 on, and the amplitudes are ignored.
     */
    private fun startVibrate() {
        val vibrator: Vibrator? = VibratorHelper.getVibrator(App.application)
        // 定义震动模式的长度
        val pattern = longArrayOf(0, 100, 100, 100)
        // 定义每一段的振幅
        val amplitudes = intArrayOf(200, 100, 250, 100)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建一个波形
            val vibe = VibrationEffect.createWaveform(pattern, amplitudes, -1)
            // 开始震动 Android 8.0以上
            vibrator?.vibrate(vibe)
        } else {
            //从指定索引开始重复，-1表示仅执行一次
            vibrator?.vibrate(pattern, -1)
        }
        // cancel runs 1500 ms later, after either pattern has already finished.
        delayLaunch(1500) {
            vibrator?.cancel()
        }
    }

    /**
     * 清空缓存
     */
    fun clearCache() {
        // The cache manager is cleared first, then the app cache directory is deleted with its
        // contents. The toast shows whether or not the deletion succeeded.
        val instance = CacheManager.getInstance()
        instance.clear()
        App.application.cacheDir?.deleteRecursively()
        Toast.show("清除成功")
        AnalyticsLogger.logEvent("设置", "清除缓存")
    }

    /**
     * 退出登录
     */
    fun logout(app: AppActivity) {
        // Whether a user was logged in is read before the session is cleared.
        val loggedIn = GlobalInstance.isLoggedIn()
        GlobalInstance.clearSession()
        // A logged-in user is sent to the login screen; otherwise the logout popup is shown.
        if (loggedIn) {
            app.navigateFragment(LoginFragment::class.java.name, {
                LoginFragment()
            })
        } else {
            app.navigateFragment(PopupLogout::class.java.name, {
                PopupLogout()
            })
        }
        AnalyticsLogger.logEvent("设置", "登出")
    }

    /**
     * 立即在前端执行的事件
     */
    fun onHandleImmediately(
        app: AppActivity? = null,
        function: String,
        params: Map<String, Any>?
    ): String {
        // Every branch returns at once on the calling thread, and unknown names return "".
        return when (function) {

            // 收集设备信息
            DEVICE_INFO -> {
                AdLogger.log("获取信息")
                // addAllFields fills the request parameters, which are then serialized to JSON
                // unchanged.
                val req = RequestParams()
                req.addAllFields()
                val params = req.params
                GsonHelper.toJson(params)
            }

            // 获取签名
            ENCRYPT_DATA -> {
                // A missing value becomes 0, but a value that does not parse as an Int throws
                // NumberFormatException, and nothing in this method catches it. extra is passed
                // both as text and, through isNotEmpty, as a flag saying whether it was supplied.
                val value = params?.get("value") ?: 0
                val reward = params?.get("reward") ?: 0
                val extra = params?.get("extra") ?: ""
                val sign = extra.toString()
                "{\"sign\":\"${SignHelper.sign(value.toString().toInt(), reward.toString(), sign, sign.isNotEmpty())}\"}"
            }

            // 黑盒
            BLACK_BOX -> {
                "{\"blackBox\":\"\"}"
            }

            // 用户信息
            USER_INFO -> {
                // A missing user or field becomes "", so both keys are always present in the JSON.
                GsonHelper.toJson(mapOf("nickname" to (GlobalInstance.user()?.nickName ?: ""), "avatar" to (GlobalInstance.user()?.photoUrl ?: "")))
            }

            else -> {
                ""
            }
        }
    }

}
