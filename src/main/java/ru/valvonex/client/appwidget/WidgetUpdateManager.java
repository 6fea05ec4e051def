/*
 * Schedules and sends broadcasts to AutoUpdateReceiver, each carrying a widget number under
 * "key_widget". One-shot and repeating alarms go through AlarmManager. Cancelling rebuilds the
 * same PendingIntent so the system can match the alarm and drop it.
 */
package ru.valvonex.client.appwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class WidgetUpdateManager {
    /**
     * The request code is the widget number, so each widget gets its own PendingIntent. Extras
     * take no part in PendingIntent matching, so without a distinct code all widgets would share
     * one PendingIntent and overwrite each other's alarms.
     */
    private static PendingIntent createIntent(Context context, int widget) {
        Intent intent = new Intent(context, AutoUpdateReceiver.class);
        intent.putExtra("key_widget", widget);
        int requestCode = widget;
        return PendingIntent.getBroadcast(context, requestCode, intent, 0);
    }

    public static void updateAfter(Context context, long delay, int widget) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long time = System.currentTimeMillis() + delay;
        am.set(AlarmManager.RTC_WAKEUP, time, createIntent(context, widget));
    }

    public static void startAutoUpdate(Context context, long interval, int widget) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long startTime = System.currentTimeMillis();
        // The first delivery is at the current time, so the receiver fires at once and then every
        // interval milliseconds.
        am.setRepeating(AlarmManager.RTC_WAKEUP, startTime, interval, createIntent(context, widget));
    }

    public static void cancelUpdating(Context context, int widget) {
        final PendingIntent intent = createIntent(context, widget);
        final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(intent);
    }

    public static void updateWatchWidget(Context context) {
        Intent intent = new Intent(context, AutoUpdateReceiver.class);
        intent.putExtra("key_widget", 2);
        context.sendBroadcast(intent);
        intent.putExtra("key_widget", 3);
        context.sendBroadcast(intent);
    }
}
