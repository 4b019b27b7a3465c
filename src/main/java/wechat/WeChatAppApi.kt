package wechat

import android.app.Activity
import com.galtavex.zmcash.global.GlobalInstance
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatAppApi {

    const val APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * The share URL last loaded by the invite screen. Until one has loaded, the invite code is
     * shared as plain text.
     */
    var shareUrl: String? = null

    /** "moment" shares to the timeline; any other type (normally "wechat") to a chat. */
    fun share(activity: Activity, type: String) {
        val text = "我的邀请码：${GlobalInstance.inviteCode()}"
        val url = shareUrl
        val msg = if (url != null) {
            WXMediaMessage(WXWebpageObject(url)).apply {
                title = "邀请好友赚钱"
                description = text
            }
        } else {
            WXMediaMessage(WXTextObject(text)).apply { description = text }
        }
        val req = SendMessageToWX.Req().apply {
            transaction = "share" + System.currentTimeMillis()
            message = msg
            scene = if (type == "moment") SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }
        val api = WXAPIFactory.createWXAPI(activity, APP_ID)
        api.registerApp(APP_ID)
        api.sendReq(req)
    }
}
