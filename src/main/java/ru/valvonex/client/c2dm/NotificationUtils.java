/*
 * Builds and posts auto-cancelling status-bar notifications with the app's icons, and cancels them
 * by id. The Intent overload wraps the intent in an activity PendingIntent and passes it to the
 * PendingIntent overload, which does the building. NotificationManager keys notifications by the
 * id passed in, so posting again with the same id replaces the one shown.
 */
package ru.valvonex.client.c2dm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import ru.valvonex.client.R;

/**
 * Util class for creating common Notifications
 */
public class NotificationUtils {

    /**
     * Distinct bit values used as notification ids, 16 for push and 32 for the player.
     */
    public static final int NOTIFICATION_PUSH = 1 << 4;
    public static final int NOTIFICATION_PLAYER = 1 << 5;

    /**
     * Show status bar notification
     *
     * @param context   - app context
     * @param intent    - intention
     * @param title     - intent title
     * @param text      - intent message
     * @param id        - notification id
     */
    public static void showStatusBarNotification(Context context, Intent intent, String title, String text, int id) {
        // Intents that differ only in extras share one PendingIntent under request code 0, and
        // FLAG_UPDATE_CURRENT replaces its extras with the newest ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT); // 0 = requestcode
        showStatusBarNotification(context, pendingIntent, title, text, id);
    }

    public static void showStatusBarNotification(Context context, PendingIntent pendingIntent, String title, String text, int id) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setSmallIcon(R.drawable.ic_status_bar);

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launcher_ivi);

        builder.setLargeIcon(icon);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        // Assigning the field replaces any flags set by build, and FLAG_AUTO_CANCEL removes the
        // notification once it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(id, notification);
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Only a notification posted with this same id is removed.
        notificationManager.cancel(id);
    }

}
