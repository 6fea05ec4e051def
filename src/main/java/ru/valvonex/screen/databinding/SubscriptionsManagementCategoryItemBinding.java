/*
 * Holds the recycler view of the subscriptions_management_category_item layout and the
 * SubscriptionsManagementCategoryState bound to it. Callers get an instance through one of the
 * static factories. inflate creates the view tree, attached to a parent or standalone, while bind
 * attaches to a tree that already exists. Both cast the result of ViewDataBinding to this type.
 * setState is left to subclasses, which store the state and schedule the rebind that applies it.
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

import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class SubscriptionsManagementCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView subscriptionsRecycler;

  /**
   * State last passed to setState. It stays null until then, and getState simply returns it.
   */
  @Bindable
  public SubscriptionsManagementCategoryState mState;

  public SubscriptionsManagementCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView subscriptionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionsRecycler = subscriptionsRecycler;
  }

  /**
   * Subclasses store the state here and mark the binding dirty, so the views update on the next
   * rebind rather than immediately.
   */
  public abstract void setState(@Nullable SubscriptionsManagementCategoryState state);

  @Nullable
  public SubscriptionsManagementCategoryState getState() {
    return mState;
  }

  @NonNull
  public static SubscriptionsManagementCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscriptionsManagementCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Like every factory here, this fixes the layout to subscriptions_management_category_item, so
    // the caller only chooses the parent and whether to attach.
    return (SubscriptionsManagementCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subscriptions_management_category_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SubscriptionsManagementCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscriptionsManagementCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is created with no parent and is not attached, so the caller must add it to a
    // hierarchy.
    return (SubscriptionsManagementCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subscriptions_management_category_item, null, false, bindingComponent);
  }

  public static SubscriptionsManagementCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionsManagementCategoryItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view passed in must come from subscriptions_management_category_item, since that layout
    // id is what bind is given.
    return (SubscriptionsManagementCategoryItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.subscriptions_management_category_item);
  }
}
