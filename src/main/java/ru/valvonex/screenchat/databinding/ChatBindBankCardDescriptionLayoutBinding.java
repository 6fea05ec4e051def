/*
 * Abstract binding for a layout with one UiKitChatMessage view. The constructor hands the binding
 * component, root and field count to ViewDataBinding and keeps the message view for direct access.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitChatMessage;

public abstract class ChatBindBankCardDescriptionLayoutBinding extends ViewDataBinding {
  public final UiKitChatMessage bindBankCardDescriptionChatMessage;

  public ChatBindBankCardDescriptionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitChatMessage bindBankCardDescriptionChatMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindBankCardDescriptionChatMessage = bindBankCardDescriptionChatMessage;
  }
}
