/*
 * Declares the binding for the notifications tab layout, exposing the empty-state stub view, the
 * notifications recycler and the bindable tab state. Instances come from the inflate overloads,
 * which inflate notifications_tab_layout, or from bind on a view already inflated from it;
 * overloads without a component use DataBindingUtil's default component. setState is left to the
 * concrete subclass, which maps the state onto the two views.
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

import ru.valvonex.models.screen.state.NotificationsTabState;
import ru.valvonex.screennotifications.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class NotificationsTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View emptyStub;

  @NonNull
  public final UiKitRecyclerView notificationsRecycler;

  /**
   * Holds the state last set; getState returns it, and it is null until setState runs.
   */
  @Bindable
  public NotificationsTabState mState;

  /**
   * Views are stored as passed, so the subclass must supply the stub and recycler from the
   * inflated layout in this order.
   */
  public NotificationsTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyStub, UiKitRecyclerView notificationsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStub = emptyStub;
    this.notificationsRecycler = notificationsRecycler;
  }

  public abstract void setState(@Nullable NotificationsTabState state);

  @Nullable
  public NotificationsTabState getState() {
    return mState;
  }

  @NonNull
  public static NotificationsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and attachToRoot decides whether the view is
    // added to it.
    return ViewDataBinding.<NotificationsTabLayoutBinding>inflateInternal(inflater, R.layout.notifications_tab_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no parent layout params.
    return ViewDataBinding.<NotificationsTabLayoutBinding>inflateInternal(inflater, R.layout.notifications_tab_layout, null, false, component);
  }

  public static NotificationsTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsTabLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by notifications_tab_layout, so the view must come from that layout for
    // the cast to hold.
    return (NotificationsTabLayoutBinding)bind(component, view, R.layout.notifications_tab_layout);
  }
}
