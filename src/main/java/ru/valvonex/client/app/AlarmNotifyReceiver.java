/*
 * Turns an alarm broadcast into a status bar notification for a piece of content. onReceive takes
 * the ShortContentInfo parcelled under short_content_info_video_key, and getContentInfo fills in
 * its watch time from the stored watch history. sendNotification then builds a bundle and a
 * PendingIntent that opens ChromecastVideoPlayerActivity on top of MainActivity. Nothing is shown
 * when the extra is missing or the lookup throws.
 */
package ru.valvonex.client.app;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import java.util.Arrays;

import ru.valvonex.client.R;
import ru.valvonex.client.c2dm.NotificationUtils;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.view.ChromecastVideoPlayerActivity;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.WatchHistory;
import ru.valvonex.framework.utils.L;

public class AlarmNotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //получаем бандл
        Bundle bundle = intent.getExtras();

        ShortContentInfo contentInfo = getContentInfo(bundle);
        if(contentInfo != null){
            //уведомляем
            sendNotification(context, contentInfo);
        }
    }

    private ShortContentInfo getContentInfo(Bundle bundle) {
        // Returns null when the extra is missing or when any step below throws; the error is
        // logged through L.e.
        ShortContentInfo contentInfo = bundle.getParcelable("short_content_info_video_key");

        if(contentInfo == null){
            return null;
        }else{
            try {
                //добавим информацию о времени просмотра
                ShortContentInfo items[] = {contentInfo};
                WatchHistory[] watchhistory = Database.getInstance().getWatchHistories();
                // The history is sorted in place into WatchHistory's natural order before being
                // passed on.
                Arrays.sort(watchhistory);
                WatchHistoryUtils.addWatchTime(items, watchhistory);
                contentInfo.videoForPlayer = contentInfo.video;
            } catch (Exception e) {
                L.e(e);
                contentInfo = null;
            }
        }
        return contentInfo;
    }

    private void sendNotification(Context context, ShortContentInfo contentInfo) {
        //кладем нужные значения в бандл
        Bundle bundle = fillBundleForVideo(contentInfo);
        //название в статус баре
        String tickerText = contentInfo.title;
        //сообщение в уведомлении
        String message = context.getString(R.string.notification_continue_watch);
        //интент, открываемый из уведомления
        PendingIntent pIntent = getPendingIntent(context, bundle);

        NotificationUtils.showStatusBarNotification(context, pIntent, tickerText, message, 32);
    }


    /**
     * Бандл для видео
     */
    private Bundle fillBundleForVideo(ShortContentInfo contentInfo) {
        contentInfo.videoForPlayer = contentInfo.video;
        Bundle bundle = new Bundle();

        bundle.putBoolean("from_notification", true);

        // Single videos keep their episode data; compilations are reopened as the compilation
        // itself, with id replaced by compilation, isVideo false and no player video. Both
        // branches store the item and watch_time under the same keys.
        if (!contentInfo.isCompilation()){
            contentInfo.videoForPlayer = contentInfo.video;
            bundle.putParcelable("short_content_info_video_key", contentInfo);
            bundle.putInt("start_time", contentInfo.watch_time);
        }else{
            contentInfo.id = contentInfo.compilation;
            contentInfo.isVideo = false;
            contentInfo.videoForPlayer = null;
            // For example, season 2 gives needreload true and season 0 gives false.
            contentInfo.needreload = (contentInfo.season>0);
            bundle.putParcelable("short_content_info_video_key", contentInfo);
            bundle.putInt("start_time", contentInfo.watch_time);
        }

        return bundle;
    }

    /**
     * интент для ChromecastVideoPlayerActivity
     * с использованием бэкстека
     * @return pendingIntent
     */
    private PendingIntent getPendingIntent(Context context, Bundle bundle) {

        // MainActivity sits under the player on the built back stack, so leaving the player
        // returns to it.
        Intent mainIntent = new Intent(context, MainActivity.class);
        Intent resultIntent = new Intent(context, ChromecastVideoPlayerActivity.class);
        resultIntent.putExtras(bundle);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(mainIntent);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT: a later notification from here updates the
        // extras of the existing matching PendingIntent instead of creating a new one.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        return resultPendingIntent;
    }

}
