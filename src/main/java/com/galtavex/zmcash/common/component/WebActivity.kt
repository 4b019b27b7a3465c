/*
 * Hosts WebFragment with the activity's own extras, and finishes when the fragment back stack
 * count drops to zero.
 */
package com.galtavex.zmcash.common.component

import com.dreamlin.base.ui.NoBindActivity

/**
 * 单独打开的网页：用启动参数（linkUrl、title）显示 WebFragment，网页关闭时结束页面
 */
class WebActivity : NoBindActivity() {

    override fun getLayoutId(): Int = 0

    // 没有自己的布局，WebFragment 放在默认的 android.R.id.content 里
    override fun setupContent() {}

    override fun onInit() {
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) finish()
        }
        // Runs only when no fragment exists, so a recreated activity keeps its restored
        // WebFragment instead of adding another.
        if (supportFragmentManager.fragments.isEmpty()) {
            navigateFragment(WebFragment::class.java.name, { WebFragment() }, intent.extras)
        }
    }
}
