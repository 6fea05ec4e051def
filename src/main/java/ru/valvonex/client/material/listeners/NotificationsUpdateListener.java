/*
 * Declares one void callback with no parameters for implementers to define.
 */
package ru.valvonex.client.material.listeners;

public interface NotificationsUpdateListener {
    void onNotificationsUpdated();
}
