/*
 * Fetches the app version info from the server through BaseRequester and shares it through static
 * state. load(int) and loadSync(int) use the mLoaded flag so that only the first of them runs a
 * fetch, while load(boolean) runs a fetch whenever no info is held yet. run() makes up to five
 * attempts, stores the result in a static field, then under SYNC sets mHasInfo, pushes the subsite
 * into BaseConstants.APP_INFO and calls the listeners that getInfo(listener) queued. A listener
 * that arrives after a success is called at once instead.
 */
package ru.valvonex.framework.model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.model.value.AdvTimeoutParams;
import ru.valvonex.framework.model.value.AppVersionInfo;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.utils.DeviceUtils;

public class AppVersionHolder implements Runnable {
    public static final int UNKNOWN_APPVERSION = -1;
    private static final ExecutorService THREAD_EXECUTOR = Executors.newCachedThreadPool();
    private static final Object SYNC = new Object();

    /**
     * Static, so every holder instance writes the same field, and getInfo() reads it without any
     * lock.
     */
    private static AppVersionInfo mAppVersionInfo;
    /**
     * Set to true before the fetch finishes, so isInitialized() is true while loading and also
     * after a failed fetch.
     */
    private static final AtomicBoolean mLoaded = new AtomicBoolean(false);
    private static volatile boolean mHasInfo = false;
    private final int mAppVersion;
    private final static List<IAppVersionListener> mListeners = new ArrayList<IAppVersionListener>();

    /**
     * Leaves the version as UNKNOWN_APPVERSION, which makes run() call the getVersionInfo overload
     * that takes no version.
     */
    private AppVersionHolder() {
        mAppVersion = UNKNOWN_APPVERSION;
    }

    private AppVersionHolder(final int appVersion) {
        mAppVersion = appVersion;
    }

    public static synchronized boolean isInitialized() {
        return mLoaded.get();
    }

    /**
     * Loads the application version info on the calling thread, blocking it.
     *
     * @param appversion
     */
    public synchronized static void loadSync(final int appversion) {
        // The flag is claimed before run(), so a fetch that fails is not repeated through loadSync
        // or load(int).
        if (mLoaded.compareAndSet(false, true)) {
            new AppVersionHolder(appversion).run();
        }
    }

    public synchronized static void load(final int appversion) {
        if (mLoaded.compareAndSet(false, true)) {
            THREAD_EXECUTOR.submit(new AppVersionHolder(appversion));
        }
    }

    /**
     * Checks mHasInfo rather than mLoaded, so this overload fetches again after a failure, or
     * after a fetch started by load(int) that has not finished.
     */
    public synchronized static void load(final boolean sync) {
        if (!mHasInfo) {
            final Runnable appVersionInfoLoader = new AppVersionHolder();
            if (sync) {
                appVersionInfoLoader.run();
            } else {
                THREAD_EXECUTOR.submit(appVersionInfoLoader);
            }
        }
    }

    public static AppVersionInfo getInfo() {
        return mAppVersionInfo;
    }

    /**
     * The check and the add happen under SYNC, the lock run() holds while notifying and clearing,
     * so a listener is either called now or queued before the list is cleared.
     */
    public static synchronized void getInfo(final IAppVersionListener listener) {
        if (listener != null) {
            synchronized (SYNC) {
                if (mHasInfo) {
                    listener.onInfo(mAppVersionInfo);
                } else {
                    mListeners.add(listener);
                }
            }
        }
    }

    /**
     * Falls back to AdvTimeoutParams.DEFAULT when no info is held or the info has no timeout
     * params.
     */
    public static AdvTimeoutParams getAdvTimeoutParams() {
        AdvTimeoutParams advTimeoutParams = mAppVersionInfo != null ? mAppVersionInfo.AdvTimeoutParams : null;
        if (advTimeoutParams == null) {
            advTimeoutParams = AdvTimeoutParams.DEFAULT;
        }
        return advTimeoutParams;
    }

    @Override
    public void run() {
        // Up to five attempts, stopping at the first success. The attempt counter is local, so
        // each run has its own budget.
        for (int count = 0; count < 5; ++count) {
            try {

                if (mAppVersion == UNKNOWN_APPVERSION) {
                    mAppVersionInfo = BaseRequester.getVersionInfo(DeviceUtils.getDeviceModel(), BaseUtils.getUid());
                } else {
                    mAppVersionInfo = BaseRequester.getVersionInfo(mAppVersion, DeviceUtils.getDeviceModel(), BaseUtils.getUid());
                }
                // Breaks on the first call that does not throw, even if it returned null.
                break;
            } catch (Exception e) {
                L.ee(e);
            }
        }

        synchronized (SYNC) {
            // Because the field is static, a value from an earlier successful run stays here if
            // every attempt of this run throws.
            if (mAppVersionInfo != null) {
                mHasInfo = true;
                BaseConstants.APP_INFO.setSubsite(mAppVersionInfo.subsite_id);
                for (final IAppVersionListener listener : mListeners) {
                    listener.onInfo(mAppVersionInfo);
                }
            } else {
                L.ee("ERROR APP_VERSION NULL");
                mHasInfo = false;
            }
            // Cleared on failure too, so queued listeners are dropped without being called.
            mListeners.clear();
        }
    }

    public interface IAppVersionListener {
        void onInfo(AppVersionInfo info);
    }
}
