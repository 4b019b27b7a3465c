package com.galtavex.zmcash.business.market

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.SurfaceView
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galtavex.zmcash.R
import com.galtavex.zmcash.entity.UserInfo
import com.galtavex.zmcash.global.GlobalInstance
import com.galtavex.zmcash.widget.timeline.DotItemDecoration
import com.github.chrisbanes.photoview.PhotoView
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import server.ServerStub
import tv.danmaku.ijk.media.player.IMediaPlayer
import support.AppTest
import java.io.File
import java.time.Duration

/** Market mode as the start flow opens it: MarketActivity, its bottom navigation and every screen it reaches. */
class MarketFlowTest : AppTest() {

    private lateinit var activity: MarketActivity

    @After
    fun forgetUser() = GlobalInstance.clearSession()

    private fun launch() {
        activity = Robolectric.buildActivity(MarketActivity::class.java).setup().get()
        idle()
    }

    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController

    private fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun <V : View> find(id: Int): V = screen().requireView().findViewById(id)

    private fun row(list: RecyclerView, position: Int): View {
        layout(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun title(): CharSequence = find<TextView>(R.id.action_bar_title).text

    private fun tab(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun bottomNavigationReachesAllFourScreens() {
        launch()
        assertTrue(screen() is MarketHomeFragment)
        tab(R.id.marketHistoryFragment)
        assertTrue(screen() is MarketHistoryFragment)
        tab(R.id.marketOthersFragment)
        assertTrue(screen() is MarketOthersFragment)
        tab(R.id.marketProfileFragment)
        assertTrue(screen() is MarketProfileFragment)
        tab(R.id.marketHomeFragment)
        assertTrue(screen() is MarketHomeFragment)
    }

    @Test
    fun homeShowsBannerAndBothListsAndOpensEachDetail() {
        launch()
        val banner = find<Banner<*, *>>(R.id.banner)
        assertEquals(8, banner.realCount)
        val first = find<RecyclerView>(R.id.first_recycler)
        val second = find<RecyclerView>(R.id.second_recycler)
        assertEquals(3, first.adapter!!.itemCount)
        assertEquals(3, second.adapter!!.itemCount)

        assertEquals("烽火戏诸侯", row(first, 0).findViewById<TextView>(R.id.tv_title).text)
        assertEquals("运动打卡", row(second, 0).findViewById<TextView>(R.id.tv_title).text)

        row(first, 1).performClick(); idle()
        assertTrue(screen() is MarketHistoryDetailFragment)
        assertEquals("完璧归赵", title())
        nav.popBackStack(); idle()

        row(find(R.id.second_recycler), 2).performClick(); idle()
        assertTrue(screen() is MarketDetailFragment)
        assertEquals("每日一题", title())
        nav.popBackStack(); idle()

        // A swipe to the third banner entry, then a tap on it plays that entry.
        val shown = find<Banner<*, *>>(R.id.banner).setCurrentItem(3, false)
        layout(screen().requireView())
        (shown.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        assertTrue(screen() is MarketVideoFragment)
        assertEquals("焚书坑儒", title())
        // The thumbnail over the video goes once the video plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/zmcash/recommends/3.mp4"), ShadowMediaPlayer.MediaInfo(60000, 0))
        val player = find<IjkVideoPlayer>(R.id.video_player)
        assertEquals(View.VISIBLE, find<View>(R.id.image_view).visibility)
        shadowOf(player.getChildAt(0) as SurfaceView).fakeSurfaceHolder.emitSurfaceChanged(0, 1080, 600)
        idle()
        assertTrue(player.isPlaying)
        assertEquals(View.GONE, find<View>(R.id.image_view).visibility)
    }

    @Test
    fun detailEnlargesSavesAndHintsOnFirstAndEveryFourthVisit() {
        launch()
        tab(R.id.marketOthersFragment)
        val open = { row(find(R.id.recycler_view), 0).performClick(); idle() }
        open()
        assertEquals("点击可查看大图哦~", ShadowToast.getTextOfLatestToast())
        assertEquals("运动打卡", title())
        assertEquals("记录每天的步数与运动时长，坚持锻炼。", find<TextView>(R.id.detail_title).text)
        val images = find<RecyclerView>(R.id.recycler_view)
        assertEquals(2, images.adapter!!.itemCount)

        val overlay = find<View>(R.id.container)
        find<View>(R.id.avatar_image).performClick()
        assertEquals(View.VISIBLE, overlay.visibility)
        back()
        assertEquals(View.INVISIBLE, overlay.visibility)
        row(images, 1).performClick()
        assertEquals(View.VISIBLE, overlay.visibility)

        val pictures = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.path)
        longPressAndTap(R.id.tv_save)
        waitFor("saved image") { pictures.listFiles().orEmpty().isNotEmpty() }
        pictures.listFiles()!!.forEach { it.delete() }
        longPressAndTap(R.id.tv_save_to_path)
        assertEquals(1, pictures.listFiles()!!.size)

        back()
        assertTrue(screen() is MarketDetailFragment)
        back()
        assertTrue(screen() is MarketOthersFragment)
        repeat(3) { open(); nav.popBackStack(); idle() }
        assertEquals(1, ShadowToast.shownToastCount())
        open()
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun historyDetailPlaysVideoDrawsTimelineSavesAndShares() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/zmcash/history/1.mp4"), ShadowMediaPlayer.MediaInfo(60000, 0))
        val controller = Robolectric.buildActivity(MarketActivity::class.java).setup()
        activity = controller.get()
        idle()
        tab(R.id.marketHistoryFragment)
        row(find(R.id.recycler_view), 0).performClick(); idle()
        assertEquals("烽火戏诸侯", title())
        assertTrue(find<TextView>(R.id.first_text).text.startsWith("西周末年"))

        val player = find<IjkVideoPlayer>(R.id.video_player)
        var completed = false
        player.setListener(object : IjkVideoPlayer.PlayerListener() {
            override fun onCompletion(iMediaPlayer: IMediaPlayer) { completed = true }
        })
        val surface = shadowOf(player.getChildAt(0) as SurfaceView).fakeSurfaceHolder
        surface.emitSurfaceChanged(0, 1080, 600)
        idle()
        assertTrue(player.isPlaying)
        // A later size change (a rotation) keeps the video where it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        surface.emitSurfaceChanged(0, 600, 1080)
        idle()
        assertTrue(player.currentPosition >= 5000)
        controller.pause()
        assertFalse(player.isPlaying)
        controller.resume(); idle()
        assertTrue(player.isPlaying)

        val timeline = find<RecyclerView>(R.id.recycler_view)
        assertTrue(timeline.getItemDecorationAt(0) is DotItemDecoration)
        assertEquals(3, timeline.adapter!!.itemCount)
        val second = row(timeline, 1)
        assertEquals("前777年", second.findViewById<TextView>(R.id.time).text)
        assertEquals("点燃烽火戏弄诸侯", second.findViewById<TextView>(R.id.event_letter).text)
        assertNotNull(second.background)
        // Every entry's dot is on the centre line, none covering another.
        val dots = mutableListOf<Pair<Float, Float>>()
        var radius = 0f
        timeline.getItemDecorationAt(0).onDraw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, r: Float, paint: Paint) {
                dots += cx to cy
                radius = r
            }
        }, timeline, RecyclerView.State())
        assertEquals(3, dots.size)
        assertTrue(dots.all { it.first == timeline.width / 2f })
        assertTrue(dots.map { it.second }.sorted().zipWithNext().all { (a, b) -> b - a >= 2 * radius })

        find<View>(R.id.avatar_image).performClick()
        assertEquals(View.VISIBLE, find<View>(R.id.container).visibility)
        val pictures = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.path)
        longPressAndTap(R.id.btn_save)
        waitFor("saved image") { pictures.listFiles().orEmpty().isNotEmpty() }
        longPressAndTap(R.id.btn_share)
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // Played to its end, the video reports completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(completed)
        // Leaving the screen releases the player: a released one has no video.
        assertEquals(60000L, player.duration)
        nav.popBackStack(); idle()
        assertEquals(0L, player.duration)
    }

    @Test
    fun profileKeepsSwitchAndOpensPagesAndAbout() {
        GlobalInstance.saveUser(UserInfo(7, "Tester", inviteCode = "c7", token = "a+b/c=="))
        launch()
        tab(R.id.marketProfileFragment)
        assertEquals("Tester", find<TextView>(R.id.userNameText).text)
        find<View>(R.id.take_picture_text).performClick()
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("c7", send.getStringExtra(Intent.EXTRA_TEXT))
        val switch = find<SwitchCompat>(R.id.message_switch)
        assertTrue(switch.isChecked)
        switch.performClick()

        val cached = File(activity.cacheDir, "old.tmp").apply { writeText("x") }
        find<View>(R.id.clear_text).performClick()
        assertFalse(cached.exists())

        find<View>(R.id.choose_password_text).performClick(); idle()
        val agreement = shadowOf(find<WebView>(R.id.web_view)).lastLoadedUrl
        assertTrue(agreement.contains("Agreement.html?"))
        assertEquals("a+b/c==", Uri.parse(agreement).getQueryParameter("token"))
        back()
        find<View>(R.id.permission_text).performClick(); idle()
        assertTrue(shadowOf(find<WebView>(R.id.web_view)).lastLoadedUrl.contains("Privacy.html?"))
        back()

        find<View>(R.id.version_name_text).performClick(); idle()
        assertEquals("当前版本:1.1.9", find<TextView>(R.id.tv_app_version).text)
        for ((page, name) in listOf("用户协议" to "Agreement.html", "隐私政策" to "Privacy.html")) {
            ShadowSystemClock.advanceBy(Duration.ofHours(1))
            val links = find<TextView>(R.id.tv_agree)
            (links.text as Spanned).getSpans(0, links.text.length, ClickableSpan::class.java)[if (name == "Agreement.html") 0 else 1].onClick(links)
            idle()
            assertEquals(page, title())
            assertTrue(shadowOf(find<WebView>(R.id.web_view)).lastLoadedUrl.contains(name))
            back()
        }

        launch()
        tab(R.id.marketProfileFragment)
        assertFalse(find<SwitchCompat>(R.id.message_switch).isChecked)
    }

    @Test
    fun unregisteringDeletesTheAccountOrReportsWhyNot() {
        val user = runBlocking { ApiClient.Holder.service().wxLogin("code-1") }.result!!
        GlobalInstance.saveUser(user)
        launch()
        tab(R.id.marketProfileFragment)
        find<View>(R.id.settings_text).performClick(); idle()
        assertTrue(screen() is MarketUnregisteredFragment)

        ServerStub.fail = true
        find<View>(R.id.logoutButton).performClick()
        waitFor("failure toast") { ShadowToast.shownToastCount() == 1 }
        assertTrue(GlobalInstance.isLoggedIn())
        ServerStub.fail = false

        find<View>(R.id.logoutButton).performClick()
        waitFor("account deleted") { GlobalInstance.user() == null }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        // The deleted account's token is refused with 401: the session ends as an expired one does.
        ShadowProcess.clearKilledProcesses()
        GlobalInstance.saveUser(user)
        launch()
        tab(R.id.marketProfileFragment)
        find<View>(R.id.settings_text).performClick(); idle()
        find<View>(R.id.logoutButton).performClick()
        waitFor("token expired") { GlobalInstance.user() == null }
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
    }

    private fun back() {
        find<View>(R.id.action_bar_back).performClick()
        idle()
    }

    private fun longPressAndTap(id: Int) {
        val photo = find<PhotoView>(R.id.photo_view)
        // The enlarged image as Glide shows it once loaded (nothing is fetched here).
        Glide.with(activity).clear(photo)
        photo.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        photo.performLongClick()
        idle()
        Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.mapNotNull { it.findViewById<View>(id) }.last().performClick()
        idle()
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
