/*
 * Notification hooks; DownloadsQueue shows and hides the paused notification through
 * showPausedNotification and hidePausedNotification.
 */
package ru.valvonex.framework.download.downloadmanager;

import android.app.Notification;

public interface IForegroundNotificationCenter {
    Notification getForegroundNotification(final String id);

    void showPausedNotification(IDownloadTask task);

    void hidePausedNotification();

    void cancelAll();
}
