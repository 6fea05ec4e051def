/*
 * Profile notifications state with one flag that says whether any notifications are unread.
 */
package ru.valvonex.client.screensimpl.profile.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class NotificationsState extends ScreenState {

    public NotificationsState(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }

    @Value
    public boolean hasUnread;

}
