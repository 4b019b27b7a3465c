/*
 * Sets up only the back icon, whose click is routed through onClick by id and pops this fragment;
 * nothing else on the withdraw layout is wired here.
 */
package com.galtavex.zmcash.business.withdraw

import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.FragmentWithdrawBinding

class WithdrawFragment : BaseFragment<FragmentWithdrawBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_withdraw

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> popBack()
        }
    }
}
