/*
 * Both buttons are routed through onClick by id. Confirm acts only when the host is a
 * NoBindActivity; cancel just pops the popup.
 */
package com.galtavex.zmcash.business.profile

import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.galtavex.zmcash.R
import com.galtavex.zmcash.business.splash.LoginFragment
import com.galtavex.zmcash.databinding.PopupLogoutBinding
import com.galtavex.zmcash.global.GlobalInstance

/**
 * 退出登录确认：确定则清除登录信息并进入登录页，取消则关闭
 */
class PopupLogout : BaseFragment<PopupLogoutBinding>() {

    override fun getLayoutId(): Int = R.layout.__popup_logout

    override fun initView() {
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_confirm -> {
                // Without such a host, the session is left as it is and the popup stays open.
                val host = activity as? NoBindActivity ?: return
                GlobalInstance.clearSession()
                // The popup is popped first, then the login screen is navigated to, keyed by its
                // class name.
                popBack()
                host.navigateFragment(LoginFragment::class.java.name, { LoginFragment() })
            }
            R.id.tv_cancel -> popBack()
        }
    }
}
