/*
 * Stores the recycler of the payment amount-exceed action layout in a final field set by the
 * constructor. Subclasses resolve it from the root, which ViewDataBinding keeps.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ChatPaymentChooseAmountExceedActionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView paymentChooseAmountExceedActionsRecycler;

  public ChatPaymentChooseAmountExceedActionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView paymentChooseAmountExceedActionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentChooseAmountExceedActionsRecycler = paymentChooseAmountExceedActionsRecycler;
  }
}
