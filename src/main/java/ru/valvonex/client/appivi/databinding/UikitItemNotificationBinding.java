/*
 * Abstract binding base exposing the UiKitNotification passed to its constructor as a final public
 * field, assigned after the ViewDataBinding setup.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitNotification;

public abstract class UikitItemNotificationBinding extends ViewDataBinding {

    public UikitItemNotificationBinding(Object bindingComponent, View root, int localFieldCount
            , UiKitNotification notification ) {
        super(bindingComponent, root, localFieldCount);
        this.notification = notification;
    }

    public final UiKitNotification notification;

}
