/*
 * Stores whether the user accepted the privacy agreement, compares dotted version strings, and
 * opens the agreement page in WebActivity. setAgreed and isAgreed share one boolean in CoreMMKV,
 * so acceptance persists across launches, while compareVersion is a pure helper that
 * PermissionManager uses to match permission configs to the app version.
 */
package app.net

import android.os.Bundle
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.launchActivity
import com.galtavex.zmcash.BuildConfig
import com.galtavex.zmcash.common.component.WebActivity
import com.galtavex.zmcash.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport

//隐私协议授权工具类
object AgreementHelper {
    /**
     * CoreMMKV key for the acceptance flag; isAgreed reads it with false as the default, so it
     * stays false until setAgreed runs.
     */
    private const val keyAgree = "keyAgree"

    //记录授权结果
    fun setAgreed() {
        CoreMMKV.mmkv.encode(keyAgree, true)
    }

    /**
     * 比较版本
     * 新版本大于老版本返回1
     * 新版本等于老版本返回0
     * 新版本小于老版本返回-1
     * 版本号无法解析时返回-1
     */
    fun compareVersion(version1: String, version2: String): Int {
        val nT = version1.split(".")
        val oT = version2.split(".")
        // Both lists are walked to the longer length, so "1.2" vs "1.10.0" compares 1=1, then 2<10
        // and returns -1 without reaching the third part.
        val size = if (nT.size > oT.size) {
            nT.size
        } else {
            oT.size
        }
        if (size > 0) {
            for (i in 0 until size) {
                try {
                    // Missing parts count as 0, so "1.0" and "1" compare equal and return 0.
                    val j = if (nT.size > i) nT[i].toInt() else 0
                    val k = if (oT.size > i) oT[i].toInt() else 0
                    if (j - k > 0) {
                        return 1
                    } else if (j - k < 0) {
                        return -1
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(e)
                    return -1
                }
            }
        }
        return 0
    }

    //是否已授权
    fun isAgreed() = CoreMMKV.mmkv.decodeBool(keyAgree, false)

    // 协议授权
    fun openPrivacyPage(app: NoBindActivity) {
        val url = QueryStringBuilder.buildUrlWithHeaders(
            ""
                    + GlobalInstance.userId() + "&appVersion=" + BuildConfig.VERSION_NAME
        )
        val bundle = Bundle()
        bundle.putString("title", "")
        bundle.putString("linkUrl", url)
        launchActivity(app, WebActivity::class.java, bundle)
    }
}
