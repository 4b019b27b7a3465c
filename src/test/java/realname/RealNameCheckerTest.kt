/*
 * Checks RealNameChecker's play-hours rule for a minor and the RealNameTips texts and buttons.
 * atLocal sets a default time zone whose local time is the wanted weekday and hour, then restores
 * the old zone. The test flips RealNameTips.realNameRequired around the play-time part and sets it
 * back to false afterwards.
 */
package realname

import android.os.Process
import com.galtavex.zmcash.application.App
import com.galtavex.zmcash.business.realname.RealNameTips
import com.galtavex.zmcash.global.GlobalInstance
import org.cocos2dx.javascript.bridge.launchGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowProcess
import support.AppTest
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

class RealNameCheckerTest : AppTest() {

    // Born 2015-01-01
    private val minorId = "110101201501010014"

    /** Runs [block] in a device time zone whose local time is now [hour]:30 on [day] (Calendar.MONDAY and so on). */
    private fun <T> atLocal(day: Int, hour: Int, block: () -> T): T {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Minutes since Sunday 00:00 UTC, because Calendar numbers Sunday as 1.
        val now = (utc.get(Calendar.DAY_OF_WEEK) - 1) * 1440 + utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE)
        // For example, at Monday 10:00 UTC, now is 1440+600 = 2040, and Friday at 20 gives
        // 5*1440+1200+30 = 8430, an offset of 6390 minutes. mod keeps the offset in 0 until 10080.
        val offset = ((day - 1) * 1440 + hour * 60 + 30 - now).mod(7 * 1440)
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(SimpleTimeZone(offset * 60_000, "test"))
        try {
            return block()
        } finally {
            // Restored in finally, so a failing block does not leave later tests in the shifted
            // zone.
            TimeZone.setDefault(saved)
        }
    }

    private fun RealNameTips.text() = binding.realNameTips.text.toString()

    @Test
    fun minorIsKeptOutOutsideEightPmAndTipsEndTheAppAtStageOne() {
        val game = launchGame()
        GlobalInstance.clearSession() // not real-name verified
        // The hour rule holds whether or not the real-name screen has been opened
        RealNameTips.realNameRequired = false

        // Friday 10:30 lies outside 20:00–21:00, so the minor is kept out and the tip naming that
        // window shows.
        assertTrue(atLocal(Calendar.FRIDAY, 10) { RealNameChecker.checkRestriction(minorId, game) })
        idle()
        assertFalse(App.isAdult())
        val keptOut = game.getCurrentFragment() as RealNameTips
        assertTrue(keptOut.text(), "20时至21时" in keptOut.text())
        keptOut.binding.commitButton.performClick()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        ShadowProcess.clearKilledProcesses()

        // 20:00 to 21:00 is open on Fridays, Saturdays and Sundays only
        assertTrue(atLocal(Calendar.MONDAY, 20) { RealNameChecker.checkRestriction(minorId, game) })
        assertFalse(atLocal(Calendar.FRIDAY, 20) { RealNameChecker.checkRestriction(minorId, game) })
        idle()
        // An allowed hour adds no new fragment, so the kept-out tip stays current.
        assertSame(keptOut, game.getCurrentFragment())

        // Play-time texts, once the real-name screen has required verification
        RealNameTips.realNameRequired = true
        fun tips(seconds: Long) = RealNameTips(onlineTime = seconds).also { game.navigateFragment("tips$seconds", { it }); idle() }
        // 600 seconds is 600/3600 ≈ 0.17 hours, shown rounded to one decimal as 0.2.
        assertEquals("亲爱的玩家\n您累计在线时间已满0.2小时。", tips(600).text())
        val late = tips(50 * 60)
        // 50 minutes is 3000 seconds, so the tip says the service stops in 10 minutes, 3600−3000 =
        // 600 seconds.
        assertTrue(late.text(), late.text().endsWith("系统将在10分钟后停止服务"))
        late.binding.commitButton.performClick()
        idle()
        // Confirming the 50-minute tip only removes it; the process lives on.
        assertFalse(late.isAdded)
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        val over = tips(3600)
        assertTrue(over.text(), "强制下线" in over.text())
        over.binding.commitButton.performClick()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        RealNameTips.realNameRequired = false

        // Restored from its saved state, the kept-out tip still ends the app.
        ShadowProcess.clearKilledProcesses()
        // A RealNameTips built from the saved instance state of the kept-out tip must show the
        // same text and still end the app.
        val restored = RealNameTips().apply { setInitialSavedState(game.supportFragmentManager.saveFragmentInstanceState(keptOut)) }
        game.navigateFragment("restored", { restored }); idle()
        assertEquals(keptOut.text(), restored.text())
        restored.binding.commitButton.performClick()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
