package ru.valvonex.models.screen.state;

/**
 * ProfileNotificationsState as its object map (ru.valvonex.processor.ProfileNotificationsStateObjectMap) reads and writes it.
 */
public class ProfileNotificationsState extends ScreenState {
    public boolean hasUnread;
}
