/*
 * Holds one reference, vPurchaseTemplate, to the view mapped from v_purchase_template; it is typed
 * as CardBillingViewModel and arrives already cast from the subclass.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.tv.ui.fragment.billing.CardBillingViewModel;

public abstract class FragmentPaymentCardBinding extends ViewDataBinding {
  @NonNull
  public final CardBillingViewModel vPurchaseTemplate;

  public FragmentPaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardBillingViewModel vPurchaseTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vPurchaseTemplate = vPurchaseTemplate;
  }
}
