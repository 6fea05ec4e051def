/*
 * Runs one of several start-up jobs chosen by kind, on whatever thread the caller hands it to.
 * IviApplication runs kind 0 on the single slow worker and kind 3 on a worker. Kind 1 starts a
 * throwaway single-thread executor that runs kind 2, which writes the install profile through
 * ProfileInstaller. Kind 3 sets the cookie store, runs or queues device-parameter logging for when
 * the configuration loads, and reloads cache info from the database. Any other kind sends message
 * 1151 through EventBus.
 */
package ru.valvonex.client.app;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.profileinstaller.ProfileInstaller;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.logging.DeviceParametersLogger;
import ru.valvonex.storage.CacheManager;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.SingleCookieStore;
import ru.valvonex.tools.WriteFileTaskRunnable;
import ru.valvonex.tools.cache.CacheInfo;
import ru.valvonex.utils.GooglePlayUtils;
import ru.valvonex.utils.RootTools;
import ru.valvonex.utils.ThreadUtils;

public final class IviApplicationTask implements Runnable {
    public final int kind;
    public final Context context;

    public IviApplicationTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PerformanceMeter.Companion.getInitRootToolsTime().startMeasurement();
                RootTools.INSTANCE.init(this.context);
                PerformanceMeter.Companion.getInitRootToolsTime().endMeasurement();
                return;
            case 1:
                // With core size 0 and keep-alive 0, the executor makes one thread for the job and
                // lets it end once the queue is empty. No reference to the executor is kept.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new IviApplicationTask(this.context, 2));
                return;
            case 2:
                // Written on this thread, with no diagnostics and without forcing a rewrite.
                ProfileInstaller.writeProfile(this.context);
                return;
            case 3:
                Context appContext = this.context;
                PerformanceMeter.Companion.getInitSingleCookieStoreTime().startMeasurement();
                SingleCookieStore singleCookieStore = new SingleCookieStore(appContext);
                SingleCookieStore.set(singleCookieStore);
                PerformanceMeter.Companion.getInitSingleCookieStoreTime().endMeasurement();
                PerformanceMeter.Companion.getInitAppConfigurationTime().startMeasurement();
                UserControllerImpl userController = UserControllerImpl.getInstance();
                // Device parameters need the current user id and the loaded configuration, so this
                // runs as a config listener. The Play Services version stays null when the
                // services are missing or the package isn't found.
                AppConfiguration.ConfigListener listener = () -> {
                    DeviceParametersLogger deviceParamsLogger = DeviceParametersLogger.INSTANCE;
                    deviceParamsLogger.init(appContext, userController.getCurrentUserId());
                    String playServicesVersion;
                    if (GooglePlayUtils.isGooglePlayServicesAvailable(appContext)) {
                        try {
                            playServicesVersion = appContext.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            playServicesVersion = null;
                        }
                    } else {
                        playServicesVersion = null;
                    }
                    deviceParamsLogger.applyGoogleParams(playServicesVersion, null);
                    DeviceParametersLogger.writeCrashlyticsDeviceParameters(appContext);
                };
                // runs the listener at once if the configuration is already loaded, otherwise queues it
                boolean isConfigReady = AppConfiguration.sBaseAppVersion != -1;
                if (!isConfigReady) {
                    // The value is read again under the lock, so a configuration that loads
                    // between the two reads is caught here. The listener itself then runs outside
                    // the lock.
                    synchronized (AppConfiguration.CONFIG_LISTENERS) {
                        if (AppConfiguration.sBaseAppVersion == -1) {
                            AppConfiguration.CONFIG_LISTENERS.add(listener);
                        } else {
                            isConfigReady = true;
                        }
                    }
                }
                if (isConfigReady) {
                    listener.onConfigReady();
                }
                PerformanceMeter.Companion.getInitAppConfigurationTime().endMeasurement();
                PerformanceMeter.Companion.getReadAllFromDbTime().startMeasurement();
                // The in-memory map is cleared and refilled from the database, keyed by URL, so a
                // later row with the same URL overwrites an earlier one. Entries with a session
                // are also added to the session cache. A null result from the database leaves the
                // map empty.
                CacheManager cacheManager = CacheManager.getInstance();
                ConcurrentHashMap cacheInfoMap = cacheManager.mCacheInfoMap;
                cacheInfoMap.clear();
                Collection<CacheInfo> cacheInfoCollection = cacheManager.mDatabase.getAllCacheInfo();
                if (cacheInfoCollection != null) {
                    for (CacheInfo cacheInfo : cacheInfoCollection) {
                        cacheInfoMap.put(cacheInfo.mUrl, cacheInfo);
                        String session = cacheInfo.mSession;
                        if (session != null) {
                            cacheManager.addToSessionCache(session, cacheInfo);
                        }
                    }
                }
                PerformanceMeter.Companion.getReadAllFromDbTime().endMeasurement();
                return;
            default:
                Context connectionContext = this.context;
                EventBus eventBus = EventBus.sInstance;
                // Does nothing when EventBus has not been created yet. Otherwise it notifies both
                // the view and model sides and schedules the file write on the slow worker after
                // 1000 ms.
                if (eventBus != null) {
                    eventBus.sendViewMessage(1151, 0, 0, connectionContext);
                    eventBus.sendModelMessage(1151, connectionContext);
                    ThreadUtils.postOnSlowWorkerDelayed(1000L, new WriteFileTaskRunnable(connectionContext, eventBus, 19));
                    return;
                }
                return;
        }
    }
}
