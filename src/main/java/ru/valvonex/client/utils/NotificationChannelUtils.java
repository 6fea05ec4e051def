/*
 * Builds an Android notification channel from the app's own importance scale and registers it with
 * the system NotificationManager. The channel gets a blue light, a badge, private lockscreen
 * visibility and, when a group id is given, that group. It returns nothing, and any failure goes
 * to Assert.fail.
 */
package ru.valvonex.client.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public class NotificationChannelUtils {

    public static void getOrCreateChannelId(Context context, String channelId, String channelName, int importance, String channelGroupId) {
        int androidChanImportance;
        // Maps the app scale to Android importance: -2 gives MIN, -1 gives LOW, 0 gives DEFAULT,
        // and 1 or 2 give HIGH. Any other value, such as 5 or -3, falls to LOW.
        switch (importance) {
            case -1:
                androidChanImportance = NotificationManager.IMPORTANCE_LOW;
                break;
            case -2:
                androidChanImportance = NotificationManager.IMPORTANCE_MIN;
                break;
            case 0:
                androidChanImportance = NotificationManager.IMPORTANCE_DEFAULT;
                break;
            case 1:
            case 2:
                androidChanImportance = NotificationManager.IMPORTANCE_HIGH;
                break;
            default:
                androidChanImportance = NotificationManager.IMPORTANCE_LOW;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, androidChanImportance);
        channel.setLightColor(Color.BLUE);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // A null or empty group id leaves the channel without a group.
        if (!StringUtils.isEmpty(channelGroupId)) {
            channel.setGroup(channelGroupId);
        }
        // Anything thrown by the service lookup or by channel creation is caught here and handed
        // to Assert.fail instead of propagating to the caller.
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        } catch (Throwable ex) {
            Assert.fail(ex);
        }
    }
}
