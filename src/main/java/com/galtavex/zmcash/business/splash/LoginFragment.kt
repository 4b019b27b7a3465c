/*
 * Login screen that gets an auth code from WeChat and gives it to SplashViewModel. The fragment
 * registers itself with WXEntryActivity in initView to receive onResp, and unregisters in
 * onDestroyView. A successful auth code goes to vm.wxLogin, and when loginData emits, the fragment
 * reports 0 through resultCall and pops. The agreement checkbox must be ticked before login
 * starts. In audit mode, with no logged-in user, the login button instead cancels and reports 1.
 */
package com.galtavex.zmcash.business.splash

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.common.ClickUtils
import com.dreamlin.utils.SpanUtils
import com.dreamlin.utils.Toast
import com.galtavex.zmcash.BuildConfig
import com.galtavex.zmcash.R
import app.ad.InsertAdManager
import com.galtavex.zmcash.common.component.WebFragment
import com.galtavex.zmcash.databinding.FragmentLoginBinding
import com.galtavex.zmcash.global.GlobalInstance
import com.galtavex.zmcash.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import device.DeviceInfo
import app.net.AgreementHelper
import app.net.ApiConfig
import app.net.QueryStringBuilder
import network.NetworkChecker
import wechat.WechatLoginManager
import kotlin.jvm.JvmOverloads

/**
 * Callback for the outcome: 0 after login data arrives, 1 when the user cancels.
 */
