/*
 * Abstract binding for a layout with one avatar view. Subclasses keep an EditProfileState in
 * mState and copy its title and avatar style onto that view whenever a rebind runs.
 */
package ru.valvonex.screeneditprofile.databinding;

import android.view.View;

public abstract class EditProfileAvatarBinding extends androidx.databinding.ViewDataBinding {
  public final ru.valvonex.uikit.avatar.UiKitAvatar avatar;

  protected EditProfileAvatarBinding(Object bindingComponent, View root_
      , ru.valvonex.uikit.avatar.UiKitAvatar avatar
  ) {
    super(bindingComponent, root_, 0);
    this.avatar = avatar;
  }
  protected ru.valvonex.client.screensimpl.editprofile.state.EditProfileState mState;

  public abstract void setState(ru.valvonex.client.screensimpl.editprofile.state.EditProfileState
      state);
}
