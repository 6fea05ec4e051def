/*
 * Gives typed access to the subscriptions_management_subscription_layout view tree: it exposes the
 * inflated UiKitSubscriptionWidget and holds one bindable
 * SubscriptionsManagementSubscriptionState. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the
 * library's bind lookup, so both paths yield the subclass that implements setState. Callers
 * inflate or bind first and then call setState. The subclass copies the state onto the widget on
 * the next rebind.
 */
package ru.valvonex.screensubscriptionsmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState;
import ru.valvonex.screensubscriptionsmanagement.R;
import ru.valvonex.uikit.UiKitSubscriptionWidget;

public abstract class SubscriptionsManagementSubscriptionLayoutBinding extends ViewDataBinding {
  /**
   * The one widget located in the layout; being final, it stays the same view for the binding's
   * whole life.
   */
  @NonNull
  public final UiKitSubscriptionWidget subscription;

  /**
   * Read by getState and written only through the subclass's setState, which also schedules the
   * rebind.
   */
  @Bindable
  protected SubscriptionsManagementSubscriptionState mState;

  protected SubscriptionsManagementSubscriptionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitSubscriptionWidget subscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscription = subscription;
  }

  /**
   * Abstract so the subclass can mark its dirty flag and request a rebind in the same call that
   * stores the value.
   */
  public abstract void setState(@Nullable SubscriptionsManagementSubscriptionState state);

  @Nullable
  public SubscriptionsManagementSubscriptionState getState() {
    return mState;
  }

  @NonNull
  public static SubscriptionsManagementSubscriptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; attachToRoot decides whether the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscriptionsManagementSubscriptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SubscriptionsManagementSubscriptionLayoutBinding>inflateInternal(inflater, R.layout.subscriptions_management_subscription_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionsManagementSubscriptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscriptionsManagementSubscriptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view comes back detached from any ViewGroup.
    return ViewDataBinding.<SubscriptionsManagementSubscriptionLayoutBinding>inflateInternal(inflater, R.layout.subscriptions_management_subscription_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast holds because the library picks the binding class
   * from the layout id passed below.
   */
  public static SubscriptionsManagementSubscriptionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionsManagementSubscriptionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SubscriptionsManagementSubscriptionLayoutBinding)bind(component, view, R.layout.subscriptions_management_subscription_layout);
  }
}
