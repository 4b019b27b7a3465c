/*
 * Renders the market section's profile page: the user name from ProfileViewModel, a
 * personalized-recommendation switch saved in MMKV, and rows that lead to settings, sharing, cache
 * clearing, logout, agreements and about. initView restores the switch, attaches the click
 * listeners and observes userNameLiveData. onResume calls vm.refresh every time the page returns,
 * and new names arrive through that observer. onClick dispatches on the tapped view's id, and the
 * latest name is kept in userName for the share branch.
 */
package com.galtavex.zmcash.business.market

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.utils.Toast
import com.galtavex.zmcash.R
import com.galtavex.zmcash.business.profile.ProfileViewModel
import com.galtavex.zmcash.databinding.FragmentMarketMineBinding
import com.galtavex.zmcash.global.GlobalInstance
import app.net.AgreementHelper
import app.net.ApiConfig
import app.net.QueryStringBuilder
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.EventHandler
import share.ShareHelper
import analytics.AnalyticsLogger

class MarketProfileFragment : VMFragment<FragmentMarketMineBinding, ProfileViewModel>() {

    /**
     * Latest name emitted by userNameLiveData; empty until the first emission.
     */
    private var userName: String = ""

    override fun getViewModelClass() = ProfileViewModel::class.java

    override fun initView() {
        binding.apply {
            AnalyticsLogger.logPage("")

            actionBar.titleText.setText(R.string.zh_702469)

            activity?.let {
                val params = actionBar.rootLayout.layoutParams as? ConstraintLayout.LayoutParams
                params?.topMargin = AlienScreeUtils.getStatusBarHeight(it)
                actionBar.rootLayout.layoutParams = params
            }

            recommendSwitch.setOnCheckedChangeListener { _, isChecked -> onRecommendToggled(isChecked) }
            // Defaults to true when the key has never been written.
            val savedState = CoreMMKV.mmkv.decodeBool("openPersonalizedRecommend", true)
            recommendSwitch.isChecked = savedState

            bindClickListeners()

            // Each emitted name is both displayed and stored for the share branch below.
            vm.userNameLiveData.observe(this@MarketProfileFragment) { username ->
                binding.nameText.text = "${username}"
                this@MarketProfileFragment.userName = username // 更新成员变量
            }
        }
    }

    override fun bindViewModel() {
        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = vm
    }

    private fun onRecommendToggled(isChecked: Boolean) {
        // Writes under the same key initView reads, so the choice survives restarts.
        CoreMMKV.mmkv.encode("openPersonalizedRecommend", isChecked)
    }

    private fun bindClickListeners() {
        binding.apply {
            // Every row and the action bar route to this fragment's onClick, which picks the
            // action by view id.
            settingsItem.setOnClickListener(this@MarketProfileFragment)
            shareItem.setOnClickListener(this@MarketProfileFragment)
            clearCacheItem.setOnClickListener(this@MarketProfileFragment)
            agreementItem.setOnClickListener(this@MarketProfileFragment)
            privacyItem.setOnClickListener(this@MarketProfileFragment)
            logoutItem.setOnClickListener(this@MarketProfileFragment)
            accountItem.setOnClickListener(this@MarketProfileFragment)
            aboutItem.setOnClickListener(this@MarketProfileFragment)
            actionBar.rootLayout.setOnClickListener(this@MarketProfileFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, not just the first, so the name updates after returning from
        // other screens.
        vm.refresh()
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_mine

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.settings_text -> {
                AnalyticsLogger.logEvent("", "")
                findNavController().navigate(com.galtavex.zmcash.R.id.settingsFragment)
            }

            R.id.logout_text -> {

                AnalyticsLogger.logEvent("", "")

                // Logout runs only when the host is an AppActivity; any other host ignores the
                // tap.
                activity?.let {
                    if (it is AppActivity) {
                        EventHandler.logout(it)
                    }
                }
            }

            R.id.take_picture_text -> {
                // Shares the invite code held by GlobalInstance, then shows a toast.
                ShareHelper.share(GlobalInstance.inviteCode())
                Toast.show("")
            }

            R.id.clear_text -> {
                EventHandler.clearCache()
            }

            R.id.version_name_text -> {
                AnalyticsLogger.logEvent("", "")
                findNavController().navigate(R.id.aboutFragment)
            }

            R.id.choose_password_text -> {
                AnalyticsLogger.logEvent("", "")
                val pageUrl = ApiConfig.baseUrl + "Agreement.html"
                QueryStringBuilder.buildUrlWithHeaders(pageUrl)

                // The agreement page address is the API base URL plus Agreement.html, passed
                // through buildUrlWithHeaders and handed to agreementFragment under linkUrl.
                findNavController().navigate(
                    R.id.agreementFragment,
                    Bundle().apply {
                        putString("linkUrl", QueryStringBuilder.buildUrlWithHeaders(pageUrl))
                        putString("title", "")
                    }
                )
            }

            R.id.permission_text -> {
                AnalyticsLogger.logEvent("", "")
                // Same flow as the agreement branch, but with Privacy.html as the page.
                val linkUrl = ApiConfig.baseUrl + "Privacy.html"
                val agreementBundle = Bundle().apply {
                    putString("linkUrl", QueryStringBuilder.buildUrlWithHeaders(linkUrl))
                    putString("title", "")
                }
                findNavController().navigate(
                    R.id.agreementFragment,
                    agreementBundle
                )
            }

            R.id.payment_text -> {
                activity?.let {
                    // Opens the privacy page only when the host is a NoBindActivity.
                    if (it is NoBindActivity) {
                        AgreementHelper.openPrivacyPage(it)
                    }
                }
            }

            R.id.action_bar -> {
                popBack()
            }

            R.id.userNameText -> {
                AnalyticsLogger.logEvent("", "")
                // Shares the most recent name received from the view model.
                ShareHelper.share(userName)
                Toast.show("")
            }
        }
    }



}
