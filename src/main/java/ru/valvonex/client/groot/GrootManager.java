/*
 * Picks the app-start attribution data for how the app was launched, stores it through GrootHelper
 * and marks the manager initialized, with the first initialization winning. Push, notification,
 * URL-with-fields and non-organic launches set the data and finish at once, while default launches
 * may wait on an asynchronous CPA provider lookup. enable() arms a 5-second deadline on the
 * main-thread handler that stores "(direct)" defaults if no source has finished by then. Queued
 * GrootData is flushed to the event bus as message 1180 once initialization completes. A separate
 * static helper tracks the app install once, guarded by a first-launch preference.
 */
package ru.valvonex.client.groot;

import android.os.Bundle;
import android.os.Handler;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.valvonex.client.groot.cpa.manager.CpaManager;
import ru.valvonex.groot.Source;
import ru.valvonex.logging.L;
import ru.valvonex.models.AppStartData;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootData;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public final class GrootManager {

    /**
     * Guards lazy creation in getInstance; sInstance is volatile so the unlocked first check sees
     * a fully built object.
     */
    private static final Object sInstanceLock = new Object();
    private static volatile GrootManager sInstance = null;
    /**
     * Posted by enable() and run on the main thread after the deadline.
     */
    private final Runnable mInitCheckRunnable = () -> initEmptyByDeadline();
    private volatile Handler mHandler;
    private volatile boolean mIsEnabled = true;
    private final Object mInitLock = new Object();
    /**
     * Flips from false to true once, only inside managerInitialized under mInitLock, and is never
     * reset.
     */
    private volatile boolean mIsManagerInitialized = false;
    private volatile boolean mIsUserInitizlied = false;
    /**
     * Concurrent queue, so other threads can add items while the flush copies and clears it.
     */
    private final AbstractQueue<GrootData> mGrootDatas;

    public final Map<String, String> mGrootAbTests = new HashMap<>();

    private GrootManager() {
        mGrootDatas = new ConcurrentLinkedQueue<>();
    }

    public static GrootManager getInstance() {
        if (sInstance == null) {
            synchronized (sInstanceLock) {
                if (sInstance == null) {
                    sInstance = new GrootManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Calling this twice posts the deadline twice, but the second run does nothing because
     * initEmptyByDeadline checks the flag first.
     */
    public final void enable() {
        mIsEnabled = true;
        mHandler = ThreadUtils.MAIN_THREAD_HANDLER;
        mHandler.postDelayed(mInitCheckRunnable, 5000);
    }

    /**
     * Fallback when no launch source finished within 5000 ms; after a source has won, it leaves
     * the stored data alone.
     */
    private void initEmptyByDeadline() {
        if (!mIsManagerInitialized) {
            setDefaultAppStartData();
            managerInitialized();
        }
    }

    /**
     * The expected data type depends on source: AppStartData for DEFAULT and NON_ORGANIC, a
     * non-null Bundle for PUSH, a map for URL, nothing for NOTIFICATION. For NON_ORGANIC with
     * other data, the manager stays uninitialized until the deadline or another call.
     */
    public final void initAppStart(VersionInfo versionInfo, Source source, Object data) {
        L.dTag("Groot", "onStart app start. From: " + source + "; data: " + data);
        switch (source) {
            case DEFAULT:
                if (data instanceof AppStartData) {
                    initDefault(versionInfo, (AppStartData) data);
                } else {
                    // Initialization then completes later, inside the provider's callback.
                    initFromCpaProvider(versionInfo);
                }
                break;
            case PUSH:
                initFromPush((Bundle) data);
                break;
            case URL:
                initFromUrl(versionInfo, (Map<String, String>) data);
                break;
            case NOTIFICATION:
                initFromNotification();
                break;
            case NON_ORGANIC:
                if (data instanceof AppStartData) {
                    initFromNonOrganic((AppStartData) data);
                }
                break;
            default: // do nothing
        }
    }

    /**
     * getInstance() builds the CpaManager singleton, and with it its provider, before the defaults
     * are stored.
     */
    private static void setDefaultAppStartData() {
        CpaManager.getInstance();
        GrootHelper.setAppStartData(new AppStartData(
                "(direct)",
                "(direct)",
                "(none)",
                "(direct)",
                "(direct)",
                "(none)"));
    }

    private void initFromPush(Bundle bundle) {
        // The literal "NULL" stands in when the push carries no delivery id.
        String deliveryId = bundle.containsKey("delivery_id") ? bundle.getString("delivery_id") : "NULL";
        GrootHelper.setAppStartData(new AppStartData("notifications",
                "push",
                deliveryId,
                String.valueOf(System.currentTimeMillis())));
        managerInitialized();
    }

    private void initFromUrl(VersionInfo versionInfo, Map<String, String> appFields) {
        // A null or empty field map falls back to the asynchronous provider lookup.
        if (appFields == null || appFields.isEmpty()) {
            initFromCpaProvider(versionInfo);
        } else {
            GrootHelper.setAppStartData(new AppStartData(appFields));
            managerInitialized();
        }
    }

    private void initFromNotification() {
        GrootHelper.setAppStartData(new AppStartData("continuewatch", "push", "push",
                "continuewatch", "push", "push"));
        managerInitialized();
    }

    /**
     * With null data, stored data is overwritten with defaults only when GrootHelper.isTimeToReset
     * agrees; otherwise earlier data is kept. Both paths mark the manager initialized.
     */
    private void initDefault(VersionInfo versionInfo, AppStartData grootAppStartData) {
        if (grootAppStartData != null) {
            GrootHelper.setAppStartData(grootAppStartData);
        } else if (GrootHelper.isTimeToReset(versionInfo)) {
            GrootManager.setDefaultAppStartData();
        }
        managerInitialized();
    }

    private void initFromCpaProvider(VersionInfo versionInfo) {

        // The callback routes through initDefault, so a null referer from the provider leads to
        // the reset check.
        CpaManager.getInstance().getReferer(versionInfo, grootAppStartData ->
                initDefault(versionInfo, grootAppStartData), AppStartData.class);
    }

    private void initFromNonOrganic(AppStartData appStartData) {
        GrootHelper.setAppStartData(appStartData);
        managerInitialized();
    }

    /**
     * The unlocked check skips the lock after initialization. Callers store their data before
     * calling this, so a later source still overwrites the data even though it returns early here.
     */
    private void managerInitialized() {
        if (mIsManagerInitialized) return;
        synchronized (mInitLock) {
            if (mIsManagerInitialized) return;
            mIsManagerInitialized = true;
            if (mIsUserInitizlied) {
                afterInitialized();
            }
        }
    }

    private void afterInitialized() {
        sendGrootDatas();
        // Checks that the flush left the queue drained.
        Assert.assertTrue(mGrootDatas.toString(), mGrootDatas.isEmpty());
    }

    private void sendGrootDatas() {
        if (!mGrootDatas.isEmpty()) {
            // Snapshot before clearing, so sending iterates a stable list.
            final List<GrootData> grootDatas = new ArrayList<>(mGrootDatas);
            mGrootDatas.clear();
            for (int i = 0, size = grootDatas.size(); i < size; i++) {
                EventBus.getInst().sendModelMessage(1180, grootDatas.get(i));
            }
        }
    }

    /**
     * The preference reads true until first set, and it is set to false before tracking, so
     * "app_install" is tracked once per install. This uses the framework-level GrootHelper, not
     * the one in this package.
     */
    public static void handleApplicationInstall(int userId, VersionInfo versionInfo) {
        final PreferencesManager preferencesManager = PreferencesManager.getInst();
        final boolean isFirstLaunch = preferencesManager.get("PREF_IS_FIRST_LAUNCH", true);
        if (isFirstLaunch) {
            preferencesManager.put("PREF_IS_FIRST_LAUNCH", false);
            ru.valvonex.framework.model.GrootHelper.trackGroot(new GrootTrackData("app_install",
                    userId,
                    versionInfo.subsite_id
            ));
        }
    }
}
