/*
 * Applies new notification settings to a running CastRemoteDisplayLocalService on the main thread.
 * It requires the service to already hold settings in zzi and throws IllegalStateException
 * otherwise. When zzk is true, it rebuilds the notification with zzu(true) and posts it again
 * through startForeground under the service's fixed notification id.
 */
package com.google.android.gms.cast;

import android.app.Notification;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

final class zzak implements Runnable {
    public final CastRemoteDisplayLocalService zzb;
    public final CastRemoteDisplayLocalService.NotificationSettings zza;

    public zzak(CastRemoteDisplayLocalService castRemoteDisplayLocalService, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.zzb = castRemoteDisplayLocalService;
        this.zza = notificationSettings;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Throws when run off the main thread, so this Runnable must be executed there.
        Preconditions.checkMainThread("updateNotificationSettingsInternal must be called on the main thread");
        CastRemoteDisplayLocalService castRemoteDisplayLocalService = this.zzb;
        if (castRemoteDisplayLocalService.zzi == null) {
            throw new IllegalStateException("No current notification settings to update");
        }
        // zzk is set to true by zzai just before the service first goes foreground.
        if (castRemoteDisplayLocalService.zzk) {
            CastRemoteDisplayLocalService.NotificationSettings notificationSettings = this.zza;
            notificationSettings.getClass();
            if (!TextUtils.isEmpty(null)) {
                castRemoteDisplayLocalService.zzi.getClass();
            }
            if (!TextUtils.isEmpty(null)) {
                castRemoteDisplayLocalService.zzi.getClass();
            }
            Notification buildNotification = this.zzb.zzu(true);
            CastRemoteDisplayLocalService castRemoteDisplayLocalService2 = this.zzb;
            // Reusing the id zzb makes startForeground replace the current notification instead of
            // adding a second one.
            castRemoteDisplayLocalService2.startForeground(CastRemoteDisplayLocalService.zzb, buildNotification);
            return;
        }
        // When zzk is false, checkNotNull gets null and throws with the message "notification is
        // required."
        this.zza.getClass();
        Preconditions.checkNotNull(null, "notification is required.");
        throw null;
    }
}
