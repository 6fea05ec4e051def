/*
 * Screen state for the notifications list: the list constructor marks loading done, allows
 * scrolling, flags emptiness and turns each notification into an item state in the same order.
 */
package ru.valvonex.client.screensimpl.notifications.state;

import ru.valvonex.models.screen.state.NotificationItemState;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.models.notifications.Notification;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;

public final class NotificationsState extends ScreenState {
    @Value
    public boolean isLoading;
    @Value
    public boolean isEmpty;
    @Value
    public boolean canScroll;
    @Value
    public NotificationItemState[] states;

    /**
     * Leaves all flags false and states null.
     */
    public NotificationsState() {}

    public NotificationsState(Notification[] list, StringResourceWrapper resources) {
        isLoading = false;
        canScroll = true;
        // An empty array gives isEmpty true and a zero-length states array rather than null; a
        // null list throws here.
        isEmpty = list.length == 0;
        states = new NotificationItemState[list.length];
        for (int i = 0; i < list.length; i++) {
            states[i] = new NotificationItemState(list[i], resources);
        }
    }
}
