/*
 * Binds the profile layout to a `ProfileViewModel` and feeds its name and avatar-URL LiveData into
 * `nameText` and `avatarImage`. `setViewModel` or a LiveData change sets a bit in `mDirtyFlags`
 * and requests a rebind. `executeBindings` then reads only the values whose bits are set,
 * re-registers the LiveData observers and writes the results to the views. The flag-mapping note
 * at the end ties each bit to its source, and the masks 0xd and 0xe depend on that layout.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtavex.zmcash.R;

public class FragmentMarketMineBindingImpl extends FragmentMarketMineBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Table slots start at 3 because slot 0 is the root and slots 1 and 2 go to `avatarImage`
        // and `nameText`, which are not listed here.
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.bg_view_group, 4);
        sViewsWithIds.put(R.id.top_view_group, 5);
        sViewsWithIds.put(R.id.visible_museum_opened, 6);
        sViewsWithIds.put(R.id.choose_password_text, 7);
        sViewsWithIds.put(R.id.clear_text, 8);
        sViewsWithIds.put(R.id.message_switch, 9);
        sViewsWithIds.put(R.id.take_picture_text, 10);
        sViewsWithIds.put(R.id.permission_text, 11);
        sViewsWithIds.put(R.id.payment_text, 12);
        sViewsWithIds.put(R.id.select_museum_text, 13);
        sViewsWithIds.put(R.id.can_not_see_museum_close_text, 14);
        sViewsWithIds.put(R.id.version_name_text, 15);
        sViewsWithIds.put(R.id.settings_text, 16);
        sViewsWithIds.put(R.id.logout_text, 17);
        sViewsWithIds.put(R.id.appName, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMarketMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 0 for the root, 1 and 2 for the bound image and text, and 3 to 18 from the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentMarketMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: index 0 for the name LiveData and 1 for
        // the avatar-URL LiveData, matching the ids used by `onFieldChange` and
        // `updateLiveDataRegistration`.
        super(bindingComponent, root, 2
            , bindings[3] != null ? com.galtavex.zmcash.databinding.ActionBarBinding.bind((android.view.View) bindings[3]) : null
            , (com.dreamlin.widget.radius.RadiusView) bindings[4]
            , (com.dreamlin.widget.radius.RadiusImageView) bindings[1]
            , (com.dreamlin.widget.radius.RadiusView) bindings[5]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // `avatarImage` and `nameText` receive data in `executeBindings`, and their tags, like the
        // root's, are cleared once mapped.
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit 0x8, which falls inside every mask in
        // `executeBindings`, so the first pass reads both values and writes both views even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view-model variable, the same id that `setViewModel` passes to
        // `notifyPropertyChanged`, and any other id is refused with false.
        if (1 == variableId) {
            setViewModel((com.galtavex.zmcash.business.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galtavex.zmcash.business.profile.ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model makes the next pass
            // refresh both the name and the avatar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // Schedules `executeBindings` instead of running it now, so several changes can share one
        // pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the index given to `updateLiveDataRegistration`: 0 for the name and 1
        // for the avatar URL. Any other id marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onAvatarUrlChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onNameChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelName, int fieldId) {
        // Only `fieldId` 0, a change of the whole LiveData value, sets bit 0x1. That bit falls
        // inside 0xd but not 0xe, so only `nameText` is rebound.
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
    public final boolean onAvatarUrlChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelAvatarUrl, int fieldId) {
        // Bit 0x2 is inside 0xe only, so a new avatar URL reloads the image without touching
        // `nameText`.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock means a change arriving
            // during this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAvatarUrl = null;
        java.lang.String viewModelAvatarUrlValue = null;
        com.galtavex.zmcash.business.profile.ProfileViewModel viewModel = this.viewModel;
        java.lang.String viewModelNameValue = null;

        // 0xf covers all four bits, so nothing is read when the flags are empty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is name 0x1 plus view model 0x4 plus invalidate 0x8. For example, after
            // `setViewModel` only 0x4 is set, and 0x4 & 0xd = 0x4, which is nonzero, so the name
            // is re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
                    // This runs even when the view model is null. The null LiveData then leaves
                    // field 0 with no observer, so an earlier view model's name no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelName);


                // With no view model or no LiveData, `viewModelNameValue` stays null, and
                // `nameText` is then set to null.
                if (viewModelName != null) {
                    // read viewModel.getName().getValue()
                    viewModelNameValue = viewModelName.getValue();
                }
            }
            // 0xe is avatar 0x2 plus view model 0x4 plus invalidate 0x8. A name-only change (0x1)
            // gives 0x1 & 0xe = 0, so this branch is skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAvatarUrl()
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }
                    updateLiveDataRegistration(1, viewModelAvatarUrl);


                if (viewModelAvatarUrl != null) {
                    // read viewModel.getAvatarUrl().getValue()
                    viewModelAvatarUrlValue = viewModelAvatarUrl.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // A null URL still reaches `loadImage`, together with the `avatar_default` drawable
            // loaded through `AppCompatResources`.
            com.dreamlin.base.adapter.CommonBindingAdapter.loadImage(this.avatarImage, viewModelAvatarUrlValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.avatar_default));
        }
        // Each view is written under the same mask that decided whether its value was read, so no
        // view is set from a value this pass skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getName()
        flag 1 (0x2L): viewModel.getAvatarUrl()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
