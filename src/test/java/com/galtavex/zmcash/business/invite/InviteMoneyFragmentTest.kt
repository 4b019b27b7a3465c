package com.galtavex.zmcash.business.invite

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import com.galtavex.zmcash.R
import com.galtavex.zmcash.application.App
import com.galtavex.zmcash.entity.UserInfo
import com.galtavex.zmcash.global.GlobalInstance
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.ServerStub
import support.AppTest

class InviteMoneyFragmentTest : AppTest() {

    private lateinit var user: UserInfo

    /** A verified adult logged in at the stand-in, on the game screen, with the invite screen pushed as the bridge does. */
    private fun openInvite(serverDown: Boolean = false): Pair<ActivityController<AppActivity>, InviteMoneyFragment> {
        user = runBlocking { ApiClient.Holder.service().wxLogin("invite-code").result!! }
        GlobalInstance.saveUser(user)
        App.setAdult(true)
        ServerStub.fail = serverDown
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        controller.get().navigateFragment(InviteMoneyFragment::class.java.name, { InviteMoneyFragment() })
        idle()
        return controller to controller.get().supportFragmentManager.findFragmentByTag(InviteMoneyFragment::class.java.name) as InviteMoneyFragment
    }

    @Test
    fun resumeShowsInviteDataAndOpensStepReward() {
        ServerStub.friendDiffReward = 15000
        val (controller, fragment) = openInvite()
        waitFor("step popup") { controller.get().getCurrentFragment() is PopupStep }
        waitFor("share url") { fragment.vm.shareUrlLive.value != null && fragment.vm.friend3PhotoLive.value != null }
        val b = fragment.binding
        assertEquals("我的收益：10元", b.tvMyIncome.text.toString())
        assertEquals("我的好友：5位", b.tvMyFriend.text.toString())
        assertEquals("好友人数：5人", b.tvFriendCount.text.toString())
        assertEquals(fragment.getString(R.string.me_invite_valid_text1, 3), b.tvConditionText1Alt.text.toString())
        assertEquals(fragment.getString(R.string.recommend_valid_text2, 3), b.tvConditionText2.text.toString())
        assertEquals("最高得5元", b.tvMaxReward1.text.toString())
        assertEquals("最高得10元", b.tvMaxReward2.text.toString())
        assertTrue(fragment.vm.friend1PhotoLive.value!!.endsWith("avatar/${user.userId * 100 + 1}.png"))
        assertTrue(fragment.vm.shareUrlLive.value!!.endsWith("share?inviteCode=${user.inviteCode}"))

        val step = controller.get().getCurrentFragment() as PopupStep
        assertTrue(step.binding.reward1.text.startsWith("最高得 5.00 元"))
        assertEquals("最高得10.00元", step.binding.reward2.text.toString())
        assertEquals(step.getString(R.string.popup_step_repeat_reward, "1.5"), step.binding.repeatReward.text.toString())
        step.binding.close.performClick()
        idle()
        assertSame(fragment, controller.get().getCurrentFragment())

        // A failed fetch on the next resume keeps what is shown.
        ServerStub.fail = true
        ServerStub.friendDiffReward = 0
        controller.pause().resume()
        waitFor("failure") { fragment.vm.errorLive.value != null }
        assertEquals("我的收益：10元", b.tvMyIncome.text.toString())
        assertEquals("最高得5元", b.tvMaxReward1.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun qrButtonShowsTheShareUrlAsQrCode() {
        val (controller, fragment) = openInvite(serverDown = true)
        waitFor("failed fetches") { fragment.vm.errorLive.value != null }
        fragment.binding.buttonShareQrcode.performClick()
        idle()
        assertSame(fragment, controller.get().getCurrentFragment())

        ServerStub.fail = false
        controller.pause().resume()
        waitFor("share url") { fragment.vm.shareUrlLive.value != null }
        fragment.binding.buttonShareQrcode.performClick()
        idle()
        val popup = controller.get().getCurrentFragment() as PopupQrCode
        val bitmap = (popup.binding.qrCode.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(fragment.vm.shareUrlLive.value, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)

        popup.binding.close.performClick()
        idle()
        assertSame(fragment, controller.get().getCurrentFragment())
    }

    @Test
    fun tappingTheCodeCopiesIt() {
        val (_, fragment) = openInvite()
        fragment.binding.tvCode.performClick()
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertNotNull(user.inviteCode)
        assertEquals(user.inviteCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制我的邀请码", ShadowToast.getTextOfLatestToast())
    }
}
