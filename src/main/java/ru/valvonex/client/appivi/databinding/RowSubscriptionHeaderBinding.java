/*
 * Declares typed, final references to the twelve widgets of a subscription header row: six
 * UiKitButton actions, a UiKitBankCard, a UiKitAddMore, three UiKitTextView texts and an ImageView
 * icon. A concrete subclass looks these views up in an inflated tree and passes them to the
 * constructor. The constructor forwards the binding component, root view and observed-field count
 * to ViewDataBinding before storing each widget. The class declares no binding variables, so
 * callers reach the row's views through these fields directly.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitAddMore;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class RowSubscriptionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton bindCardButton;

  @NonNull
  public final UiKitButton cancelAutoRenewalButton;

  @NonNull
  public final UiKitButton changeCardButton;

  @NonNull
  public final UiKitBankCard creditCard;

  @NonNull
  public final UiKitTextView description;

  @NonNull
  public final UiKitButton forceRenew;

  @NonNull
  public final UiKitButton infoButton;

  @NonNull
  public final UiKitAddMore noCard;

  @NonNull
  public final UiKitTextView paymentType;

  @NonNull
  public final UiKitButton renewButton;

  @NonNull
  public final ImageView renewIcon;

  @NonNull
  public final UiKitTextView status;

  /**
   * Parameters are matched by position to the casts in the subclass's super call, so any change to
   * this list must be repeated there. Only the twelve widget parameters are assigned to fields.
   */
  public RowSubscriptionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton bindCardButton, UiKitButton cancelAutoRenewalButton,
      RelativeLayout container, UiKitButton changeCardButton, UiKitBankCard creditCard,
      UiKitTextView description, LinearLayout rowSubscriptionHeaderCardNumberContainer,
      UiKitButton forceRenew, UiKitButton infoButton, UiKitAddMore noCard,
      UiKitTextView paymentType, UiKitButton renewButton, ImageView renewIcon, UiKitTextView status,
      FrameLayout subscriptionHeaderRenewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindCardButton = bindCardButton;
    this.cancelAutoRenewalButton = cancelAutoRenewalButton;
    this.changeCardButton = changeCardButton;
    this.creditCard = creditCard;
    this.description = description;
    this.forceRenew = forceRenew;
    this.infoButton = infoButton;
    this.noCard = noCard;
    this.paymentType = paymentType;
    this.renewButton = renewButton;
    this.renewIcon = renewIcon;
    this.status = status;
  }
}
