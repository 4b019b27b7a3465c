package org.cocos2dx.javascript.bridge

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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

internal fun delayLaunch(delayMillis: Long, delayFunc: () -> Unit) {
    GlobalScope.launch(Dispatchers.Main) {
        delay(timeMillis = delayMillis)
        delayFunc()
    }
}
