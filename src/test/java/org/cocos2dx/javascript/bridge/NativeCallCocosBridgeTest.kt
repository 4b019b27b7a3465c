/*
 * Checks the calls that the game's script makes into NativeCallCocosBridge. Navigation opens pages
 * and drops a quick repeat. Reward videos call back with success or fail. Ad calls show
 * ServerStub's ad ids. Logout and an expired token bring back the login. Immediate calls return
 * JSON. launchGame sets up each test's game, and AppTest's realname test reuses it. call idles
 * after each bridge call, so the screen changes it posts are in place before the asserts.
 */
package org.cocos2dx.javascript.bridge

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ad.AdSdkInitializer
import app.ad.InsertAdManager
import app.net.ApiConfig
import com.dreamlin.data_core.usecase.unwrap
import com.galtavex.zmcash.R
import com.galtavex.zmcash.application.App
import com.galtavex.zmcash.business.invite.InviteMoneyFragment
import com.galtavex.zmcash.business.profile.ProfileFragment
import com.galtavex.zmcash.business.splash.LoginFragment
import com.galtavex.zmcash.common.component.WebActivity
import com.galtavex.zmcash.common.component.WebFragment
import com.galtavex.zmcash.entity.AndroidAdConf
import com.galtavex.zmcash.entity.CommonConfig
import com.galtavex.zmcash.global.GlobalInstance
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.lifecycleScope
import network.ApiClient
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import provider.RewardAdProvider
import server.ServerStub
import support.AppTest
import support.answerWeChatLogin
import java.security.MessageDigest
import java.time.Duration

/**
 * Launches the game as the start flow leaves it: the server's common config saved, a logged-in,
 * real-name verified adult, the ad SDK set up; returns once the real-name query of its start has
 * been answered.
 */
fun AppTest.launchGame(): AppActivity {
    // unwrap turns the API result into the config or fails the test, so the game starts with the
    // server's own config.
    GlobalInstance.saveConfigUseCase()(runBlocking { ApiClient.Holder.service().commonConfig().unwrap() })
    GlobalInstance.saveUser(runBlocking { ApiClient.Holder.service().wxLogin("game").unwrap() })
    App.setAdult(true)
    AdSdkInitializer.initSdk(from = "test")
    val game = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    // The real-name query is launched in the game's lifecycleScope at start; no child jobs left
    // means it has been answered.
    waitFor("real-name status") { game.lifecycleScope.coroutineContext.job.children.none() }
    assertTrue("realname/status" in ServerStub.calls)
    return game
}

class NativeCallCocosBridgeTest : AppTest() {

    private fun call(function: String, params: String? = null) {
        // A null callback id, because the navigation and ad calls here report back through the
        // screen, not a script callback.
        NativeCallCocosBridge.callNative(function, params, null)
        idle()
    }

    /**
     * Moves the main-looper clock 600 ms, which the tests use to step past the fast-click window
     * between navigate calls.
     */
    private fun afterFastClickWindow() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    @Test
    fun navigateCallsOpenTheirPagesAndAQuickRepeatIsDropped() {
        val game = launchGame()
        // Past any click that an earlier test left in the fast-click window
        ShadowSystemClock.advanceBy(Duration.ofDays(1))

        call("navigateAgreement")
        val web = game.getCurrentFragment() as WebFragment
        val url = shadowOf(web.binding.webView).lastLoadedUrl
        // The agreement page is ApiConfig.baseUrl plus Agreement.html with a query that carries
        // the user's token.
        assertTrue(url, url.startsWith(ApiConfig.baseUrl + "Agreement.html?"))
        assertTrue(url, "token=${GlobalInstance.user()!!.token}" in url)

        call("navigateProfile")
        // Right after navigateAgreement, this navigateProfile falls in the fast-click window and
        // is dropped, so the WebFragment stays.
        assertTrue(game.getCurrentFragment() is WebFragment)
        afterFastClickWindow()
        call("navigateProfile")
        assertTrue(game.getCurrentFragment() is ProfileFragment)
        afterFastClickWindow()
        call("navigateInviteMoney")
        assertTrue(game.getCurrentFragment() is InviteMoneyFragment)
        afterFastClickWindow()
        call("navigateOnlineService")
        // The online-service page opens as a separate WebActivity, not as a fragment in the game.
        assertEquals(WebActivity::class.java.name, shadowOf(game).nextStartedActivity.component?.className)
    }

