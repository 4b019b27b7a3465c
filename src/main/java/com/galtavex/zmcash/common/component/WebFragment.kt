/*
 * Turns on JavaScript and DOM storage, sets the title and loads linkUrl. The back key steps
 * through page history before leaving the press to the host, while the back icon pops at once. The
 * WebView is destroyed along with the view.
 */
package com.galtavex.zmcash.common.component

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebViewClient
import com.dreamlin.base.ui.BaseFragment
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.WebLayoutBinding

/**
 * 网页页面，参数：linkUrl 地址，title 标题
 */
class WebFragment : BaseFragment<WebLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.__web_layout

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        // 盖在游戏上，触摸不再传给下面的游戏画面
        binding.root.isClickable = true
        binding.tvTitle.text = arguments?.getString("title")
        binding.webView.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // 页面内的链接留在本页面打开
            webViewClient = WebViewClient()
            loadUrl(arguments?.getString("linkUrl") ?: "")
        }
    }

    /**
     * 网页能后退时先后退
     */
    override fun onBackPressed(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        // On the first page, returning false leaves the back press to the host.
        return false
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> popBack()
        }
    }

    override fun onDestroyView() {
        // Destroyed before super, while the binding can still be reached.
        binding.webView.destroy()
        super.onDestroyView()
    }
}
