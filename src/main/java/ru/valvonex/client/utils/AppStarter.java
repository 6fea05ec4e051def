/*
 * Runs app start-up. The constructor queues a task on a single background thread that reads the
 * stored WhoAmI and the device-type start config from the assets, sets the base app version and
 * subsite, registers the request signature keys and fires the waiting config listeners. It then
 * releases every listener queued through runAfterInitilized, and checkWhoAmI, runWithVersionInfo
 * and sendModelMessage all wait on that release. WhoAmI requests go through runWithWhoAmIResult,
 * which records the actual app version before any listener hears the result. startWithAppVersion
 * picks a version-info provider for that version, caches what it fetches and opens the app through
 * openApp, which hands URL data or widget, push or page extras from the intent to the
 * AppStartListener. The fields are written both from callbacks and from the "app starter" thread.
 */
package ru.valvonex.client.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;


import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.db.Database;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.GrootManager;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoHolder;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.models.AppKeysInfo;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.UtmUtils;
import ru.valvonex.client.media.WidevineUtils;

public final class AppStarter implements VersionInfoProvider.Runner, VersionInfoProvider.Sender {
    /**
     * Bound to the main looper, so that opening the app from cached version info, found on the
     * starter thread, runs its callbacks on the main thread.
     */
    static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Many paths check this for null before calling it, but openApp asserts that it is non-null.
     */
    public AppStartListener mAppStartListener;

