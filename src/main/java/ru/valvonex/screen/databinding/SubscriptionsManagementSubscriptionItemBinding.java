/*
 * Declares the binding type for the subscription item layout. It exposes the single subscription
 * widget and the nullable state, leaving setState to the concrete class that maps and binds the
 * views. Every inflate and bind overload ends in a library call with
 * R.layout.subscriptions_management_subscription_item. The shorter ones fill in the default
 * binding component, and the single-argument inflate also passes no parent and no attach.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitSubscriptionWidget;

public abstract class SubscriptionsManagementSubscriptionItemBinding extends ViewDataBinding {
  /**
   * Bindable so observers of BR.state can be notified when it is replaced; read through getState.
   */
  @Bindable
  public SubscriptionsManagementSubscriptionState mState;

  @NonNull
  public final UiKitSubscriptionWidget subscription;

  /**
   * The widget arrives already located by the subclass; the count is the number of observable
   * fields the subclass tracks.
   */
  public SubscriptionsManagementSubscriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitSubscriptionWidget subscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscription = subscription;
  }

  /**
   * Implementations store the value and schedule a rebind instead of updating the widget at once.
   */
  public abstract void setState(@Nullable SubscriptionsManagementSubscriptionState state);

  @Nullable
  public SubscriptionsManagementSubscriptionState getState() {
    return mState;
  }

  @NonNull
  public static SubscriptionsManagementSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionsManagementSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionsManagementSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the inflated root is not added to any container; the
    // caller must attach it.
    return ViewDataBinding.<SubscriptionsManagementSubscriptionItemBinding>inflateInternal(
        inflater, R.layout.subscriptions_management_subscription_item, null, false, component
    );
  }

  @NonNull
  @Deprecated
  public static SubscriptionsManagementSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionsManagementSubscriptionItemBinding>inflateInternal(
        inflater, R.layout.subscriptions_management_subscription_item, root, attachToRoot, component);
  }

  public static SubscriptionsManagementSubscriptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionsManagementSubscriptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the library creates the binding
    // chosen for that layout id.
    return (SubscriptionsManagementSubscriptionItemBinding) ViewDataBinding.bind(component, view, R.layout.subscriptions_management_subscription_item);
  }
}
