/*
 * Declares the notification row binding: it holds the UiKitNotification view and the current
 * NotificationState, which subclasses store through setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NotificationItemLayoutBinding extends ViewDataBinding {

    /**
     * Public and written by the subclass setter; it starts as null.
     */
    public ru.valvonex.models.screen.state.NotificationState mState;

    public NotificationItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitNotification notification
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notification = notification;
    }

    public final ru.valvonex.uikit.UiKitNotification notification;

    public abstract void setState(ru.valvonex.models.screen.state.NotificationState State);

}
