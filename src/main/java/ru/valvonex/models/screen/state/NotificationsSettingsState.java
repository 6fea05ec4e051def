package ru.valvonex.models.screen.state;

/**
 * NotificationsSettingsState as its object map (ru.valvonex.processor.NotificationsSettingsStateObjectMap) reads and writes it.
 */
public class NotificationsSettingsState extends ScreenState {
    public NotificationTopicState[] topics;
}
