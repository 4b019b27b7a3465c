package com.galtavex.zmcash.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import wechat.WechatLoginManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Started by the WeChat app with its answer; hands the answer to every registered handler and
 * closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        private val handlers = CopyOnWriteArrayList<IWXAPIEventHandler>()

        fun register(handler: IWXAPIEventHandler) {
            if (!handlers.contains(handler)) handlers.add(handler)
        }

        fun unregister(handler: IWXAPIEventHandler) {
            handlers.remove(handler)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        if (WechatLoginManager.getInstance().api.handleIntent(intent, this)) return
        // The SDK did not take the intent (it checks the sender): read a sign-in answer from the
        // extras the way the SDK does.
        val extras = intent.extras
        if (extras != null && extras.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_SENDAUTH) {
            onResp(SendAuth.Resp(extras))
        } else {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        handlers.forEach { it.onReq(req) }
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        handlers.forEach { it.onResp(resp) }
        finish()
    }
}