class LoginFragment @JvmOverloads constructor(
    private val resultCall: DCall<Int>? = null,
) : VMFragment<FragmentLoginBinding, SplashViewModel>(), IWXAPIEventHandler {

    /**
     * Blocks a second login from starting. It is cleared by any response, when the eight-second
     * timer ends, or when no network is available.
     */
    private var loginInProgress: Boolean = false
    /**
     * Read from the arguments, defaulting to false; when true, a silent login starts before the
     * view is set up.
     */
    private var autoLogin: Boolean = false
    override fun getViewModelClass() = SplashViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_login

    // the requested scope is ignored, scope 2 is always used
    override fun getViewModel(scope: Int): SplashViewModel {
        return super.getViewModel(2)
    }

    override fun onBackPressed(): Boolean {
        return false
    }


    override fun release() {
    }

    override fun onReq(req: BaseReq?) {

    }

    /**
     * Clears the in-progress flag for any response. A cancel or other auth error hides the loading
     * view. Responses that are not SendAuth.Resp leave the loading view shown.
     */
    override fun onResp(baseResp: BaseResp?) {
        loginInProgress = false

        when (baseResp) {

            is SendAuth.Resp -> when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Toast.show("")
                    hideLoading()
                }
                BaseResp.ErrCode.ERR_OK -> {
                    // The code goes to the view model only when the returned state equals this
                    // marker; any other state leaves loading shown.
                    if ("com.galtavex.zmcash.wx.fragment_login" == baseResp.state) {
                        vm.wxLogin(baseResp.code)
                    }
                }
                else -> {
                    Toast.show("")
                    hideLoading()
                }
            }

        }
    }

    override fun initView() {
        // Must stay paired with unregister in onDestroyView so responses never reach a destroyed
        // view.
        WXEntryActivity.register(this)
        autoLogin = arguments?.getBoolean("", false) ?: false
        if (autoLogin) vm.silentLogin()
        // True for a logged-in user whom InsertAdManager reports as new.
        val isReg = GlobalInstance.isLoggedIn() && InsertAdManager.isNewUser()
        with(binding) {
            // Audit mode with no user: a different button image, the checkbox shown unchecked, and
            // the agreement row hidden but still taking up space.
            if (!GlobalInstance.isLoggedIn() && GlobalInstance.isAuditMode()) {
                loginBtn.setBackgroundResource(R.mipmap.timeline_red_envelope_open)
                cbAgree.visibility = View.VISIBLE
                cbAgree.isChecked = false
                llAgree.visibility = View.INVISIBLE
            } else {
                WechatLoginManager.getInstance()
                ivIcon.setImageResource(R.mipmap.app_login_logo)
                loginBtn.setBackgroundResource(R.mipmap.timeline_red_envelope)
                llAgree.visibility = View.VISIBLE
            }
            GlobalInstance.commonConfig()?.let {
                // Takes the first agreement for this device channel or "all" whose compareVersion
                // against the app version is not -1; if one exists, the box is reset so consent
                // must be given again.
                val conf = it.agreements?.firstOrNull { conf ->
                    (conf.channel == DeviceInfo.channel || conf.channel == "all")
                            && AgreementHelper.compareVersion(BuildConfig.VERSION_NAME, conf.version) != -1
                }
                if (conf != null) {
                    cbAgree.isChecked = false
                    cbAgree.visibility = View.VISIBLE
                }
            }
            // A registered new user must also tick the box again.
            if (isReg) {
                cbAgree.isChecked = false
                cbAgree.visibility = View.VISIBLE
            }
            // Same reset on the first launch of a new user.
            if (GlobalInstance.isFirstLaunch() && InsertAdManager.isNewUser()) {
                cbAgree.isChecked = false
                cbAgree.visibility = View.VISIBLE
            }
            backIv.setOnClickListener(this@LoginFragment)
            loginBtn.setOnClickListener(this@LoginFragment)
            exitIv.setOnClickListener(this@LoginFragment)
            // The exit button keeps its listener but starts hidden.
            exitIv.visibility = View.INVISIBLE
            val linkColor =
                Color.parseColor("#FFFFD04F")
            // Builds the consent line with two bold, coloured links that open WebFragment on the
            // agreement and privacy pages. isFastClick drops repeated taps.
            val spanBuilder = SpanUtils.with(tvAgree)
            spanBuilder.append("登录代表同意").apply {
                append("《用户协议》")
                setForegroundColor(linkColor)
                setBold()
                setClickSpan(linkColor, false) {
                    if (!ClickUtils.isFastClick())
                        navigateFragment(WebFragment::class.java.name, {
                            val frag = WebFragment()
                            frag.arguments = Bundle().apply {
                                // The page URL is the API base URL plus the page name, passed
                                // through buildUrlWithHeaders.
                                putString("linkUrl", QueryStringBuilder.buildUrlWithHeaders(ApiConfig.baseUrl + "Agreement.html"))
                                putString("title", "")
                            }
                            frag
                        })

                }
                append("")
                setForegroundColor(Color.WHITE)
                append("")

                setForegroundColor(linkColor)
                setBold()
                setClickSpan(linkColor, false) {
                    if (!ClickUtils.isFastClick())
                        navigateFragment(WebFragment::class.java.name, {
                            val frag = WebFragment()
                            frag.arguments = Bundle().apply {
                                putString("linkUrl", QueryStringBuilder.buildUrlWithHeaders(ApiConfig.baseUrl + "Privacy.html"))
                                putString("title", "")
                            }
                            frag
                        })
                }
                create()
            }
        }
        // Each emission hides loading, reports success, and closes the screen.
        vm.loginData().observe(this) {
            hideLoading()
            resultCall?.back(0)
            popBack()
        }
    }

    override fun onDestroyView() {
        WXEntryActivity.unregister(this)
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.exit_iv, R.id.back_iv -> {
                cancelLogin()
            }
            R.id.ll_agree -> {
                binding.cbAgree.isChecked = !binding.cbAgree.isChecked
            }
            R.id.login_btn -> {
                // An unticked agreement stops the login here.
                if (!binding.cbAgree.isChecked) {
                    Toast.show("")
                    return
                }
                // In audit mode with no logged-in user, the button acts as cancel and reports 1.
                if (!GlobalInstance.isLoggedIn() && GlobalInstance.isAuditMode()) {
                    cancelLogin()
                    return
                }
                startWechatLogin()
            }
        }
    }

    /**
     * Shows loading and starts the login request unless one is already running.
     */
    private fun startWechatLogin() {
        if (loginInProgress) return
        loginInProgress = true
        showLoading()
        // 8000 ms with ticks every second, which are ignored. When it finishes it only clears the
        // flag, so the loading view can stay visible.
        object : CountDownTimer(1000 * 8, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                loginInProgress = false
            }

        }.start()
        // Without a network the flag is cleared at once, but the loading view stays.
        if (NetworkChecker.isAvailable()) WechatLoginManager.getInstance().login()
        else {
            Toast.show("")
            loginInProgress = false
        }
    }

    private fun showLoading() {
        binding.mLoading.mLoadingRoot.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.mLoading.mLoadingRoot.visibility = View.INVISIBLE
    }

    /**
     * Reports 1 to the caller, then removes this fragment.
     */
    private fun cancelLogin() {
        resultCall?.back(1)
        popBack()
    }



}
