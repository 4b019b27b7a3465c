package support

import android.os.Looper
import android.provider.Settings
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerStub

/**
 * Runs each test against a fresh server stand-in on this machine. Requests run on real threads, so
 * [waitFor] idles the main looper until what a test waits for has happened.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startServer() {
        // A new server per test, so recorded calls and counters start empty.
        ServerStub.start()
        // A device always has an Android id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3c2a1b9e8d7c6a")
    }

    @After
    fun stopServer() = ServerStub.stop()

    /**
     * Runs only what is due now on the main looper; the looper's clock does not advance.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls in real time because replies come from other threads; each round idles so their posted
     * work is handled.
     */
    fun waitFor(what: String = "condition", timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            // Checked after done(), so a condition met in the last round still passes.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
