/*
 * Sets up the process-wide state of the app when Android creates the application object. onCreate
 * starts an ANR watchdog and a main-thread exception handler. Then, only in the main process, it
 * installs the value-map providers, the downloader wiring, the model layers, the event bus and
 * preferences before calling initApplication. initApplication fills static delegates and providers
 * (app keys, code version, user agent, exception handlers, logger) and hands slower work to
 * background tasks. Results land in static fields of other classes, so later code depends on this
 * order. restartApplication and freeMemory are reached through callbacks installed here.
 */
package ru.valvonex.client.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;


import com.github.anrwatchdog.ANRWatchDog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;

import ru.valvonex.appcore.IviAppLogger;
import ru.valvonex.appcore.appstart.AppStarter;
import ru.valvonex.appcore.entity.Language;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.params.validation.groups.appkeys.AppKeysParamGroup;
import ru.valvonex.appcore.params.validation.groups.appkeys.AppKeysValidator;
import ru.valvonex.appcore.params.validation.groupvalidation.ParamGroupValidationResult;
import ru.valvonex.appcore.utils.AppKeysUtils;
import ru.valvonex.appivicore.PlatformRetrieverImpl;
import ru.valvonex.client.activity.ReplaysLambda6;
import ru.valvonex.client.anr.AnrHandler;
import ru.valvonex.client.anr.AnrHandlerLambda0;
import ru.valvonex.client.anr.AnrHandlerLambda1;
import ru.valvonex.appcontext.AppContextComponentHolder;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.wiring.TectonicFormationKt;
import ru.valvonex.client.appivi.BuildConfig;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.logging.CrashlyticsExceptionHandler;
import ru.valvonex.client.logging.RocketExceptionHandler;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.model.ModelLayers;
import ru.valvonex.client.player.service.IviPlayerService;
import ru.valvonex.client.utils.DateTimeZoneProvider;
import ru.valvonex.client.utils.PlatformUtils;
import ru.valvonex.client.utils.PlatformUtilsDelegateImpl;
import ru.valvonex.client.utils.VendorUtils;
import ru.valvonex.client.utils.VendorUtilsDelegateImpl;
import ru.valvonex.client.viewmodel.AdaptersWithoutSharedPool;
import ru.valvonex.client.viewmodel.AdaptersWithoutSharedPoolHolder;
import ru.valvonex.client.viewmodel.SharedRecycledViewPool;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.constants.SimpleProvider;
import ru.valvonex.download.error.DownloadErrorDispatcher;
import ru.valvonex.download.process.DownloadsQueue;
import ru.valvonex.download.process.FilesDownloadProcessHandler;
import ru.valvonex.download.quality.DownloadQualityResolver;
import ru.valvonex.logging.L;
import ru.valvonex.logging.applog.AppLogger;
import ru.valvonex.logging.applog.BufferedLogger;
import ru.valvonex.logging.applog.ExceptionManager;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.retrofit.CacheProviderHolder;
import ru.valvonex.mapi.retrofit.interceptor.MapiMaintenanceInterceptor;
import ru.valvonex.mapping.ProtoDecodersHolder;
import ru.valvonex.mapping.value.ObjectMapProvider;
import ru.valvonex.mapping.value.ValueMapHolder;
import ru.valvonex.player.cache.VideoCacheProviderImpl;
import ru.valvonex.player.client.PlayerController;
import ru.valvonex.processor.ProtoDecodersCreator;
import ru.valvonex.processor.ProtoValueMapFiller;
import ru.valvonex.processor.ServerValueMapFiller;
import ru.valvonex.processor.UiValueMapFiller;
import ru.valvonex.processor.ValueMapFiller;
import ru.valvonex.storage.CacheManager;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.SecureIdProvider;
import ru.valvonex.tools.UrlReplacer;
import ru.valvonex.tools.imagefetcher.ImageCache;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.uikit.utils.SoleaLoader;
import ru.valvonex.utils.Analytics;
import ru.valvonex.utils.AppRestarter;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.utils.BuildConfigUtils;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.Tracer;
import ru.welsavia.channelone.tv1player.ValvoroSDK;

