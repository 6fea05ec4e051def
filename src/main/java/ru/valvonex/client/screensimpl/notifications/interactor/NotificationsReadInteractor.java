/*
 * Holds the notifications-read repository for injection and defines a Parameters holder carrying
 * the notification ids.
 */
package ru.valvonex.client.screensimpl.notifications.interactor;

import ru.valvonex.client.screensimpl.notifications.repository.NotificationsReadRepository;

public final class NotificationsReadInteractor {
    public final NotificationsReadRepository mRepository;

    public NotificationsReadInteractor(NotificationsReadRepository repository) {
        mRepository = repository;
    }


    public static final class Parameters {

        /**
         * The array is stored by reference, so later changes by the caller show through.
         */
        public final String[] ids;

        public Parameters(String[] ids) {
            this.ids = ids;
        }
    }
}
