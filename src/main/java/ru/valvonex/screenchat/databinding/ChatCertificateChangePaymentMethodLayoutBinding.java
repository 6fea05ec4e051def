/*
 * Holds the change-payment-method button for a layout with no bound variables; the subclass
 * supplies the button from its mapped view array.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;

public abstract class ChatCertificateChangePaymentMethodLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton certificateChangePaymentMethodButton;

  public ChatCertificateChangePaymentMethodLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      UiKitButton certificateChangePaymentMethodButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Non-null reference, fixed for the life of the binding.
    this.certificateChangePaymentMethodButton = certificateChangePaymentMethodButton;
  }
}
