/*
 * Singleton that picks, for each app start, the campaign data GrootHelper stores, based on where
 * the start came from, and then marks the manager initialized. initAppStart dispatches on the
 * Source. Push, URL, notification and non-organic starts store their own data, while a default
 * start carrying AppStartData goes to initDefault. When initDefault gets null data, it either
 * resets to the direct/none campaign once the lifetime has passed or re-stores the old data.
 * Either way, GrootHelper's latch is released. mInitCheckRunnable applies that fallback with the
 * version saved by setCurrentVersion if nothing has marked the manager initialized first.
 */
package ru.valvonex.client.groot;

import android.os.Bundle;
import android.os.Handler;

import java.util.Map;

import ru.valvonex.groot.Source;
import ru.valvonex.logging.L;
import ru.valvonex.models.AppStartData;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.PreferencesManager;

public final class GrootInitializer {

    public static final Object INSTANCE_LOCK = new Object();
    public static volatile GrootInitializer sInstance;

    public volatile Handler mHandler;
    public final Object mInitLock = new Object();
    public volatile boolean mIsManagerInitialized = false;
    /** The version info of the start, which the deadline check's default campaign reads. */
    public volatile VersionInfo mVersionInfo;
    /**
     * Deadline fallback (posted at the start, see OfflineEventConsumer): if no campaign data
     * arrived by then, the default campaign is set and the manager is marked initialized.
     */
    public final Runnable mInitCheckRunnable = () -> {
        // Skips the fallback once a start source has already stored its data and called
        // managerInitialized.
        if (!mIsManagerInitialized) {
            initDefault(mVersionInfo, null);
        }
    };

    //region constructor and instance
    private GrootInitializer() {
    }

    public static GrootInitializer getInstance() {
        // The volatile sInstance lets this unlocked check see only a fully built object. The
        // second check, made under the lock, stops two threads that both passed the first check
        // from creating two instances.
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new GrootInitializer();
                }
            }
        }
        return sInstance;
    }
    //endregion

    public void setCurrentVersion(final VersionInfo versionInfo) {
        mVersionInfo = versionInfo;
    }

    //region init methods
    public void initAppStart(VersionInfo versionInfo, Source from, Object data) {

        L.dTag("GrootInitializer", "onStart app start. From: " + from + "; data: " + data);

        // from must not be null, because switching on a null enum throws NullPointerException.
        switch (from) {
            case DEFAULT:
                // A default start without AppStartData (null included) does nothing here and
                // leaves the manager uninitialized, so mInitCheckRunnable can still apply the
                // fallback.
                if (data instanceof AppStartData) {
                    initDefault(versionInfo, (AppStartData) data);
                }
                break;

            case PUSH:
                // The cast requires a Bundle. A null data then throws at the first getString,
                // before any data is stored.
                Bundle bundle = (Bundle) data;
                GrootHelper.setAppStartData(new AppStartData(bundle.getString("n_campaign"),
                        bundle.getString("n_source"),
                        bundle.getString("n_medium"),
                        bundle.getString("n_content")));
                managerInitialized();
                break;

            case URL:
                Map<String, String> params = (Map<String, String>) data;
                // A null or empty map stores nothing and leaves initialization to the deadline
                // fallback.
                if (params != null && !params.isEmpty()) {
                    GrootHelper.setAppStartData(new AppStartData(params));
                    managerInitialized();
                }
                break;

            case NOTIFICATION:
                GrootHelper.setAppStartData(new AppStartData("continuewatch",
                        "push",
                        "push",
                        "continuewatch",
                        "push",
                        "push"));
                managerInitialized();
                break;

            case NON_ORGANIC:
                if (data instanceof AppStartData) {
                    GrootHelper.setAppStartData((AppStartData) data);
                    managerInitialized();
                }
                break;
        }
    }

    public void initDefault(VersionInfo versionInfo, AppStartData data) {
        if (data != null) {
            GrootHelper.setAppStartData(data);
        } else {
            final long timeLastReset = PreferencesManager.sInstance.get(0L, "groot_time_to_reset");
            // Same rule as GrootHelper.isTimeToReset: cookie_lifetime 48 gives 172,800,000 ms, and
            // -1 or no version gives 604,800,000 ms (7 days).
            final long periodOfExpiration = versionInfo != null && versionInfo.parameters.cookie_lifetime != -1
                    ? versionInfo.parameters.cookie_lifetime * 3600L * 1000L
                    : 24 * 3600 * 1000L * 7;

            if (System.currentTimeMillis() - timeLastReset > periodOfExpiration) {
                final AppStartData newData = new AppStartData("(direct)", "(direct)", "(none)", "(direct)", "(direct)", "(none)");
                GrootHelper.setAppStartData(newData);
            } else {
                // Passing the stored data back through setAppStartData releases its latch without
                // choosing new values.
                final AppStartData oldData = GrootHelper.getAppStartData();
                GrootHelper.setAppStartData(oldData);
            }
        }
        managerInitialized();
    }
    //endregion

    //region init state
    public void managerInitialized() {
        // The outer check lets repeated calls skip the lock. The flag is volatile, so the deadline
        // runnable sees the write.
        if (!mIsManagerInitialized) {
            synchronized (mInitLock) {
                mIsManagerInitialized = true;
            }
        }
    }
    //endregion
}
