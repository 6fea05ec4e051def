/*
 * Wraps a payment tile layout. The LinearLayout root is itself a public field, alongside the
 * UiKitPaymentTile and the notice text view inside it. A subclass resolves all three from the
 * inflated tree and passes them in.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPaymentTile;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PaymentTileCardViewBinding extends ViewDataBinding {

  @NonNull
  public final UiKitPaymentTile paymentTile;

  @NonNull
  public final LinearLayout paymentTileContainer;

  @NonNull
  public final UiKitTextView paymentTileNotice;

  /**
   * The root container arrives between the tile and the notice, in alphabetical order of field
   * name.
   */
  public PaymentTileCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitPaymentTile paymentTile, LinearLayout paymentTileContainer,
      UiKitTextView paymentTileNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentTile = paymentTile;
    this.paymentTileContainer = paymentTileContainer;
    this.paymentTileNotice = paymentTileNotice;
  }

}
