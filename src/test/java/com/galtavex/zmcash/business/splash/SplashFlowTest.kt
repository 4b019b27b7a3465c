package com.galtavex.zmcash.business.splash

import android.widget.TextView
import com.galtavex.zmcash.R
import com.galtavex.zmcash.global.GlobalInstance
import app.net.AgreementHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import support.AppTest

class SplashFlowTest : AppTest() {

    @Test
    fun firstLaunchAsksConsentAndAgreeingGoesOn() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val popup = activity.getCurrentFragment() as PopupAgreement
        assertFalse(AgreementHelper.isAgreed())

        popup.requireView().findViewById<TextView>(R.id.tv_agree).performClick()
        waitFor("config") { GlobalInstance.commonConfig() != null }
        assertTrue(AgreementHelper.isAgreed())
        assertNotNull(GlobalInstance.accessKey())

        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        assertNull(second.getCurrentFragment() as? PopupAgreement)
    }
}
