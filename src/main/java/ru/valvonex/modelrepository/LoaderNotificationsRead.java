/*
 * Runnable that keeps only the notification ids it is given; its run method has an empty body.
 */
package ru.valvonex.modelrepository;

public final class LoaderNotificationsRead implements Runnable {

    public final Iterable<String> mIds;

    public LoaderNotificationsRead(int appVersion, int offset, Iterable<String> notificationIds) {
        mIds = notificationIds;
    }

    @Override
    public void run() {
    }
}
