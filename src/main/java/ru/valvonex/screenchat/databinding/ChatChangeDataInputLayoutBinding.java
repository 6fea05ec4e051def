/*
 * Declares the action button, the text input and an abstract vm setter for the layout that edits
 * an email or phone value; the subclass reads mVm into both views and writes typed text back.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatChangeAuthDataState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.input.UiKitInput;

public abstract class ChatChangeDataInputLayoutBinding extends ViewDataBinding {
  /**
   * May be null; the inverse listener then drops typed text.
   */
  public ChatChangeAuthDataState mVm;

  @NonNull
  public final UiKitButton btnAction;

  @NonNull
  public final UiKitInput input;

  public ChatChangeDataInputLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton btnAction, UiKitInput input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.input = input;
  }

  public abstract void setVm(ChatChangeAuthDataState vm);
}
