/*
 * Backs the invite-money screen. Three use cases, each built lazily on the shared API service,
 * fetch the invite stats, the first friends and a share link. Each fetch writes its results into
 * private MutableLiveData, which the UI observes through read-only LiveData views. Fields start
 * with placeholder text, or with values read once from GlobalInstance, so the screen has content
 * before fetchInviteData, fetchFriends or fetchShareUrl return. Those three calls write to
 * separate fields except for none shared, so they can run in any order, and each use case is
 * handed viewModelScope.
 */
package com.galtavex.zmcash.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dreamlin.base.vm.BaseViewModel
import com.galtavex.zmcash.R
import com.galtavex.zmcash.entity.InviteDataModel
import com.galtavex.zmcash.global.GlobalInstance
import invite.FriendsUseCase
import invite.InviteDataUseCase
import network.ApiClient
import share.ShareUrlUseCase
import wechat.WeChatAppApi
import java.math.RoundingMode
import java.text.DecimalFormat

class InviteMoneyViewModel : BaseViewModel() {
    val inviteDataUseCase by lazy { InviteDataUseCase(ApiClient.Holder.service()) }
    val shareUrlUseCase by lazy { ShareUrlUseCase(ApiClient.Holder.service()) }
    val friendsUseCase by lazy { FriendsUseCase(ApiClient.Holder.service()) }

    /**
     * Formats amounts with at most two decimals and no trailing zeros, rounding exact ties down:
     * 3.0 prints "3", 2.5 prints "2.5" and 1.125 prints "1.12".
     */
    val moneyFormat = DecimalFormat("#.##").apply { roundingMode = RoundingMode.HALF_DOWN }

    //region 邀请信息
    private val inviteData = MutableLiveData<InviteDataModel>()
    val inviteDataLive: LiveData<InviteDataModel> = inviteData

    /**
     * Read once when the ViewModel is created; nothing in this class refreshes it later.
     */
    private val codeText = MutableLiveData<String>().apply {
        value = "我的邀请码：${GlobalInstance.inviteCode()}"
    }
    val codeTextLive: LiveData<String> = codeText

    /**
     * Null when GlobalInstance has no user; like the avatar below, it is set only here and the
     * fetches never update it.
     */
    private val nickName = MutableLiveData<String>().apply {
        value = GlobalInstance.user()?.nickName
    }
    val nickNameLive: LiveData<String> = nickName

    private val validPrenticeDescText = MutableLiveData<String>()
    val validPrenticeDescTextLive: LiveData<String> = validPrenticeDescText

    private val avatarUrl = MutableLiveData<String>().apply {
        value = GlobalInstance.user()?.photoUrl
    }
    val avatarUrlLive: LiveData<String> = avatarUrl

    /**
     * The three friend photo slots are filled only by fetchFriends, from the first three entries
     * of the friend list.
     */
    private val friend1Photo = MutableLiveData<String>()
    val friend1PhotoLive: LiveData<String> = friend1Photo

    private val friend2Photo = MutableLiveData<String>()
    val friend2PhotoLive: LiveData<String> = friend2Photo

    private val friend3Photo = MutableLiveData<String>()
    val friend3PhotoLive: LiveData<String> = friend3Photo

    private val shareUrl = MutableLiveData<String>()
    val shareUrlLive: LiveData<String> = shareUrl

    private val friendCountText = MutableLiveData<String>().apply {
        value = "好友人数：0人"
    }
    val friendCountTextLive: LiveData<String> = friendCountText

    private val incomeText = MutableLiveData<String>().apply {
        value = "0.0元"
    }
    val incomeTextLive: LiveData<String> = incomeText
    //endregion

    //region 条件1
    private val conditionText1 = MutableLiveData<String>().apply {
        value = getString(R.string.me_invite_valid_text1, 0)
    }
    /**
     * Both properties expose the same LiveData, so observers of either one see every update made
     * by fetchInviteData.
     */
    val conditionText1LiveAlt: LiveData<String> = conditionText1
    val conditionText1Live: LiveData<String> = conditionText1

    private val maxReward1 = MutableLiveData<String>().apply {
        value = "最高得0元"
    }
    val maxReward1Live: LiveData<String> = maxReward1
    //endregion

    //region 条件2
    private val maxReward2 = MutableLiveData<String>().apply {
        value = "最高得0元"
    }
    val maxReward2Live: LiveData<String> = maxReward2

    private val conditionText2 = MutableLiveData<String>().apply {
        value = getString(R.string.recommend_valid_text2, 0)
    }
    val conditionText2Live: LiveData<String> = conditionText2
    //endregion

    fun fetchInviteData() {
        // The first fold branch hands errors to handleException; the second updates every text
        // field from the response and returns it unchanged.
        inviteDataUseCase(Unit, viewModelScope) {
            it.fold(::handleException) { it0 ->
                inviteData.value = it0
                validPrenticeDescText.value = it0.validPrenticeDesc
                friendCountText.value = "好友人数：${it0.friendCount}人"
                incomeText.value = "${moneyFormat.format(it0.income)}元"

                // Both condition texts insert the same validCondition into two different string
                // resources.
                conditionText1.value = getString(R.string.me_invite_valid_text1, it0.validCondition)
                conditionText2.value = getString(R.string.recommend_valid_text2, it0.validCondition)

                // Reward caps are divided by 10000 before formatting, so a firstLimit of 25000
                // shows 2.5; when newCoopConf is null both caps keep their previous text.
                it0.newCoopConf?.let { it01 ->
                    maxReward1.value = "最高得${moneyFormat.format(it01.firstLimit / 10000f)}元"
                    maxReward2.value = "最高得${moneyFormat.format(it01.secondLimit / 10000f)}元"
                }
                it0
            }
        }
    }

    fun fetchFriends() {
        // Asks for page 1 with three items and status 2, which matches the three photo slots.
        friendsUseCase(
            hashMapOf(
                "pageIndex" to 1,
                "pageSize" to 3,
                "status" to 2
            ), viewModelScope
        ) {
            it.fold(::handleException) { it0 ->
                it0.friendList?.let {
                    // Each slot is set only if the list is long enough, so with two friends the
                    // third slot keeps whatever it held before; a null list changes nothing.
                    if (it.size > 0) {
                        val elementAt = it.elementAt(0)
                        friend1Photo.value = elementAt.prenticeImg
                    }

                    if (it.size > 1) {
                        val elementAt = it.elementAt(1)
                        friend2Photo.value = elementAt.prenticeImg
                    }

                    if (it.size > 2) {
                        val elementAt = it.elementAt(2)
                        friend3Photo.value = elementAt.prenticeImg
                    }
                }
                it0
            }
        }
    }

    fun fetchShareUrl() {
        shareUrlUseCase(Unit, viewModelScope) {
            it.fold(::handleException) { it0 ->
                it0.url?.let { shareUrl.value = it; WeChatAppApi.shareUrl = it }
                it0
            }
        }
    }
}
