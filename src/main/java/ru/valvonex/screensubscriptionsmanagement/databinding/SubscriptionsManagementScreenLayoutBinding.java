/*
 * Declares the typed binding for the subscriptions management screen layout. It holds final
 * references to the toolbar, app bar, category list, footer and the two link views, plus a
 * bindable state that a subclass renders onto them. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource. The shorter overloads
 * fill in the default binding component, so all of them produce an instance for that layout.
 * Callers pass the screen state through setState, which the subclass implements; getState only
 * hands back what was stored.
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

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.SubscriptionsManagementState;
import ru.valvonex.screensubscriptionsmanagement.R;
import ru.valvonex.uikit.UiKitLink;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class SubscriptionsManagementScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitLink activateCertificate;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UiKitRecyclerView categoriesRecycler;

  @NonNull
  public final UiKitGridLayout footer;

  @NonNull
  public final UiKitLink signIn;

  @NonNull
  public final UiKitToolbar toolbar;

  @Bindable
  public SubscriptionsManagementState mState;

  /**
   * Receives the already located views from the concrete binding and keeps them as final fields,
   * so they cannot be swapped after construction.
   */
  public SubscriptionsManagementScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitLink activateCertificate, AppBarLayout appBar,
      UiKitRecyclerView categoriesRecycler, UiKitGridLayout footer, UiKitLink signIn,
      UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateCertificate = activateCertificate;
    this.appBar = appBar;
    this.categoriesRecycler = categoriesRecycler;
    this.footer = footer;
    this.signIn = signIn;
    this.toolbar = toolbar;
  }

  /**
   * The concrete binding stores the value in mState, marks itself dirty and schedules a rebind; a
   * null state is allowed.
   */
  public abstract void setState(@Nullable SubscriptionsManagementState state);

  @Nullable
  public SubscriptionsManagementState getState() {
    // Returns whatever mState holds, which is null until a state has been set.
    return mState;
  }

  @NonNull
  public static SubscriptionsManagementScreenLayoutBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Uses the default binding component, so this is the usual entry point when no custom
    // component is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionsManagementScreenLayoutBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscriptionsManagementScreenLayoutBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // Root may be null; attachToRoot is passed through unchanged, and the result type is fixed by
    // the layout resource.
    return ViewDataBinding.<SubscriptionsManagementScreenLayoutBinding>inflateInternal(inflater, R.layout.subscriptions_management_screen_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SubscriptionsManagementScreenLayoutBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // to a hierarchy.
    return ViewDataBinding.<SubscriptionsManagementScreenLayoutBinding>inflateInternal(inflater, R.layout.subscriptions_management_screen_layout, null, false, component);
  }

  public static SubscriptionsManagementScreenLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionsManagementScreenLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Binds to an already inflated view of this layout; the cast relies on data binding resolving
    // that layout to a subclass of this type.
    return (SubscriptionsManagementScreenLayoutBinding)bind(component, view, R.layout.subscriptions_management_screen_layout);
  }
}
