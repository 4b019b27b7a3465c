/*
 * Shows an account page whose logout button runs LogoutUseCase on the fragment's lifecycle scope.
 * On success it clears the session and then ends every app task and the process itself. On failure
 * it shows the error message, or hands a 401 to the host's token-expiry handling. Tapping the
 * action bar pops the navigation back stack.
 */
package com.galtavex.zmcash.business.market

import android.app.ActivityManager
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.exceptions.ServerException
import com.dreamlin.utils.Toast
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.FragmentMarketUnregisteredBinding
import com.galtavex.zmcash.global.GlobalInstance
import usecase.LogoutUseCase
import network.ApiClient
import analytics.AnalyticsLogger

class MarketUnregisteredFragment @JvmOverloads constructor(
    qqGroup: String? = null
) : BaseFragment<FragmentMarketUnregisteredBinding>() {

    /**
     * Built on first use, from the shared API service.
     */
    private val useCase: LogoutUseCase by lazy {
        LogoutUseCase(ApiClient.Holder.service())
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_unregistered

    override fun initView() {
        binding.apply {
            AnalyticsLogger.logPage("")

            activity?.let {
                val params = actionBar.rootLayout.layoutParams as? ConstraintLayout.LayoutParams
                params?.topMargin = AlienScreeUtils.getStatusBarHeight(it)
                actionBar.rootLayout.layoutParams = params
                // Forces the action bar visible after moving it below the status bar.
                actionBar.rootLayout.visibility = View.VISIBLE
            }

            actionBar.rootLayout.setOnClickListener(this@MarketUnregisteredFragment)
            titleText.setOnClickListener(this@MarketUnregisteredFragment)
            actionBar.titleText.setText(R.string.zh_9545404)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.action_bar -> {
                findNavController().popBackStack()
            }

            R.id.logoutButton -> {
                // The callback folds the outcome: failures go to handleFailure, while success
                // clears the session before restartApp ends the app, and the success value is
                // returned from the fold.
                useCase(Unit, lifecycleScope) {
                    it.fold(::handleFailure) { result ->
                        GlobalInstance.clearSession()
                        restartApp()
                        result
                    }
                }
            }
        }
    }

    /**
     * Network and server errors show their message. A ClientException with code 401 starts
     * re-login instead, while any other code, such as 400, shows its message.
     */
    private fun handleFailure(exception: Exception) {
        when (exception) {
            is NetworkException -> Toast.show(exception.message)
            is ServerException -> Toast.show(exception.message)
            is ClientException -> {
                if (exception.code == 401) login() else Toast.show(exception.message)
            }

            else -> Toast.show("")
        }
    }

    private fun login() {
        val activity = requireActivity()
        // Token expiry is handled only when the host is a NoBindActivity; otherwise nothing
        // happens.
        if (activity is NoBindActivity) {
            activity.handleTokenExpired()
        }
    }

    private fun restartApp() {
        // 获取 ActivityManager
        val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager

        // 关闭所有正在运行的 Activity 和任务
        val tasks = activityManager.appTasks
        // Finishing and removing each task of this app keeps those tasks from reappearing in
        // recents before the process is killed.
        for (task in tasks) {
            task.finishAndRemoveTask()
        }

        // 结束当前应用进程
        activityManager.killBackgroundProcesses(context?.packageName)
        // Killing the app's own process ends it at once, so nothing after this call runs.
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
