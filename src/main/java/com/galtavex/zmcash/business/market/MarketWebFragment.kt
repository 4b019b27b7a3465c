package com.galtavex.zmcash.business.market

import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

import androidx.navigation.fragment.findNavController

import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.FragmentMarketWebBinding

/**
 * Shows the page at "linkUrl" under "title". "flag" 1 means it was pushed on the activity's own
 * fragment stack (MarketAgreement); otherwise it is a destination of the market nav graph.
 */
class MarketWebFragment : BaseFragment<FragmentMarketWebBinding>() {

    private var flag = 0

    override fun getLayoutId(): Int = R.layout.fragment_market_web

    override fun initView() {
        // Missing arguments give flag 0, which is the nav graph case.
        flag = arguments?.getInt("flag", 0) ?: 0
        binding.run {
            activity?.let {
                (actionBar.rootLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = AlienScreeUtils.getStatusBarHeight(it)
                    actionBar.rootLayout.layoutParams = params
                }
            }
            actionBar.titleText.text = arguments?.getString("title")
            actionBar.actionBarBack.visibility = View.VISIBLE
            actionBar.actionBarBack.setOnClickListener(this@MarketWebFragment)
            // Links open inside this view instead of handing the page to a browser.
            webView.webViewClient = WebViewClient()
            webView.loadUrl(arguments?.getString("linkUrl") ?: "")
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.action_bar_back -> leave()
        }
    }

    /**
     * Back steps through the page history first.
     */
    override fun onBackPressed(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        // With no page history, returning false lets the host handle back.
        return false
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super, while the binding can still be reached.
        binding.webView.destroy()
        super.onDestroyView()
    }

    private fun leave() {
        // The way out must match how the fragment was shown: popBack for the activity's stack
        // (flag 1), the nav controller otherwise.
        if (flag == 1) popBack() else findNavController().popBackStack()
    }
}
