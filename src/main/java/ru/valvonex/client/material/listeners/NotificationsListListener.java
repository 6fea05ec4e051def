/*
 * Adds a callback that delivers an array of notifications to the updated-flag callback.
 */
package ru.valvonex.client.material.listeners;

import ru.valvonex.models.notifications.Notification;

public interface NotificationsListListener extends NotificationsListener {

    void onNotificationsList(Notification notifications[]);

}
