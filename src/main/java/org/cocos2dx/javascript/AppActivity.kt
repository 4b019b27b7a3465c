/*
 * Hosts the Cocos game view and the native features its script reaches through the bridge: the
 * static ad area, interstitials, version checks and the token-expiry prompt. It registers itself
 * with AppActivityObserver on creation and unregisters on destruction, and that registration is
 * how the bridge finds it. Interstitials that cannot be shown while the page is in the background
 * wait in InsertAdManager until onResume drains them.
 */
package org.cocos2dx.javascript

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ad.AdSdkInitializer
import app.ad.InsertAdManager
import app.net.AgreementHelper
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.data_core.usecase.unwrap
import com.dreamlin.utils.Toast
import com.galtavex.zmcash.R
import com.galtavex.zmcash.business.splash.LoginFragment
import com.galtavex.zmcash.databinding.UpgradeBinding
import com.galtavex.zmcash.databinding.UpgradeMustBinding
import com.galtavex.zmcash.entity.VersionInfo
import com.galtavex.zmcash.global.GlobalInstance
import device.DeviceInfo
import insert.InsertAd
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AdLogger
import network.ApiClient
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import provider.FeedAdProvider
import realname.RealNameChecker

/**
 * 游戏页面：游戏画面之上依次是静态广告容器和封面；页面栈（网页、登录、实名等）用默认的
 * android.R.id.content，盖在最上层。前端脚本经 NativeCallCocosBridge 调用这里的方法。
 */
class AppActivity : NoBindActivity() {

    /**
     * getDspModel reads the int stored under "dspMode" on each call, so a newly written value is
     * seen without a restart.
     */
    companion object {
        /**
         * 发给前端的 dspMode，未设置时为 0
         */
        @JvmStatic
        fun getDspModel(): Int = CoreMMKV.mmkv.decodeInt("dspMode", 0)
    }

    private lateinit var coverView: View
    private lateinit var staticAdContainer: FrameLayout
    /**
     * Kept so onDestroy can dismiss it and showUpgrade can refuse to open a second one.
     */
    private var upgradeDialog: AlertDialog? = null

