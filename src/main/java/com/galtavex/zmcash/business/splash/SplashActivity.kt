/*
 * Runs the app's launch screen: it gets agreement consent, fetches an access key and then the
 * common config through the view model, may query a lock state, and then routes to the game
 * activity or the market screen. Results come back through LiveData observers, so each network
 * step starts the next one: access key, config, optional lock query, permission request, splash
 * ad, then routeAfterSplash. The splash ad races a 6.6-second coroutine timeout, and whichever of
 * ad failure, ad close or timeout ends first does the routing. A timer held in the companion sends
 * an online report every minute once routing has happened, and it runs until stopReportTimer is
 * called.
 */
package com.galtavex.zmcash.business.splash

import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.ad.AdSdkInitializer
import adcallback.SplashAdCallback
import analytics.AnalyticsLogger
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.VMActivity
import com.dreamlin.extension.showToast
import com.dreamlin.extension.start
import com.dreamlin.utils.Toast
import com.galtavex.zmcash.BuildConfig
import com.galtavex.zmcash.R
import com.galtavex.zmcash.application.App
import com.galtavex.zmcash.business.market.MarketActivity
import com.galtavex.zmcash.business.market.MarketAgreement
import com.galtavex.zmcash.databinding.ActivitySplashBinding
import com.galtavex.zmcash.entity.AccessKey
import com.galtavex.zmcash.entity.CommonConfig
import com.galtavex.zmcash.global.GlobalInstance
import coroutine.DelayRunner
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.ApiClient
import org.cocos2dx.javascript.AppActivity
import app.net.AgreementHelper
import app.net.PermissionManager
import splashad.SplashAdLoader
import logging.AdLogger
import utils.NotificationUtil
import widget.LoadingDialog
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.locks.ReentrantLock

class SplashActivity : VMActivity<ActivitySplashBinding, SplashViewModel>() {
    companion object {
        /**
         * Shared by all instances; null means no report timer is running.
         */
        private var reportTimer: Timer? = null

        /**
         * A cancelled Timer cannot be scheduled again, so clearing the field lets the next
         * startReportTimer create a new one.
         */
        fun stopReportTimer() {
            reportTimer?.cancel()
            reportTimer = null
        }

        fun startReportTimer() {
            // Needs a logged-in user and a loaded config, and the config's onlineReport flag must
            // be true as well.
            if (!GlobalInstance.isLoggedIn() || GlobalInstance.commonConfig() == null) return

            val conf = GlobalInstance.commonConfig()
            if (conf != null && !conf.onlineReport) return

            ReentrantLock().apply {
                lock()
                // The null check keeps the timer single: a call made while one is running does
                // nothing.
                if (reportTimer == null) {
                    reportTimer = Timer("onlineReport", true).apply {
                        // The first report goes out after 100 ms and then every 60 000 ms; the
                        // daemon flag means this thread does not keep the process alive.
                        schedule(GlobalReportTask(), 100L, 60 * 1000L)
                    }
                }
                unlock()
            }
        }

        class GlobalReportTask : TimerTask() {
            override fun run() {
                AdLogger.log("startGlobalReport() called : ${Thread.currentThread().id}")
                // Runs synchronously on the timer thread; a report that can't reach the server is
                // logged, and the timer goes on to the next one.
                try {
                    // execute() blocks until the call ends, so reports never overlap on this
                    // single timer thread.
                    ApiClient.Holder.service().reportOnline().execute()
                } catch (e: IOException) {
                    AdLogger.log("online report failed: $e")
                }
            }
        }
    }

    /**
     * Created on the first error and reused for every later one.
     */
    private var errorDialog: AlertDialog? = null
    /**
     * Read and set inside synchronized(this) in startAdFlow; once true, later entries skip the ad.
     */
    private var splashStarted: Boolean = false
    /**
     * Shown from handleTokenExpired. Retry requests a new access key, which restarts the chain
     * through onAccessKey; exit ends the process.
     */
    private val retryDialog: AlertDialog by lazy {
        AlertDialog.Builder(this@SplashActivity)
            .setTitle(R.string.shuming_start_error_title)
            .setMessage(R.string.shuming_token_expired_content)
            .setPositiveButton("重试") { _, _ ->
                viewModel.requestAccessKey()
                retryDialog.dismiss()
            }
            .setNegativeButton("退出") { _, _ ->
                retryDialog.dismiss()
                killSelf()
            }.create()
    }

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onPrepare() {

    }