@SuppressLint({"Registered"})
public class IviApplication extends Application {
    // These three are set together by initContentDownloader, which links them to one another. They
    // stay null until it runs, which onCreate does only in the main process.
    public ContentDownloader mContentDownloader;
    public FilesDownloadProcessHandler mFilesDownloadProcessHandler;
    public DownloadsQueue mDownloadsQueue;
    public static int sNonFatalsFuzzyCounter;

    /** The build's own logging decision (its with_logging flag), as onCreate applies it. */
    public static boolean isNeedLogging(final Context context) {
        return context.getResources().getBoolean(R.bool.with_logging);
    }

    // One flag drives all three L logging levels, and its opposite decides whether Assert sends
    // non-fatals, so a logging build reports none. The method also installs the Assert,
    // AppRestarter and Requester hooks as AnrHandlerLambda1 instances told apart by their int.
    // Kind 0 of the same class is the ANR listener set in onCreate.
    public static void setLoggingEnabled(boolean isLoging) {
        L.isLoging = isLoging;
        L.isLogingSpec = isLoging;
        L.isLogingInfo = isLoging;

        Assert.sIsSendNonFatals = !isLoging;

        Assert.sNonFatalHandler = new AnrHandlerLambda1(1);
        Assert.sDialogHandler = new AnrHandlerLambda1(2);

        AppRestarter.mRestartAppListener = new AnrHandlerLambda1(3);
        Requester.sAbBucketProvider = new AnrHandlerLambda1(4);
    }

    // Builds a one-entry map from Language.Russian to the bundled default keys and hands it, with
    // the validated group, to AppKeysApplyTask. appKeysParamGroup is null when validation in
    // initApplication failed or gave no result, and it is passed on as is.
    public void initAppKeys(final AppStarter appStarter, AppKeysParamGroup appKeysParamGroup) {
        final HashMap langCapabilitiesAuthData = new HashMap<>(1);
        langCapabilitiesAuthData.put(Language.Russian.INSTANCE, AppKeysUtils.getDefaultKeys(this));

        final PersistCache persistCache = PersistCache.Companion.getInstance();
        // the app keys are applied on a worker thread
        ThreadUtils.runOnWorker(new AppKeysApplyTask(appStarter, persistCache,
                langCapabilitiesAuthData, appKeysParamGroup), true);
    }

