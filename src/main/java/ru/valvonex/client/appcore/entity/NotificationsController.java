package ru.valvonex.client.appcore.entity;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import ru.valvonex.models.puller.UnreadCountResponse;

public interface NotificationsController {

    boolean isPushAllowed();

    void onUnreadCountUpdated(UnreadCountResponse result);

    /**
     * A BehaviorSubject replays its latest emitted value to each new subscriber.
     */
    BehaviorSubject<UnreadCountResponse> getNotificationsCountObservable();
}
