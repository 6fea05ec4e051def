/*
 * Holds a ComposeView for the payment method chooser in a layout with no bound variables, passed
 * in by the subclass.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ChatChoosePaymentMethodLayoutBinding extends ViewDataBinding {
  /**
   * Non-null once constructed; the payment methods content is hosted inside this view.
   */
  @NonNull
  public final ComposeView paymentMethods;

  public ChatChoosePaymentMethodLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView paymentMethods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentMethods = paymentMethods;
  }
}