    // Runs from onCreate after EventBus and PreferencesManager are initialized, since its last
    // steps read and write PreferencesManager.sInstance.
    public void initApplication() {
        VendorUtils.sDelegate = new VendorUtilsDelegateImpl();
        PlatformUtils.delegate = new PlatformUtilsDelegateImpl();
        Analytics.sAnalyticsDelegate = new AnalyticsDelegateImpl(getApplicationContext());

        // RxJava reads these properties when it builds its schedulers, so they only take effect if
        // set before a scheduler is first used. setProperty can throw SecurityException, which is
        // logged and ignored.
        try {
            System.setProperty("rx3.computation-priority", "4");
            System.setProperty("rx3.io-priority", "3");
            System.setProperty("rx3.single-priority", "4");
        } catch (Throwable th) {
            L.e(th);
        }

        PerformanceMeter.Companion.getInitSecureIdProviderTime().startMeasurement();
        // Concatenating with an empty string turns a null ANDROID_ID into the text "null" rather
        // than a null field.
        SecureIdProvider.sAndroidId = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        PerformanceMeter.Companion.getInitSecureIdProviderTime().endMeasurement();

        AppKeysParamGroup appKeysParamGroup = null;
        // The outcomes are checked in order: exception first, then errors, then result. On any
        // failure, or when no result is given, the group stays null and initAppKeys still runs
        // with null.
        try {
            AppKeysValidator appKeysValidator = new AppKeysValidator();
            ParamGroupValidationResult validationResult = appKeysValidator.validate(BuildConfig.ADDITIONAL_APP_CONFIG);
            Throwable validationException = validationResult.getValidationException();
            if (validationException != null) {
                L.e(validationException);
            } else if (validationResult.getValidationErrors() != null) {
                L.e(validationResult.getValidationErrors());
            } else if (validationResult.getValidationResult() != null) {
                appKeysParamGroup = (AppKeysParamGroup) validationResult.getValidationResult();
            }
        } catch (Throwable th) {
            L.e(th);
        }

        final Context appContext = getApplicationContext();
        final AppComponentHolder holder = AppComponentHolder.getInstance();
        // The AppStarter is created once and kept on the holder, so a later call reuses it.
        if (holder.mAppStarter == null) {
            holder.mAppStarter = new AppStarter();
        }
        initAppKeys(holder.mAppStarter, appKeysParamGroup);
        // the component holders' root (the app's context) and what the requesters' holders extract
        AppContextComponentHolder.INSTANCE.initialize(appContext);
        TectonicFormationKt.wireRequesterForwardProvisions();

        // Built lazily on the first provide() and then cached. Joining the parts with "_" gives
        // "25.2.2mob_rustoremobile_release_1740741806884".
        GeneralConstants.sCodeVersion = new SimpleProvider<String>() {
            private String mVersion = null;

            @Override
            public String provide() {
                if (mVersion == null) {
                    mVersion = String.join("_", "25.2.2mob", "rustoremobile", "release", String.valueOf(1740741806884L));
                }
                return mVersion;
            }
        };

        GeneralConstants.sUserAgentProvider = new GeneralConstants.UserAgentProvider() {
            private String mUserAgent = null;

            @Override
            public String provideUserAgent() {
                if (mUserAgent == null) {
                    // The agent is cached on the first call with a known app version, so the app
                    // version read here stays fixed for the rest of the process.
                    int appVersion = AppConfiguration.getAppVersion();
                    // Until the app version is known (zero or negative), a bare "MovieAndroid" is
                    // returned and nothing is cached, so each call tries again.
                    if (appVersion <= 0) {
                        return "MovieAndroid";
                    }
                    // With app version 5, SDK 34, release "14" and every device field X, the text
                    // so far is
                    // "MovieAndroid_rustoremobile_release_1740741806884_5_15061_25.2.2mob_34_14_X_X_X_X_",
                    // and the product is appended last.
                    final StringBuilder sb = new StringBuilder();
                    sb.append("MovieAndroid_rustoremobile_release_1740741806884_")
                            .append(appVersion)
                            .append("_15061_25.2.2mob_")
                            .append(Build.VERSION.SDK_INT).append("_")
                            .append(Build.VERSION.RELEASE).append("_")
                            .append(BrandModelProvider.getBrand()).append("_")
                            .append(BrandModelProvider.getManufacturer()).append("_")
                            .append(BrandModelProvider.getModel()).append("_")
                            .append(BrandModelProvider.getDevice()).append("_");

                    // The product comes from the developer override when sOverrideBuild is set,
                    // otherwise from Build.PRODUCT. A null in either source becomes "unknown", so
                    // an empty override never falls back to Build.PRODUCT.
                    final String product;
                    if (GeneralConstants.DevelopOptions.Build.sOverrideBuild) {
                        final String originProduct = GeneralConstants.DevelopOptions.Build.sProduct;
                        product = originProduct != null
                                ? originProduct
                                : "unknown";
                    } else {
                        final String originProduct = Build.PRODUCT;
                        product = originProduct != null
                                ? originProduct
                                : "unknown";
                    }

                    sb.append(product);

                    mUserAgent = sb.toString();
                }
                return mUserAgent;
            }
        };

        // The receiver is registered on the application context, so CONNECTIVITY_ACTION broadcasts
        // reach it for as long as the process lives.
        appContext.registerReceiver(new ConnectionChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        ExceptionManager crashlyticsExceptionManager = ExceptionManager.getInstance();
        CrashlyticsExceptionHandler crashlyticsHandler = new CrashlyticsExceptionHandler();
        // Each handler is stored under its class name, so a repeated put for the same class
        // replaces the earlier one instead of adding a second.
        crashlyticsExceptionManager.mHandlers.put(crashlyticsHandler.getClass().getName(), crashlyticsHandler);
        ExceptionManager rocketExceptionManager = ExceptionManager.getInstance();
        RocketExceptionHandler rocketHandler = new RocketExceptionHandler();
        rocketExceptionManager.mHandlers.put(rocketHandler.getClass().getName(), rocketHandler);

        AppLogger appLogger = AppLogger.getInstance();
        IviAppLogger iviAppLogger = new IviAppLogger();
        // The assertion flags a logger that is already installed. The toggle then picks between
        // IviAppLogger wrapped in a BufferedLogger and IviAppLogger used directly.
        Assert.assertTrue("Do you really wish to replace logger?", appLogger.mCustomLogger == null);
        if (AppConfiguration.FeatureToggles.Toggle.LOGS_WRITING_OPTIMIZATION.isOn()) {
            appLogger.mCustomLogger = new BufferedLogger(iviAppLogger);
        } else {
            appLogger.mCustomLogger = iviAppLogger;
        }
        BuildConfigUtils.sBuildDate = 1740741806884L;
        CacheProviderHolder.mCacheManager = CacheManager.getInstance();

        PlayerController.getInstance().serviceClass = IviPlayerService.class;

        // The logging hooks go in only after the custom logger is set. AppLogger.sEnableLogging is
        // switched on whatever the with_logging value is.
        setLoggingEnabled(appContext.getResources().getBoolean(R.bool.with_logging));
        AppLogger.sEnableLogging = true;
        prepareMaxRecycledValues();

        // Root tools init (kind 0) runs on the single slow worker, and cookie, configuration and
        // cache loading (kind 3) run on a general worker, so neither holds up the main thread.
        ThreadUtils.runOnSingleSlowWorker(new IviApplicationTask(appContext, 0));

        // The tasks' storage; PersistTasksManager runs the tasks on the thread it starts itself.
        PersistTasksManager.storage = DatabaseStorageSqliteImpl.getInstance();

        ThreadUtils.runOnWorker(new IviApplicationTask(appContext, 3), true);
        Analytics.customEvent("application_initialized");

        PerformanceMeter.Companion.getInitValvoroSdkTime().startMeasurement();
        ValvoroSDK.init(this);
        PerformanceMeter.Companion.getInitValvoroSdkTime().endMeasurement();

        ThreadUtils.runOnWorker(new ReplaysLambda6(this, getApplicationContext(), 17), true);

        // Stays 0 when the package info can't be read.
        int successDownloadedAppVersionCode = 0;
        try {
            final PackageInfo packageInfo = BuildConfigUtils.getPackageInfo(getApplicationContext());
            successDownloadedAppVersionCode = packageInfo.versionCode;
        } catch (Exception ex) {
            // The package manager's NameNotFoundException (undeclared by the Kotlin helper).
        }
        // A stored 100 with an installed 101 makes isNewVersionCode true and stores 101, so the
        // next start sees false. On a first run with unreadable package info, both sides are 0 and
        // the flag is false.
        AppConfiguration.isNewVersionCode = successDownloadedAppVersionCode != PreferencesManager.sInstance.get(0, "version_code");

        PreferencesManager.sInstance.put(successDownloadedAppVersionCode, "version_code");

        // A saved low-heap note is reported once as a non-fatal and then removed, so later starts
        // don't repeat it.
        final String low_memory = PreferencesManager.sInstance.get("PREF_LOW_HEAP_MEMORY", "");
        if (!low_memory.isEmpty()) {
            Assert.nonFatal("Low memory detected. ".concat(low_memory));
            PreferencesManager.sInstance.remove("PREF_LOW_HEAP_MEMORY");
        }
    }

    public void prepareMaxRecycledValues() {
    }

    // Moves the old downloads index file to its new name before any downloader is built, so the
    // downloaders only ever see the new name.
    public final void initContentDownloader(VideoCacheProviderImpl videoCacheProvider,
            OkHttpHolder.OkHttpProvider httpClientProvider) {
        final DownloadErrorDispatcher downloadErrorDispatcher
                = DownloadErrorDispatcher.instance;
        final DownloadQualityResolver downloadQualityResolver
                = DownloadQualityResolver.instance;

        File oldDownloadsIndex = getDatabasePath("exoplayer_internal.db");
        L.l4(oldDownloadsIndex, oldDownloadsIndex.exists());
        if (oldDownloadsIndex.exists()) {
            File newDownloadsIndex = getDatabasePath("exoplayer_downloads.db");
            // When both files exist, neither is touched and only an assertion failure is raised. A
            // failed rename is just logged and leaves the old file in place.
            if (newDownloadsIndex.exists()) {
                Assert.fail("can't have old and new " + newDownloadsIndex + " " + oldDownloadsIndex);
            } else if (oldDownloadsIndex.renameTo(newDownloadsIndex)) {
                L.l4("downloads migrated to", newDownloadsIndex);
            } else {
                L.l4("can't migrate downloads");
            }
        }
        // The handler takes the queue in its constructor, so the queue must exist first. The back
        // references from queue to handler and from handler to content downloader can only be set
        // once both ends are built.
        mDownloadsQueue = new DownloadsQueue();
        mFilesDownloadProcessHandler = new FilesDownloadProcessHandler(downloadErrorDispatcher, downloadQualityResolver, mDownloadsQueue, videoCacheProvider, httpClientProvider);
        mDownloadsQueue.downloader = mFilesDownloadProcessHandler;
        mContentDownloader = new ContentDownloader(mFilesDownloadProcessHandler, mDownloadsQueue);
        mFilesDownloadProcessHandler.contentDownloader = mContentDownloader;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The ANR report location is set before the watchdog starts, so it is known before any
        // report can be raised.
        AnrHandler.filesDirToSaveAnr = this.getApplicationContext().getFilesDir();
        AnrHandler.reportFile = new File(AnrHandler.filesDirToSaveAnr, "anr_logs");

        // Watches only the main thread and reports when it has not responded within 1000 ms.
        // AnrHandlerLambda0 kind 0 intercepts the report, and AnrHandlerLambda1 kind 0 receives
        // it.
        ANRWatchDog watchDog = new ANRWatchDog(1000);
        watchDog.setReportMainThreadOnly();
        watchDog.setANRInterceptor(new AnrHandlerLambda0(0));
        watchDog.setANRListener(new AnrHandlerLambda1(0));
        watchDog.start();

        ThreadUtils.scheduleKillYandexMetricaThreads();
        // Read once here. Whether this file exists later decides which value-map fillers are in
        // place at start.
        boolean isAbGroupServer = new File(getFilesDir(), "ab_test_group").exists();

        // The restarter hook is IviApplicationCallback kind 0, which calls restartApplication.
        ThreadUtils.appRestarter = new IviApplicationCallback(0);

        // Only the current (main) thread gets this handler. Uncaught exceptions there go to
        // ThreadUtils.continueSafeLoop instead of the default handler.
        Thread.currentThread().setUncaughtExceptionHandler(
                (currentThread, ex) -> ThreadUtils.continueSafeLoop(ex)
        );
        // the rest of the initialization only runs in the main process
        if (isCurrentProcessName(getPackageName())) {
            // The create timestamp is set only if nothing set it earlier, so an existing value is
            // kept.
            if (PerformanceMeter.Companion.getAppCreateTs() == 0L) {
                PerformanceMeter.Companion.setAppCreateTs(System.currentTimeMillis());
            }
            ImageFetcher.getInstance(this);
            OkHttpHolder.sCommonInterceptors = new Interceptor[]{new MapiMaintenanceInterceptor()};
            // The lists whose custom view types must not take holders from the shared pool.
            AdaptersWithoutSharedPoolHolder.sHolder = new AdaptersWithoutSharedPool();

            // Errors Rx can no longer deliver to a subscriber are logged, not rethrown on a thread.
            RxJavaPlugins.setErrorHandler(throwable -> L.e(throwable));
            // With the file present, only the server filler is in the list when the provider is
            // built. The other three are added to the same list afterwards, in a different order
            // from the other branch.
            if (isAbGroupServer) {
                ArrayList filler = new ArrayList<>();
                filler.add(new ServerValueMapFiller());
                ObjectMapProvider provider = new ObjectMapProvider(filler);
                ValueMapHolder.provider = provider;
                ProtoDecodersHolder.provider = new ProtoDecodersCreator();
                // The other two fillers join the same list later, off the start path.
                ThreadUtils.runOnSingleSlowWorker(() -> {
                    filler.add(new UiValueMapFiller());
                    filler.add(new ProtoValueMapFiller());
                    filler.add(new ValueMapFiller());
                });
            } else {
                // Without the file, all four fillers are in the list before the provider is
                // created, UI filler first.
                ArrayList filler = new ArrayList<>();
                filler.add(new UiValueMapFiller());
                filler.add(new ServerValueMapFiller());
                filler.add(new ProtoValueMapFiller());
                // the object maps of the models the three fillers above lack
                filler.add(new ValueMapFiller());
                ValueMapHolder.provider = new ObjectMapProvider(filler);
                ProtoDecodersHolder.provider = new ProtoDecodersCreator();
            }

            // Out of memory frees memory, as the Rx error handler above does for OutOfMemoryError.
            Assert.sOutOfMemoryListener = (Runnable) IviApplication::freeMemory;

            // Joda-Time reads this property when it first needs a zone provider, so it has to be
            // set before that.
            System.setProperty("org.joda.time.DateTimeZone.Provider", DateTimeZoneProvider.class.getCanonicalName());

            PerformanceMeter.Companion.getInitStaticTime().endMeasurement();
            Tracer.logCallStack("App start time benchmark result:", DeviceUtils.sInitTimeMs, "ms");
            PerformanceMeter.Companion.getInitLayersTime().startMeasurement();
            // Both steps are wrapped so that a failure in the cache provider or downloader setup
            // is logged and start continues. In that case the downloader fields may remain null.
            VideoCacheProviderImpl videoCacheProvider = VideoCacheProviderImpl.getInstance();
            try {
                videoCacheProvider.mContext = this.getApplicationContext();
            } catch (Throwable th) {
                L.e(th);
            }
            try {
                initContentDownloader(videoCacheProvider, OkHttpHolder.sProvider);
            } catch (Throwable th) {
                L.e(th);
            }
            // Each layer's init is isolated, so one failing layer does not stop the rest. All
            // layers, failed or not, are then passed to EventBus.
            EventBus.ModelLayerInterface[] modelLayerList = new ModelLayers().mLayerInterfaces;
            for (EventBus.ModelLayerInterface model : modelLayerList) {
                try {
                    model.init();
                } catch (Throwable th) {
                    L.e(th);
                }
            }
            EventBus.initInstance(this, modelLayerList);

            // Preferences must be ready before initApplication runs. The stored UI-test flag can
            // only switch sIsUiTests on, never off.
            PreferencesManager.initInstance(this);
            boolean isUiTests = PreferencesManager.sInstance.get("ui_test_is_ui_test", false);
            if (isUiTests) {
                L.l4("uitests applying isUtTests from prefs: true");
                GeneralConstants.DevelopOptions.sIsUiTests = true;
            }

            if (GeneralConstants.DevelopOptions.sIsUiTests) {
                String k8sName = PreferencesManager.sInstance.get("PREF_K8S_NAME", "");
                String k8sLoc = PreferencesManager.sInstance.get("PREF_K8S_LOCATION", "");
                // Cluster params are replaced only when a name is stored, and an empty location is
                // passed through as is.
                if (!TextUtils.isEmpty(k8sName)) {
                    UrlReplacer.setK8sClusterParams(k8sName, k8sLoc);
                }
            }

            PerformanceMeter.Companion.getInitLayersTime().endMeasurement();
            PerformanceMeter.Companion.getInitDeveloperOptionsTime().startMeasurement();

            PerformanceMeter.Companion.getInitDeveloperOptionsTime().endMeasurement();
            PerformanceMeter.Companion.getInitApplicationTime().startMeasurement();
            initApplication();
            PerformanceMeter.Companion.getInitApplicationTime().endMeasurement();

            Analytics.customEvent("Start_benchmark",
                    "initTime", DeviceUtils.sInitTimeMs);

            PlatformRetrieverImpl platformRetriever = PlatformRetrieverImpl.getInstance();
            PlatformUtils.isTv();
            // The platform is set from a fixed name and flag.
            platformRetriever.initHardcodedPlatform("rustoremobile", false);
        }
    }

    // Relaunches the app's launcher activity in a fresh task and then ends this process with
    // System.exit(0). It takes its context from EventBus.sInstance, so it only works after
    // onCreate has created the event bus. NEW_TASK is required to start an activity from a
    // non-activity context, and CLEAR_TASK drops the old back stack.
    public static void restartApplication() {
        Log.e("IviApplication", "restartApplication");
        Context context = EventBus.sInstance.mContext;
        PackageManager packageManager = context.getPackageManager();
        Intent i = packageManager.getLaunchIntentForPackage(context.getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        System.exit(0);
    }

    // Looks up this pid in the running-process list and compares names ignoring case. If the list
    // is null or has no entry for this pid, the process counts as a match, so the full setup runs.
    private boolean isCurrentProcessName(String processName) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        String currentProcess = null;
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();

            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                if (processInfo.pid == pid) {
                    currentProcess = processInfo.processName;
                    break;
                }
            }
        }
        return currentProcess == null || processName.equalsIgnoreCase(currentProcess);
    }

    // Drops in-memory caches: pending task log writes, the persist cache, the image cache, the
    // shared recycled view pool and the loader's bitmaps. Each bitmap is passed to
    // ImageCache.notifyUnused under "in_image_view_" before the map is cleared, because after
    // clear() they can no longer be reached from it. It is installed as Assert's out-of-memory
    // listener in onCreate.
    public static void freeMemory() {
        L.TASKS_LOG_WRITE_QUEUE.clear();
        PersistCache.Companion.getInstance().clearMemCache();
        ImageCache.getInstance().clearMemCache();
        SharedRecycledViewPool.clearRecyclerViewsPool();
        ConcurrentHashMap<?, Bitmap> bitmapCache = SoleaLoader.INSTANCE.getBitmapCache();
        for (Bitmap bitmap : bitmapCache.values()) {
            ImageCache.getInstance().notifyUnused("in_image_view_", bitmap);
        }
        bitmapCache.clear();
        Log.e("ivi", "trying to free memory " + Runtime.getRuntime().freeMemory());
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        L.l4(
                "onLowMemory",
                "Free memory: " , Runtime.getRuntime().freeMemory(),
                "Total memory: ", Runtime.getRuntime().totalMemory(),
                "Max memory: ", Runtime.getRuntime().maxMemory());
    }
}
