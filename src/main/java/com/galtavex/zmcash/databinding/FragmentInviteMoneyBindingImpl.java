/*
 * Connects the invite-money fragment's layout to an InviteMoneyViewModel: twelve String LiveData
 * values fill three friend images, one avatar image and eight text views, and a fixed background
 * is drawn on the avatar. Each LiveData owns one bit of mDirtyFlags (bits 0 to 11), replacing the
 * view model sets bit 12 and a full invalidation sets bit 13. Change callbacks and setViewModel
 * only set bits and request a rebind; executeBindings then takes and clears the bits under the
 * object lock, re-reads and re-registers the affected LiveData, and writes only to views whose
 * masks match.
 */
package com.galtavex.zmcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dreamlin.base.adapter.CommonBindingAdapter;
import com.galtavex.zmcash.R;

import adapter.ImageUrlAdapter;

public class FragmentInviteMoneyBindingImpl extends FragmentInviteMoneyBinding  {

    /**
     * No included layouts are resolved through this table; the toolbar include is bound separately
     * from bindings[13] in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slots 13 to 29 are
        // filled this way, while slot 0 and slots 1 to 12 are the root and the views with bound
        // values, whose tags the constructor clears. The super call picks views by these numbers,
        // so changing one here without changing the matching cast puts a view in the wrong field.
        sViewsWithIds = new SparseIntArray();
        // Slot 13 is the included toolbar layout, which the constructor wraps in a ToolbarBinding
        // instead of casting it to a view.
        sViewsWithIds.put(R.id.action_bar, 13);
        sViewsWithIds.put(R.id.logo, 14);
        sViewsWithIds.put(R.id.button_invite_friends, 15);
        sViewsWithIds.put(R.id.button_withdraw, 16);
        sViewsWithIds.put(R.id.decorate_view, 17);
        sViewsWithIds.put(R.id.button_check_friends, 18);
        sViewsWithIds.put(R.id.button_share_qrcode, 19);
        sViewsWithIds.put(R.id.income_bg, 20);
        sViewsWithIds.put(R.id.tv_my_income, 21);
        sViewsWithIds.put(R.id.tv_my_friend, 22);
        sViewsWithIds.put(R.id.tv_invite_now, 23);
        sViewsWithIds.put(R.id.tv_wechat_share, 24);
        sViewsWithIds.put(R.id.tv_rule_title, 25);
        sViewsWithIds.put(R.id.tv_rule_1, 26);
        sViewsWithIds.put(R.id.bottom, 27);
        sViewsWithIds.put(R.id.tv_rule_2, 28);
        sViewsWithIds.put(R.id.tv_rule_3, 29);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks the view tree once and returns a 30-element array, which the second
     * constructor hands out to fields.
     */
    public FragmentInviteMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public FragmentInviteMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 12 reserves one observer slot per LiveData, matching ids 0 to 11 in
        // updateLiveDataRegistration and onFieldChange; each cast throws ClassCastException if a
        // view's type in the layout changes, and a missing toolbar include yields a null toolbar
        // field.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[27]
            , (com.dreamlin.widget.radius.RadiusImageView) bindings[10]
            , (com.dreamlin.widget.radius.RadiusImageView) bindings[11]
            , (com.dreamlin.widget.radius.RadiusImageView) bindings[12]
            , (com.dreamlin.widget.radius.RadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[21]
            , bindings[13] != null ? com.galtavex.zmcash.databinding.ToolbarBinding.bind((android.view.View) bindings[13]) : null
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            );
        // These views carried binding tags so mapBindings could find them; clearing the tags frees
        // getTag for other code.
        this.ivFriend1.setTag(null);
        this.ivFriend2.setTag(null);
        this.ivFriend3.setTag(null);
        this.ivAvatar.setTag(null);
        // The root is held in this subclass's own field rather than passed to the parent, so it is
        // assigned here before its tag is cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConditionText2.setTag(null);
        this.tvConditionText1Alt.setTag(null);
        this.tvFriendCount.setTag(null);
        this.tvCode.setTag(null);
        this.tvMaxReward1.setTag(null);
        this.tvMaxReward2.setTag(null);
        this.tvNickName.setTag(null);
        this.tvConditionText1.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Queues the first pass with bit 13 set; since bit 0x2000 is inside every mask tested in
        // executeBindings, the first pass reads all twelve LiveData and draws the background.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x2000, dropping any pending per-field bits;
     * nothing is lost because 0x2000 alone matches every update mask from 0x3001 to 0x3800 and the
     * background mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Checks only this binding's own bits; zero means the last executeBindings consumed every
     * change and no callback or setter has fired since.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted and passed to setViewModel, so an object of another type
     * under id 1 throws ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.galtavex.zmcash.business.invite.InviteMoneyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference, then sets bit 12, which matches all twelve read masks, so the next
     * pass fetches every LiveData from the new model; with null, every slot is emptied and each
     * view receives null.
     */
    @Override
    public void setViewModel(@Nullable com.galtavex.zmcash.business.invite.InviteMoneyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that variable 1 has changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        super.requestRebind();
    }

