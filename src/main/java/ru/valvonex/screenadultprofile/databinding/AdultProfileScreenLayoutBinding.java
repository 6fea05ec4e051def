/*
 * Declares the typed view fields and the state variable of the adult profile layout binding,
 * leaving setState and all binding work to AdultProfileScreenLayoutBindingImpl.
 */
package ru.valvonex.screenadultprofile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.adultprofile.state.AdultProfileState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.avatar.UiKitAvatar;

public abstract class AdultProfileScreenLayoutBinding extends ViewDataBinding {
  public final UiKitAvatar avatar;

  public final UiKitSimpleControlButton closeButton;

  public final UiKitButton goToIvi;

  public final UiKitTextView name;

  /**
   * Holds the last state passed to setState; the implementation reads it only in executeBindings,
   * so a change shows after the next binding pass.
   */
  public AdultProfileState mState;

  public AdultProfileScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitAvatar avatar, UiKitSimpleControlButton closeButton, UiKitButton goToIvi,
      UiKitTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.closeButton = closeButton;
    this.goToIvi = goToIvi;
    this.name = name;
  }

  public abstract void setState(AdultProfileState state);
}
