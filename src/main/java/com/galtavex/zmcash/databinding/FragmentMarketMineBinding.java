/*
 * Holds the market mine page's views as final fields, plus the ProfileViewModel in viewModel.
 * setViewModel is abstract, and getViewModel reads the protected field back. The constructor takes
 * 18 views after _localFieldCount but stores 15. Each kept argument goes to a field whose name
 * often differs from the parameter's.
 */
package com.galtavex.zmcash.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.dreamlin.widget.radius.RadiusImageView;
import com.dreamlin.widget.radius.RadiusView;
import com.galtavex.zmcash.business.profile.ProfileViewModel;

/**
 * Views of the market "mine" page. The parameter order is the order FragmentMarketMineBindingImpl
 * passes its slots; visibleMuseumOpened, canNotSeeMuseumCloseText and selectMuseumText are plain
 * labels and are not stored.
 */
public abstract class FragmentMarketMineBinding extends ViewDataBinding {
    @NonNull
    public final ActionBarBinding actionBar;
    @NonNull
    public final RadiusView bgViewGroup;
    @NonNull
    public final RadiusImageView avatarImage;
    @NonNull
    public final RadiusView topViewGroup;
    @NonNull
    public final View appName;
    @NonNull
    public final SwitchCompat recommendSwitch;
    @NonNull
    public final TextView privacyItem;
    @NonNull
    public final TextView aboutItem;
    @NonNull
    public final TextView accountItem;
    @NonNull
    public final TextView shareItem;
    @NonNull
    public final TextView logoutItem;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView agreementItem;
    @NonNull
    public final TextView clearCacheItem;
    @NonNull
    public final TextView settingsItem;

    /**
     * Protected, and null until something assigns it. The getter returns it unchanged.
     */
    @Nullable
    protected ProfileViewModel viewModel;

    /**
     * Positions 11, 14 and 18 are read by no line of this constructor, so whatever is passed
     * there, even null, is dropped.
     */
    public FragmentMarketMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBarBinding actionBar
        , RadiusView bgViewGroup
        , RadiusImageView avatarImage
        , RadiusView topViewGroup
        , View appName
        , SwitchCompat messageSwitch
        , TextView permissionText
        , TextView versionNameText
        , TextView paymentText
        , TextView takePictureText
        , TextView visibleMuseumOpened
        , TextView logoutText
        , TextView nameText
        , TextView canNotSeeMuseumCloseText
        , TextView choosePasswordText
        , TextView clearText
        , TextView settingsText
        , TextView selectMuseumText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.bgViewGroup = bgViewGroup;
        this.avatarImage = avatarImage;
        this.topViewGroup = topViewGroup;
        this.appName = appName;
        // The field name is the public one, not the parameter name. messageSwitch becomes
        // recommendSwitch. Likewise permissionText becomes privacyItem, versionNameText becomes
        // aboutItem, paymentText becomes accountItem, and takePictureText becomes shareItem.
        this.recommendSwitch = messageSwitch;
        this.privacyItem = permissionText;
        this.aboutItem = versionNameText;
        this.accountItem = paymentText;
        this.shareItem = takePictureText;
        this.logoutItem = logoutText;
        this.nameText = nameText;
        // choosePasswordText, clearText and settingsText land in agreementItem, clearCacheItem and
        // settingsItem. Because the names do not match, callers must pass views by position.
        this.agreementItem = choosePasswordText;
        this.clearCacheItem = clearText;
        this.settingsItem = settingsText;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return viewModel;
    }
}
