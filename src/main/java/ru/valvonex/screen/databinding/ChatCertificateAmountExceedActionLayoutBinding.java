/*
 * Gives the certificate amount-exceeded action layout a typed reference to its single payment
 * tile. The layout has no bindable variables, and the Impl subclass passes the tile in.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPaymentTile;

public abstract class ChatCertificateAmountExceedActionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitPaymentTile paymentTile;

  public ChatCertificateAmountExceedActionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitPaymentTile paymentTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentTile = paymentTile;
  }
}
