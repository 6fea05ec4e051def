/*
 * Declares the binding for the confirm-email popup, which holds the avatar, close button and
 * confirm button views that a subclass hands in, plus the state those views show. The constructor
 * passes the component, root and observed-field count up to ViewDataBinding and stores each view,
 * and setState is left to the implementing class.
 */
package ru.valvonex.screenconfirmemailpopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ConfirmEmailProfileState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.avatar.UiKitAvatar;

public abstract class ConfirmEmailPopupScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitAvatar avatar;

  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final UiKitButton confirmEmail;

  /**
   * This is the last state given to setState; the implementing class reads it when bindings run,
   * and it may be null.
   */
  public ConfirmEmailProfileState mState;

  public ConfirmEmailPopupScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitAvatar avatar, UiKitSimpleControlButton closeButton,
      UiKitButton confirmEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.closeButton = closeButton;
    this.confirmEmail = confirmEmail;
  }

  /**
   * The implementation stores the state, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setState(@Nullable ConfirmEmailProfileState state);
}
