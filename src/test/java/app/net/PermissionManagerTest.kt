package app.net

import android.Manifest
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.galtavex.zmcash.entity.CommonConfig
import com.galtavex.zmcash.entity.Permission
import com.galtavex.zmcash.entity.PermissionConf
import com.galtavex.zmcash.entity.UserInfo
import com.galtavex.zmcash.global.GlobalInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppTest

class PermissionManagerTest : AppTest() {

    private val location = Manifest.permission.ACCESS_FINE_LOCATION

    /** A config asking (or not) for location on every channel, gently or by force. */
    private fun askLocation(apply: Boolean, force: Boolean = false) = GlobalInstance.saveConfigUseCase()(
        CommonConfig(permissions = arrayListOf(PermissionConf("all", "1.0.0", Permission(apply = false), Permission(force, apply), Permission(apply = false))))
    )

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Runs requestPermissions and tells whether it called its continuation. */
    private fun request(activity: FragmentActivity): Boolean {
        var done = false
        PermissionManager.requestPermissions(activity) { done = true }
        return done
    }

    @Test
    fun grantedGoesOn() {
        GlobalInstance.clearSession()
        askLocation(apply = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location)
        assertTrue(request(activity()))
    }

    @Test
    fun declinedGoesOnForAUserAndLeadsToSettingsWhenForced() {
        GlobalInstance.saveUser(UserInfo(userId = 7, token = "t", realNameVerified = true))
        askLocation(apply = true)
        val first = activity()
        assertTrue(request(first))
        assertTrue(location in shadowOf(first).lastRequestedPermission.requestedPermissions)
        // The gentle ask waits two days before it asks again.
        val second = activity()
        assertTrue(request(second))
        assertNull(shadowOf(second).lastRequestedPermission)

        // Logged out, a forced permission declined for good leads to the app's settings page.
        GlobalInstance.clearSession()
        askLocation(apply = true, force = true)
        val forced = activity()
        assertFalse(request(forced))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(forced).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun nothingToAskGoesOnAtOnce() {
        GlobalInstance.clearSession()
        askLocation(apply = false)
        val activity = activity()
        assertTrue(request(activity))
        assertNull(shadowOf(activity).lastRequestedPermission)
    }
}
