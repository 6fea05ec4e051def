/*
 * Declares, as provision methods, everything the graph hands out: component dependencies see only
 * these methods, and Dagger answers each one with whatever binding matches its return type.
 * Several methods share an unqualified return type, for example colorResourceWrapper and
 * colorWrapper, or retrier and connectionAwareResultRetrier, so each such pair is served by one
 * binding and differs only in name. A component is built for the main activity through
 * AppComponentHolder.createMainComponent and reaches waiting code through deliverMainComponent.
 * inject is the one method that writes into an existing object rather than returning one.
 */
package ru.valvonex.client.appcore;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.annotation.Nullable;
import javax.inject.Singleton;
import ru.valvonex.client.appcore.entity.TimerController;
import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.storage.db.DatabaseStorage;
import ru.valvonex.client.player.audio.AudioPlaybackDataMediator;
import ru.valvonex.pivi.SheldonPiviRequester;
import ru.valvonex.pivi.VerticalSeriesPiviRequester;
import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.AppIconController;
import ru.valvonex.appcore.entity.BillingController;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.DeviceSettingsProviderFlow;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.manager.ResourceManager;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.pivi.SabaccPiviRequester;
import ru.valvonex.billing.PurchaserFactory;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.appcore.entity.SystemIntentStarter;
import ru.valvonex.client.appcore.entity.VideoPreloader;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.tv.ui.utils.PaymentExplanationTipGuideController;
import ru.valvonex.client.utils.RxViewUtils;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.appcore.entity.ReferralProgramController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDevicesController;
import ru.valvonex.appcore.entity.UserDevicesControllerPivi;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingManager;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.PlayChangeSubscriptionInteractor;
import ru.valvonex.billing.interactors.PlayPurchaser;
import ru.valvonex.billing.interactors.PlayRenewSubscriptionInteractor;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.activity.DebugGridViewController;
import ru.valvonex.client.activity.UiKitNavigationViewController;
import ru.valvonex.client.appcore.entity.AdjustResizeController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.AppRater;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.BlocksCarouselController;
import ru.valvonex.client.appcore.entity.CaptchaProvider;
import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.LogController;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.NotificationsSettings;
import ru.valvonex.client.appcore.entity.PushNotificationsController;
import ru.valvonex.client.appcore.entity.ReportController;
import ru.valvonex.client.appcore.entity.SmsRetrieverController;
import ru.valvonex.client.appcore.entity.SubscriptionOnboardingController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.appcore.entity.VendorChecker;
import ru.valvonex.client.appcore.entity.VhsPlayNextController;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.appcore.interactor.SupportInfoStateInteractor;
import ru.valvonex.client.appcore.tipguide.TipGuideController;
import ru.valvonex.client.cast.Cast;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.player.EmbeddedPlayerImpl;
import ru.valvonex.client.player.FlowPreloadController;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentCardMuteStateController;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.client.tvchannels.ChannelsStatistics;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.requester.LanguagesRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.pivi.VhsPiviRequester;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;
import ru.valvonex.tools.persisttask.PersistTasksManager;

/**
 * The application's main Dagger component: what DaggerMainComponent implements and what the
 * screen, player and TV components take as their dependency.
 */
@Singleton
public interface MainComponent {
    AbTestsManager abTestsManager();

    /**
     * A long-lived object that keeps this reference also keeps the activity reachable after the
     * activity is destroyed.
     */
    Activity activity();

    ActivityCallbacksProvider activityCallbacksProvider();

    View activityContentView();

    AdjustResizeController adjustResizeController();

    AliveRunner aliveRunner();

    AppBuildConfiguration appBuildConfiguration();

    AppIconController appIconController();

    AppRater appRater();

    AppStatesGraph appStatesGraph();

    Auth auth();

    BillingManager billingManager();

    BlocksCarouselController blocksCarouselController();

    ICache cache();

    ICacheManager cacheManager();

