/*
 * Exposes the payment tile row's three views: the tile, its notice text and the LinearLayout at
 * the layout's root. All three are final, non-null fields set once in the constructor after
 * ViewDataBinding receives the component, root and local field count.
 */
package ru.valvonex.screenpaymentmethods.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPaymentTile;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PaymentMethodsPaymentTileBinding extends ViewDataBinding {
  @NonNull
  public final UiKitPaymentTile paymentTile;

  @NonNull
  public final LinearLayout paymentTileContainer;

  @NonNull
  public final UiKitTextView paymentTileNotice;

  public PaymentMethodsPaymentTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitPaymentTile paymentTile, LinearLayout paymentTileContainer,
      UiKitTextView paymentTileNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentTile = paymentTile;
    this.paymentTileContainer = paymentTileContainer;
    this.paymentTileNotice = paymentTileNotice;
  }
}
