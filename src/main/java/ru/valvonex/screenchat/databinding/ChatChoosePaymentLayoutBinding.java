/*
 * Holds the payment recycler of the chat payment choice layout as a final field set by the
 * constructor. ViewDataBinding keeps the root and the rebind logic.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ChatChoosePaymentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView paymentRecycler;

  public ChatChoosePaymentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView paymentRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentRecycler = paymentRecycler;
  }
}
