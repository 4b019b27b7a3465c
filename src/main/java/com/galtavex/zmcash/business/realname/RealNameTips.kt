/*
 * Shows a notice about play time or real-name rules and can end the whole app. initView picks the
 * text from a supplied tip or from onlineTime (seconds) and sets stage, which decides whether the
 * commit button closes the app or just pops the fragment. Back always kills the app. Both
 * constructor values go into the saved-state bundle and are read back in onViewStateRestored,
 * which then rebuilds the view.
 */
package com.galtavex.zmcash.business.realname

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.galtavex.zmcash.R
import com.galtavex.zmcash.application.App
import com.galtavex.zmcash.databinding.RealNameTipsBinding
import java.util.Calendar
import kotlin.jvm.JvmOverloads
import kotlin.math.min

class RealNameTips @JvmOverloads constructor(
    var onlineTime: Long = 0,
    var tips: String = ""
) : BaseFragment<RealNameTipsBinding>() {
    companion object {
        /**
         * Global switch read by initView: while false, no time notices are shown to minors, though
         * a non-empty tips value still is.
         */
        var realNameRequired = false

        // 未成年人可游戏的时段（20 时）内显示在线时长提示，与是否打开过实名页无关
        fun shouldShowTips(): Boolean = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 20
    }


    /**
     * 0 means commit only pops this fragment; 1 means commit kills the app. It becomes 1 for a
     * custom tip or once the one-hour limit is reached.
     */
    private var stage = 0

    override fun getLayoutId(): Int = R.layout.__real_name_tips

    /**
     * Returning true marks back as handled, though killApp has already ended the process if a
     * context was attached.
     */
    override fun onBackPressed(): Boolean {
        killApp()
        return true
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.commit_button -> {
                if (stage == 1) killApp() else popBack()
            }
        }
    }

    override fun initView() {
        binding.commitButton.setOnClickListener(this)
        // Branch order matters: a custom tip wins over every other case, even for adults.
        if (!tips.isNullOrEmpty()) {
            binding.realNameTips.text = tips
            stage = 1
        } else if (App.isAdult() || !realNameRequired) {
            return
        } else if (onlineTime >= 3600) {
            binding.realNameTips.text =
                "亲爱的玩家：\n祝您节日快乐，您已达到达未成年假日限定游戏时长1小时，将被强制下线，合理游戏，有益身心，过度游戏，危害健康！"
            stage = 1
        } else if (onlineTime >= 45 * 60) {
            // minutes left until the one-hour limit
            val min = (3600 - min(onlineTime, 3600)) / 60
            binding.realNameTips.text =
                String.format("亲爱的玩家\n您累计在线时间已满%.1f小时。系统将在${min}分钟后停止服务", onlineTime / 3600f)
        } else {
            binding.realNameTips.text = String.format("亲爱的玩家\n您累计在线时间已满%.1f小时。", onlineTime / 3600f)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("onlineTime", onlineTime)
        outState.putString("tips", tips)
    }

    /**
     * Nothing is restored when the bundle is null. initView runs a second time here and sets the
     * click listener again.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            onlineTime = it.getLong("onlineTime", 0)
            tips = it.getString("tips", "")
            // The view was set up before this restore: set it up again from the restored values.
            initView()
        }
    }

    /**
     * Finishes every task of the app, asks the system to kill background processes for this
     * package, then kills the current process. It does nothing if the fragment has no context.
     */
    private fun killApp() {
        context?.let { context ->
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks = activityManager.appTasks
            for (task in appTasks) {
                task.finishAndRemoveTask()
            }
            activityManager.killBackgroundProcesses(context.packageName)
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }
}
