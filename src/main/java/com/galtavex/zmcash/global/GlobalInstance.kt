package com.galtavex.zmcash.global

import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.galtavex.zmcash.business.splash.SplashActivity
import com.galtavex.zmcash.entity.ChannelConf
import com.galtavex.zmcash.entity.CommonConfig
import com.galtavex.zmcash.entity.UserInfo
import device.DeviceInfo

/**
 * The app's session and configuration: the access key, the logged-in user and the common config,
 * kept in CoreMMKV (and in memory once read), and the flags derived from them.
 */
object GlobalInstance {
    private const val KEY_ACCESS_KEY = "accessKey"
    private const val KEY_USER = "userInfo"
    private const val KEY_CONFIG = "commonConfig"
    private const val KEY_FIRST_LAUNCH = "firstLaunch"
    private const val KEY_LOCAL_USER = "localUser"
    private const val KEY_CITY = "city"
    private const val APP_KEY = "633"
    private const val APP_VERSION = "1.1.9"
    // Requests of the game go to the server directly, not through the app.
    private const val GAME_PROXY = false

    private var config: CommonConfig? = null
    private var userInfo: UserInfo? = null
    private var sdkReady = false

    // Read once per process: true on the first run after install, false from then on.
    private val firstLaunch: Boolean by lazy {
        // The flag is written false in the same step it is read, so the next start is never
        // counted as first, even if this run ends early.
        CoreMMKV.mmkv.decodeBool(KEY_FIRST_LAUNCH, true).also { CoreMMKV.mmkv.encode(KEY_FIRST_LAUNCH, false) }
    }

    /**
     * A config read from the store is kept in memory, so later calls skip the store until
     * saveConfigUseCase replaces it.
     */
    fun commonConfig(): CommonConfig? = config
        ?: GsonHelper.toEntity(CoreMMKV.mmkv.decodeString(KEY_CONFIG, null), CommonConfig::class.java)
            ?.also { config = it }

    /** Stores the config and keeps it as the current one. */
    fun saveConfigUseCase(): (CommonConfig) -> Unit = { conf ->
        config = conf
        CoreMMKV.mmkv.encode(KEY_CONFIG, GsonHelper.toJson(conf))
    }

    /**
     * An empty stored key counts as no key.
     */
    fun accessKey(): String? = CoreMMKV.mmkv.decodeString(KEY_ACCESS_KEY, null)?.takeIf { it.isNotEmpty() }

    fun saveAccessKey(key: String) {
        CoreMMKV.mmkv.encode(KEY_ACCESS_KEY, key)
    }

    fun user(): UserInfo? = userInfo
        ?: GsonHelper.toEntity(CoreMMKV.mmkv.decodeString(KEY_USER, null), UserInfo::class.java)
            ?.also { userInfo = it; it.token?.let { token -> Common.headers["token"] = token } }

    fun saveUser(user: UserInfo) {
        userInfo = user
        CoreMMKV.mmkv.encode(KEY_USER, GsonHelper.toJson(user))
        user.token?.let { Common.headers["token"] = it }
    }

    /** Forgets the user and the access key (logout, expired token, deleted account). */
    fun clearSession() {
        userInfo = null
        // The token header must be removed too, or later requests would still carry the old user's
        // token.
        Common.headers.remove("token")
        CoreMMKV.mmkv.removeValueForKey(KEY_USER)
        CoreMMKV.mmkv.removeValueForKey(KEY_ACCESS_KEY)
        SplashActivity.stopReportTimer()
    }

    /** The user's id, "" when logged out. */
    fun userId(): String = user()?.userId?.takeIf { it > 0 }?.toString() ?: ""

    fun inviteCode(): String = user()?.inviteCode ?: ""

    fun isLoggedIn(): Boolean = userId().isNotEmpty()

    fun isLoggedOut(): Boolean = !isLoggedIn()

    fun isAnonymous(): Boolean = !isLoggedIn()

    fun isVerified(): Boolean = user()?.realNameVerified == true

    /** Real-name verification applies to logged-in accounts. */
    fun isRealNameEnabled(): Boolean = isLoggedIn()

    fun isFirstLaunch(): Boolean = firstLaunch

    /** The user sees the market version: an unverified user in a locked area. */
    fun isMarketMode(): Boolean = isLocalUser() && !isVerified()

    /** The app is under market review. */
    fun isAuditMode(): Boolean = commonConfig()?.marketReview == true

    /** The mode for passing the review: on while under review. */
    fun isPassReviewMode(): Boolean = isAuditMode()

    /** The lock-area answer matters only to users it can lock: unverified and not exempted. */
    fun needLockQuery(): Boolean = !isVerified() && !isExempted()

    /** The last lock-area answer: true when the user's area is locked. */
    fun isLocalUser(): Boolean = CoreMMKV.mmkv.decodeBool(KEY_LOCAL_USER, false)

    fun setLocalUser(local: Boolean) {
        CoreMMKV.mmkv.encode(KEY_LOCAL_USER, local)
    }

    /** This channel is in the config's channel list. */
    fun isExempted(): Boolean = commonConfig()?.channels?.contains(DeviceInfo.channel) == true

    /** An entry names this channel, for this version or for "all" versions. */
    fun matchesCheckStrategy(list: List<ChannelConf>?): Boolean = list?.any {
        // The channel is matched as a substring, so one entry can list several channels in a
        // single string.
        it.channel.contains(DeviceInfo.channel) && (it.version == APP_VERSION || it.version == "all")
    } == true

    fun newCheck(): Boolean = matchesCheckStrategy(commonConfig()?.newCheckStrategy)

    fun needLogin(): Boolean = !isLoggedIn() && !isMarketMode()

    /** No ads without an ad config. */
    fun isAdFree(): Boolean = commonConfig()?.adConf() == null

    fun isGameProxy(): Boolean = GAME_PROXY

    fun appKey(): String = APP_KEY

    fun setSdkReady(ready: Boolean) {
        sdkReady = ready
    }

    /**
     * An empty saved city counts as none.
     */
    fun getCity(): String? = CoreMMKV.mmkv.decodeString(KEY_CITY, null)?.takeIf { it.isNotEmpty() }

    fun saveCity(city: String) {
        CoreMMKV.mmkv.encode(KEY_CITY, city)
    }
}
