/*
 * Gives typed access to the link-payment-method agreements text view; the layout has no variables,
 * so the base class adds nothing beyond this one field set in its constructor.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class ChatLinkPaymentMethodAgreementsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView linkPaymentMethodAgreements;

  public ChatLinkPaymentMethodAgreementsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextView linkPaymentMethodAgreements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkPaymentMethodAgreements = linkPaymentMethodAgreements;
  }
}
