/*
 * Abstract base for a binding that holds one UiKitTextView and the ChatSwitchToSmsState currently
 * bound to it. Subclasses implement setState to store the state and refresh the view.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatSwitchToSmsState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ChatSwitchToSmsLayoutBinding extends ViewDataBinding {
    public final UiKitTextView switchToSms;
  public ChatSwitchToSmsState mState;

  public ChatSwitchToSmsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView switchToSms
        ) {
    super(_bindingComponent, _root, _localFieldCount);
          this.switchToSms = switchToSms;
  }

  public abstract void setState(ChatSwitchToSmsState State);
}
