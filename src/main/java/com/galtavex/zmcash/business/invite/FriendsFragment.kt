/*
 * Shows the condition text passed as "validFriendCondition"; the back icon, routed through onClick
 * by id, pops this fragment.
 */
package com.galtavex.zmcash.business.invite

import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.FragmentFriendsBinding

class FriendsFragment : BaseFragment<FragmentFriendsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_friends

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        // With no arguments or no such key, the text is set to null, which a TextView shows as
        // empty.
        binding.tvCondition.text = arguments?.getString("validFriendCondition")
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> popBack()
        }
    }
}
