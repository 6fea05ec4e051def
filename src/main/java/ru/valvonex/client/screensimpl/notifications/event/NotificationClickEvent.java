/*
 * Screen event that carries the adapter position of a tapped notification row, set once at
 * construction.
 */
package ru.valvonex.client.screensimpl.notifications.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class NotificationClickEvent extends ScreenEvent {

    public int position;

    public NotificationClickEvent(int position) {
        this.position = position;
    }
}
