/*
 * Declares the checkbox reference and an abstract vm setter for the chat checkbox layout; the
 * subclass applies mVm to the checkbox and an extra text line.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatCheckBoxState;
import ru.valvonex.uikit.UiKitCheckBox;

public abstract class ChatCheckBoxLayoutBinding extends ViewDataBinding {
  /**
   * Current state. A null value renders an unchecked, disabled checkbox with the extra line
   * hidden.
   */
  public ChatCheckBoxState mVm;

  @NonNull
  public final UiKitCheckBox checkbox;

  public ChatCheckBoxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitCheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setVm(ChatCheckBoxState vm);
}
