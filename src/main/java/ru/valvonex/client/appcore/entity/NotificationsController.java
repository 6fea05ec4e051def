package ru.valvonex.client.appcore.entity;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import ru.valvonex.models.puller.UnreadCountResponse;

public interface NotificationsController {

    boolean isPushAllowed();

    /** Keeps whether the app may post notifications, as the screen that asked last saw it. */
    void saveNotificationPermissionStatus(boolean isAllowed);

    /** Keeps which user was asked to turn notifications on (the current user). */
    void rememberWhoASKedToEnableNotifications();

    void onUnreadCountUpdated(UnreadCountResponse result);

    /**
     * A BehaviorSubject replays its latest emitted value to each new subscriber.
     */
    BehaviorSubject<UnreadCountResponse> getNotificationsCountObservable();
}
