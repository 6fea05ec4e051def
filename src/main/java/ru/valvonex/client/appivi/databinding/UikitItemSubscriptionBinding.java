/*
 * Base binding for a subscription list item that exposes its title text and action button as final
 * fields, set by the constructor from the views UikitItemSubscriptionBindingImpl maps.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class UikitItemSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton itemSubscriptionButton;

  @NonNull
  public final UiKitTextView itemSubscriptionTitle;

  /**
   * The button parameter comes before the title.
   */
  public UikitItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton itemSubscriptionButton, UiKitTextView itemSubscriptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubscriptionButton = itemSubscriptionButton;
    this.itemSubscriptionTitle = itemSubscriptionTitle;
  }
}
