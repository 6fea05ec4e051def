/*
 * Holds the UiKitSubscriptionWidget of a subscription widget card as a typed field, set once by a
 * subclass; no observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitSubscriptionWidget;

public abstract class CardViewSubscriptionWidgetBinding extends ViewDataBinding {

  public final UiKitSubscriptionWidget subscriptionWidget;

  public CardViewSubscriptionWidgetBinding(Object _bindingComponent, View _root,
      UiKitSubscriptionWidget subscriptionWidget) {
    super(_bindingComponent, _root, 0);
    this.subscriptionWidget = subscriptionWidget;
  }
}
