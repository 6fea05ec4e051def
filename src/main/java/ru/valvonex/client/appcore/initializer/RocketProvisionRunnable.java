/*
 * Builds a Rocket without the normal app start, from state that an earlier run persisted. run()
 * reads the stored WhoAmI, the matching VersionInfo and the A/B test JSON from PersistCache, using
 * a temporary EventBus if none exists. If all three are present, it builds a private
 * AppStatesGraph and wires by hand the version runner, use cases, billing, and the subscription,
 * donor and connection controllers. When purchases are missing, it refreshes the session and then
 * the purchases with blocking Rx calls. The listener then receives an activated Rocket if
 * purchases are known, or null otherwise.
 */
package ru.valvonex.client.appcore.initializer;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.appstart.AppKeysUtil;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.AppVersionReader;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.appcore.entity.VersionInfoProviderRunner;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.providermodule.RocketProviderModule;
import ru.valvonex.appivicore.PlatformRetrieverImpl;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfigurationImpl;
import ru.valvonex.client.appcore.entity.FlavorProviderImpl;
import ru.valvonex.client.appcore.entity.SberDeviceIdRetrieverStub;
import ru.valvonex.client.appcore.usecase.UseCaseInitPartnerId;
import ru.valvonex.client.appcore.usecase.UseCaseInitPlatform;
import ru.valvonex.client.groot.GrootInitializer;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.modelrepository.rx.BillingRepositoryImpl;
import ru.valvonex.modelrepository.rx.UserRepositoryImpl;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.abtests.AbTestsAndBucket;
import ru.valvonex.models.user.User;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.pivi.GodFatherPiviRequester;
import ru.valvonex.pivi.HermesPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.storage.CacheManager;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.buildprop.BuildPropImpl;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.Assert;

public final class RocketProvisionRunnable implements Runnable {
    private final Context context;
    private final ForceAppInitializer.OnProvideRocketListener listener;
    /**
     * Main component captured when the task was scheduled. Only whether it is null is used, to
     * decide if a SberDeviceIdRetrieverStub is made.
     */
    private final MainComponent component;

    public RocketProvisionRunnable(final Context context,
                                   final ForceAppInitializer.OnProvideRocketListener listener,
                                   final MainComponent component) {
        this.context = context;
        this.listener = listener;
        this.component = component;
    }

