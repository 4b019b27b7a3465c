/*
 * Shows the user-agreement consent panel as a fragment and reports the choice through callback,
 * which @JvmOverloads also lets callers leave out as null. initView makes the body text scroll,
 * builds a sentence with three clickable titles that each open a MarketWebFragment via
 * navigateFragment, and wires the buttons. Agreeing pops this fragment and sends 1; cancelling or
 * closing pops it and sends 0.
 */
package com.galtavex.zmcash.business.market

import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View

import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.ClickUtils
import com.dreamlin.utils.SpanUtils
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.MarketPrivacyAgreementBinding

import app.net.ApiConfig
import app.net.QueryStringBuilder

/**
 * 协议弹窗
 */
class MarketAgreement @JvmOverloads constructor(
    val callback: DCall<Int>? = null
) : BaseFragment<MarketPrivacyAgreementBinding>() {

    override fun getLayoutId(): Int = R.layout.__market_privacy_agreement

    /**
     * Every back press returns true, and this path never gives callback a value.
     */
    override fun onBackPressed(): Boolean = true

    override fun initView() {
        binding.run {
            // Lets textView3 scroll its own text when the text is longer than the view.
            textView3.movementMethod = ScrollingMovementMethod.getInstance()
            //设置spanText
            val colorTick = Color.parseColor("#FFD04F4A")
            val textStr = Color.parseColor("#FF7E8981")
            // Plain runs take textStr, while the three titles get colorTick only through their
            // click spans and are made bold.
            SpanUtils.with(str)
                .append("你可以通过阅读完整版").setForegroundColor(textStr)
                .append("《用户协议》").setBold().setClickSpan(colorTick, false, View.OnClickListener {
                    if (!ClickUtils.isFastClick()) {
                        // Each link creates its MarketWebFragment in a lambda passed to
                        // navigateFragment with the class name, putting linkUrl, title and flag 1
                        // in its arguments.
                        navigateFragment(MarketWebFragment::class.java.name, {
                            MarketWebFragment().apply {
                                arguments = Bundle().apply {
                                    putString(
                                        "linkUrl",
                                        QueryStringBuilder.buildUrlWithHeaders(ApiConfig.baseUrl + "Agreement.html")
                                    )
                                    putString("title", "用户协议")
                                    putInt("flag", 1)
                                }
                            }
                        })
                    }
                })
                .append("和").setForegroundColor(textStr)
                .append("《隐私政策》").setBold().setClickSpan(colorTick, false, View.OnClickListener {
                    if (!ClickUtils.isFastClick()) {
                        navigateFragment(MarketWebFragment::class.java.name, {
                            MarketWebFragment().apply {
                                arguments = Bundle().apply {
                                    putString(
                                        "linkUrl",
                                        QueryStringBuilder.buildUrlWithHeaders(ApiConfig.baseUrl + "Privacy.html")
                                    )
                                    putString("title", "隐私政策")
                                    putInt("flag", 1)
                                }
                            }
                        })
                    }
                })
                .append("及").setForegroundColor(textStr)
                .append("《三方共享清单》").setBold().setClickSpan(colorTick, false, View.OnClickListener {
                    if (!ClickUtils.isFastClick()) {
                        navigateFragment(MarketWebFragment::class.java.name, {
                            MarketWebFragment().apply {
                                arguments = Bundle().apply {
                                    putString(
                                        "linkUrl",
                                        QueryStringBuilder.buildUrlWithHeaders(ApiConfig.baseUrl + "Third.html")
                                    )
                                    putString("title", "三方共享清单")
                                    putInt("flag", 1)
                                }
                            }
                        })
                    }
                })
                .append("了解详细信息。如您同意,请点击”同意”开始接受我们的服务").setForegroundColor(textStr)
                .create()
            // Agree and cancel go through onClick; the close icon has its own listener that does
            // the same as cancel.
            tvAgree.setOnClickListener(this@MarketAgreement)
            tvCancel.setOnClickListener(this@MarketAgreement)
            ivClose.setOnClickListener {
                popBack()
                callback?.back(0)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Cancel and close both send 0; only agree sends 1.
            R.id.tvCancel -> {
                popBack()
                callback?.back(0)

            }
            R.id.tvAgree -> {
                popBack()
                callback?.back(1)
            }
        }

    }


}
