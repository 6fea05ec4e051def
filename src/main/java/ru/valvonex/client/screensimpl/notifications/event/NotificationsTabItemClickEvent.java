/*
 * Event fired by NotificationHolder when a notification row is tapped; it carries that row's
 * adapter position.
 */
package ru.valvonex.client.screensimpl.notifications.event;

import ru.valvonex.client.arch.event.ScreenEvent;

/** Событие нажатия на итем */
public final class NotificationsTabItemClickEvent extends ScreenEvent {

    public int position;

    public NotificationsTabItemClickEvent(int position) {
        this.position = position;
    }
}
