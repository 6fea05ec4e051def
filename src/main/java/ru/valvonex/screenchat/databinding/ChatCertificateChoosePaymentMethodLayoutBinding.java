/*
 * Keeps the payment method recycler of the certificate layout as a final field filled by the
 * constructor. The root and the rebind logic stay in ViewDataBinding.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ChatCertificateChoosePaymentMethodLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView recycler;

  public ChatCertificateChoosePaymentMethodLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
