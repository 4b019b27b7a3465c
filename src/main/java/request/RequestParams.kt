/*
 * Builds a request parameter map through chained calls, each writing one key into params and
 * returning the same builder. Values are read at call time from DeviceInfo, GlobalInstance, stored
 * settings, LocationInfo and Build. The map therefore reflects state when each add method runs,
 * not when the request is sent. build returns the backing map itself, so puts made after build
 * still change what the caller holds. addAllFields adds every standard key plus fixed and
 * config-driven entries.
 */
package request

import android.os.Build
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.view.screenHeight
import com.galtavex.zmcash.application.App
import com.galtavex.zmcash.global.GlobalInstance
import config.FeatureFlags
import device.DeviceInfo
import location.LocationInfo
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.AppActivityObserver

class RequestParams {
    @JvmField
    val params = hashMapOf<String, Any?>()

    fun build(): Map<String, Any?> = params

    /**
     * apply returns this, so put chains the same way as the add methods.
     */
    fun put(key: String, value: Any?) = this.apply {
        params[key] = value
    }

    fun addAppVersion(): RequestParams {
        put("appVersion", DeviceInfo.appVersion)
        return this
    }

    fun addDeviceId(): RequestParams {
        put("deviceId", DeviceInfo.deviceId)
        return this
    }

    fun addChannel(): RequestParams {
        put("channel", DeviceInfo.channel)
        return this
    }

    fun addUserId(): RequestParams {
        put("userId", GlobalInstance.userId())
        return this
    }

    fun addOaid(): RequestParams {
        // Reads the stored oaid and falls back to an empty string when none is saved.
        put("oaid", CoreMMKV.mmkv.decodeString("oaid", ""))
        return this
    }

    fun addAndroidId(): RequestParams {
        put("androidId", DeviceInfo.androidId)
        return this
    }

    fun addEnv(): RequestParams {
        val env = if (FeatureFlags.isTestServer()) "test" else "production"
        put("env", env)
        return this
    }

    fun addOs(): RequestParams {
        put("os", "android")
        return this
    }

    fun addOsVersion(): RequestParams {
        put("osVersion", Build.VERSION.RELEASE)
        return this
    }

    fun addRomVersion(): RequestParams {
        put("romVersion", "default")
        return this
    }

    fun addBrand(): RequestParams {
        put("brand", Build.MANUFACTURER)
        return this
    }

    fun addModel(): RequestParams {
        // Spaces are removed, so "Pixel 7 Pro" becomes "Pixel7Pro".
        put("model", Build.MODEL.replace(" ", ""))
        return this
    }

    fun addTargetApi(): RequestParams {
        put("targetApi", Build.VERSION.SDK_INT)
        return this
    }

    fun addMac(): RequestParams {
        put("mac", DeviceInfo.mac)
        return this
    }

    /**
     * Without the game activity, the raw status bar height in pixels is sent. With it, the height
     * is scaled to a 1334-unit screen. For example, a height of 80 on a 2668-pixel screen gives a
     * multiple of 0.5, which sends 40.
     */
    fun addStatusHeight(): RequestParams {
        val cocosActivity = AppActivityObserver.getCocosActivity()
        if (cocosActivity == null) {
            put("statusHeight", AlienScreeUtils.getStatusBarHeight(App.application))
        } else {
            val statusHeight = AlienScreeUtils.getStatusBarHeight(cocosActivity)
            // 按 1334 的设计高度换算
            val multiple = 1334F / screenHeight()
            put("statusHeight", (statusHeight * multiple).toInt())
        }
        return this
    }

    fun addAvatarUrl(): RequestParams {
        put("avatarUrl", GlobalInstance.user()?.photoUrl)
        return this
    }

    fun addPkgId(): RequestParams {
        put("pkgId", 438)
        return this
    }

    fun addPkg(): RequestParams {
        put("pkg", "com.galtavex.zmcash")
        return this
    }

    fun addAccessKey(): RequestParams {
        put("accessKey", GlobalInstance.accessKey())
        return this
    }

    fun addAdCode(): RequestParams {
        put("adCode", LocationInfo.getAdCode())
        return this
    }

    fun addCityCode(): RequestParams {
        put("cityCode", LocationInfo.getCityCode())
        return this
    }

    /**
     * Later writes to a key replace earlier ones. pkgId is written by addPkgId and again below
     * with the same value.
     */
    fun addAllFields(): RequestParams {
        addMac()
        addOaid()
        addAndroidId()
        addTargetApi()
        addDeviceId()
        addBrand()
        addModel()
        addAppVersion()
        addOs()
        addChannel()
        addRomVersion()
        addOsVersion()
        addAccessKey()
        addUserId()
        addEnv()
        addPkg()
        addPkgId()
        addStatusHeight()
        addAvatarUrl()
        addAdCode()
        addCityCode()
        put("isAnonymous", GlobalInstance.isAnonymous())
        put("gameVoice", CoreMMKV.mmkv.decodeBool("gameVoice", true))
        put("immersion", 1)
        put("appId", 633)
        put("pkgId", 438)
        // The mapping is inverted: pass-review mode sends 0, otherwise 1.
        put("isPass", if (GlobalInstance.isPassReviewMode()) 0 else 1)
        // Both static-ad values are null when commonConfig returns null.
        put("showStatic", GlobalInstance.commonConfig()?.showStaticAd)
        put("staticSkip", GlobalInstance.commonConfig()?.staticSkipTimes)
        put("staticBottomMargin", 572)
        put("dspMode", AppActivity.getDspModel())
        put("newCheck", GlobalInstance.newCheck())
        put("isGameProxy", GlobalInstance.isGameProxy())
        return this
    }

}
