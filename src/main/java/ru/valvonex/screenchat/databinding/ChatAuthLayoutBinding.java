/*
 * Abstract binding for the auth layout. It holds the action button, the UiKitInput field and the
 * service-agreements text view as public references, plus the ChatAuthState in mVm. The subclass
 * binds mVm into all three views and writes typed text back into it.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatAuthState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.input.UiKitInput;

public abstract class ChatAuthLayoutBinding extends ViewDataBinding {
  public final UiKitButton btnAction;

  public final UiKitInput input;

  public final UiKitTextView serviceAgreements;

  public ChatAuthState mVm;


  public ChatAuthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton btnAction, UiKitInput input, UiKitTextView serviceAgreements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.input = input;
    this.serviceAgreements = serviceAgreements;
  }

  public abstract void setVm(ChatAuthState vm);
}
