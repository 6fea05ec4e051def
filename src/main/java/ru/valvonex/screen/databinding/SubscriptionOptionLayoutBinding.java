/*
 * Holds the offer tile of the subscription_option_layout layout together with the
 * SubscriptionOptionState bound to it. The inflate overloads create the layout, either inside a
 * parent or detached, and bind wraps an existing view. Each route goes through ViewDataBinding
 * with the default or a given binding component and casts the result to this type. Subclasses
 * implement setState to store the state and schedule the tile to be redrawn from it.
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

import ru.valvonex.models.screen.state.SubscriptionOptionState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitOfferTile;

public abstract class SubscriptionOptionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitOfferTile subscriptionOption;

  /**
   * Current state for the tile, null until setState is called. getState returns it and subclasses
   * read it during a rebind.
   */
  @Bindable
  public SubscriptionOptionState mState;

  public SubscriptionOptionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitOfferTile subscriptionOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionOption = subscriptionOption;
  }

  public abstract void setState(@Nullable SubscriptionOptionState state);

  @Nullable
  public SubscriptionOptionState getState() {
    return mState;
  }

  @NonNull
  public static SubscriptionOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscriptionOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated tile is added to root or only uses root for layout
    // parameters.
    return (SubscriptionOptionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subscription_option_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SubscriptionOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscriptionOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SubscriptionOptionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subscription_option_layout, null, false, bindingComponent);
  }

  public static SubscriptionOptionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionOptionLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to a view that was already inflated from subscription_option_layout rather than
    // creating a new one.
    return (SubscriptionOptionLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.subscription_option_layout);
  }
}