    override fun onInit() {

    }

    override fun getViewModelClass() = SplashViewModel::class.java

    override fun getLayoutId() = R.layout.activity_splash

    /**
     * Observers follow this activity's lifecycle. They must be registered before
     * showAgreementIfNeeded fires the first request, and onCreate keeps that order.
     */
    private fun observeViewModel() {
        viewModel.accessKeyData().observe(this) {
            onAccessKey(it)
        }

        viewModel.commonConfigData().observe(this) {
            onConfigLoaded(it)
        }
        viewModel.lockStateData().observe(this) {
            onLockStateChanged(it)
        }
        viewModel.errorData().observe(this) {
            showErrorDialog(it)
        }
    }

    /**
     * Records that the key was fetched in this session and moves on to the config step; the key
     * value is not read here.
     */
    private fun onAccessKey(key: AccessKey?) {
        accessKeyReceived = true
        viewModel.requestCommonConfig()
    }

    /**
     * When true, startAdFlow skips the splash ad and routes straight on.
     */
    private var accessKeyReceived = false
    /**
     * Without a lock query, market review combined with an unmatched check strategy goes through
     * the permission and ad path; any other case routes at once with firstComeIn true. With a lock
     * query, the outcome waits for onLockStateChanged.
     */
    private fun onConfigLoaded(config: CommonConfig) {
        config.save()
        if (!GlobalInstance.needLockQuery()) {
            if (config.marketReview && !GlobalInstance.matchesCheckStrategy(config.newCheckStrategy)) {
                onReadyToStart()
            } else {
                routeAfterSplash(true, GlobalInstance.isLocalUser())
            }
        } else {
            viewModel.queryLockArea()
        }
    }

    /**
     * Restricted when the lock state is true, or when the vivo flavor runs on a device from
     * another maker. Only the lock state picks the branch below, so a vivo build on another brand
     * with state false still reaches onReadyToStart.
     */
    private fun onLockStateChanged(state: Boolean) {
        // 区分渠道
        App.setRestricted(state || (BuildConfig.FLAVOR == "vivo" && Build.MANUFACTURER != "vivo"))

        // Example: locked and unverified gives routeAfterSplash(false, true), which calls
        // launchMainActivity(true), and that opens MarketActivity.
        if (state && !GlobalInstance.isVerified() && !GlobalInstance.isExempted()) {
            AnalyticsLogger.trackKeyValue("lockQuery", "命中锁区")
            routeAfterSplash(GlobalInstance.isVerified(), true)
        } else {
            // Shows the bottom layout, which onCreate hides in market mode.
            binding.bottomLayout.visibility = View.VISIBLE
            onReadyToStart()
        }
    }

    private fun showErrorDialog(whichParam: Int?) {
        // Built once; the retry button repeats the request of the latest error.
        if (errorDialog == null) {
            errorDialog = AlertDialog.Builder(this)
                .setTitle(R.string.shuming_start_error_title)
                .setMessage(R.string.shuming_start_error_content)
                .setPositiveButton("重试") { _, _ ->
                    onErrorRetry(viewModel.errorData().value)
                }
                .setNegativeButton("退出") { _, _ ->
                    onErrorExit()
                }.create()
        }

        errorDialog?.show()
    }

    private fun onErrorRetry(whichParam: Int?) {
        // The code names the step that failed: 0 access key, 1 config, 2 lock query, 4 IP. Any
        // other value or null only dismisses the dialog.
        when (whichParam) {
            0 -> {
                viewModel.requestAccessKey(0)
            }
            1 -> {
                viewModel.requestCommonConfig(0)
            }
            2 -> {
                viewModel.queryLockArea(0)
            }
            4 -> {
                viewModel.requestIp(0)
            }
        }
        errorDialog?.dismiss()
    }

    private fun onErrorExit() {
        errorDialog?.dismiss()
        killSelf()
    }

    private fun onReadyToStart() {
        // As in proceedToNext, the SDK is set up only with consent.
        if (!GlobalInstance.isLoggedIn() && AgreementHelper.isAgreed()) {
            PermissionManager.initSdk(this@SplashActivity)
        }
        // The permission callback leads on to startAdFlow; the notification tracking below runs
        // right away and does not wait for it.
        checkPrivacy()
        AnalyticsLogger.trackState("通知开启状态", if (NotificationUtil.areNotificationsEnabled()) "开" else "关")
        reportNotificationOpen(intent)
    }

