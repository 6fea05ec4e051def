/*
 * Holds references to the views of the payment-method card block and the GupState they display.
 * Concrete subclasses fill these fields from an inflated layout and implement setState to push the
 * state into the views.
 */
package ru.valvonex.screensubscriptionmanagement.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.GupState;
import ru.valvonex.uikit.UiKitAddMore;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class SubscriptionManagementPsMethodLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitAddMore addCard;

  @NonNull
  public final UiKitBankCard bankCard;

  @NonNull
  public final UiKitTextView cardBlockInfoMessage;

  @NonNull
  public final UiKitButton changeCardButton;

  @NonNull
  public final UiKitButton changeOrBindCardButton;

  /**
   * Each shown subclass writes this in setState and reads it when bindings run. Null is accepted,
   * and then every managed view is hidden.
   */
  public GupState mState;
  public final RelativeLayout bankCardHolder;

  public SubscriptionManagementPsMethodLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitAddMore addCard, UiKitBankCard bankCard,
      RelativeLayout bankCardHolder, UiKitTextView cardBlockInfoMessage,
      UiKitButton changeCardButton, UiKitButton changeOrBindCardButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankCardHolder = bankCardHolder;
    this.addCard = addCard;
    this.bankCard = bankCard;
    this.cardBlockInfoMessage = cardBlockInfoMessage;
    this.changeCardButton = changeCardButton;
    this.changeOrBindCardButton = changeOrBindCardButton;
  }

  public abstract void setState(@Nullable GupState state);
}
