/*
 * Declares the email and SMS planks and the bindable state of one notification topic row;
 * NotificationsSettingsScreenTopicBindingImpl fills and binds them.
 */
package ru.valvonex.screennotificationssettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.NotificationTopicState;
import ru.valvonex.uikit.UiKitPlank;

public abstract class NotificationsSettingsScreenTopicBinding extends ViewDataBinding {
  @NonNull
  public final UiKitPlank email;

  @NonNull
  public final UiKitPlank sms;

  /**
   * Row state; setState replaces it and schedules a rebind.
   */
  @Bindable
  public NotificationTopicState mState;

  public NotificationsSettingsScreenTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitPlank email, UiKitPlank sms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.sms = sms;
  }

  public abstract void setState(@Nullable NotificationTopicState state);
}
