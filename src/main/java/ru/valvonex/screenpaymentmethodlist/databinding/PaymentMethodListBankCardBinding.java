/*
 * Abstract binding for the bank card list item: it holds the card view and the current item state,
 * and its static factories inflate or bind the payment_method_list_bank_card layout. The factories
 * without a component argument pass the library's default binding component to the deprecated
 * overloads, which do the actual inflate or bind. setState is left to the subclass, which must
 * store the value in mState for getState to return it.
 */
package ru.valvonex.screenpaymentmethodlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PaymentMethodListItemState;
import ru.valvonex.screenpaymentmethodlist.R;
import ru.valvonex.uikit.UiKitBankCard;

public abstract class PaymentMethodListBankCardBinding extends ViewDataBinding {
  @NonNull
  public final UiKitBankCard bankCardItem;

  @Bindable
  public PaymentMethodListItemState mState;

  public PaymentMethodListBankCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitBankCard bankCardItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankCardItem = bankCardItem;
  }

  public abstract void setState(@Nullable PaymentMethodListItemState state);

  @Nullable
  public PaymentMethodListItemState getState() {
    return mState;
  }

  @NonNull
  public static PaymentMethodListBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentMethodListBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PaymentMethodListBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentMethodListBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PaymentMethodListBankCardBinding>inflateInternal(inflater, R.layout.payment_method_list_bank_card, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PaymentMethodListBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PaymentMethodListBankCardBinding>inflateInternal(inflater, R.layout.payment_method_list_bank_card, null, false, bindingComponent);
  }

  @Deprecated
  public static PaymentMethodListBankCardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because the mapper in this package builds a
    // PaymentMethodListBankCardBindingImpl for this layout's tag. A view whose tag names another
    // layout makes that mapper throw IllegalArgumentException instead.
    return (PaymentMethodListBankCardBinding)bind(bindingComponent, view, R.layout.payment_method_list_bank_card);
  }
}