    /**
     * Returns the same unqualified Rocket type as rocket(), so Dagger serves both names from one
     * binding and they cannot return differently made objects.
     */
    Rocket cachedRocket();

    CaptchaProvider captchaProvider();

    Cast cast();

    CastUiSdkHelper castController();

    ChannelsStatistics channelStatistics();

    /**
     * colorWrapper returns the same type with no qualifier, so both come from one binding;
     * changing that binding changes what both return.
     */
    ColorResourceWrapper colorResourceWrapper();

    ColorResourceWrapper colorWrapper();

    ConnectionAwareResultRetrier connectionAwareResultRetrier();

    ConnectionController connectionController();

    BillingController billingController();

    ContentCardMuteStateController contentCardMuteStateController();

    /**
     * ServicesComponent declares this same method, so code that runs with no main component, such
     * as notification actions, can get a downloader there; this one is reachable only after a main
     * component is built and delivered.
     */
    ContentDownloader contentDownloader();

    ContentRepository contentRepository();

    /**
     * Context with no qualifier: whether callers get an activity or an application context is
     * decided by the binding, not by this method.
     */
    Context context();

    DebugGridViewController debugGridViewController();

    DeviceIdProvider deviceIdProvider();

    DeviceSettingsProvider deviceSettingsProvider();

    DeviceSettingsProviderFlow deviceSettingsProviderFlow();

    DialogsController dialogsController();

    DownloadsSettingsProvider downloadSettingsProvider();

    DownloadStorageHandler downloadStorage();

    EmbeddedPlayerImpl embeddedPlayer();

    EventBus eventBus();

    FilterUtils filterUtils();

    FlowPreloadController flowPreloadController();

    ImageFetcher imageFetcher();

    IntentStarter intentStarter();

    KeepScreenController keepScreenController();

    LanguagesRequester languagesRequester();

    /**
     * Same ActivityCallbacksProvider type as activityCallbacksProvider, so both return what the
     * one binding gives.
     */
    ActivityCallbacksProvider lifecycleProvider();

    UiKitLoaderController loaderController();

    LogController logController();

    LoginRepository loginRepository();

    LongClickContentController longClickContentController();

    UiKitNavigationViewController navigationViewController();

    Navigator navigator();

    NotificationsController notificationsController();

    NotificationsSettings notificationsListener();

    OfflineCatalogManager offlineCatalog();

    OkHttpHolder.OkHttpProvider okHttpProvider();

    PaymentMethodController paymentMethodController();

    /**
     * The page block limits the developer dialog stores live in static state on
     * PerfSettingsController and are saved through its Companion, not through the instance this
     * method returns.
     */
    PerfSettingsController perfSettingsController();

    PerformanceMeter performanceMeter();

    PermissionManager permissionManager();

    PersistTasksManager persistTasksManager();

    PreferencesManager preferencesManager();

    Prefetcher prefetcher();

    ProfilesController profilesController();

    UiKitInformerController provideUiKitInformerController();

    /**
     * PushMessage does not use this method: it asks AppComponentHolder's push notifications module
     * for a controller directly, so showing a push does not depend on a main component having been
     * built.
     */
    PushNotificationsController pushNotificationsController();

    ReferralProgramController referralProgramController();

    ReportController reportController();

    Resources resources();

    ResourcesWrapper resourcesWrapper();

    ScreenResultProvider resultProvider();

    /**
     * Same type as connectionAwareResultRetrier, so it is served by the same binding.
     */
    ConnectionAwareResultRetrier retrier();

    Rocket rocket();

    /**
     * SubscriptionOnboardingControllerImpl_Factory builds an implementation from a
     * SaveOnboardingPassedInteractor and an AliveRunner; the latter is the same AliveRunner type
     * that aliveRunner() exposes from this graph.
     */
    SubscriptionOnboardingController saveOnboardingPassedController();

    /**
     * Same ScreenResultProvider type as resultProvider, so the same binding.
     */
    ScreenResultProvider screenResultProvider();