    /**
     * The framework calls this when a LiveData registered under localFieldId emits; the index
     * picks the handler that sets that LiveData's bit, and returning true makes the framework
     * request a rebind. An index outside 0 to 11 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged0((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onLiveDataChanged1((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLiveDataChanged2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onLiveDataChanged3((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onLiveDataChanged4((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onLiveDataChanged5((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onLiveDataChanged6((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onLiveDataChanged7((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onLiveDataChanged8((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onLiveDataChanged9((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onLiveDataChanged10((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onLiveDataChanged11((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * All twelve handlers keep one rule: field id 0, the id LiveData changes arrive with, sets the
     * slot's bit (here 0x1 for slot 0, tvConditionText2) and returns true; any other field id
     * returns false and schedules nothing.
     */
    public final boolean onLiveDataChanged0(androidx.lifecycle.LiveData<java.lang.String> LiveDataConditionText2Live, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which reloads ivFriend2.
     */
    public final boolean onLiveDataChanged1(androidx.lifecycle.LiveData<java.lang.String> LiveDataFriend2PhotoLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which reloads ivAvatar's image but not its background.
     */
    public final boolean onLiveDataChanged2(androidx.lifecycle.LiveData<java.lang.String> LiveDataAvatarUrlLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8 for tvMaxReward1.
     */
    public final boolean onLiveDataChanged3(androidx.lifecycle.LiveData<java.lang.String> LiveDataMaxReward1Live, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10 for tvCode.
     */
    public final boolean onLiveDataChanged4(androidx.lifecycle.LiveData<java.lang.String> LiveDataCodeTextLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20 for tvFriendCount.
     */
    public final boolean onLiveDataChanged5(androidx.lifecycle.LiveData<java.lang.String> LiveDataFriendCountTextLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which reloads ivFriend3.
     */
    public final boolean onLiveDataChanged6(androidx.lifecycle.LiveData<java.lang.String> LiveDataFriend3PhotoLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80; the LiveData registered in slot 7 comes from getFriend1PhotoLive() and
     * drives ivFriend1.
     */
    public final boolean onLiveDataChanged7(androidx.lifecycle.LiveData<java.lang.String> LiveDataIncomeTextLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100 for tvNickName.
     */
    public final boolean onLiveDataChanged8(androidx.lifecycle.LiveData<java.lang.String> LiveDataNickNameLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200 for tvConditionText1Alt.
     */
    public final boolean onLiveDataChanged9(androidx.lifecycle.LiveData<java.lang.String> LiveDataConditionText1LiveAlt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400 for tvMaxReward2.
     */
    public final boolean onLiveDataChanged10(androidx.lifecycle.LiveData<java.lang.String> LiveDataMaxReward2Live, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, the highest per-field bit, for tvConditionText1.
     */
    public final boolean onLiveDataChanged11(androidx.lifecycle.LiveData<java.lang.String> LiveDataConditionText1Live, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases: for each value whose mask matches, it fetches the LiveData from the
     * view model, re-registers it in its slot and reads its current value; then it writes the
     * values to views, testing the same masks again. Because both phases use the same mask per
     * value, a view is written only when its value was freshly read in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // pass sets a new bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> LiveDataConditionText2Live = null;
        java.lang.String liveDataGetValue = null;
        java.lang.String LiveDataConditionText1Live_Value = null;
        androidx.lifecycle.LiveData<java.lang.String> LiveDataFriend2PhotoLive = null;
        androidx.lifecycle.LiveData<java.lang.String> LiveDataMaxReward1Live = null;
        java.lang.String LiveDataNickNameLive_Value = null;
        java.lang.String liveDataGetValue2 = null;
        androidx.lifecycle.LiveData<java.lang.String> LiveDataIncomeTextLive = null;
        java.lang.String LiveDataIncomeTextLive_Value = null;
        androidx.lifecycle.LiveData<java.lang.String> LiveDataCodeTextLive = null;
        androidx.lifecycle.LiveData<java.lang.String> LiveDataFriend3PhotoLive = null;
        java.lang.String liveDataGetValue3 = null;
        java.lang.String LiveDataCodeTextLive_Value = null;
        // The view model is read once into a local, so every step of this pass uses one instance
        // even if mViewModel is replaced midway.
        com.galtavex.zmcash.business.invite.InviteMoneyViewModel viewModel = mViewModel;
        java.lang.String LiveDataMaxReward2Live_Value = null;
        java.lang.String LiveDataConditionText1LiveAlt_Value = null;
        androidx.lifecycle.LiveData<java.lang.String> LiveDataConditionText1Live = null;
        java.lang.String LiveDataMaxReward1Live_Value = null;
        androidx.lifecycle.LiveData<java.lang.String> LiveDataMaxReward2Live = null;
        java.lang.String LiveDataFriendCountTextLive_Value = null;
        androidx.lifecycle.LiveData<java.lang.String> LiveDataFriendCountTextLive = null;
        androidx.lifecycle.LiveData<java.lang.String> LiveDataNickNameLive = null;
        java.lang.String LiveDataAvatarUrlLive_Value = null;
        androidx.lifecycle.LiveData<java.lang.String> LiveDataConditionText1LiveAlt = null;
        androidx.lifecycle.LiveData<java.lang.String> LiveDataAvatarUrlLive = null;

        // 0x3fff is the union of all fourteen bits, so the read phase is skipped only when no bit
        // is set.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Mask 0x3001 is own bit 0x1, view-model bit 0x1000 and full-refresh bit 0x2000. After
            // setViewModel alone the flags are 0x1000, and 0x1000 & 0x3001 is nonzero, so this
            // value is re-read; after a change only to slot 4, 0x10 & 0x3001 is 0 and this block
            // is skipped.
            if ((dirtyFlags & 0x3001L) != 0) {

                        // With no view model the LiveData stays null, so the slot is cleared and
                        // the text becomes null.
                        if (viewModel != null) {
                            // read viewModel.conditionText2Live
                            LiveDataConditionText2Live = viewModel.getConditionText2Live();
                        }
                        // Registering on every matching pass swaps the observer when the view
                        // model hands back a different LiveData instance; the slot number must
                        // agree with the case in onFieldChange or changes would set the wrong bit.
                        updateLiveDataRegistration(0, LiveDataConditionText2Live);


                        // getValue() returns null until the LiveData is first set, and that null
                        // reaches setText unchanged.
                        if (LiveDataConditionText2Live != null) {
                            // read viewModel.conditionText2Live.getValue()
                            liveDataGetValue = LiveDataConditionText2Live.getValue();
                        }
            }
            // Same pattern for slot 1 with bit 0x2; the value feeds ivFriend2.
            if ((dirtyFlags & 0x3002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.friend2PhotoLive
                            LiveDataFriend2PhotoLive = viewModel.getFriend2PhotoLive();
                        }
                        updateLiveDataRegistration(1, LiveDataFriend2PhotoLive);


                        if (LiveDataFriend2PhotoLive != null) {
                            // read viewModel.friend2PhotoLive.getValue()
                            liveDataGetValue2 = LiveDataFriend2PhotoLive.getValue();
                        }
            }
            // Slot 2, bit 0x4; the value is used only by loadImage on ivAvatar.
            if ((dirtyFlags & 0x3004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.avatarUrlLive
                            LiveDataAvatarUrlLive = viewModel.getAvatarUrlLive();
                        }
                        updateLiveDataRegistration(2, LiveDataAvatarUrlLive);


                        if (LiveDataAvatarUrlLive != null) {
                            // read viewModel.avatarUrlLive.getValue()
                            LiveDataAvatarUrlLive_Value = LiveDataAvatarUrlLive.getValue();
                        }
            }
            // Slot 3, bit 0x8, feeding tvMaxReward1.
            if ((dirtyFlags & 0x3008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.maxReward1Live
                            LiveDataMaxReward1Live = viewModel.getMaxReward1Live();
                        }
                        updateLiveDataRegistration(3, LiveDataMaxReward1Live);


                        if (LiveDataMaxReward1Live != null) {
                            // read viewModel.maxReward1Live.getValue()
                            LiveDataMaxReward1Live_Value = LiveDataMaxReward1Live.getValue();
                        }
            }
            // Slot 4, bit 0x10, feeding tvCode.
            if ((dirtyFlags & 0x3010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.codeTextLive
                            LiveDataCodeTextLive = viewModel.getCodeTextLive();
                        }
                        updateLiveDataRegistration(4, LiveDataCodeTextLive);


                        if (LiveDataCodeTextLive != null) {
                            // read viewModel.codeTextLive.getValue()
                            LiveDataCodeTextLive_Value = LiveDataCodeTextLive.getValue();
                        }
            }
            // Slot 5, bit 0x20, feeding tvFriendCount.
            if ((dirtyFlags & 0x3020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.friendCountTextLive
                            LiveDataFriendCountTextLive = viewModel.getFriendCountTextLive();
                        }
                        updateLiveDataRegistration(5, LiveDataFriendCountTextLive);


                        if (LiveDataFriendCountTextLive != null) {
                            // read viewModel.friendCountTextLive.getValue()
                            LiveDataFriendCountTextLive_Value = LiveDataFriendCountTextLive.getValue();
                        }
            }
            // Slot 6, bit 0x40, feeding ivFriend3.
            if ((dirtyFlags & 0x3040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.friend3PhotoLive
                            LiveDataFriend3PhotoLive = viewModel.getFriend3PhotoLive();
                        }
                        updateLiveDataRegistration(6, LiveDataFriend3PhotoLive);


                        if (LiveDataFriend3PhotoLive != null) {
                            // read viewModel.friend3PhotoLive.getValue()
                            liveDataGetValue3 = LiveDataFriend3PhotoLive.getValue();
                        }
            }
            // Slot 7, bit 0x80: the value read here from getFriend1PhotoLive() goes to ivFriend1
            // below.
            if ((dirtyFlags & 0x3080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.friend1PhotoLive
                            LiveDataIncomeTextLive = viewModel.getFriend1PhotoLive();
                        }
                        updateLiveDataRegistration(7, LiveDataIncomeTextLive);


                        if (LiveDataIncomeTextLive != null) {
                            // read viewModel.friend1PhotoLive.getValue()
                            LiveDataIncomeTextLive_Value = LiveDataIncomeTextLive.getValue();
                        }
            }
            // Slot 8, bit 0x100, feeding tvNickName.
            if ((dirtyFlags & 0x3100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nickNameLive
                            LiveDataNickNameLive = viewModel.getNickNameLive();
                        }
                        updateLiveDataRegistration(8, LiveDataNickNameLive);


                        if (LiveDataNickNameLive != null) {
                            // read viewModel.nickNameLive.getValue()
                            LiveDataNickNameLive_Value = LiveDataNickNameLive.getValue();
                        }
            }
            // Slot 9, bit 0x200, feeding tvConditionText1Alt.
            if ((dirtyFlags & 0x3200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.conditionText1LiveAlt
                            LiveDataConditionText1LiveAlt = viewModel.getConditionText1LiveAlt();
                        }
                        updateLiveDataRegistration(9, LiveDataConditionText1LiveAlt);


                        if (LiveDataConditionText1LiveAlt != null) {
                            // read viewModel.conditionText1LiveAlt.getValue()
                            LiveDataConditionText1LiveAlt_Value = LiveDataConditionText1LiveAlt.getValue();
                        }
            }
            // Slot 10, bit 0x400, feeding tvMaxReward2.
            if ((dirtyFlags & 0x3400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.maxReward2Live
                            LiveDataMaxReward2Live = viewModel.getMaxReward2Live();
                        }
                        updateLiveDataRegistration(10, LiveDataMaxReward2Live);


                        if (LiveDataMaxReward2Live != null) {
                            // read viewModel.maxReward2Live.getValue()
                            LiveDataMaxReward2Live_Value = LiveDataMaxReward2Live.getValue();
                        }
            }
            // Slot 11, bit 0x800, feeding tvConditionText1.
            if ((dirtyFlags & 0x3800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.conditionText1Live
                            LiveDataConditionText1Live = viewModel.getConditionText1Live();
                        }
                        updateLiveDataRegistration(11, LiveDataConditionText1Live);


                        if (LiveDataConditionText1Live != null) {
                            // read viewModel.conditionText1Live.getValue()
                            LiveDataConditionText1Live_Value = LiveDataConditionText1Live.getValue();
                        }
            }
        }
        // ivFriend1 receives the same URL twice, once through ImageUrlAdapter.setUrl and once
        // through loadImage with default_friend_1 as the fallback drawable, which is looked up
        // again on every pass that reaches here.
        if ((dirtyFlags & 0x3080L) != 0) {

            ImageUrlAdapter.setUrl(this.ivFriend1, LiveDataIncomeTextLive_Value);
            CommonBindingAdapter.loadImage(this.ivFriend1, LiveDataIncomeTextLive_Value,
                AppCompatResources.getDrawable(this.ivFriend1.getContext(), R.drawable.default_friend_1));
        }
        // Same two calls for ivFriend2, with default_friend_2 as fallback.
        if ((dirtyFlags & 0x3002L) != 0) {

            ImageUrlAdapter.setUrl(this.ivFriend2, liveDataGetValue2);
            CommonBindingAdapter.loadImage(this.ivFriend2, liveDataGetValue2,
                AppCompatResources.getDrawable(this.ivFriend2.getContext(), R.drawable.default_friend_2));
        }
        // Same two calls for ivFriend3, with default_friend_3 as fallback.
        if ((dirtyFlags & 0x3040L) != 0) {

            ImageUrlAdapter.setUrl(this.ivFriend3, liveDataGetValue3);
            CommonBindingAdapter.loadImage(this.ivFriend3, liveDataGetValue3,
                AppCompatResources.getDrawable(this.ivFriend3.getContext(), R.drawable.default_friend_3));
        }
        // Only the full-refresh bit runs this, because the background uses nothing but two color
        // resources and constants; setViewModel or a LiveData change never redraws it.
        if ((dirtyFlags & 0x2000L) != 0) {

            com.dreamlin.base.adapter.DrawablesBindingAdapter.setViewBackground(this.ivAvatar, 0, getColorFromResource(this.ivAvatar, R.color.invite_avatar_solid), getColorFromResource(this.ivAvatar, R.color.invite_avatar_stroke), 1f,
                0f, 0f, 25f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f,
                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f,
                0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0,
                0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f,
                0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f,
                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f,
                0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0,
                0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f,
                0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f,
                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null);
        }
        // The avatar image follows the URL with avatar_default as fallback; it runs apart from the
        // background block, so bit 0x4 alone changes the image and leaves the background as it is.
        if ((dirtyFlags & 0x3004L) != 0) {

            CommonBindingAdapter.loadImage(this.ivAvatar, LiveDataAvatarUrlLive_Value,
                AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.avatar_default));
        }
        // TextViewBindingAdapter.setText returns early when the new text equals the current text,
        // so repeated identical values cause no layout work.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConditionText2, liveDataGetValue);
        }
        // Written when slot 9 or the view model changes, or on full refresh.
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConditionText1Alt, LiveDataConditionText1LiveAlt_Value);
        }
        // Written when slot 5 or the view model changes, or on full refresh.
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendCount, LiveDataFriendCountTextLive_Value);
        }
        // Written when slot 4 or the view model changes, or on full refresh.
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, LiveDataCodeTextLive_Value);
        }
        // Written when slot 3 or the view model changes, or on full refresh.
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxReward1, LiveDataMaxReward1Live_Value);
        }
        // Written when slot 10 or the view model changes, or on full refresh.
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxReward2, LiveDataMaxReward2Live_Value);
        }
        // Written when slot 8 or the view model changes, or on full refresh.
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, LiveDataNickNameLive_Value);
        }
        // Written when slot 11 or the view model changes, or on full refresh.
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConditionText1, LiveDataConditionText1Live_Value);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.conditionText2Live
        flag 1 (0x2L): viewModel.friend2PhotoLive
        flag 2 (0x4L): viewModel.avatarUrlLive
        flag 3 (0x8L): viewModel.maxReward1Live
        flag 4 (0x10L): viewModel.codeTextLive
        flag 5 (0x20L): viewModel.friendCountTextLive
        flag 6 (0x40L): viewModel.friend3PhotoLive
        flag 7 (0x80L): viewModel.friend1PhotoLive
        flag 8 (0x100L): viewModel.nickNameLive
        flag 9 (0x200L): viewModel.conditionText1LiveAlt
        flag 10 (0x400L): viewModel.maxReward2Live
        flag 11 (0x800L): viewModel.conditionText1Live
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
