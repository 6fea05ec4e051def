/*
 * Declares the binding contract for the notifications-and-promotions screen layout: it holds the
 * app bar, pager, tab strip and toolbar views of that layout together with the bindable screen
 * state. Callers get an instance from an inflate overload, which inflates
 * notifications_and_promotions_screen_layout, or from bind, which attaches to a view already
 * inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component to the full overloads. The concrete subclass implements setState and decides how the
 * state reaches the views.
 */
package ru.valvonex.screennotifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.NotificationsAndPromotionsState;
import ru.valvonex.screennotifications.R;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class NotificationsAndPromotionsScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UiKitViewPager pager;

  @NonNull
  public final UiKitTabLayout tabs;

  @NonNull
  public final UiKitToolbar toolbar;

  /**
   * Last state handed to setState; getState returns it unchanged, and it is null until a state is
   * set.
   */
  @Bindable
  public NotificationsAndPromotionsState mState;

  /**
   * The views are taken as given and not looked up here, so the subclass must pass the ones found
   * in the inflated layout, in this parameter order.
   */
  public NotificationsAndPromotionsScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, UiKitViewPager pager, UiKitTabLayout tabs,
      UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  public abstract void setState(@Nullable NotificationsAndPromotionsState state);

  @Nullable
  public NotificationsAndPromotionsState getState() {
    return mState;
  }

  @NonNull
  public static NotificationsAndPromotionsScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsAndPromotionsScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsAndPromotionsScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is given it supplies layout params for the inflated root view, and attachToRoot
    // decides whether the view is also added to it, as with LayoutInflater.
    return ViewDataBinding.<NotificationsAndPromotionsScreenLayoutBinding>inflateInternal(inflater, R.layout.notifications_and_promotions_screen_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsAndPromotionsScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given parent layout
    // params.
    return ViewDataBinding.<NotificationsAndPromotionsScreenLayoutBinding>inflateInternal(inflater, R.layout.notifications_and_promotions_screen_layout, null, false, component);
  }

  public static NotificationsAndPromotionsScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsAndPromotionsScreenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view must come from
    // notifications_and_promotions_screen_layout for the cast to this type to hold.
    return (NotificationsAndPromotionsScreenLayoutBinding)bind(component, view, R.layout.notifications_and_promotions_screen_layout);
  }
}
