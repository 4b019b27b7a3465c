/*
 * Hosts the main navigation. It adapts screen sizing to the app's design width before setup, then
 * ties the bottom navigation bar to the NavHostFragment's controller so tapping an item switches
 * destinations. It also draws a transparent status bar with dark icons.
 */
package com.galtavex.zmcash.business.market

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.dreamlin.adapt.AutoSize
import com.dreamlin.base.ui.NoBindActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.galtavex.zmcash.R
import com.galtavex.zmcash.application.App

import com.gyf.immersionbar.ImmersionBar

/**
 * 主页面
 */
class MarketActivity : NoBindActivity() {


    override fun onPrepare() {
        AutoSize.adapt(this, App.designWidth())
    }

    override fun onInit() {
        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        navView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        // Throws if nav_host_fragment_activity_main is missing or is not a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        navView.setupWithNavController(navController)
    }

    override fun getContainerId(): Int = R.id.root_container


    /**
     * Ignores the value, so getContainerId keeps returning root_container.
     */
    override fun setContainerId(value: Int) {
    }

    override fun getLayoutId(): Int = R.layout.activity_market

    override fun initBar() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

}
