/*
 * Settings screen state that keeps the given array of notification topic states by reference.
 */
package ru.valvonex.client.screensimpl.notificationssettings.state;

import ru.valvonex.models.screen.state.NotificationTopicState;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class NotificationsSettingsState extends ScreenState {

    public NotificationsSettingsState(NotificationTopicState[] topics) {
        this.topics = topics;
    }

    @Value
    public NotificationTopicState[] topics;
}
