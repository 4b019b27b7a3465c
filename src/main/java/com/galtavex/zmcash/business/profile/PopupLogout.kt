package com.galtavex.zmcash.business.profile

import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.galtavex.zmcash.R
import com.galtavex.zmcash.business.splash.LoginFragment
import com.galtavex.zmcash.databinding.PopupLogoutBinding

/**
 * 已退出登录的提示：确定则重新登录，取消则关闭
 */
class PopupLogout : BaseFragment<PopupLogoutBinding>() {

    override fun getLayoutId(): Int = R.layout.__popup_logout

    override fun initView() {
        binding.tvContent.text = "您已退出登录，是否重新登录？"
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_confirm -> {
                val host = activity as? NoBindActivity ?: return
                popBack()
                host.navigateFragment(LoginFragment::class.java.name, { LoginFragment() })
            }
            R.id.tv_cancel -> popBack()
        }
    }
}
