package splashad

import app.net.AgreementHelper
import com.galtavex.zmcash.application.App
import com.galtavex.zmcash.business.splash.SplashActivity
import com.galtavex.zmcash.entity.CommonConfig
import com.galtavex.zmcash.global.GlobalInstance
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.ServerStub
import support.AppTest

class SplashAdLoaderTest : AppTest() {

    /** The screens the activity has started so far (the system's permission dialog among them). */
    private fun started(activity: SplashActivity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

    @After
    fun outOfReview() {
        GlobalInstance.clearSession()
        GlobalInstance.saveConfigUseCase()(CommonConfig())
    }

    @Test
    fun splashAdThatFailsToLoadStillRoutesOn() {
        AgreementHelper.setAgreed()
        GlobalInstance.clearSession()
        // A stored key, so the route reads it from storage instead of fetching it.
        GlobalInstance.saveAccessKey("stored-key")
        GlobalInstance.saveUser(runBlocking { ApiClient.Holder.service().wxLogin("splash").result!! })
        App.setAdult(true)
        ServerStub.marketReview = true

        // A slot the ad network fills: the ad shows and the route waits for it.
        val shown = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("splash ad") { shown.binding.adContainer.childCount == 1 }
        // While the ad shows, the game is not started.
        assertFalse(AppActivity::class.java.name in started(shown))

        // A slot it cannot fill: the route goes on at once.
        ServerStub.splashAdId = 0
        val failed = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("game") { AppActivity::class.java.name in started(failed) }
        assertEquals(0, failed.binding.adContainer.childCount)

        // An ad that closes after the timeout has routed on does not route again.
        SplashActivity.SkipAdCallback(Job().apply { complete() }, failed).onAdClosed()
        idle()
        // The game start was drained by the earlier started() call, so an empty list means no new
        // start.
        assertEquals(emptyList<String?>(), started(failed))
    }
}
