/*
 * Keeps the empty card list row's title text view as a final reference, assigned once in the
 * constructor after ViewDataBinding is given the component, root and local field count.
 */
package ru.valvonex.screenpaymentmethods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class PaymentMethodsEmptyCardListRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView title;

  public PaymentMethodsEmptyCardListRowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
