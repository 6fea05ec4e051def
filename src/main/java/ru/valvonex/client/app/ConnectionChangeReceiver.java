/*
 * Reacts to connectivity broadcasts in up to three steps. When a network is connected, it sends
 * event 1152 to both the view and model sides of EventBus. Unless the broadcast is the initial
 * sticky one, it also reloads persisted tasks through the removeOfflineContentWatched filter. When
 * the active network is Wi-Fi, it resumes unfinished downloads. When no remote device is connected
 * and the base app version is positive, it fetches version info through a provider shared by all
 * receiver instances and passes it to VigoManager along with the network state.
 */
package ru.valvonex.client.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.framework.utils.PersistTasksFilter;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl;
import ru.valvonex.player.vigo.VigoManager;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.persisttask.PersistTasksManager;

public final class ConnectionChangeReceiver extends BroadcastReceiver {
    private static final Object sVersionInfoProviderLock = new Object();
    /**
     * The field is volatile so that a thread reading it outside the lock sees a fully built
     * provider. The provider is created from the base version in effect on first use and reused
     * afterwards.
     */
    private static volatile VersionInfoProvider sVersionInfoProvider = null;

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        final ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            //пришлем всем заинтересованным сигнал о том что сеть появилась
            EventBus.getInst().sendViewMessage(1152, ctx);
            EventBus.getInst().sendModelMessage(1152, ctx);
            // isInitialStickyBroadcast is true when the receiver is delivered the last cached
            // broadcast at registration, so tasks are reloaded only on an actual connectivity
            // change.
            if (!isInitialStickyBroadcast()) {
                PersistTasksManager.getInstance().loadStoredTasks(PersistTasksFilter::removeOfflineContentWatched);
            }
        }

        // This checks only the network type, not isConnected, so a Wi-Fi network that is not yet
        // connected also triggers the resume.
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // Если вдруг у нас поменялся тип коннекта, то нужно попытаться дозагрузит не загруженные файлы
            ContentDownloader.getInstance().resumeAllNotDownloadedTasks();
        }

        int baseAppVersion = AppConfiguration.getBaseAppVersion();
        // The step is skipped while a remote device is connected, and when the base version is 0
        // or negative.
        if (!RemoteDeviceControllerImpl.INSTANCE.hasConnectedDevice() && baseAppVersion > 0) {
            //noinspection DoubleCheckedLocking
            if (sVersionInfoProvider == null) {
                synchronized (sVersionInfoProviderLock) {
                    if (sVersionInfoProvider == null) {
                        sVersionInfoProvider = VersionInfoProviderFactory.getVersionInfoProvider(baseAppVersion);
                    }
                }
            }
            // activeNetInfo may be null here when no network is active, and it is passed to
            // changeNetwork as is.
            sVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    VigoManager.changeNetwork(versionInfo, activeNetInfo);
                }
            }, false);
        }
    }
}
