/*
 * Holds the login motivation row's button and title as final, non-null references. They are set in
 * the constructor, button first and then title, after ViewDataBinding receives the component, root
 * and local field count.
 */
package ru.valvonex.screenpaymentmethods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PaymentMethodsLoginMotivationRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton button;

  @NonNull
  public final UiKitTextView title;

  public PaymentMethodsLoginMotivationRowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton button, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
  }
}