    /**
     * A non-local or verified user opens AppActivity, and an unverified local user opens
     * MarketActivity. The report timer only starts if its own checks pass. The loading layout is
     * hidden 100 ms later, and this activity is not finished here.
     */
    private fun launchMainActivity(isLocal: Boolean) {
        if (!isLocal || GlobalInstance.isVerified()) {
            start(AppActivity::class.java)
        } else {
            start(MarketActivity::class.java)
        }
        startReportTimer()
        DelayRunner.postDelayed(lifecycleScope, 100L) { hideLoading() }
    }

    private fun showLoading() {
        binding.loadingLayout.mLoadingRoot.visibility = View.VISIBLE
    }

    override fun handleTokenExpired() {
        super.handleTokenExpired()
        // Runs after the base handling and offers a retry of the access-key request.
        retryDialog.show()
    }

    private fun hideLoading() {
        binding.loadingLayout.mLoadingRoot.visibility = View.GONE
    }

    private fun killSelf() {// 结束应用进程
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Finishes every task of the app before the process kills itself.
        am.appTasks.forEach {
            it.finishAndRemoveTask()
        }
        am.killBackgroundProcesses(packageName)

        // 调用死亡
        Process.killProcess(Process.myPid())
    }

    private var lastBackPressTime: Long = 0
    /**
     * A visible BaseFragment gets the back press first and falls back to the default only when it
     * returns false. Otherwise two presses within 800 ms exit. Example: presses at 0 and 500 ms
     * exit; presses at 0 and 900 ms show the toast again and reset the reference time to 900.
     */
    override fun onBackPressed() {
        val frag = getCurrentFragment()
        if (frag != null && frag.isAdded && !frag.isDetached) {
            if (frag is BaseFragment<*>) {
                if (!frag.onBackPressed()) {
                    super.onBackPressed()
                }
                return
            }
        }

        val current = System.currentTimeMillis()
        if (current - lastBackPressTime < 800) {
            super.onBackPressed()
        } else {
            showToast(R.string.shuming_press_to_exit)
        }
        lastBackPressTime = current
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.launchReporter().setLaunchType(1)
        AdLogger.log("正常启动")
        if (GlobalInstance.isMarketMode()) {
            // INVISIBLE keeps the layout's space, so the screen does not shift when
            // onLockStateChanged makes it visible.
            binding.bottomLayout.visibility = View.INVISIBLE
        }
        observeViewModel()
        showAgreementIfNeeded()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // With consent stored, this calls proceedToNext again and restarts the requests;
        // splashStarted stays true, so a later startAdFlow skips the ad.
        showAgreementIfNeeded()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * hasAgree is false only after the popup is declined: the requests still run, but the SDK is
     * not set up.
     */
    private fun proceedToNext(hasAgree: Boolean = true) {
        showLoading()
        if (hasAgree) {
            PermissionManager.initSdk(this@SplashActivity)
        }

        // A stored key skips the key request, which leaves accessKeyReceived false and lets the
        // splash ad show.
        if (GlobalInstance.accessKey().isNullOrEmpty()) {
            viewModel.requestAccessKey()
        } else {
            viewModel.requestCommonConfig()
        }
    }


    private fun checkPrivacy() {
        PermissionManager.requestPermissions(this) {
            startAdFlow()
        }
    }

    private val marketRequestCode = 34

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the screen with this request code re-runs the permission step and then
        // startAdFlow.
        if (requestCode == marketRequestCode) {
            checkPrivacy()
        }
    }

    /**
     * Stored consent proceeds at once. In market mode, MarketAgreement result 1 stores consent and
     * any other result ends the process. Otherwise, PopupAgreement result 0 stores consent; any
     * other result proceeds without storing it, so the popup returns on the next launch.
     */
    private fun showAgreementIfNeeded() {
        if (AgreementHelper.isAgreed()) {
            proceedToNext()
        } else if (AgreementHelper.isAgreed()) {
            proceedToNext()
        } else if (GlobalInstance.isMarketMode()) {
            navigateFragment(MarketAgreement::class.java.name) {
                MarketAgreement { result: Int? ->
                    if (result == 1) {
                        AgreementHelper.setAgreed()
                        proceedToNext()
                    } else {
                        killSelf()
                    }
                }
            }
        } else {
            navigateFragment(PopupAgreement::class.java.name) {
                PopupAgreement { result: Int? ->
                    if (result == 0) {
                        AgreementHelper.setAgreed()
                        proceedToNext()
                    } else {
                        proceedToNext(false)
                    }
                }
            }
        }
    }