    @Test
    fun rewardVideoCallsBackRewardAndEcpmOrFail() {
        launchGame()
        // Waits for a script naming the quoted callback id and returns the last such script, so an
        // earlier callback with another id cannot match.
        fun video(callbackId: String): String {
            NativeCallCocosBridge.callNative("callNativeVideo", """{"origin":"task","position":2}""", callbackId)
            waitFor("callback $callbackId") { Cocos2dxJavascriptJavaBridge.evaluatedScripts().any { "\"$callbackId\"" in it } }
            return Cocos2dxJavascriptJavaBridge.evaluatedScripts().last { "\"$callbackId\"" in it }
        }
        // For example, an ECPM of 500 would give "reward":50 and "ecpm":500.
        val ecpm = RewardAdProvider.ECPM
        // The server reads the eCPM back from the sign and rewards a tenth of it
        assertEquals(
            """NativeBridge.onNativeCallback("video-ok", {"result":"success","reward":${ecpm / 10},"ecpm":$ecpm})""",
            video("video-ok")
        )

        ServerStub.fail = true
        // When the reward report fails, the callback says fail with ecpm 0.
        assertTrue(video("video-report-failed").endsWith("""{"result":"fail","ecpm":0})"""))
        ServerStub.fail = false

        GlobalInstance.saveConfigUseCase()(CommonConfig(androidAdConf = AndroidAdConf(csjRewardId = 0)))
        // With csjRewardId 0 the video cannot show, and the callback again says fail with ecpm 0.
        assertTrue(video("video-failed").endsWith("""{"result":"fail","ecpm":0})"""))
    }

    @Test
    fun adCallsShowTheServersAdsAndLogoutClearsTheSession() {
        val game = launchGame()
        // The server's config skips the first insert
        call("alertInsertAd")
        // No dialog shows here; the insert-skip count records the skipped call.
        assertEquals(1, InsertAdManager.getInsertSkipCount())
        call("alertInsertAdNow")
        val insert = ShadowDialog.getLatestDialog()
        // alertInsertAdNow shows its ad at once in a dialog whose content names ad 1001178 from
        // ServerStub.
        assertEquals("AD 1001178", (insert.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
        insert.dismiss()
        assertFalse(insert.isShowing)

        val root = game.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The static-ad container is the second child of the activity's content root.
        val staticAd = root.getChildAt(1) as ViewGroup
        call("alertStaticAd", """{"origin":"home","offsetRate":0.5}""")
        assertEquals(View.VISIBLE, staticAd.visibility)
        assertEquals("AD 1001174", (staticAd.getChildAt(0) as TextView).text)
        call("closeStaticAd")
        assertEquals(View.GONE, staticAd.visibility)
        // closeStaticAd both hides the container and removes the ad view.
        assertEquals(0, staticAd.childCount)

        call("logout")
        assertFalse(GlobalInstance.isLoggedIn())
        // The logged-out user gets the login; then an expired token's Retry opens it again, and each waits for its own login.
        assertTrue(game.getCurrentFragment() is LoginFragment)
        // Delivers a successful WeChat answer, then waits until the user is logged in and the
        // login fragment is gone.
        fun logsIn() {
            answerWeChatLogin()
            waitFor("login") { GlobalInstance.isLoggedIn() && game.getCurrentFragment() !is LoginFragment }
        }
        logsIn()
        // tokenExpired shows a dialog whose positive button opens the login again.
        call("tokenExpired")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(game.getCurrentFragment() is LoginFragment)
        logsIn()
    }

    @Test
    fun immediateCallsReturnTheirJson() {
        launchGame()
        val info = JSONObject(NativeCallCocosBridge.callNativeImmediately("listDeviceInfo", null))
        assertEquals(GlobalInstance.userId(), info.getString("userId"))
        // listDeviceInfo returns userId as a string, along with the fixed pkgId and the package
        // name.
        assertEquals(438, info.getInt("pkgId"))
        assertEquals("com.galtavex.zmcash", info.getString("pkg"))

        // The sign is the lowercase hex MD5 of value, reward and extra joined by "&":
        // {"value":10,"reward":5,"extra":"x"} gives "10&5&x".
        val md5 = MessageDigest.getInstance("MD5").digest("10&5&x".toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals("""{"sign":"$md5"}""", NativeCallCocosBridge.callNativeImmediately("getSign", """{"value":10,"reward":5,"extra":"x"}"""))
        assertEquals("""{"blackBox":""}""", NativeCallCocosBridge.callNativeImmediately("getBlackBox", null))
        val user = JSONObject(NativeCallCocosBridge.callNativeImmediately("listUserInfo", null))
        // listUserInfo renames the user's nickName to nickname and photoUrl to avatar.
        assertEquals(GlobalInstance.user()?.nickName, user.getString("nickname"))
        assertEquals(GlobalInstance.user()?.photoUrl, user.getString("avatar"))
    }
}
