package ru.valvonex.models.screen.state;

/**
 * NotificationsState as its object map (ru.valvonex.processor.NotificationsStateObjectMap) reads and writes it.
 */
public class NotificationsState extends ScreenState {
    public boolean canScroll;
    /** A new state is the loading one (the presenter's first, the screen's shimmer); the loaded states clear it. */
    public boolean isLoading = true;
    public NotificationState[] notifications;
    public NotificationState[] storyNotifications;
    public NotificationState[] systemNotifications;

    /** No notification of any kind to show (the screen shows its empty text). */
    @Override
    public boolean isEmpty() {
        return (notifications == null || notifications.length == 0)
                && (storyNotifications == null || storyNotifications.length == 0)
                && (systemNotifications == null || systemNotifications.length == 0);
    }
}
