/*
 * Declares the base binding for the profiles block: a subclass constructor passes in five avatar
 * pillar views and a gallery view, which are kept as final fields, and the subclass supplies
 * setState for the profile list state.
 */
package ru.valvonex.screenprofile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.state.ProfileListState;
import ru.valvonex.uikit.avatar.UiKitAvatarPillar;
import ru.valvonex.uikit.avatar.UiKitAvatarPillarGallery;

public abstract class ProfilesBlockLayoutBinding extends ViewDataBinding {

    /**
     * This class never assigns this field, so it stays null until subclass code sets it.
     */
    public ProfileListState mState;

    public final UiKitAvatarPillar avatar1;

    public final UiKitAvatarPillar avatar2;

    public final UiKitAvatarPillar avatar3;

    public final UiKitAvatarPillar avatar4;

    public final UiKitAvatarPillar avatar5;

    public final UiKitAvatarPillarGallery gallery;

    public ProfilesBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            UiKitAvatarPillar avatar1, UiKitAvatarPillar avatar2, UiKitAvatarPillar avatar3,
            UiKitAvatarPillar avatar4, UiKitAvatarPillar avatar5,
            UiKitAvatarPillarGallery gallery) {
        // The local field count is passed through to ViewDataBinding, which uses it to size its
        // observed-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.gallery = gallery;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.avatar5 = avatar5;
    }

    public abstract void setState(ProfileListState state);

}
