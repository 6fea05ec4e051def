/*
 * Abstract binding for the action-button layout. It holds the UiKitButton and the
 * ChatActionButtonState in mVm, which the subclass's setVm stores and its executeBindings later
 * reads.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatActionButtonState;
import ru.valvonex.uikit.UiKitButton;

public abstract class ChatActionButtonLayoutBinding extends ViewDataBinding {
  public final UiKitButton btnAction;

  public ChatActionButtonState mVm;


  public ChatActionButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
  }

  public abstract void setVm(ChatActionButtonState vm);
}
