/*
 * Drives SplashActivity under Robolectric against ServerStub to check the start flow: the consent
 * popups, routing to login, game or market, the error dialog's Retry and Exit, the WeChat login,
 * and the warm-start splash with its online-report timer. The @Before and @After clear the
 * session, so no login carries from one test into the next. launch builds a fresh activity and
 * drains the main looper. waitForScreen, waitForLogin and errorDialog then poll through
 * AppTest.waitFor, because requests answer on real threads. Between steps the tests flip
 * ServerStub's fail, lock and splashAdId to steer the next request.
 */
package com.galtavex.zmcash.business.splash

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.net.AgreementHelper
import app.net.PermissionManager
import com.dreamlin.data_core.helper.NetHelper
import com.galtavex.zmcash.R
import com.galtavex.zmcash.business.market.MarketActivity
import com.galtavex.zmcash.business.market.MarketAgreement
import com.galtavex.zmcash.entity.CommonConfig
import com.galtavex.zmcash.entity.UserInfo
import com.galtavex.zmcash.global.GlobalInstance
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.cocos2dx.javascript.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import server.ServerStub
import support.AppTest
import support.answerWeChatLogin
import java.time.Duration

class SplashFlowTest : AppTest() {

    @Before
    fun loggedOutOutsideReview() {
        // The splash ad has its own test (SplashAdLoaderTest); here it fails to load and the flow routes on.
        ServerStub.splashAdId = 0
        GlobalInstance.clearSession()
        // Saving a default CommonConfig replaces any config an earlier test saved, so routing
        // starts from the defaults.
        GlobalInstance.saveConfigUseCase()(CommonConfig())
    }

    @After
    fun endSession() = GlobalInstance.clearSession()

