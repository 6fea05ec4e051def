/*
 * Abstract holder that exposes the views of a screen layout as final fields: an avatar, an input
 * field, an on-screen keyboard, a login text and a restore-password button. The constructor
 * assigns each reference once and forwards the binding component, root view and observed-field
 * count to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitKeyboard;
import ru.valvonex.uikit.UiKitSubtleInput;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.avatar.UiKitAvatar;

public abstract class FragmentAuthPasswordBinding extends ViewDataBinding {

  @NonNull
  public final UiKitAvatar avatar;

  @NonNull
  public final UiKitSubtleInput field;

  @NonNull
  public final UiKitKeyboard keyboard;

  @NonNull
  public final UiKitTextView login;

  @NonNull
  public final UiKitButton restorePasswordButton;

  /**
   * The avatarGroup layout sits second in the positional parameter list, so subclasses must pass
   * it between avatar and field.
   */
  public FragmentAuthPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitAvatar avatar, LinearLayout avatarGroup, UiKitSubtleInput field,
      UiKitKeyboard keyboard, UiKitTextView login, UiKitButton restorePasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.field = field;
    this.keyboard = keyboard;
    this.login = login;
    this.restorePasswordButton = restorePasswordButton;
  }
}
