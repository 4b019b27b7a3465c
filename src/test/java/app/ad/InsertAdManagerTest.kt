package app.ad

import android.view.ViewGroup
import android.widget.TextView
import com.galtavex.zmcash.application.App
import com.galtavex.zmcash.entity.CommonConfig
import com.galtavex.zmcash.entity.UserInfo
import com.galtavex.zmcash.global.GlobalInstance
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.AppTest

class InsertAdManagerTest : AppTest() {

    @Test
    fun gameInsertsAreSkippedPerUserThenShownOrQueued() {
        GlobalInstance.saveUser(runBlocking { ApiClient.Holder.service().wxLogin("insert").result!! })
        App.setAdult(true)
        GlobalInstance.saveConfigUseCase()(CommonConfig(insertSkipTimes = 2, showInsertAd = true))
        InsertAdManager.resetInsertSkipCount()
        AdSdkInitializer.initSdk(from = "test")
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        val activity = controller.get()
        idle()

        activity.showInsertAd(true)
        activity.showInsertAd(true)
        assertEquals(0, ShadowDialog.getShownDialogs().size)
        assertEquals(2, InsertAdManager.getInsertSkipCount())

        activity.showInsertAd(true)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val ad = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals("AD 1001178", ad.text.toString())
        assertEquals(2, InsertAdManager.getInsertSkipCount())

        // Away from the screen an insert waits for the next resume.
        controller.pause()
        activity.showInsertAd(false)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        controller.resume()
        assertEquals(2, ShadowDialog.getShownDialogs().size)

        // The count is the user's own: another user starts skipping again.
        GlobalInstance.saveUser(UserInfo(userId = 42, token = "other", realNameVerified = true))
        assertFalse(InsertAdManager.shouldShowInsert())
        activity.showInsertAd(true)
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        assertEquals(1, InsertAdManager.getInsertSkipCount())
    }

    @Test
    fun unknownAdTypeGivesNoProviderAndToasts() {
        assertNull(AdSdkInitializer.getAdProvider(9, false))
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }
}
