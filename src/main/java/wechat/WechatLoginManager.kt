package wechat

import com.galtavex.zmcash.application.App
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat sign-in: login() asks the WeChat app for an auth code; its answer arrives at
 * WXEntryActivity, which hands it to the handlers registered there.
 */
class WechatLoginManager private constructor() {
    companion object {
        const val APP_ID = WeChatAppApi.APP_ID

        /** The state LoginFragment checks in the SendAuth answer. */
        const val LOGIN_STATE = "com.galtavex.zmcash.wx.fragment_login"

        private val manager by lazy { WechatLoginManager() }

        @JvmStatic
        fun getInstance(): WechatLoginManager = manager
    }

    val api: IWXAPI = WXAPIFactory.createWXAPI(App.application, APP_ID).apply {
        registerApp(APP_ID)
    }

    fun login() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = LOGIN_STATE
        api.sendReq(req)
    }
}
