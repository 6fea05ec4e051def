/*
 * Holds references to the three views of the nickname edit screen: an avatar image, a
 * UiKitSubtleInput field and a UiKitKeyboard. The constructor assigns them once, after
 * ViewDataBinding receives the binding component, root and observable-field count.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitKeyboard;
import ru.valvonex.uikit.UiKitSubtleInput;

public abstract class FragmentProfileEditNickBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final UiKitSubtleInput field;

  @NonNull
  public final UiKitKeyboard keyboard;

  public FragmentProfileEditNickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, UiKitSubtleInput field, UiKitKeyboard keyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.field = field;
    this.keyboard = keyboard;
  }
}