    /**
     * Built once on first use; back presses and outside taps can't dismiss it, so the user must
     * either retry the login or leave.
     */
    private val retryDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setMessage(R.string.shuming_token_expired_content)
            .setCancelable(false)
            .setPositiveButton("重试") { _, _ ->
                navigateFragment(LoginFragment::class.java.name, { LoginFragment() })
            }
            .setNegativeButton("退出") { _, _ -> finish() }
            .create()
    }

    /**
     * 0 because setupContent builds the view tree itself.
     */
    override fun getLayoutId(): Int = 0

    override fun setupContent() {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        staticAdContainer = FrameLayout(this).apply { visibility = View.GONE }
        coverView = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            setImageResource(R.mipmap.app_login_logo)
            scaleType = ImageView.ScaleType.CENTER
            // 封面下的游戏画面不接收触摸
            isClickable = true
        }
        // Children stack in the order they are added: game surface at the bottom, ad container
        // above it, cover on top.
        setContentView(FrameLayout(this).apply {
            addView(Cocos2dxGLSurfaceView(this@AppActivity), match, match)
            addView(staticAdContainer)
            addView(coverView, match, match)
        })
    }

    /**
     * Registration comes before super.onCreate, so the bridge can already reach this activity
     * while the base class sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppActivityObserver.onCreate(this)
        super.onCreate(savedInstanceState)
        // 每次进入都查询实名状态，需要时打开实名认证或未成年提示
        RealNameChecker.queryRealNameStatus(this)
    }

    override fun onResume() {
        super.onResume()
        // 不在前台时排队的插屏回到前台后展示
        InsertAdManager.drainPendingInserts()
    }

    override fun onDestroy() {
        // The dialog belongs to this window, so it is dismissed before the activity is destroyed.
        upgradeDialog?.dismiss()
        // Clears the observer only if it still points at this instance.
        AppActivityObserver.onDestroy(this)
        super.onDestroy()
    }

    /**
     * 游戏加载完成后移除封面
     */
    fun hideCover() {
        coverView.visibility = View.GONE
    }

    /**
     * 静态广告区域：宽 width、高 height，水平居中，顶部在屏幕高度的 offsetRate 处；其中加载配置的静态广告，加载失败时收起
     */
    fun showStaticAd(width: Int, height: Int, origin: String, offsetRate: Float) {
        if (GlobalInstance.commonConfig()?.showStaticAd != true) return
        // Example: on a screen 2000 px high with offsetRate 0.25, the top edge of the area sits
        // 500 px down.
        staticAdContainer.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
            topMargin = (resources.displayMetrics.heightPixels * offsetRate).toInt()
        }
        staticAdContainer.visibility = View.VISIBLE
        // Clears any earlier ad before the new load puts its view in.
        staticAdContainer.removeAllViews()
        // Falls back to ad id 0 when there is no config.
        val adId = GlobalInstance.commonConfig()?.adConf()?.csjStaticId ?: 0
        val provider = AdSdkInitializer.getAdProvider(2, false) as? FeedAdProvider ?: return
        provider.load(this, staticAdContainer, adId, object : FeedAdProvider.FeedAdListener {
            override fun onAdShow() {
                AdLogger.log("static ad show origin:$origin adId:$adId")
            }

            override fun onAdFail(message: String) {
                AdLogger.log("static ad failed origin:$origin adId:$adId $message")
                closeStaticAd()
            }
        })
    }

    fun closeStaticAd() {
        staticAdContainer.removeAllViews()
        staticAdContainer.visibility = View.GONE
    }

    /**
     * 插屏：先按 InsertAdManager 的规则跳过前几次；now 为 false 且页面不在前台时排队
     */
    fun showInsertAd(now: Boolean) {
        // A skipped call does nothing but add one to InsertAdManager's skip count.
        if (!InsertAdManager.shouldShowInsert()) {
            InsertAdManager.incrementInsertSkipCount()
            return
        }
        val insertAd = InsertAd(this, 0)
        // now true shows the ad even while paused; now false in the background queues it for
        // onResume.
        if (now || lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            insertAd.show(true, insertAd.position)
        } else {
            InsertAdManager.enqueueInsert(insertAd)
        }
    }

    /**
     * 服务端版本比本机新时弹出升级框；showLatest 为 true 时已是最新也提示
     */
    fun checkVersion(showLatest: Boolean) {
        // Launched in lifecycleScope, so the request is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val info = try {
                withContext(Dispatchers.IO) { ApiClient.Holder.service().version().unwrap() }
            } catch (e: CancellationException) {
                // Rethrown so cancellation ends the coroutine instead of reaching handleFailure as
                // an error.
                throw e
            } catch (e: Exception) {
                handleFailure(e)
                return@launch
            }
            // Only a result of 1 from compareVersion (server version newer than
            // DeviceInfo.appVersion) opens the dialog; otherwise a toast appears only when
            // showLatest is true.
            if (AgreementHelper.compareVersion(info.versionName, DeviceInfo.appVersion) == 1) {
                showUpgrade(info)
            } else if (showLatest) {
                Toast.show("已是最新版本")
            }
        }
    }

    private fun showUpgrade(info: VersionInfo) {
        // A dialog already on screen is left as it is.
        if (upgradeDialog?.isShowing == true) return
        // A forced update can't be cancelled, and its update button opens the URL without
        // dismissing, so the dialog stays up. A null url opens nothing.
        val dialog = AlertDialog.Builder(this).setCancelable(!info.force).create()
        val update = View.OnClickListener {
            info.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            if (!info.force) dialog.dismiss()
        }
        val version = "v${info.versionName}"
        val root = if (info.force) {
            // The forced layout has no close button; only the optional layout wires ivClose.
            DataBindingUtil.inflate<UpgradeMustBinding>(layoutInflater, R.layout.__upgrade_must, null, false).run {
                tvVersion.text = version
                tvUpdate.setOnClickListener(update)
                root
            }
        } else {
            DataBindingUtil.inflate<UpgradeBinding>(layoutInflater, R.layout.__upgrade, null, false).run {
                tvVersion.text = version
                tvUpdate.setOnClickListener(update)
                ivClose.setOnClickListener { dialog.dismiss() }
                root
            }
        }
        dialog.setView(root)
        dialog.show()
        // The transparent window background means only the inflated layout is drawn, not the
        // dialog's default frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        upgradeDialog = dialog
    }

    /**
     * 登录失效：清除登录信息后提示重新登录
     */
    override fun handleTokenExpired() {
        // super does the clearing; the dialog is shown once even when expiry is reported several
        // times.
        super.handleTokenExpired()
        if (!retryDialog.isShowing) retryDialog.show()
    }
}
