/*
 * Abstract binding for the phone-number button layout. It keeps the UiKitButton, the calls-count
 * UiKitTextView and the ChatAskPhoneNumberButtonState in mVm. The generated subclass sets mVm
 * through setVm and, when binding, reads only its loading flag.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ChatAskPhoneNumberButtonLayoutBinding extends ViewDataBinding {
  public final UiKitButton btnAction;

  public final UiKitTextView tvCallsCountLeft;

  public ChatAskPhoneNumberButtonState mVm;


  public ChatAskPhoneNumberButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton btnAction, UiKitTextView tvCallsCountLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.tvCallsCountLeft = tvCallsCountLeft;
  }

  public abstract void setVm(ChatAskPhoneNumberButtonState vm);
}
