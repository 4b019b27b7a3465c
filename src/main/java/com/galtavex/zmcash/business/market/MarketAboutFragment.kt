package com.galtavex.zmcash.business.market

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController

import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.common.ClickUtils
import com.dreamlin.utils.SpanUtils
import com.galtavex.zmcash.BuildConfig
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.FragmentMarketAboutBinding

import app.net.ApiConfig
import app.net.QueryStringBuilder

import analytics.AnalyticsLogger

/**
 * 关于
 */
class MarketAboutFragment : BaseFragment<FragmentMarketAboutBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_market_about

    override fun initView() {
        AnalyticsLogger.logPage("关于")
        binding.run {
            // The status bar height is read from the activity, so the margin and visibility
            // changes run only while one is attached.
            activity?.let { activity ->
                (actionBar.actionBarBack.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topMargin = AlienScreeUtils.getStatusBarHeight(activity)
                }
                // Assigning layoutParams back makes the view lay itself out again with the new top
                // margin.
                actionBar.actionBarBack.layoutParams = (actionBar.actionBarBack.layoutParams as? ConstraintLayout.LayoutParams)
                actionBar.actionBarBack.visibility = View.VISIBLE
            }
            // The fragment itself is the listener, so taps on the back button land in onClick
            // below.
            actionBar.actionBarBack.setOnClickListener(this@MarketAboutFragment)
            actionBar.titleText.setText(R.string.zmcash_about)
            versionText.text = "当前版本:${BuildConfig.VERSION_NAME}"
            //设置spanText
            val colorTick = Color.parseColor("#FFFF5246")
            val textStr = Color.parseColor("#FF64240C")
            SpanUtils.with(copyrightText)
                .append("《用户协议》").setForegroundColor(colorTick).setBold().setClickSpan(colorTick, false, View.OnClickListener {
                    if (!ClickUtils.isFastClick()) {
                        val bundle = Bundle()
                        // The page URL is ApiConfig.baseUrl plus the file name, passed through
                        // QueryStringBuilder.buildUrlWithHeaders before it goes into the bundle.
                        bundle.putString(
                            "linkUrl",
                            QueryStringBuilder.buildUrlWithHeaders(ApiConfig.baseUrl + "Agreement.html")
                        )
                        bundle.putString("title", "用户协议")
                        findNavController().navigate(R.id.market_web_fragment, bundle)
                    }
                })
                .append("和").setForegroundColor(textStr)
                .append("《隐私政策》").setForegroundColor(colorTick).setBold().setClickSpan(colorTick, false, View.OnClickListener {
                    if (!ClickUtils.isFastClick()) {
                        val bundle = Bundle()
                        bundle.putString(
                            "linkUrl",
                            QueryStringBuilder.buildUrlWithHeaders(ApiConfig.baseUrl + "Privacy.html")
                        )
                        bundle.putString("title", "隐私政策")
                        findNavController().navigate(R.id.market_web_fragment, bundle)
                    }
                })
                .create()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Only the back button id is handled; any other id just gets super.onClick.
        when(v.id){
            R.id.action_bar_back -> findNavController().popBackStack()
        }
    }


}
