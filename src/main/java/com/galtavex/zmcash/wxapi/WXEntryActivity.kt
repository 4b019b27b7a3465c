package com.galtavex.zmcash.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import wechat.WechatLoginManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Started by the WeChat app with its answer; hands the answer, as the WeChat SDK reads it from the
 * intent, to every registered handler and closes. An intent the SDK refuses is dropped.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        /**
         * The list is copy-on-write, so a handler can unregister itself while being called without
         * disturbing the loop.
         */
        private val handlers = CopyOnWriteArrayList<IWXAPIEventHandler>()

        fun register(handler: IWXAPIEventHandler) {
            // Registering the same handler twice has no effect, so each handler is called once per
            // answer.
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
        // Keeps getIntent() in step with the intent being handled.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // When the SDK accepts the intent, it calls onReq or onResp, and both of those finish the
        // activity.
        if (!WechatLoginManager.getInstance().api.handleIntent(intent, this)) finish()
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
