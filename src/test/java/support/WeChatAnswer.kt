/*
 * Delivers WeChat's answer to a login the way the WeChat app does. It installs a WeChat package
 * carrying the signature the SDK checks, then builds a SendAuth response into an intent to
 * WXEntryActivity with the token, SDK version, package, content and checksum extras the SDK reads.
 * The default errCode is ERR_OK, and tests pass ERR_USER_CANCEL for a cancelled login.
 */
package support

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.galtavex.zmcash.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wechat.WechatLoginManager
import com.tencent.mm.opensdk.channel.a.b as MMessageChecksum

/**
 * WeChat's answer to a login, delivered as the WeChat app delivers it: WeChat installed, with the
 * signature the WeChat SDK checks before it sends to it, and an intent to WXEntryActivity with the
 * SDK's checksum.
 */
fun answerWeChatLogin(errCode: Int = BaseResp.ErrCode.ERR_OK) {
    val wechat = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME
    // Reads the SDK's private signature constant by reflection, so the installed package matches
    // what the SDK compares.
    val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
        .apply { isAccessible = true }.get(null) as String
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = wechat; signatures = arrayOf(Signature(signature)) })
    val answer = SendAuth.Resp().apply {
        this.errCode = errCode
        code = "wx-code"
        // The state is WechatLoginManager.LOGIN_STATE, taken from that class rather than written
        // out.
        state = WechatLoginManager.LOGIN_STATE
    }
    val content = "weixin://sendresp?appid=${WechatLoginManager.APP_ID}"
    val intent = Intent(app, WXEntryActivity::class.java).putExtras(Bundle().also(answer::toBundle))
        .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
        .putExtra(ConstantsAPI.APP_PACKAGE, wechat)
        .putExtra(ConstantsAPI.CONTENT, content)
        .putExtra(ConstantsAPI.CHECK_SUM, MMessageChecksum.a(content, Build.SDK_INT, wechat))
    // Setting up WXEntryActivity with this intent hands the answer to the app, as a launch from
    // WeChat would.
    Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
}