    /**
     * This is the only method here that returns TimeProvider, so it is the one way dependent
     * components reach that binding.
     */
    TimeProvider serverTimeSynchronizer();

    SmsRetrieverController smsRetrieverController();

    SoleaPrefetcher soleaPrefetcher();

    StringResourceWrapper stringResourceWrapper();

    SubscriptionController subscriptionController();

    SuperVpkController superVpkController();

    /**
     * Returns a SuperVpkController through the same binding as superVpkController, not a module
     * object.
     */
    SuperVpkController superVpkControllerModule();

    SupportInfoInteractor supportInfoInteractor();

    SupportInfoStateInteractor supportInfoStateInteractor();

    TipGuideController tipGuideController();

    UserAccountsController userAccountsController();

    UserController userController();

    UserDevicesController userDevicesController();

    UserDevicesControllerPivi userDevicesControllerPivi();

    UserDonorController userDonorController();

    UserRepository userRepository();

    UserSettings userSettings();

    VendorChecker vendorChecker();

    VersionInfoProvider.Runner versionInfoProvider();

    /**
     * Same VersionInfoProvider.Runner type as versionInfoProvider; both names resolve to one
     * binding.
     */
    VersionInfoProvider.Runner versionInfoProviderRunner();

    VhsPiviRequester vhsPiviRequester();

    ProfitPiviRequester profitPiviRequester();

    VhsPlayNextController vhsPlayNextController();

    VideoCacheProvider videoCacheProvider();

    /** The preloader of the next video, which the player service terminates. */
    VideoPreloader videoPreloadController();

    WatchHistoryController watchHistoryController();

    WatchLaterController watchLaterController();

    /**
     * WhoAmIRunner is a different nested type, so it is bound separately from the two Runner
     * methods.
     */
    VersionInfoProvider.WhoAmIRunner whoAmIProvider();

    ZenvirenChatController zenvirenChatController();

    PlayPurchaser playPurchaser();

    // Null where the build has no Google Play billing; the screen component passes null on.
    @Nullable
    PlayChangeSubscriptionInteractor playChangeSubscriptionInteractor();

    @Nullable
    PlayRenewSubscriptionInteractor playRenewSubscriptionInteractor();

    /**
     * Declared as Object, so the graph checks no type here: a wrong cast fails only at the caller
     * at run time, and the annotation allows a null return that callers must check before use.
     */
    @Nullable
    Object pixelStatistics();

    @Nullable
    Object liveStatistics();

    // Names the TV components ask for.
    VersionInfoProvider.Sender busProvider();

    /**
     * Same FilterUtils binding as filterUtils; only the name differs.
     */
    FilterUtils filtersUtils();

    /**
     * Same PermissionManager binding as permissionManager; only the spelling of the name differs.
     */
    PermissionManager permisionManager();

    ResourceManager resourceManager();

    RxViewUtils rxViewUtils();

    /**
     * Purchaser and PlayPurchaser are different types, so purchaser() and playPurchaser() come
     * from separate bindings.
     */
    Purchaser purchaser();

    DrawableResourceWrapper drawableWrapper();

    SystemIntentStarter systemSystemIntentStarter();

    LongTapGuideController longTapGuideController();

    PaymentExplanationTipGuideController paymentExplanationTipGuideController();

    DialogNavigator dialogNavigator();

    SabaccPiviRequester sabaccRequester();

    PurchaserFactory chatPurchaseFactory();

    // The singletons and requesters the screen presenter component hands the sleep timer's popup,
    // the audio screens, the vertical series player and the sport page.
    TimerController timerController();

    AudioPlaybackDataMediator audioPlaybackDataMediator();

    VerticalSeriesPiviRequester verticalSeriesPiviRequester();

    SheldonPiviRequester sheldonPiviRequester();

    ShortcutController shortcutController();

    DatabaseStorage database();

    void inject(AppComponentHolder holder);
}
