/*
 * Single callback reporting whether any notifications exist after an update.
 */
package ru.valvonex.client.material.listeners;

public interface NotificationsListener {

    void onNotificationsUpdated(boolean hasNotifications);

}
