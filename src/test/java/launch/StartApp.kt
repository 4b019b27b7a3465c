package launch

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtavex.zmcash.business.splash.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ServerStub
import java.io.File

/**
 * The start command (README): runs the server stand-in, launches SplashActivity as the launcher
 * would, lets it run to its first screen, prints the activity and the texts on screen and saves a
 * screenshot to target/screenshot.png. Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @After
    fun tearDown() = ServerStub.stop()

    @Test
    fun start() {
        // This class does not extend AppTest, so it starts the server itself; tearDown stops it.
        println("server stand-in: " + ServerStub.start())
        // A device always has an Android id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3c2a1b9e8d7c6a")
        // The launcher's action and category, as SplashActivity receives them from the home
        // screen.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        var activity: android.app.Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // About 2 s of real time, idling the main looper each round, so replies from network
        // threads are handled before the first screen is read.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // Only the first started activity is followed. It is built from its own intent so its
        // extras reach it.
        shadowOf(activity.application).nextStartedActivity?.let { next ->
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = activity.window.decorView
        println("activity: " + activity.javaClass.name)
        texts(root).forEach { println("text: $it") }
        // createBitmap throws for a width or height of 0, which an unmeasured decor view has, so
        // both are kept at 1 or more.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshot.png")
    }

    /**
     * A view that is not VISIBLE hides its whole subtree, so its texts are skipped; blank texts
     * are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
