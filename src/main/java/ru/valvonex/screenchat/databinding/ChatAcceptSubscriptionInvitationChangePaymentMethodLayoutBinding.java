/*
 * Abstract binding for a layout whose one referenced view is a UiKitButton. The subclass casts the
 * button out of the bindings array and passes it to this constructor, which keeps it so callers
 * can reach it directly.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;

public abstract class ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBinding extends ViewDataBinding {
  public final UiKitButton acceptSubscriptionInvitationChangePaymentMethodButton;

  public ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, UiKitButton acceptSubscriptionInvitationChangePaymentMethodButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptSubscriptionInvitationChangePaymentMethodButton = acceptSubscriptionInvitationChangePaymentMethodButton;
  }
}
