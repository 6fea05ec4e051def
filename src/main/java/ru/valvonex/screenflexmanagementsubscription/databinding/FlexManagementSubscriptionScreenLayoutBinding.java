/*
 * Abstract binding for a subscription-management screen with seventeen view references and two
 * binding variables, product options state and subscription state. The constructor receives each
 * view already located and stores it in a public final field, so callers reach views without
 * lookups. Concrete subclasses must supply the two setters. The module's mapper chooses between a
 * default subclass and a w600dp subclass by the root view's tag.
 */
package ru.valvonex.screenflexmanagementsubscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.models.screen.state.ProductOptionsState;
import ru.valvonex.client.screens.state.SubscriptionState;

/**
 * As a ViewDataBinding, it follows the library's dirty-flag and rebind cycle; this level adds only
 * view fields, variable fields and the abstract setters.
 */
public abstract class FlexManagementSubscriptionScreenLayoutBinding extends androidx.databinding.ViewDataBinding {
  public final ru.valvonex.uikit.UiKitButton aboutSubscription;
  public final ru.valvonex.uikit.UiKitButton aboutSubscriptionAlone;
  public final com.google.android.material.appbar.AppBarLayout appBar;
  public final ru.valvonex.uikit.UiKitBankCard bankCard;
  public final ru.valvonex.uikit.UiKitBankCardAdd bankCardAdd;
  /**
   * Typed as plain View, so callers should not assume a particular layout class for the card area.
   */
  public final View bankCardLayout;
  public final ru.valvonex.uikit.UiKitTextView cardBlockInfoMessage;
  public final ru.valvonex.uikit.UiKitButton changeCardButton;
  public final ru.valvonex.uikit.UiKitButton changeCardUrgentButton;
  public final ru.valvonex.uikit.UiKitButton goToGooglePlay;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout layoutSaveStateId;
  public final LinearLayout messageAndButtons;
  public final ru.valvonex.uikit.UiKitButton notExtendSubscription;
  public final ImageView paymentMethodImage;
  public final androidx.recyclerview.widget.RecyclerView recycler;
  public final ru.valvonex.uikit.UiKitButton renewAutorenew;
  public final ru.valvonex.uikit.toolbar.UiKitToolbar toolbar;

  /**
   * Parameters follow the alphabetical order of the field names. Several share the UiKitButton
   * type, so a subclass that passes two of them in swapped order would still compile and bind the
   * wrong buttons.
   */
  protected FlexManagementSubscriptionScreenLayoutBinding(Object bindingComponent, View root_
      , ru.valvonex.uikit.UiKitButton aboutSubscription
      , ru.valvonex.uikit.UiKitButton aboutSubscriptionAlone
      , com.google.android.material.appbar.AppBarLayout appBar
      , ru.valvonex.uikit.UiKitBankCard bankCard
      , ru.valvonex.uikit.UiKitBankCardAdd bankCardAdd
      , View bankCardLayout
      , ru.valvonex.uikit.UiKitTextView cardBlockInfoMessage
      , ru.valvonex.uikit.UiKitButton changeCardButton
      , ru.valvonex.uikit.UiKitButton changeCardUrgentButton
      , ru.valvonex.uikit.UiKitButton goToGooglePlay
      , androidx.coordinatorlayout.widget.CoordinatorLayout layoutSaveStateId
      , LinearLayout messageAndButtons
      , ru.valvonex.uikit.UiKitButton notExtendSubscription
      , ImageView paymentMethodImage
      , androidx.recyclerview.widget.RecyclerView recycler
      , ru.valvonex.uikit.UiKitButton renewAutorenew
      , ru.valvonex.uikit.toolbar.UiKitToolbar toolbar
  ) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(bindingComponent, root_, 0);
    this.aboutSubscription = aboutSubscription;
    this.aboutSubscriptionAlone = aboutSubscriptionAlone;
    this.appBar = appBar;
    this.bankCard = bankCard;
    this.bankCardAdd = bankCardAdd;
    this.bankCardLayout = bankCardLayout;
    this.cardBlockInfoMessage = cardBlockInfoMessage;
    this.changeCardButton = changeCardButton;
    this.changeCardUrgentButton = changeCardUrgentButton;
    this.goToGooglePlay = goToGooglePlay;
    this.layoutSaveStateId = layoutSaveStateId;
    this.messageAndButtons = messageAndButtons;
    this.notExtendSubscription = notExtendSubscription;
    this.paymentMethodImage = paymentMethodImage;
    this.recycler = recycler;
    this.renewAutorenew = renewAutorenew;
    this.toolbar = toolbar;
  }
  /**
   * Both variable fields start null until a subclass stores a value, so binding code must handle
   * null.
   */
  protected ProductOptionsState mProductOptionsState;
  protected SubscriptionState mSubscriptionState;

  /**
   * Named "productOptionsState" under variable id 1 in the module's id-to-name table.
   */
  public abstract void setProductOptionsState(ProductOptionsState productOptionsState);

  /**
   * Named "subscriptionState" under variable id 2 in the same table.
   */
  public abstract void setSubscriptionState(SubscriptionState subscriptionState);
}
