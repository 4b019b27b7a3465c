/*
 * Shows an invite-and-earn screen: onResume asks the view model to fetch invite data, friends and
 * a share link, and the inviteDataLive observer renders income and friend-count text through
 * updateStats. Clicks route through onClick to WeChat sharing, withdraw, friends list, QR code
 * popup or invite-code copying. Only the QR-code action and the friends screen read view-model
 * values directly.
 */
package com.galtavex.zmcash.business.invite

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.utils.SpanUtils
import com.dreamlin.utils.Toast
import com.galtavex.zmcash.R
import com.galtavex.zmcash.business.withdraw.WithdrawFragment
import com.galtavex.zmcash.databinding.FragmentInviteMoneyBinding
import com.galtavex.zmcash.entity.InviteDataModel
import com.galtavex.zmcash.global.GlobalInstance
import share.ShareHelper
import analytics.AnalyticsLogger
import wechat.WeChatAppApi

class InviteMoneyFragment : VMFragment<FragmentInviteMoneyBinding, InviteMoneyViewModel>() {

  private val accentColor = Color.parseColor("#FFEC4E28")
  private val bodyColor = Color.parseColor("#FF604338")

  override fun getLayoutId() = R.layout.fragment_invite_money

  override fun getViewModelClass() = InviteMoneyViewModel::class.java

  override fun onClick(v: View) {
    super.onClick(v)
    when (v.id) {
      R.id.iv_back -> popBack()
      R.id.button_invite_friends, R.id.tv_invite_now, R.id.tv_wechat_share -> {
        // The activity itself is what gets passed to the share call; if it is not a
        // NoBindActivity, the click does nothing.
        val weChatAppApi = (activity as? NoBindActivity) ?: return
        WeChatAppApi.share(weChatAppApi, "wechat")
      }

      R.id.button_withdraw -> navigateFragment(WithdrawFragment::class.java.name, { WithdrawFragment() })
      // The friend-condition text is read at click time, so it may be null if that data has not
      // arrived yet.
      R.id.tv_my_friend, R.id.button_check_friends -> navigateFragment(FriendsFragment::class.java.name, { FriendsFragment() }, Bundle().apply { putString("validFriendCondition", vm.validPrenticeDescTextLive.value) })
      R.id.button_share_qrcode -> {
        // If the share link has not loaded, the QR popup is not opened.
        val url = vm.shareUrlLive.value ?: return
        navigateFragment(PopupQrCode::class.java.name, { PopupQrCode() }, Bundle().apply { putString("shareUrl", url) })
      }

      R.id.tv_code -> {
        val code: String = GlobalInstance.inviteCode()
        ShareHelper.copyToClipboard(code)
        Toast.show("已复制我的邀请码")
      }
    }
  }

  private companion object {
    /**
     * Each emission rebuilds both spans. When friendDiffReward is above zero, for example 5, it
     * also navigates to PopupStep with the reward config, the required count and that reward, so
     * every such emission opens it again.
     */
    fun updateStats(binding: FragmentInviteMoneyBinding, fragment: InviteMoneyFragment, model: InviteDataModel) {
      SpanUtils.with(binding.tvMyIncome).apply {
        append("我的收益：")
        append(fragment.vm.moneyFormat.format(model.income))
        setForegroundColor(fragment.accentColor)
        setFontSize(44, true)

        append("元")
        setForegroundColor(fragment.accentColor)
        setFontSize(16, true)
        create()
      }
      SpanUtils.with(binding.tvMyFriend).apply {
        append("我的好友：")
        append(model.friendCount.toString())
        setForegroundColor(fragment.accentColor)
        append("位")
        setForegroundColor(fragment.bodyColor)
        create()
      }
      if (model.friendDiffReward > 0) {
        fragment.navigateFragment(PopupStep::class.java.name, { PopupStep() }, Bundle().apply {
          putParcelable("stepReward", model.newCoopConf)
          putInt("need", model.validCondition)
          putInt("reward", model.friendDiffReward)
        })
      }
    }
  }

  override fun initView() {
    AnalyticsLogger.logPage("邀请赚钱")
    // Captured in a local so the observer lambda uses this binding instance.
    val binding = binding
    activity?.apply {
      // Keep the back button below the status bar
      val params = binding.layoutTitle.ivBack.layoutParams as? ConstraintLayout.LayoutParams
      params?.topMargin = AlienScreeUtils.getStatusBarHeight(this)
      binding.layoutTitle.ivBack.layoutParams = params
    }
    binding.layoutTitle.ivBack.setOnClickListener(this)
    binding.layoutTitle.titleContainer.setBackgroundResource(R.mipmap.invite_title_bg)
    binding.buttonInviteFriends.setOnClickListener(this)
    binding.tvInviteNow.setOnClickListener(this)
    binding.tvCode.setOnClickListener(this)
    binding.buttonWithdraw.setOnClickListener(this)
    binding.buttonCheckFriends.setOnClickListener(this)
    binding.tvMyFriend.setOnClickListener(this)
    binding.tvWechatShare.setOnClickListener(this)
    binding.buttonShareQrcode.setOnClickListener(this)
    // Tied to viewLifecycleOwner so the observer stops when the view is destroyed.
    vm.inviteDataLive.observe(viewLifecycleOwner) { model ->
      updateStats(
        binding = binding,
        fragment = this,
        model = model
      )
    }
  }

  override fun onResume() {
    super.onResume()
    // Refetching on every resume keeps the stats current after returning from the withdraw or
    // friends screens.
    vm.fetchInviteData()
    vm.fetchFriends()
    vm.fetchShareUrl()
  }

  override fun bindViewModel() {
    // Gives the layout's data-binding expressions access to the view model.
    binding.setViewModel(vm)
  }
}