    @Override
    public void run() {
        // an EventBus created here is only needed while the cache is read and is torn down afterwards
        boolean needDestroy = false;
        // A bus that already exists belongs to the running app and is left alone; needDestroy
        // marks that this method owns the bus it creates.
        if (EventBus.sInstance == null) {
            EventBus.initInstance(context);
            needDestroy = true;
        }
        // All three stay null if their read fails, and any null leads to a null rocket.
        WhoAmI whoAmI = null;
        VersionInfo versionInfo = null;
        AbTestsAndBucket abTestsAndBucket = null;
        try {
            PersistCache persistCache = PersistCache.Companion.getInstance();
            whoAmI = AppKeysUtil.readStoredWhoAmI(persistCache);
            if (whoAmI != null) {
                // Version info is looked up for the app version named in WhoAmI, so it can be read
                // only once WhoAmI exists.
                versionInfo = AppKeysUtil.readStoredVersionInfo(whoAmI.actual_app_version, persistCache, false);
            }
            // A/B tests are cached as a JSON string; a parse failure is logged and leaves the
            // value null.
            String s = (String) persistCache.getCachedObject(String.class, "ab_tests");
            if (s != null) {
                try {
                    abTestsAndBucket = JacksonJsoner.read(AbTestsAndBucket.class, s);
                } catch (IOException e) {
                    L.e(e);
                }
            }
        } catch (Exception e) {
            L.e(e);
        }

        // Quitting each model handler's looper ends the message loops behind the temporary bus.
        // Clearing the view handlers and context and nulling the singleton lets a later
        // initInstance build a fresh bus.
        if(needDestroy && EventBus.sInstance != null) {
            final Handler[] handlers = EventBus.sInstance.mModelHandlers;
            for (Handler handler : handlers) {
                handler.getLooper().quit();
            }
            EventBus.sInstance.mViewHandlers = null;
            EventBus.sInstance.mContext = null;
            EventBus.sInstance = null;
        }

        if (whoAmI != null && versionInfo != null && abTestsAndBucket != null) {
            // Unlike the bus, a PreferencesManager created here stays in place after run() ends.
            if (PreferencesManager.sInstance == null) {
                PreferencesManager.initInstance(context);
            }
            PreferencesManager preferencesManager = PreferencesManager.sInstance;

            final GrootInitializer grootInitializer = GrootInitializer.getInstance();
            // Default Groot setup runs only if nothing has initialized the manager yet.
            if (!grootInitializer.mIsManagerInitialized) {
                grootInitializer.initDefault(null, null);
            }

            // The cached tests are applied for the cached app version before the Rocket's
            // dependencies are built.
            AbTestsManager.getInstance().applyTests(abTestsAndBucket, whoAmI.actual_app_version, 0);
            final TimeProvider timeProvider = new TimeProvider(preferencesManager);
            final UserControllerImpl sUserController = UserControllerImpl.getInstance();
            final AbTestsManager sAbTestsManager = AbTestsManager.getInstance();

            // One graph is shared by every object built below, so events notified on it reach only
            // this hand-built set of objects.
            final AppStatesGraph graph = new AppStatesGraph();
            // This callbacks provider has no cleaner and serves only AliveRunner; a second one
            // with the cleaner is made below for the controllers.
            final ActivityCallbacksProvider callbacksDispatcher = new ActivityCallbacksProvider(null);
            final ActivityCleaner cleaner = new ActivityCleaner(null);
            final AliveRunner aliveRunner = new AliveRunner(callbacksDispatcher, graph);
            final AppVersionReader appVersionReader = new AppVersionReader(UserControllerImpl.getInstance());
            VersionInfoProviderRunner runner = new VersionInfoProviderRunner(aliveRunner, graph, appVersionReader);

            final VersionData versionData = new VersionData(whoAmI.actual_app_version, versionInfo);
            // Seeds the runner with the cached version info: it takes it from the started version
            // info event of its graph.
            graph.notifyEvent(new StartedVersionInfoEvent(whoAmI, versionInfo));
            final FlavorProviderImpl flavorProvider = new FlavorProviderImpl();
            final PreferencesManager preferencesManager1 = preferencesManager;
            final BuildPropImpl buildProp = BuildPropImpl.INSTANCE;
            final SberDeviceIdRetrieverStub sberDeviceIdRetriever;
            // Without a main component, no device id retriever is passed to the two use cases.
            if (component == null) {
                sberDeviceIdRetriever = null;
            } else {
                sberDeviceIdRetriever = new SberDeviceIdRetrieverStub();
            }
            // The use case object is not stored, so only what its constructor sets up takes
            // effect; the same holds for UseCaseInitPlatform below.
            new UseCaseInitPartnerId(graph, aliveRunner, flavorProvider, buildProp, preferencesManager1, sberDeviceIdRetriever, null);
            final PlatformRetrieverImpl platformRetriever = PlatformRetrieverImpl.getInstance();

            new UseCaseInitPlatform(graph, aliveRunner, flavorProvider, preferencesManager1, buildProp, platformRetriever, context, sberDeviceIdRetriever);
            // Global platform provider. It is removed again only on the session branch, and only
            // when the app still has no main component at the end.
            Requester.sPlatformProvider = platformRetriever;
            // Each Pivi requester gets its own PiviRetrofitClient over the shared OkHttp provider
            // and preferences.
            BillingRepositoryImpl billingRepository = new BillingRepositoryImpl(null, runner,
                    new HomerPiviRequester(new PiviRetrofitClient(OkHttpHolder.sProvider, preferencesManager1)),
                    new ProfitPiviRequester(new PiviRetrofitClient(OkHttpHolder.sProvider, preferencesManager1)),
                    new HermesPiviRequester(new PiviRetrofitClient(OkHttpHolder.sProvider, preferencesManager1)));
            final BuildPropImpl buildInfo = BuildPropImpl.INSTANCE;
            final DeviceSettingsProvider deviceSettingsProvider = new DeviceSettingsProvider(context, preferencesManager, cleaner);
            final AppBuildConfigurationImpl appBuildConfiguration = new AppBuildConfigurationImpl();
            final SubscriptionController controller = new SubscriptionController(graph, billingRepository, sUserController,
                    aliveRunner, appBuildConfiguration);
            final SubscriptionController subscriptionController = controller;

            // Second callbacks provider, this one with the cleaner, used by the donor and
            // connection controllers.
            final ActivityCallbacksProvider activityCallbacksProvider = new ActivityCallbacksProvider(cleaner);

            // UserDonorController
            final UserDonorController userDonorController = new UserDonorController(new GodFatherPiviRequester(new PiviRetrofitClient(OkHttpHolder.sProvider, preferencesManager1)),
                    runner, subscriptionController, activityCallbacksProvider, graph, aliveRunner);

            // ConnectionController
            final ConnectionController connectionController = new ConnectionController(context, null, activityCallbacksProvider, graph, cleaner);

            // When the controller has no purchases, a session refresh and a purchase refresh are
            // tried before deciding.
            if (subscriptionController.getPurchases() == null) {
                final User user = sUserController.getCurrentUser();
                if (user == null) {
                    // Without a current user no session can be offered, so the listener gets null
                    // and nothing is built.
                    Assert.fail("user must not be null");
                    listener.onRocket(null);
                    return;
                }
                boolean refreshed = false;
                try {
                    final VersionInfoProviderRunner withVersion = runner;
                    final UserRepositoryImpl useCaseRefreshSession = new UserRepositoryImpl(CacheManager.getInstance(), withVersion, sUserController, null, preferencesManager1);
                    // blockingFirst waits on this worker thread. An error, or a null that fails
                    // the Boolean unboxing, lands in the catch and leaves refreshed false.
                    refreshed = (Boolean) useCaseRefreshSession.refreshSessionForChannelRow().blockingFirst();
                    L.d("ForceAppInitializer. Session for user ", user.toString(), " is refreshed: ", refreshed);
                } catch (Exception e) {
                    L.e(e);
                }

                // Sessions are read from the captured user on every call, not copied now.
                Requester.UserSessionProvider sUserSessionRetriever = new Requester.UserSessionProvider() {
                    @Override
                    public String provideSession() {
                        return user.getSession();
                    }

                    @Override
                    public String provideMasterSession() {
                        return user.getMasterSession();
                    }
                };

                // Requests made meanwhile see a fixed age restriction value of 0.
                Requester.AgeRestrictionProvider ageRestrictionProvider = () -> {
                    return 0;
                };

                Requester.setSessionProvider(sUserSessionRetriever);
                Requester.sAgeRestrictionProvider = ageRestrictionProvider;
                // Purchases are refreshed only after a successful session refresh. A failure is
                // logged, and the check below then decides.
                if (refreshed) {
                    try {
                        subscriptionController.refresh().blockingFirst();
                    } catch (Exception e) {
                        L.e(e);
                    }
                }

                // This reads the holder again rather than the captured component, so if the app
                // built its component meanwhile, the global providers stay in place.
                if (AppComponentHolder.getInstance().mMainComponent == null) {
                    // Each global is cleared only if it is still the object set here, so a
                    // provider the app installed in the meantime is not removed.
                    if (Requester.sSessionProvider == sUserSessionRetriever) {
                        Requester.setSessionProvider(null);
                    }
                    if (Requester.sAgeRestrictionProvider == ageRestrictionProvider) {
                        Requester.sAgeRestrictionProvider = null;
                    }
                    if (Requester.sPlatformProvider == platformRetriever) {
                        Requester.sPlatformProvider = null;
                    }
                }
            }

            // Checked again because the refresh above may have loaded purchases; without them no
            // Rocket is built.
            if (subscriptionController.getPurchases() != null) {
                final RocketProviderModule module = new RocketProviderModule();
                final Rocket rocket = module.provideRocket(context, runner, timeProvider, sUserController, sAbTestsManager, graph, PersistTasksManager.INSTANCE,
                        buildInfo, deviceSettingsProvider, subscriptionController, userDonorController, connectionController);
                // The rocket is activated before the listener sees it.
                rocket.activateRocket();
                listener.onRocket(rocket);
            } else {
                listener.onRocket(null);
            }

        } else {
            // Any missing piece of cached state means no Rocket.
            listener.onRocket(null);
        }
    }
}
