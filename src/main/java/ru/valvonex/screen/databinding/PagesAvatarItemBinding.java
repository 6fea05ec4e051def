/*
 * Declares the avatar item binding with one UiKitAvatar view and one ProfileAvatarItemState
 * variable held in mItem. setItem is abstract, and the concrete subclass uses the item to fill the
 * avatar.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ProfileAvatarItemState;
import ru.valvonex.uikit.avatar.UiKitAvatar;

public abstract class PagesAvatarItemBinding extends ViewDataBinding {

    // views
    public final UiKitAvatar avatar;
    // variables
    public ProfileAvatarItemState mItem;
public PagesAvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, UiKitAvatar avatar
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }
    public abstract void setItem(ProfileAvatarItemState item);
}
