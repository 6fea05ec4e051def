/*
 * Declares two void callbacks keyed by int channel and group ids, one of which also passes a
 * boolean.
 */
package ru.valvonex.client.material.listeners;

public interface NotificationsControlChannelCheckListener {
    void onChannelChecked(int channelId, int groupId, final boolean on);

    void onDisabledClicked(int channelId, int groupId);
}
