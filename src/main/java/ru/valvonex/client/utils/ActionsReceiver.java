/*
 * Handles broadcasts from download and push notifications. It takes the content downloader and
 * push controller from the main component when one exists, or else from a freshly built services
 * component. The action then runs on a worker thread. Dismissing a notification frees its bitmaps,
 * continue and pause drive the downloader, and cancel or any unknown action removes the offline
 * file named by the content key.
 */
package ru.valvonex.client.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.ServicesComponent;
import ru.valvonex.client.appcore.ServicesComponentHolder;
import ru.valvonex.client.appcore.entity.PushNotificationsController;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.logging.L;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.tools.imagefetcher.JustLoadCallback;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ThreadUtils;

public final class ActionsReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        L.l4("receive intent", intent);
        if (intent == null) return;
        MainComponent mainComponent = AppComponentHolder.getInstance().mMainComponent;
        ContentDownloader tmpContentDownloader;
        PushNotificationsController tmpPushNotificationsController;
        if (mainComponent != null) {
            tmpContentDownloader = mainComponent.contentDownloader();
            tmpPushNotificationsController = mainComponent.pushNotificationsController();
        } else {
            // The holder's field is cleared right after building, so the component serves only
            // this broadcast.
            final ServicesComponent component = ServicesComponentHolder.getInstance().initDaggerComponent();
            ServicesComponentHolder.getInstance().mServicesComponent = null;
            if (component == null) {
                // The component is null at this point, so the assertion reports the failed action
                // before returning.
                Assert.assertNotNull("can't react to notification click " + intent.getAction(), component);
                return;
            }
            tmpContentDownloader = component.contentDownloader();
            tmpPushNotificationsController = component.pushNotificationsController();
        }
        final ContentDownloader contentDownloader = tmpContentDownloader;
        final PushNotificationsController pushNotificationsController = tmpPushNotificationsController;
        L.l4("notification click", intent.getAction(), intent);
        ThreadUtils.runOnWorker(new Runnable() {
            @Override
            public void run() {
                switch (intent.getAction()) {
                    case "ru.valvonex.client.utils.ACTION_DOWNLOADS_DESTROY": {
                        // Without a foreground notification center there are no progress or
                        // completion bitmaps to free.
                        final DownloadNotificationCenter notificationCenter = contentDownloader.mForegroundNotificationCenter != null ?
                                contentDownloader.mForegroundNotificationCenter : null;
                        if (notificationCenter == null) break;
                        JustLoadCallback.clearBitmap(notificationCenter.getMUpdateProgressNotificationTask().getMBitmap());
                        JustLoadCallback.clearBitmap(notificationCenter.getMUpdateCompleteNotificationTask().getMBitmap());
                        break;
                    }
                    case "ru.valvonex.client.utils.ACTION_CONTINUE":
                        // Downloads resume only with a network connection; otherwise the click is
                        // just logged.
                        if (NetworkUtils.isNetworkConnected(context)) {
                            contentDownloader.run();
                        } else L.l4("don't react to click, no internet");
                        break;
                    case "ru.valvonex.client.utils.ACTION_PAUSE":
                        contentDownloader.pause();
                        break;
                    case "ru.valvonex.client.utils.ACTION_PUSH_DESTROY": {
                        JustLoadCallback.clearBitmap(pushNotificationsController.getBitmapRef().get());
                        break;
                    }
                    case "ru.valvonex.client.utils.ACTION_CANCEL":
                    // Cancel and any unrecognised action share this branch.
                    default:
                        // The extra holds a content key, not an action. A missing key or an
                        // unknown offline file does nothing.
                        final String action = intent.getStringExtra("content_key");
                        if (action != null) {
                            final OfflineFile offlineFile = contentDownloader.mOfflineCatalogManager.get(action);
                            if (offlineFile != null) {
                                contentDownloader.remove(offlineFile);
                            }
                        }
                        break;
                }
            }
        }, true);
    }

}
