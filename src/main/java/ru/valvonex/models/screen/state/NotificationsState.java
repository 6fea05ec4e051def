package ru.valvonex.models.screen.state;

/**
 * NotificationsState as its object map (ru.valvonex.processor.NotificationsStateObjectMap) reads and writes it.
 */
public class NotificationsState extends ScreenState {
    public boolean canScroll;
    public boolean isLoading;
    public NotificationState[] notifications;
    public NotificationState[] storyNotifications;
    public NotificationState[] systemNotifications;
}
