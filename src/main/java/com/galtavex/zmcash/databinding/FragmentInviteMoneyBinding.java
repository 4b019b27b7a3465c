/*
 * Gathers the invite-money screen's views as final fields: avatars, friend count, invite code,
 * reward and rule labels, several buttons, and the toolbar, which is held as a ToolbarBinding. A
 * subclass supplies all 29 of them through the constructor, which stores each argument in the
 * field of the same name after super runs. The InviteMoneyViewModel sits in the protected
 * mViewModel. setViewModel is abstract, and getViewModel reads the field back, so it returns null
 * until something assigns it.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dreamlin.widget.radius.RadiusImageView;
import com.galtavex.zmcash.business.invite.InviteMoneyViewModel;

/**
 * Views of the invite-money screen. The parameter order is the order FragmentInviteMoneyBindingImpl
 * passes its slots (15, 27, 10, 11, 12, 1, 14, 16, 22, 23, 19, 17, 20, 18, 21, 13, 9, 6, 24, 25, 3,
 * 4, 7, 8, 2, 26, 29, 5, 28); the tag-bound views are slots 1 to 12.
 */
public abstract class FragmentInviteMoneyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonInviteFriends;
    /**
     * bottom, decorateView, incomeBg and buttonCheckFriends are typed as plain View, so only View
     * methods can be called on them without a cast.
     */
    @NonNull
    public final View bottom;
    /**
     * The three friend avatars and ivAvatar share the RadiusImageView type and take argument
     * positions 3 to 6.
     */
    @NonNull
    public final RadiusImageView ivFriend1;
    @NonNull
    public final RadiusImageView ivFriend2;
    @NonNull
    public final RadiusImageView ivFriend3;
    @NonNull
    public final RadiusImageView ivAvatar;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView buttonWithdraw;
    @NonNull
    public final TextView tvMyFriend;
    @NonNull
    public final TextView tvInviteNow;
    @NonNull
    public final ImageView buttonShareQrcode;
    @NonNull
    public final View decorateView;
    @NonNull
    public final View incomeBg;
    @NonNull
    public final View buttonCheckFriends;
    @NonNull
    public final TextView tvMyIncome;
    /**
     * Held as a ToolbarBinding, not as a view, unlike every other field here.
     */
    @NonNull
    public final ToolbarBinding layoutTitle;
    @NonNull
    public final TextView tvConditionText2;
    @NonNull
    public final TextView tvConditionText1Alt;
    @NonNull
    public final TextView tvWechatShare;
    @NonNull
    public final TextView tvRuleTitle;
    @NonNull
    public final TextView tvFriendCount;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvMaxReward1;
    @NonNull
    public final TextView tvMaxReward2;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvRule1;
    @NonNull
    public final TextView tvRule3;
    @NonNull
    public final TextView tvConditionText1;
    @NonNull
    public final TextView tvRule2;

    @Nullable
    protected InviteMoneyViewModel mViewModel;

    /**
     * Every argument after _localFieldCount is positional, and many share a type: 16 are TextView.
     * For example, tvConditionText1Alt is the 18th view argument and tvConditionText1 the 28th, so
     * a caller that swaps them still compiles but shows each text in the other's view.
     */
    public FragmentInviteMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView buttonInviteFriends
        , View bottom
        , RadiusImageView ivFriend1
        , RadiusImageView ivFriend2
        , RadiusImageView ivFriend3
        , RadiusImageView ivAvatar
        , ImageView ivLogo
        , ImageView buttonWithdraw
        , TextView tvMyFriend
        , TextView tvInviteNow
        , ImageView buttonShareQrcode
        , View decorateView
        , View incomeBg
        , View buttonCheckFriends
        , TextView tvMyIncome
        , ToolbarBinding layoutTitle
        , TextView tvConditionText2
        , TextView tvConditionText1Alt
        , TextView tvWechatShare
        , TextView tvRuleTitle
        , TextView tvFriendCount
        , TextView tvCode
        , TextView tvMaxReward1
        , TextView tvMaxReward2
        , TextView tvNickName
        , TextView tvRule1
        , TextView tvRule3
        , TextView tvConditionText1
        , TextView tvRule2
    ) {
        // super runs first, as Java requires, and receives _localFieldCount unchanged. The fields
        // are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonInviteFriends = buttonInviteFriends;
        this.bottom = bottom;
        this.ivFriend1 = ivFriend1;
        this.ivFriend2 = ivFriend2;
        this.ivFriend3 = ivFriend3;
        this.ivAvatar = ivAvatar;
        this.ivLogo = ivLogo;
        this.buttonWithdraw = buttonWithdraw;
        this.tvMyFriend = tvMyFriend;
        this.tvInviteNow = tvInviteNow;
        this.buttonShareQrcode = buttonShareQrcode;
        this.decorateView = decorateView;
        this.incomeBg = incomeBg;
        this.buttonCheckFriends = buttonCheckFriends;
        this.tvMyIncome = tvMyIncome;
        this.layoutTitle = layoutTitle;
        this.tvConditionText2 = tvConditionText2;
        this.tvConditionText1Alt = tvConditionText1Alt;
        this.tvWechatShare = tvWechatShare;
        this.tvRuleTitle = tvRuleTitle;
        this.tvFriendCount = tvFriendCount;
        this.tvCode = tvCode;
        this.tvMaxReward1 = tvMaxReward1;
        this.tvMaxReward2 = tvMaxReward2;
        this.tvNickName = tvNickName;
        this.tvRule1 = tvRule1;
        this.tvRule3 = tvRule3;
        this.tvConditionText1 = tvConditionText1;
        this.tvRule2 = tvRule2;
    }

    /**
     * Left to the subclass. getViewModel returns only what that implementation writes to
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable InviteMoneyViewModel viewModel);

    @Nullable
    public InviteMoneyViewModel getViewModel() {
        return mViewModel;
    }
}
