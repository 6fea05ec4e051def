/*
 * Binds the notification list item layout to a NotificationItemState and exposes its single
 * UiKitNotification view. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.notifications_screen_item, and every bind overload funnels into the library's bind for
 * that same layout. The object returned is the concrete subclass, which implements setState. That
 * subclass stores the value in mState, where getState reads it back.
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

import ru.valvonex.models.screen.state.NotificationItemState;
import ru.valvonex.screennotifications.R;
import ru.valvonex.uikit.UiKitNotification;

public abstract class NotificationsScreenItemBinding extends ViewDataBinding {
  /**
   * The layout's only view, handed in by the subclass constructor from the mapped view array.
   */
  @NonNull
  public final UiKitNotification notification;

  /**
   * Holds the last value given to setState. It is null until then, and setting null makes the next
   * bind clear the view's fields.
   */
  @Bindable
  protected NotificationItemState mState;

  protected NotificationsScreenItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitNotification notification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notification = notification;
  }

  /**
   * Implementations must write mState themselves, because getState only reads that field.
   */
  public abstract void setState(@Nullable NotificationItemState state);

  @Nullable
  public NotificationItemState getState() {
    return mState;
  }

  @NonNull
  public static NotificationsScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag. It then returns the
    // binding created for that layout id, cast to this type.
    return ViewDataBinding.<NotificationsScreenItemBinding>inflateInternal(inflater, R.layout.notifications_screen_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationsScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is created detached and the caller must
    // add it to a parent.
    return ViewDataBinding.<NotificationsScreenItemBinding>inflateInternal(inflater, R.layout.notifications_screen_item, null, false, component);
  }

  public static NotificationsScreenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsScreenItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The cast only holds when the view came from
    // notifications_screen_item.
    return (NotificationsScreenItemBinding)bind(component, view, R.layout.notifications_screen_item);
  }
}