    /**
     * A single thread runs tasks in the order they were submitted. The start-config read queued by
     * the constructor therefore finishes before any cached-version-info read that
     * startWithAppVersion queues later.
     */
    private final ExecutorService mStorageReaderExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("app starter"));
    /**
     * Holds callers of runWithWhoAmIResult that passed requestWhoAmI false while no WhoAmI was
     * known. The next completed request drains it, whoever started that request. Because it is a
     * set, adding the same listener instance twice keeps it once.
     */
    private final Collection<Retrier.OnPostExecuteListener<WhoAmI>> mWhoAmIListeners = Collections.synchronizedSet(new HashSet<Retrier.OnPostExecuteListener<WhoAmI>>());
    final Context mContext;
    /**
     * Set on the starter thread from PersistCache. It is null when nothing is stored, when the
     * read failed, or when the stored version is not positive.
     */
    WhoAmI mOldWhoAmI;
    /**
     * Stays non-null until the start config has been handled, then becomes null for good, and a
     * null value means initialization is done. It is volatile so that the lock-free check in
     * runAfterInitilized sees the swap.
     */
    volatile List<InitializedListener> mInitializedListeners = new ArrayList<>();
    VersionInfoProvider mBaseVersionInfoProvider = null;
    /**
     * -1 means no WhoAmI has reported a version yet; getAppVersion then falls back to the
     * configured version.
     */
    int mActualAppVersion = -1;
    public WhoAmI mActualWhoAmI = null;
    VersionInfoProvider mActualVersionInfoProvider = null;
    /**
     * While true, runWithVersionInfo answers with an empty VersionInfo for the base version and
     * makes no WhoAmI or version-info call.
     */
    public volatile boolean mIsOfflineMode = false;
    public volatile boolean mIsDownloadingInitialized = false;
    /**
     * Guards both the swap of mInitializedListeners to null and every addition to it.
     */
    final Object mInitializeLock = new Object();
    /**
     * When true, startWithAppVersion sends model message 11054 with true before it opens the app.
     * It is set back to true after each start, so clearing it skips the message for one start
     * only.
     */
    public boolean mInvalidateUserRequired = true;
    /**
     * Version info read from the cache for the actual version. Once set,
     * OpenAppVersionInfoListener neither opens the app again nor reports a failure, and
     * runWithVersionInfo uses it when its provider holds none in memory.
     */
    volatile VersionInfo mStartedVersionInfo = null;

    public interface InitializedListener {
        void onInitialized();
    }

    public AppStarter(Context context) {
        Assert.assertNotNull("context == null : 4028818A557D35F50155825CCDB30001", context);
        mContext = context;
        mStorageReaderExecutor.execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                try {
                    // A failed read is only logged, so start-up goes on with no stored WhoAmI.
                    mOldWhoAmI = readStoredWhoAmI();
                } catch (Exception e) {
                    L.e(e);
                }
                try {
                    final String s;
                    // Tablets and phones ship separate start configs with their own version,
                    // subsite and keys.
                    if (BaseUtils.isTablet())
                        s = "tablet.json";
                    else
                        s = "phone.json";

                    AppKeysInfo appKeysInfo;
                    try {
                        try {
                            inputStream = context.getAssets().open(s);
                            // Reads the whole asset as UTF-8 and maps the JSON onto AppKeysInfo.
                            // The stream is closed in the inner finally, whether or not mapping
                            // succeeds.
                            appKeysInfo = JacksonJsoner.read(new String(inputStream.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8),
                                AppKeysInfo.class);
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        L.e(e);
                        // Rethrown on the starter thread. The outer finally still releases the
                        // queued initialized listeners.
                        throw new RuntimeException("could not read start json", e);
                    }
                    Assert.assertNotNull(appKeysInfo);
                    // The start config must give a positive app version and subsite, because
                    // everything later derives the base version from them.
                    Assert.assertTrue(appKeysInfo.app_version > 0);
                    Assert.assertTrue(appKeysInfo.subsite > 0);
                    AppConfiguration.sBaseAppVersion = appKeysInfo.app_version;
                    AppConfiguration.baseSubsite = appKeysInfo.subsite;

                    // The keys are registered under the config's app version, before any config
                    // listener runs.
                    RequestSignatureKeysHolder.registerKeys(appKeysInfo.app_version, appKeysInfo.key,
                            appKeysInfo.k1, appKeysInfo.k2);
                    // The listeners are copied and the shared list cleared under its lock, then
                    // called outside it. Each one runs once, and a listener that touches the
                    // shared list cannot deadlock.
                    final List<AppConfiguration.ConfigListener> configListeners = new ArrayList<>();
                    synchronized (AppConfiguration.CONFIG_LISTENERS) {
                        configListeners.addAll(AppConfiguration.CONFIG_LISTENERS);
                        AppConfiguration.CONFIG_LISTENERS.clear();
                    }
                    for (AppConfiguration.ConfigListener configListener : configListeners) {
                        configListener.onConfigReady();
                    }
                } catch (Exception e) {
                    L.e(e);
                    throw new RuntimeException("could not start app", e);
                } finally {
                    // waiting listeners are released even if the start config could not be read
                    final List<InitializedListener> listeners;
                    // The swap uses the same lock as runAfterInitilized, so a listener added
                    // during the swap either lands in the drained list or is called directly, and
                    // none is lost.
                    synchronized (mInitializeLock) {
                        listeners = mInitializedListeners;
                        mInitializedListeners = null;
                    }
                    for (final InitializedListener l : listeners) {
                        l.onInitialized();
                    }
                }
            }
        });
    }

    /**
     * Works without an AppStarter instance. It returns -1 when nothing valid is stored or the read
     * throws; for example, a stored WhoAmI with version 0 gives -1.
     */
    public static int getLastStoredAppVersion() {
        try {
            final WhoAmI tmp = readStoredWhoAmI();
            if (tmp != null) {
                return tmp.actual_app_version;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return -1;
    }

    /**
     * The flag is set even when no listener is attached, so later readers of
     * mIsDownloadingInitialized still see it.
     */
    public final void onDownloadingInitialized() {
        mIsDownloadingInitialized = true;
        if (mAppStartListener != null) {
            mAppStartListener.onDownloadingInitialized();
        }
    }

    /**
     * Uses the "whoAmI2" key, the same one AppStarterInitListener saves to.
     */
    private static WhoAmI readStoredWhoAmI() {
        WhoAmI whoAmI = null;
        final WhoAmI stored = (WhoAmI) PersistCache.getInstance().getCachedObject(WhoAmI.class, "whoAmI2");
        if (stored != null) {
            whoAmI = stored;
            if (whoAmI.actual_app_version <= 0) { // a stored whoAmI without a valid app version is ignored
                whoAmI = null;
            }
        }
        return whoAmI;
    }

    /**
     * onAppOpenByUrlScheme fires only when UrlSchemeHelper accepted the Uri.
     */
    public static boolean openAppByUrlScheme(final int appVersion, final Uri uri, final AppStartListener listener) {
        final boolean result = UrlSchemeHelper.parse(appVersion, uri, listener);
        if (result && listener != null) {
            listener.onAppOpenByUrlScheme();
        }
        return result;
    }

    /**
     * A lock-free check of the volatile field takes the fast path once initialization is over, and
     * the recheck under the lock covers a swap between the two reads. The listener runs on the
     * caller's thread if start-up is done, otherwise later on the starter thread.
     */
    public final void runAfterInitilized(final InitializedListener listener) {
        if (mInitializedListeners == null) {
            listener.onInitialized();
        } else {
            synchronized (mInitializeLock) {
                final List<InitializedListener> listeners = mInitializedListeners;
                if (listeners == null) {
                    listener.onInitialized();
                } else {
                    listeners.add(listener);
                }
            }
        }
    }

    /**
     * Checks WhoAmI and starts the app with its actual version once the start config is ready
     * (AppStarterInitListener: stored WhoAmI first, then a fresh request). The listener always
     * asks the server, as the one caller requests (requestWhoAmI true).
     */
    public final void checkWhoAmI(final Intent intent, final boolean requestWhoAmI) {
        runAfterInitilized(new AppStarterInitListener(this, intent));
    }

    /**
     * Asks the server who the device is (the IP check) in the background; the listener gets the
     * WhoAmI on the main thread, or the error when no attempt succeeded.
     */
    public static void validateIp(final int appVersion, final Retrier.OnPostExecuteListener<WhoAmI> listener) {
        // The request runs in the background, and its result or error reaches the listener through
        // startAsync.
        new RequestRetrier<WhoAmI>(1) {
            @Override
            public WhoAmI doTrying(final RequestRetrier.MapiErrorContainer errorContainer) {
                return Requester.checkWhoAmI(appVersion, null, null);
            }
        }.startAsync(listener);
    }

    /**
     * With no WhoAmI yet (-1) it returns AppConfiguration.getAppVersion(); after a WhoAmI reports
     * version 7 it returns 7.
     */
    public final int getAppVersion() {
        return mActualAppVersion == -1 ? AppConfiguration.getAppVersion() : mActualAppVersion;
    }

    public final void checkPurchase(final Intent intent, final ProductOptions productOptions) {
        if ("mobile".equals("comigo")) {
            if (productOptions.isPurchased()) {
                mActualVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                        openApp(appVersion, versionInfo, intent, mAppStartListener);
                        mAppStartListener.onAppStart(versionInfo);
                    }
                }, false);
            } else if (mAppStartListener != null) {
                mAppStartListener.onPurchaseComigoFail();
            }
        }
    }

    /**
     * Creates the base provider on first use, then takes the actual-version provider: the base one
     * when mActualAppVersion equals the base version, otherwise a new one from the factory for
     * appVersion. The fetch below and the later open both go through this provider.
     */
    final void startWithAppVersion(final int appVersion, final Intent intent) {
        final int baseAppVersion = AppConfiguration.getBaseAppVersion();
        if (mBaseVersionInfoProvider == null) {
            mBaseVersionInfoProvider = VersionInfoProviderFactory.getVersionInfoProvider(baseAppVersion);
        }
        mActualVersionInfoProvider = mActualAppVersion == baseAppVersion ? mBaseVersionInfoProvider : VersionInfoProviderFactory.getVersionInfoProvider(appVersion);
        mActualVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                if (versionInfo != null) {
                    // Every fetched version info gets this device's Widevine support written in
                    // before it is cached.
                    versionInfo.PlayerSettings.IsWidevineSupported = WidevineUtils.isSupported(EventBus.getInst().mContext);
                    Log.d("app-open", "storeVersionInfo: stored: " + " player log-level: " + versionInfo.parameters.player_log_level + " appVersion: " + appVersion);
                    // The server-sent player log level becomes the global log priority.
                    L.sPriority = versionInfo.parameters.player_log_level;
                    if (versionInfo != null) {
                        // Cached under the fetched version and also under the configured version
                        // when the two differ. For example, a fetch for 7 while the configuration
                        // says 5 writes "last_version_info7" and "last_version_info5".
                        PersistCache.getInstance().saveObject(versionInfo, VersionInfo.class, "last_version_info" + appVersion);
                        final int _appVersion = AppConfiguration.getAppVersion();
                        if (appVersion != _appVersion) {
                            PersistCache.getInstance().saveObject(versionInfo, VersionInfo.class, "last_version_info" + _appVersion);
                        }
                    }
                    AppConfiguration.sActualSubsite = versionInfo.subsite_id;
                }
            }
        }, false);

        final boolean isReleaseComigoVersion = !"mobile".equals("comigo");
        // The flag is reset right after the check, so skipping the message applies to this start
        // only.
        if (mInvalidateUserRequired) {
            sendModelMessage(11054, true);
        }
        mInvalidateUserRequired = true;
        if (L.isLoging || isReleaseComigoVersion) {
            // Runs on the starter thread, after the start config has been read. If version info
            // for the actual version is cached, it is stored in mStartedVersionInfo before the
            // post, so the fresh fetch below can see that the app was already opened.
            mStorageReaderExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final VersionInfo cached = (VersionInfo) PersistCache.getInstance().getCachedObject(VersionInfo.class, "last_version_info" + mActualAppVersion);
                    if (cached != null) {
                        mStartedVersionInfo = cached;
                        MAIN_HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                openApp(mActualAppVersion, cached, intent, mAppStartListener);
                                mAppStartListener.onAppStart(cached);
                            }
                        });
                    }
                }
            });
            // Asks for fresh version info while the cache read runs. OpenAppVersionInfoListener
            // opens the app from it only if no cached copy was found.
            mActualVersionInfoProvider.getVersionInfo(new OpenAppVersionInfoListener(this, intent), true);
        } else {
            final ProductOptions options = UserController.getInstance().getSubscriptionOptions();
            if (options != null) {
                checkPurchase(intent, options);
            }
        }
    }

    /**
     * There are three cases. With requestWhoAmI true it always asks the server at the base
     * version. With false and no WhoAmI yet, the task waits for the next request. With false and a
     * known WhoAmI, the task is answered at once from mActualWhoAmI.
     */
    final void runWithWhoAmIResult(final boolean requestWhoAmI, final Retrier.OnPostExecuteListener<WhoAmI> afterPreparedTask) {
        if (mActualWhoAmI == null || requestWhoAmI) {
            if (requestWhoAmI) {
                validateIp(AppConfiguration.getBaseAppVersion(), new Retrier.OnPostExecuteListener<WhoAmI>() {
                    @Override
                    public void onResult(final WhoAmI whoAmI) {
                        mActualWhoAmI = whoAmI;
                        // The actual version is set before any listener runs, so listeners
                        // (and getAppVersion) read the new version.
                        mActualAppVersion = mActualWhoAmI.actual_app_version;
                        if (afterPreparedTask != null) {
                            afterPreparedTask.onResult(whoAmI);
                        }
                        // Queued listeners are copied and cleared under the lock, then called
                        // outside it, so each queued listener hears exactly one result.
                        final Collection<Retrier.OnPostExecuteListener<WhoAmI>> listeners = new ArrayList<>();
                        synchronized (mWhoAmIListeners) {
                            listeners.addAll(mWhoAmIListeners);
                            mWhoAmIListeners.clear();
                        }
                        for (Retrier.OnPostExecuteListener listener : listeners) {
                            listener.onResult(whoAmI);
                        }
                    }

                    @Override
                    public void onError(final RequestRetrier.MapiErrorContainer errorContainer) {
                        // An error leaves mActualWhoAmI and mActualAppVersion as they were and
                        // passes the error to the caller and to every queued listener.
                        if (afterPreparedTask != null) {
                            afterPreparedTask.onError(errorContainer);
                        }
                        final Collection<Retrier.OnPostExecuteListener<WhoAmI>> listeners = new ArrayList<>();
                        synchronized (mWhoAmIListeners) {
                            listeners.addAll(mWhoAmIListeners);
                            mWhoAmIListeners.clear();
                        }
                        for (Retrier.OnPostExecuteListener listener : listeners) {
                            listener.onError(errorContainer);
                        }
                    }
                });
            } else {
                synchronized (mWhoAmIListeners) {
                    // No request is started here. The task runs only when some other call asks for
                    // a WhoAmI.
                    mWhoAmIListeners.add(afterPreparedTask);
                }
            }
        } else if (afterPreparedTask != null) {
            afterPreparedTask.onResult(mActualWhoAmI);
        }
    }

    public final void openByDeeplink(final Uri uri) {
        if (mAppStartListener != null) {
            mAppStartListener.onOpenByDeeplink(uri);
        }
    }

    @Override
    public final void runWithVersionInfo(final VersionInfoProvider.OnVersionInfoListener listener) {
        runAfterInitilized(new InitializedListener() {
            @Override
            public void onInitialized() {
                final int baseAppVersion = AppConfiguration.getBaseAppVersion();
                if (mBaseVersionInfoProvider == null) {
                    mBaseVersionInfoProvider = VersionInfoProviderFactory.getVersionInfoProvider(baseAppVersion);
                }
                if (listener != null) {
                    if (mIsOfflineMode) {
                        listener.onVersionInfo(baseAppVersion, new VersionInfo());
                    } else {
                        runWithWhoAmIResult(false, new Retrier.OnPostExecuteListener<WhoAmI>() {
                            @Override
                            public void onResult(WhoAmI whoAmI) {
                                VersionInfoProvider mProvider;
                                final int baseAppVersion = AppConfiguration.getBaseAppVersion();
                                // The provider for the actual version, created lazily and reusing
                                // the base one when the versions match, is used once a version is
                                // known; otherwise the base provider is used.
                                if (mActualAppVersion != -1) {
                                    if (mActualVersionInfoProvider == null) {
                                        mActualVersionInfoProvider = mActualAppVersion == baseAppVersion ? mBaseVersionInfoProvider : VersionInfoProviderFactory.getVersionInfoProvider(mActualAppVersion);
                                    }
                                    mProvider = mActualVersionInfoProvider;
                                } else {
                                    mProvider = mBaseVersionInfoProvider;
                                }
                                // The developer override is applied after mProvider was chosen.
                                // This call still reads the provider picked above, and later calls
                                // use the overridden one.
                                if (GeneralConstants.DevelopOptions.sAppVersion != -1) {
                                    mActualAppVersion = GeneralConstants.DevelopOptions.sAppVersion;
                                    mActualVersionInfoProvider = VersionInfoProviderFactory.getVersionInfoProvider(mActualAppVersion);
                                }
                                // Every provider the factory returns must be a VersionInfoHolder,
                                // or this cast throws.
                                final VersionInfoHolder holder = (VersionInfoHolder) mProvider;
                                VersionInfo versionInfo = holder.mVersionInfo;
                                // Fallback order: version info the provider holds in memory, then
                                // info opened from the cache at start, then the provider's stored
                                // copy. Only when all three are missing is the listener handed to
                                // a fetch.
                                if (versionInfo == null) {
                                    versionInfo = mStartedVersionInfo;
                                }
                                if (versionInfo == null) {
                                    versionInfo = mProvider.getStoredVersionInfo();
                                }
                                if (versionInfo == null) {
                                    mProvider.getVersionInfo(listener, false);
                                } else {
                                    listener.onVersionInfo(mActualAppVersion, versionInfo);
                                }
                            }

                            @Override
                            public void onError(RequestRetrier.MapiErrorContainer errorContainer) {
                                VersionInfoProvider mProvider;
                                final int baseAppVersion = AppConfiguration.getBaseAppVersion();
                                if (mActualAppVersion != -1) {
                                    if (mActualVersionInfoProvider == null) {
                                        mActualVersionInfoProvider = mActualAppVersion == baseAppVersion ? mBaseVersionInfoProvider : VersionInfoProviderFactory.getVersionInfoProvider(mActualAppVersion);
                                    }
                                    mProvider = mActualVersionInfoProvider;
                                } else {
                                    mProvider = mBaseVersionInfoProvider;
                                }
                                if (GeneralConstants.DevelopOptions.sAppVersion != -1) {
                                    mActualAppVersion = GeneralConstants.DevelopOptions.sAppVersion;
                                    mActualVersionInfoProvider = VersionInfoProviderFactory.getVersionInfoProvider(mActualAppVersion);
                                }
                                // Same lookup as on success. The reported version comes from
                                // getAppVersion, so an unknown version (-1) becomes the configured
                                // one.
                                final VersionInfoHolder holder = (VersionInfoHolder) mProvider;
                                VersionInfo versionInfo = holder.mVersionInfo;
                                if (versionInfo == null) {
                                    versionInfo = mStartedVersionInfo;
                                }
                                if (versionInfo == null) {
                                    versionInfo = mProvider.getStoredVersionInfo();
                                }
                                if (versionInfo == null) {
                                    mProvider.getVersionInfo(listener, false);
                                } else {
                                    listener.onVersionInfo(getAppVersion(), versionInfo);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public final <T> void sendModelMessage(final int msg, final T data) {
        // The message is held until start-up is done and version info is available, then posted
        // with the context, the version and that info bundled around the data.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                EventBus.getInst().sendModelMessage(msg, new IviContext(mContext, appVersion, versionInfo, data));
            }
        });
    }

    /**
     * Checks run in order: URL data, then the from_widget, from_push and page_type extras, then
     * the listener's own onAppOpen. The first one that applies records the start source and
     * returns true. The data and extras are removed from the intent first, so handling the same
     * intent again does not replay the launch.
     */
    static boolean openApp(final int appVersion, final VersionInfo versionInfo, final Intent intent, final AppStartListener listener) {
        Assert.assertNotNull("intent == null : 4028818A55978DE601559B4FF21E0005", intent);
        Assert.assertNotNull("listener == null : 4028818A55978DE601559B5007650006", listener);

        final Uri data = intent.getData();
        intent.setData(null);
        if (data != null) {
            // The referrer query parameter is used only when the intent names no referrer. A parse
            // failure leaves it null.
            Uri referer = getReferer(intent);
            // Example: an intent with no referrer extras whose link carries referrer=X uses Uri X
            // as the UTM source.
            if (referer == null) {
                final String referrer = data.getQueryParameter("referrer");
                if (referrer != null) {
                    try {
                        referer = Uri.parse(referrer);
                    } catch (Exception ignored) {
                    }
                }
            }
            if (openAppByUrlScheme(appVersion, data, listener)) {
                // The link's UTM parameters, with the referrer's for the keys the link lacks.
                final Map<String, String> utmParams = new HashMap<>(UtmUtils.getUtmParams(referer));
                utmParams.putAll(UtmUtils.getUtmParams(data));
                initAppStartSource(versionInfo, GrootManager.Source.URL, CpaManager.Source.URL, utmParams);
                return true;
            }
        }
        final Bundle extras = intent.getExtras();
        intent.replaceExtras(new Bundle());
        if (extras != null) {
            // from_widget is checked before from_push, so an intent with both counts as a widget
            // launch. page_type alone opens that page.
            if (extras.getBoolean("from_widget", false)) {
                initAppStartSource(versionInfo, GrootManager.Source.DEFAULT, CpaManager.Source.DEFAULT, null);
                listener.onAppOpenFromWidget(extras.getInt("page_type"), extras.getBundle("args"));
                return true;
            } else if (extras.getBoolean("from_push", false)) {
                // For a push, the whole extras bundle is passed along as the start-source data.
                initAppStartSource(versionInfo, GrootManager.Source.PUSH, CpaManager.Source.PUSH, extras);
                listener.onAppOpenFromPush(extras.getInt("page_type"), extras.getBundle("args"), intent.getAction(), extras.getBoolean("from_continue_watch", false));
                return true;
            } else if (extras.containsKey("page_type")) {
                initAppStartSource(versionInfo, GrootManager.Source.DEFAULT, CpaManager.Source.DEFAULT, null);
                listener.onAppOpenPage(extras.getInt("page_type"), extras.getBundle("args"));
                return true;
            }
        }
        // When nothing in the intent matched, the listener decides. If it declines, no start
        // source is recorded and openApp returns false.
        if (listener.onAppOpen()) {
            initAppStartSource(versionInfo, GrootManager.Source.DEFAULT, CpaManager.Source.DEFAULT, null);
            return true;
        }
        return false;
    }

    /**
     * The referrer the intent names: its EXTRA_REFERRER Uri, else its EXTRA_REFERRER_NAME parsed;
     * null for a null intent or when neither is present.
     */
    private static Uri getReferer(final Intent intent) {
        if (intent != null) {
            final Uri app = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
            if (app != null) {
                return app;
            }
            final String referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
            if (referrer != null) {
                try {
                    return Uri.parse(referrer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Both managers get the same version info, source and data, so their view of how the app was
     * started stays consistent.
     */
    private static void initAppStartSource(final VersionInfo versionInfo, final GrootManager.Source src, final CpaManager.Source cpaSrc, Object data) {
        GrootManager.getInstance().initAppStart(versionInfo, src, data);
        CpaManager.getInstance().initData(versionInfo, cpaSrc, data);
    }

    /**
     * Receives the start-up outcomes: how the app was opened, the progress of the WhoAmI check,
     * connection state and failures.
     */
    public interface AppStartListener extends UrlSchemeHelper.UrlSchemeHandler {
        public boolean onAppOpen();

        public void onAppOpenByUrlScheme();

        public void onAppOpenFromPush(final int pageType, final Bundle args, final String action, final boolean fromContinueWatch);

        public void onAppOpenFromWidget(final int pageType, final Bundle args);

        public void onAppOpenPage(final int pageType, final Bundle args);

        public void onCheckWhoAmIStart();

        public void onCheckWhoAmISuccessful(final WhoAmI whoAmI);

        public void onCheckWhoAmIFailed(final int appVersion, final VersionInfo versionInfo);

        public void onWhoAmIChanged(final int appVersion, final VersionInfo versionInfo);

        public void onAppStart(final VersionInfo versionInfo);

        public void onStartAppFailed(final String msg);

        public void onPurchaseComigoFail();

        public void onOpenByDeeplink(final Uri uri);

        public void onNoConnection();

        public void onConnection();

        public void onDownloadingInitialized();
    }
}
