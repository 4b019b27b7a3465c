/*
 * Reads the stored user once, when the view is set up, to fill in the nickname and avatar. Later
 * changes to the user show only when the view is built again. The back icon pops the fragment.
 */
package com.galtavex.zmcash.business.profile

import android.view.View
import androidx.core.content.ContextCompat
import com.dreamlin.base.adapter.CommonBindingAdapter
import com.dreamlin.base.ui.BaseFragment
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.FragmentProfileBinding
import com.galtavex.zmcash.global.GlobalInstance

/**
 * 个人信息：头像与昵称
 */
class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun initView() {
        val user = GlobalInstance.user()
        binding.tvNickName.text = user?.nickName
        // avatar_default is handed to loadImage together with the photo URL, which is null when no
        // user is stored.
        CommonBindingAdapter.loadImage(
            binding.ivAvatar,
            user?.photoUrl,
            ContextCompat.getDrawable(requireContext(), R.drawable.avatar_default)
        )
        binding.ivBack.setOnClickListener(this)
        // 盖在游戏上，触摸不再传给下面的游戏画面
        binding.root.isClickable = true
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> popBack()
        }
    }
}