    /**
     * setup() runs create, start and resume, and the idle() afterwards runs what they posted, so
     * the first fragment is in place on return.
     */
    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }

    /**
     * peekNextStartedActivity reads the next started intent without taking it off the queue. The
     * 10000 ms timeout is twice waitFor's default.
     */
    private fun waitForScreen(from: Activity, screen: Class<*>) =
        waitFor(screen.simpleName, 10000) { shadowOf(from).peekNextStartedActivity()?.component?.className == screen.name }

    private fun waitForLogin(activity: SplashActivity) = waitFor("login") { activity.getCurrentFragment() is LoginFragment }

    /**
     * as? gives null when no dialog or a non-AlertDialog was shown last, so waits can poll it with
     * ?.isShowing.
     */
    private fun errorDialog() = ShadowDialog.getLatestDialog() as? AlertDialog

    private fun tapDialog(button: Int) {
        // The !! throws if no AlertDialog has been shown, and the idle() runs what the click
        // posted.
        errorDialog()!!.getButton(button).performClick()
        idle()
    }

    @Test
    fun firstLaunchAsksConsentAndAgreeingGoesOn() {
        // Declining goes on to the login without setting the SDK up.
        PermissionManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        // PermissionManager's private initialized flag is reset by reflection just above, so the
        // assertFalse after the decline shows that declining did not set it.
        val declined = launch()
        (declined.getCurrentFragment() as PopupAgreement).requireView().findViewById<TextView>(R.id.tv_disagree).performClick()
        waitForLogin(declined)
        assertFalse(PermissionManager.isInitialized())

        // Declining stored no agreement, so this second launch shows the PopupAgreement again, and
        // isAgreed is still false.
        val activity = launch()
        val popup = activity.getCurrentFragment() as PopupAgreement
        assertFalse(AgreementHelper.isAgreed())

        popup.requireView().findViewById<TextView>(R.id.tv_agree).performClick()
        waitForLogin(activity)
        assertTrue(AgreementHelper.isAgreed())
        // Agreeing sets up SensorsDataAPI with an https server URL and fetches the access key
        // before the login shows.
        assertTrue(SensorsDataAPI.sharedInstance().serverUrl.startsWith("https://"))
        assertNotNull(GlobalInstance.accessKey())

        val second = launch()
        // as? turns a missing popup into null instead of a ClassCastException.
        assertNull(second.getCurrentFragment() as? PopupAgreement)
    }

    @Test
    fun marketConsentCancelEndsTheAppAndAgreeGoesOn() {
        // With setLocalUser(true), the launch shows MarketAgreement rather than PopupAgreement, as
        // the cast in popup() requires.
        GlobalInstance.setLocalUser(true)
        // Each call launches a new SplashActivity, so Cancel and Agree are tried on separate
        // activities.
        fun popup() = (launch().getCurrentFragment() as MarketAgreement).requireView()

        popup().findViewById<View>(R.id.tvCancel).performClick()
        // ShadowProcess records the kill instead of ending the JVM. Clearing that record lets the
        // Agree step be checked on its own.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        ShadowProcess.clearKilledProcesses()

        popup().findViewById<View>(R.id.tvAgree).performClick()
        assertTrue(AgreementHelper.isAgreed())
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        // After the market agreement, the flow goes on to the lock-area query.
        waitFor("lock query") { "app/lockArea" in ServerStub.calls }
    }

    @Test
    fun routesToLoginOrByLockAreaToGameOrMarket() {
        AgreementHelper.setAgreed()
        // Agreed, with no user stored and no lock, the route ends at the login.
        waitForLogin(launch())

        GlobalInstance.saveUser(UserInfo(userId = 7, token = "t"))
        // With a saved user and the lock off, the route goes to the game.
        waitForScreen(launch(), AppActivity::class.java)
        // The key is fetched once, then read from storage.
        assertEquals(1, ServerStub.calls.count { it == "app/accessKey" })

        GlobalInstance.clearSession()
        ServerStub.lock = true
        // With the lock on, even a logged-out start goes to MarketActivity rather than the login.
        waitForScreen(launch(), MarketActivity::class.java)
    }

    @Test
    fun failedRequestShowsErrorDialogWhoseRetryRepeatsItAndExitEndsTheApp() {
        AgreementHelper.setAgreed()
        // Every request now fails, so the first one, the access key, brings up the error dialog.
        ServerStub.fail = true
        val activity = launch()
        waitFor("key error") { errorDialog()?.isShowing == true }

        // Retry only (the key's answer waits on the main looper), then fail the config request.
        ServerStub.fail = false
        // Retry is clicked and only one main-looper task is run, so the retried key request starts
        // but its answer, which is posted to the main looper, is not yet handled.
        errorDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).runOneTask()
        // This loop sleeps instead of calling waitFor, because waitFor idles the looper. That
        // would handle the key's answer and send the config request before fail is set again.
        while (ServerStub.calls.size < 2) Thread.sleep(10)
        ServerStub.fail = true
        waitFor("config error") { errorDialog()?.isShowing == true }

        ServerStub.fail = false
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        waitForLogin(activity)
        // Two key calls (the failure and the retry), two config calls (the failure and the retry),
        // then one lock-area call.
        assertEquals(listOf("app/accessKey", "app/accessKey", "app/config", "app/config", "app/lockArea"), ServerStub.calls)

        ServerStub.fail = true
        launch()
        waitFor("error") { errorDialog()?.isShowing == true }
        // The negative button is Exit; it ends the process, whichever request failed first.
        tapDialog(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun loginNeedsTheAgreementBoxAndWeChatAnswerLogsInAndStartsTheGame() {
        AgreementHelper.setAgreed()
        val activity = launch()
        waitForLogin(activity)
        val login = activity.getCurrentFragment() as LoginFragment
        // The root view of the loading layer, whose visibility tracks the login in progress.
        val loading = login.binding.mLoading.mLoadingRoot

        login.requireView().findViewById<View>(R.id.login_btn).performClick()
        // Without the agreement box ticked, tapping login leaves the latest toast text empty and
        // the loading layer GONE.
        assertEquals("", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, loading.visibility)

        login.requireView().findViewById<View>(R.id.checkbox).performClick()
        login.requireView().findViewById<View>(R.id.login_btn).performClick()
        assertEquals(View.VISIBLE, loading.visibility)

        // Cancelled in WeChat: the loading layer goes, and the same login screen logs in.
        answerWeChatLogin(BaseResp.ErrCode.ERR_USER_CANCEL)
        // A cancel hides the loading layer as INVISIBLE, not GONE as it was before the first tap.
        assertEquals(View.INVISIBLE, loading.visibility)
        login.requireView().findViewById<View>(R.id.login_btn).performClick()
        // The default ERR_OK answer logs in, and the flow then starts AppActivity.
        answerWeChatLogin()
        waitForScreen(activity, AppActivity::class.java)
        assertTrue(GlobalInstance.isLoggedIn())
    }

    @Test
    fun warmStartShowsHotSplashAndOnlineReportsRunWhileLoggedIn() {
        ServerStub.splashAdId = 1001176
        AgreementHelper.setAgreed()
        // Logs in through the API directly. result!! throws if the server answers without a user.
        val user = runBlocking { ApiClient.Holder.service().wxLogin("warm").result!! }
        GlobalInstance.saveUser(user)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitForScreen(splash.get(), AppActivity::class.java)
        // Reaching the game with a logged-in user starts the report timer; the first report brings
        // the count to 1.
        waitFor("online report") { ServerStub.onlineCount == 1 }

        val game = Robolectric.buildActivity(AppActivity::class.java).setup()
        // The splash is paused and stopped, so only the game's lifecycle counts in awayFor.
        splash.pause().stop()
        // Stops the game, moves the main looper's clock on by the given seconds, then restarts and
        // resumes the game.
        fun awayFor(seconds: Long) {
            game.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            game.restart().resume()
            idle()
        }
        awayFor(10)
        assertFalse(game.get().getCurrentFragment() is HotSplashFragment)
        awayFor(150)
        // Ten seconds away shows no hot splash and 150 seconds does, so the threshold lies between
        // them.
        assertTrue(game.get().getCurrentFragment() is HotSplashFragment)

        // Clearing the session stops the timer; it starts again only for a logged-in user whose
        // config has online reporting on.
        GlobalInstance.clearSession()
        SplashActivity.startReportTimer()
        GlobalInstance.saveUser(user)
        GlobalInstance.saveConfigUseCase()(CommonConfig(onlineReport = false))
        SplashActivity.startReportTimer()
        Thread.sleep(300)
        // The 300 ms sleep gives the cleared-session and reporting-off restarts time to send a
        // report; the count stays at 1 because neither starts one.
        assertEquals(1, ServerStub.onlineCount)
        GlobalInstance.saveConfigUseCase()(CommonConfig(onlineReport = true))
        SplashActivity.startReportTimer()
        waitFor("report after restart") { ServerStub.onlineCount == 2 }

        // A report that can't reach the server is logged, and the next one gets through.
        val server = System.getProperty(NetHelper.SERVER_PROPERTY)
        ServerStub.stop()
        // ServerStub.stop() is followed by restoring the old server address, so the next report
        // goes where nothing listens.
        System.setProperty(NetHelper.SERVER_PROPERTY, server) // nothing listens there now
        // Run directly on this thread; the failed report must not throw out of run().
        SplashActivity.Companion.GlobalReportTask().run()
        ServerStub.start()
        SplashActivity.Companion.GlobalReportTask().run()
        // ServerStub.start() counts from zero again, so 1 means only the second run reached the
        // server.
        assertEquals(1, ServerStub.onlineCount)
    }
}
