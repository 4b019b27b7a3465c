/*
 * Covers the screen with a splash ad on a warm start and pops itself when the ad ends. A timeout
 * coroutine pops the fragment if no ad shows in time. Showing the ad cancels that timeout, so from
 * then on only skip or close dismisses the screen. In audit mode no ad is loaded.
 */
package com.galtavex.zmcash.business.splash

import adcallback.SplashAdCallback
import splashad.SplashAdLoader
import app.ad.AdSdkInitializer
import analytics.AnalyticsLogger
import androidx.lifecycle.lifecycleScope
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.dreamlin.base.ui.BaseFragment
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.ActivitySplashBinding
import com.galtavex.zmcash.global.GlobalInstance
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HotSplashFragment : BaseFragment<ActivitySplashBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_splash
    /**
     * Timeout job. It is cancelled once the ad shows or fails.
     */
    private var splashJob: Job? = null


    /**
     * Consumes back without acting, so the user cannot leave the splash with back.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun initView() {
        // Timeout in milliseconds from the remote config, defaulting to 5200.
        val timeOut=GlobalInstance.commonConfig()?.splashAdTimeOut ?:5200L
        // Launched before the ad loads, so a slow or silent load still ends the splash. It runs in
        // lifecycleScope, so it stops when the lifecycle is destroyed.
        splashJob= lifecycleScope.launch {
            delay(timeOut)
            popBack()
        }
        AnalyticsLogger.log("hotSplash")
        loadSplashAd()
    }

    private fun loadSplashAd() {
        if (GlobalInstance.isAuditMode()) {
            popBack()
            return
        }
        AdSdkInitializer.ensureInitialized(false, HotSplashFragment::class.java.name)
        // Without a config or splash slot no ad is requested, and only the timeout pops the
        // fragment. The slot is converted with toInt before being passed to the loader.
        GlobalInstance.commonConfig()?.adConf()?.splash?.let { slot ->
            SplashAdLoader
                .create(requireActivity(),"hotSplash",0,binding.adContainer,slot.toInt(),object : SplashAdCallback(){
                    override fun onAdSkipped() {
                       popBack()
                    }

                    override fun onAdClosed() {
                        popBack()
                    }
                })
                .apply {
                    setOnShown (::onSplashAdShow)
                    setOnFailed (::onSplashAdFailed)
                }.load()
        }
    }

    /**
     * With the timeout cancelled, the fragment now waits for onAdSkipped or onAdClosed.
     */
    private fun onSplashAdShow(data: CAdSplashData) {
        splashJob?.cancel()
        AnalyticsLogger.log("热启动开屏广告")
    }

    /**
     * Cancels the timeout first so popBack is not called a second time by the timer.
     */
    private fun onSplashAdFailed(msg: String) {
        splashJob?.cancel()
        popBack()
    }

}