    /**
     * An unverified local user always lands on MarketActivity. Other users see LoginFragment first
     * when firstComeIn is true and login is needed, and its callback opens AppActivity.
     */
    private fun routeAfterSplash(firstComeIn: Boolean, isLocalUser: Boolean) {
        if (isLocalUser && !GlobalInstance.isVerified()) {
            launchMainActivity(true)
            return
        }

        if (firstComeIn && GlobalInstance.needLogin()) {
            navigateFragment(LoginFragment::class.java.name) {
                LoginFragment {
                    launchMainActivity(false)
                }
            }
        } else {
            launchMainActivity(false)
        }
    }

    private fun startAdFlow() {
        // Only the flag check decides a second entry, which skips the ad and routes straight on.
        synchronized(this) {
            if (splashStarted) {
                routeAfterSplash(true, false)
                return
            }
            splashStarted = true
        }

        // Users who are not ad-free need a splash placement in the config; without one, a toast is
        // shown and the flow stops with the loading layout still visible and no routing.
        if (!GlobalInstance.isAdFree()) {
            val conf = GlobalInstance.commonConfig()
            val splashAdId = conf?.adConf()?.splash
            if (splashAdId == null) {
                Toast.show("尚未配置开屏广告位，请检查配置~")
                return
            }
            AdSdkInitializer.ensureInitialized(true, "SplashActivity")
        }

        // The ad is skipped when the key was fetched in this session or the user is ad-free.
        if (accessKeyReceived || GlobalInstance.isAdFree()) {
            routeAfterSplash(true, false)
            return
        }

        // Falls back to the next screen if the splash ad does not finish in time
        val timeOut = lifecycleScope.launch {
            // Fallback: if the ad never reports shown, failed or closed within 6.6 s, route on
            // anyway; every ad callback cancels this job, and a callback after it has run does not
            // route again.
            delay(6600)
            routeAfterSplash(true, false)
        }

        val conf = GlobalInstance.commonConfig()
        val splashAdId = conf?.adConf()?.splash

        // SkipAdCallback holds the timeout job so that closing the ad can cancel it, just as
        // failing or showing does.
        splashAdId?.let {
            val adLoader = SplashAdLoader
                .create(this@SplashActivity, "Splash", 0, binding.adContainer, splashAdId, SkipAdCallback(timeOut, this@SplashActivity)
                )

            adLoader.setOnFailed {
                // After the timeout has routed on, a late failure only ends here.
                if (timedOut(timeOut)) return@setOnFailed
                timeOut.cancel()
                routeAfterSplash(true, false)
            }

            // Once the ad is shown the timeout is cancelled, so routing now waits for onAdClosed.
            adLoader.setOnShown {
                hideLoading()
                timeOut.cancel()
                AnalyticsLogger.trackAdShow("冷启动开屏广告")
            }

            adLoader.load()
        }

        // Runs while the ad loads in the background.
        viewModel.preloadData()
    }

    /** Whether the splash timeout [job] ran to its end, so it has routed on already. */
    private fun timedOut(job: Job) = job.isCompleted && !job.isCancelled

    private fun reportNotificationOpen(intent: Intent?) {
        // An intent without the extra reads the default 101, which tracks nothing; a null intent
        // returns at once.
        val iNotification = intent?.getIntExtra("notification", 101) ?: return
        when (iNotification) {
            101 -> {
            }
            // 5 is tracked as a remote push; every other value except 101 is tracked as a local
            // push.
            5 -> {
                AnalyticsLogger.trackEvent("唤起", "远程推送", "")
            }
            else -> {
                AnalyticsLogger.trackEvent("唤起", "本地推送", "启动")
            }
        }
    }

    /**
     * Nested rather than inner, so it reaches the activity through the reference passed in.
     */
    class SkipAdCallback(val job: Job, val activity: SplashActivity) : SplashAdCallback() {
        override fun onAdClosed() {
            activity.apply {
                // A timeout that has already routed on leaves the close only hiding the ad.
                val routed = timedOut(job)
                job.cancel()
                binding.adContainer.visibility = View.INVISIBLE
                if (!routed) routeAfterSplash(true, false)
            }
        }

        override fun onAdClicked() {
        }
    }
}
