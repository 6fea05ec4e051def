/*
 * Builds and holds the object graph of the main component with Dagger. Builder gathers module
 * instances, creates no-argument defaults for the optional ones and hands all of them to
 * MainComponentImpl. That class creates one provider per binding in its constructor and then in
 * initialize10 and initialize11. Later providers are built from earlier provider fields, so the
 * order of assignment matters. Most providers are wrapped in DoubleCheck, so each object is built
 * on its first use and cached after that. Getters cast a provider's object to the requested
 * interface, a few getters build a fresh object on every call, and inject hands the IviAppModule
 * to an AppComponentHolder.
 */
package ru.valvonex.client.appcore;

import ru.valvonex.client.live.LiveStatisticsImpl;
import ru.valvonex.client.live.PixelStatisticsImpl;
import android.content.res.Resources;
import androidx.annotation.Nullable;
import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.manager.ResourceManager;
import ru.valvonex.client.di.ExtractableComponentKt;
import ru.valvonex.mapi.di.RequesterDependenciesComponent;
import ru.valvonex.mapi.di.RequesterDependenciesComponentHolder;
import ru.valvonex.mapi.requester.FlowRequestWrapper;
import ru.valvonex.pivi.BaseRequestHeadersFactory;
import ru.valvonex.pivi.SabaccPiviRequester;
import ru.valvonex.appcore.providermodule.PiviModule_ProvideSheldonPiviRequesterFactory;
import ru.valvonex.client.activity.TimerControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.TimerController;
import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.storage.db.DatabaseStorage;
import ru.valvonex.client.live.LiveStatistics;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.audio.AudioPlaybackDataMediator;
import ru.valvonex.client.player.audio.AudioPlaybackDataMediatorImpl;
import ru.valvonex.di.LifecycleComponent;
import ru.valvonex.di.LifecycleComponentHolder;
import ru.valvonex.mapi.requester.FlowRequester;
import ru.valvonex.modelrepository.flow.ProfitRepository;
import ru.valvonex.modelrepository.flow.VhsNextVideoRepositoryImpl;
import ru.valvonex.modelrepository.flow.VideoDescriptorRepositoryImpl;
import ru.valvonex.pivi.ProfitPiviRequesterFlow;
import ru.valvonex.pivi.SheldonPiviRequester;
import ru.valvonex.pivi.VerticalSeriesPiviRequester;
import ru.valvonex.pivi.VerticalSeriesPiviRequesterImpl;
import ru.valvonex.billing.PurchaserFactory;
import ru.valvonex.billing.interactors.SberPurchaser;
import ru.valvonex.billing.card.BankCardPurchaser;
import ru.valvonex.billing.interactors.AccountPurchaser;
import ru.valvonex.billing.card.BankCardPurchaser_Factory;
import ru.valvonex.billing.interactors.AccountPurchaser_Factory;
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor_Factory;
import ru.valvonex.billing.interactors.SberPurchaser_Factory;
import ru.valvonex.pivi.SabaccPiviRequester_Factory;
import ru.valvonex.pivi.di.PiviRequesterDependenciesComponent;
import ru.valvonex.pivi.di.PiviRequesterDependenciesComponentHolder;
import ru.valvonex.appcore.manager.ResourceManagerImpl_Factory;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.DialogNavigatorImpl_Factory;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.appcore.entity.PurchaserImpl_Factory;
import ru.valvonex.client.appcore.entity.SystemIntentStarter;
import ru.valvonex.client.appcore.entity.SystemIntentStarter_Factory;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController_Factory;
import ru.valvonex.client.tv.ui.utils.PaymentExplanationTipGuideController;
import ru.valvonex.client.tv.ui.utils.PaymentExplanationTipGuideController_Factory;
import ru.valvonex.client.utils.RxViewUtils;
import ru.valvonex.client.utils.RxViewUtils_Factory;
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
import ru.valvonex.client.activity.UiKitNavigationViewController;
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
import ru.valvonex.client.appcore.entity.VideoPreloader;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.appcore.interactor.SupportInfoStateInteractor;
import ru.valvonex.client.appcore.tipguide.TipGuideController;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.mapi.requester.LanguagesRequester;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.pivi.VhsPiviRequester;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import dagger.internal.Preconditions;
import ru.valvonex.client.appcore.wiring.IviAppModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import ru.valvonex.appcore.providermodule.AbTestsModule;
import ru.valvonex.appcore.providermodule.ActivityContentViewModule;
import ru.valvonex.appcore.providermodule.ActivityModule;
import ru.valvonex.appcore.providermodule.AppIconControllerModule;
import ru.valvonex.appcore.providermodule.AppStarterModule;
import ru.valvonex.appcore.providermodule.BillingHelperModule;
import ru.valvonex.appcore.providermodule.BillingHelperModule_ProvideBillingHelperFactory;
import ru.valvonex.appcore.providermodule.BuildPropModule;
import ru.valvonex.appcore.providermodule.CacheManagerModule;
import ru.valvonex.appcore.providermodule.CacheModule;
import ru.valvonex.appcore.providermodule.CommonModule;
import ru.valvonex.appcore.providermodule.DatabaseModule;
import ru.valvonex.appcore.providermodule.EventBusModule;
import ru.valvonex.appcore.providermodule.FragmentManagerModule;
import ru.valvonex.appcore.providermodule.ImageFetcherModule;
import ru.valvonex.appcore.providermodule.LanguagesRequesterModule;
import ru.valvonex.appcore.providermodule.OfflineCatalogModule;
import ru.valvonex.appcore.providermodule.OkHttpProviderModule;
import ru.valvonex.appcore.providermodule.PersistTaskProviderModule;
import ru.valvonex.appcore.providermodule.PiviModule;
import ru.valvonex.appcore.providermodule.PlatformRetrieverModule;
import ru.valvonex.appcore.providermodule.PlayPurchaserModule;
import ru.valvonex.appcore.providermodule.PreferencesModule;
import ru.valvonex.appcore.providermodule.PrefetcherModule;
import ru.valvonex.appcore.providermodule.PushNotificationsControllerModule;
import ru.valvonex.appcore.providermodule.RocketProviderModule;
import ru.valvonex.appcore.providermodule.ScreenResultProviderModule;
import ru.valvonex.appcore.providermodule.UserControllerModule;
import ru.valvonex.appcore.providermodule.VersionProviderModule;
import ru.valvonex.appcore.providermodule.VideoCacheProviderModule;
import ru.valvonex.appcore.providermodule.WhoAmIProviderModule;
import ru.valvonex.client.appcore.download.DownloadModule;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor_Factory;
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor_Factory;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor_Factory;
import ru.valvonex.client.appcore.interactor.OpenTvChannelInteractor_Factory;
import ru.valvonex.client.appcore.interactor.SecretActivationInteractor_Factory;
import ru.valvonex.client.appcore.interactor.SendContentRateInteractor_Factory;
import ru.valvonex.client.appcore.interactor.SendSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor_Factory;
import ru.valvonex.client.appcore.interactor.badadvice.AddToBadAdviceListInteractor_Factory;
import ru.valvonex.client.appcore.interactor.badadvice.DeleteFromBadAdviceListInteractor_Factory;
import ru.valvonex.client.appcore.providermodule.CaptchaProviderModule;
import ru.valvonex.client.appcore.providermodule.CastModule;
import ru.valvonex.client.appcore.repository.AddToFavouriteRepository_Factory;
import ru.valvonex.client.appcore.repository.RemoveFromFavouriteRepository_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseNoConnectionShowHide_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.BuySubscriptionInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.BuySubscriptionOneClickInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.BuySubscriptionTrialInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenLandingInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenSubscriptionInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenSubscriptionsManagementInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.PurchaseDownsaleInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UserAutoProlongCancelInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UserSharingLeaveInteractor_Factory;
import ru.valvonex.client.player.PlayContentRedirectInteractor_Factory;
import ru.valvonex.client.screens.interactor.ProfilesInteractor_Factory;
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor_Factory;
import ru.valvonex.client.screens.interactor.SuperVpkInformerInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.ThirdPartyModule;
import ru.valvonex.di.ThirdPartyModule_ProvideThirdPartyOnPurchasedListenerProviderFactory;
import ru.valvonex.di.RepositoriesModule_CountryRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFlowFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSubscriptionRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSupportInfoRepositoryFactory;
import dagger.internal.DoubleCheck;
import ru.valvonex.appcore.ActivityCallbacksProvider_Factory;
import ru.valvonex.appcore.ActivityCleaner_Factory;
import ru.valvonex.appcore.AppStatesGraph_Factory;
import ru.valvonex.appcore.entity.AliveRunner_Factory;
import ru.valvonex.appcore.entity.AppVersionReader_Factory;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier_Factory;
import ru.valvonex.appcore.entity.BillingController;
import ru.valvonex.appcore.entity.BillingController_Factory;
import ru.valvonex.appcore.entity.ConnectionController_Factory;
import ru.valvonex.appcore.entity.DeviceSettingsProviderFlow_Factory;
import ru.valvonex.appcore.entity.DeviceSettingsProvider_Factory;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider_Factory;
import ru.valvonex.appcore.entity.FraudTrialInteractor_Factory;
import ru.valvonex.appcore.entity.PerfSettingsController_Factory;
import ru.valvonex.appcore.entity.PerformanceMeter_Factory;
import ru.valvonex.appcore.entity.PermissionManager_Factory;
import ru.valvonex.appcore.entity.ReferralProgramController_Factory;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl_Factory;
import ru.valvonex.appcore.entity.SubscriptionController_Factory;
import ru.valvonex.appcore.entity.TimeProvider_Factory;
import ru.valvonex.appcore.entity.UserAccountsController_Factory;
import ru.valvonex.appcore.entity.UserDevicesControllerPivi_Factory;
import ru.valvonex.appcore.entity.UserDevicesController_Factory;
import ru.valvonex.appcore.entity.UserDonorController_Factory;
import ru.valvonex.appcore.entity.UserSettings_Factory;
import ru.valvonex.appcore.entity.VersionInfoProviderRunner_Factory;
import ru.valvonex.appcore.entity.VersionInfoProviderSender_Factory;
import ru.valvonex.appcore.entity.VersionInfoProviderWhoAmIRunner_Factory;
import ru.valvonex.appcore.entity.WatchHistoryController_Factory;
import ru.valvonex.appcore.entity.WatchLaterController_Factory;
import ru.valvonex.appcore.interactor.SystemNotificationRocketInteractor_Factory;
import ru.valvonex.appcore.providermodule.AbTestsModule_ProvideAbtestsManagerFactory;
import ru.valvonex.appcore.providermodule.ActivityContentViewModule_ProvideActivityContentViewFactory;
import ru.valvonex.appcore.providermodule.ActivityModule_ProvideActivityFactory;
import ru.valvonex.appcore.providermodule.ActivityModule_ProvideActivityViewControllerFactory;
import ru.valvonex.appcore.providermodule.ActivityModule_ProvideContextFactory;
import ru.valvonex.appcore.providermodule.ActivityModule_ProvideResourcesFactory;
import ru.valvonex.appcore.providermodule.ActivityModule_ProvideResourcesWrapperFactory;
import ru.valvonex.appcore.providermodule.AppIconControllerModule_ProvideAppIconControllerFactory;
import ru.valvonex.appcore.providermodule.AppStarterModule_ProvideAppStarterFactory;
import ru.valvonex.appcore.providermodule.BuildPropModule_ProvideBuildPropFactory;
import ru.valvonex.appcore.providermodule.CacheManagerModule_ProvideCacheManagerFactory;
import ru.valvonex.appcore.providermodule.CacheModule_ProvideCacheFactory;
import ru.valvonex.appcore.providermodule.CacheModule_ProvideConfigurationsDaoFactory;
import ru.valvonex.appcore.providermodule.CommonModule_SoleaPrefetcherFactory;
import ru.valvonex.appcore.providermodule.DatabaseModule_ProvideDatabaseFactory;
import ru.valvonex.appcore.providermodule.DatabaseModule_ProvideLogDatabaseFactory;
import ru.valvonex.appcore.providermodule.DatabaseModule_ProvideOfflineDatabaseFactory;
import ru.valvonex.appcore.providermodule.EventBusModule_ProvideEventBusFactory;
import ru.valvonex.appcore.providermodule.FragmentManagerModule_ProvideFragmentManagerFactory;
import ru.valvonex.appcore.providermodule.ImageFetcherModule_ProvideImageFetcherFactory;
import ru.valvonex.appcore.providermodule.LanguagesRequesterModule_ProvideLanguagesRequesterFactory;
import ru.valvonex.appcore.providermodule.OfflineCatalogModule_ProvideOfflineManagerFactory;
import ru.valvonex.appcore.providermodule.OkHttpProviderModule_ProvideOkHttpFactory;
import ru.valvonex.appcore.providermodule.PersistTaskProviderModule_ProvidePersistTaskManagerFactory;
import ru.valvonex.appcore.providermodule.PiviModule_ProvideAuthPiviRequesterFactory;
import ru.valvonex.appcore.providermodule.PiviModule_ProvideHomerPiviRequesterFactory;
import ru.valvonex.appcore.providermodule.PiviModule_ProvidePincodePiviRequesterFactory;
import ru.valvonex.appcore.providermodule.PiviModule_ProvidePiviRetrofitClientFactory;
import ru.valvonex.appcore.providermodule.PiviModule_ProvideZenvirenRequesterFactory;
import ru.valvonex.appcore.providermodule.PiviModule_ProvideRabbiRequesterFactory;
import ru.valvonex.appcore.providermodule.PlatformRetrieverModule_ProvidePlatformRetrieverFactory;
import ru.valvonex.appcore.providermodule.PreferencesModule_ProvidePreferencesManagerFactory;
import ru.valvonex.appcore.providermodule.PrefetcherModule_ProvidePrefetcherFactory;
import ru.valvonex.appcore.providermodule.PushNotificationsControllerModule_ProvidePushNotificationsControllerFactory;
import ru.valvonex.appcore.providermodule.RocketProviderModule_ProvideCachedRocketFactory;
import ru.valvonex.appcore.providermodule.RocketProviderModule_ProvideRocketFactory;
import ru.valvonex.appcore.providermodule.ScreenResultProviderModule_ProvideScreenResultProviderFactory;
import ru.valvonex.appcore.providermodule.UserControllerModule_ProvideCurrentUserProviderFactory;
import ru.valvonex.appcore.providermodule.UserControllerModule_ProvideUserControllerFactory;
import ru.valvonex.appcore.providermodule.VersionProviderModule_ProvideRunnerFactory;
import ru.valvonex.appcore.providermodule.VideoCacheProviderModule_ProvideVideoCacheProviderFactory;
import ru.valvonex.appcore.providermodule.WhoAmIProviderModule_ProvideWhoAmIRunnerFactory;
import ru.valvonex.appcore.usecase.UseCaseActionsAfterStart_Factory;
import ru.valvonex.appcore.usecase.UseCaseAppCheckWhoAmIOnStart_Factory;
import ru.valvonex.appcore.usecase.UseCaseAppStartedVersionInfo_Factory;
import ru.valvonex.appcore.usecase.UseCaseAppStartedWhoAmI_Factory;
import ru.valvonex.appcore.usecase.UseCaseAppUpdateUserAfterInitialized_Factory;
import ru.valvonex.appcore.usecase.UseCaseClearImageCachesOnPlayerStart_Factory;
import ru.valvonex.appcore.usecase.UseCaseCountLaunchesAfterInstall_Factory;
import ru.valvonex.appcore.usecase.UseCaseInitAppsflyerOnCreate_Factory;
import ru.valvonex.appcore.usecase.UseCasePersistTasks_Factory;
import ru.valvonex.appcore.usecase.UseCaseRefreshUserSessionEachOnStart_Factory;
import ru.valvonex.appcore.usecase.UseCaseSyncTimeOnStart_Factory;
import ru.valvonex.billing.BillingManager_Factory;
import ru.valvonex.billing.bankapps.PaymentMethodController_Factory;
import ru.valvonex.billing.interactors.BillingRocketInteractor_Factory;
import ru.valvonex.billing.interactors.CertificateActivationInteractor_Factory;
import ru.valvonex.billing.interactors.ForceRenewInteractor_Factory;
import ru.valvonex.billing.interactors.TrialConsiderationInteractor_Factory;
import ru.valvonex.client.activity.ActivityViewControllerImpl_Factory;
import ru.valvonex.client.activity.BlocksCarouselControllerImpl_Factory;
import ru.valvonex.client.activity.DebugGridViewController_Factory;
import ru.valvonex.client.activity.LongClickContentControllerImpl_Factory;
import ru.valvonex.client.activity.NavigationBarColorController_Factory;
import ru.valvonex.client.activity.NotificationsControllerImpl_Factory;
import ru.valvonex.client.activity.SubscriptionOnboardingControllerImpl_Factory;
import ru.valvonex.client.activity.UiKitInformerControllerImpl_Factory;
import ru.valvonex.client.activity.UiKitLoaderControllerImpl_Factory;
import ru.valvonex.client.activity.UiKitNavigationViewController_Factory;
import ru.valvonex.client.appcore.download.DownloadModule_ProvideContentDownloaderFactory;
import ru.valvonex.client.appcore.download.DownloadModule_ProvideDownloadManagerFactory;
import ru.valvonex.client.appcore.download.DownloadModule_ProvideDownloadQueueFactory;
import ru.valvonex.client.appcore.download.DownloadModule_ProvideDownloadStorageHandlerFactory;
import ru.valvonex.client.appcore.entity.AdjustResizeControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.AppBuildConfigurationImpl_Factory;
import ru.valvonex.client.appcore.entity.AppRater_Factory;
import ru.valvonex.client.appcore.entity.AuthImpl_Factory;
import ru.valvonex.client.appcore.entity.CopyChildVerimatrixSettingsInteractor_Factory;
import ru.valvonex.client.appcore.entity.DeviceIdProviderImpl_Factory;
import ru.valvonex.client.appcore.entity.DeviceInfoProvider_Factory;
import ru.valvonex.client.appcore.entity.DialRemoteController_Factory;
import ru.valvonex.client.appcore.entity.DialogsControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.FlavorProviderImpl_Factory;
import ru.valvonex.client.appcore.entity.GdprControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.InAppUpdater_Factory;
import ru.valvonex.client.appcore.entity.IntentStarterImpl_Factory;
import ru.valvonex.client.appcore.entity.KeepScreenControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.LogControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.MaintenanceNotificationControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.NavigatorImpl_Factory;
import ru.valvonex.client.appcore.entity.NotificationsSettings_Factory;
import ru.valvonex.client.appcore.entity.ReportControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.ShareContentControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.ShareReceiptControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.ShortcutControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.SmsRetrieverControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.SuperVpkControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.VendorCheckerImpl_Factory;
import ru.valvonex.client.appcore.entity.VpnNotificationControllerImpl_Factory;
import ru.valvonex.client.appcore.entity.zenviren.ZenvirenChatControllerImpl_Factory;
import ru.valvonex.client.appcore.interactor.AcceptSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.appcore.interactor.AddPsAccountActionInteractor_Factory;
import ru.valvonex.client.appcore.interactor.ApprovalGdprInteractor_Factory;
import ru.valvonex.client.appcore.interactor.AuthWithTokenInteractor_Factory;
import ru.valvonex.client.appcore.interactor.ChangePsAccountActionInteractor_Factory;
import ru.valvonex.client.appcore.interactor.CollectionInfoInteractor_Factory;
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor_Factory;
import ru.valvonex.client.appcore.interactor.LongClickContentErrorsInteractor_Factory;
import ru.valvonex.client.appcore.interactor.OpenContentPageInteractor_Factory;
import ru.valvonex.client.appcore.interactor.OpenLiveStreamInteractor_Factory;
import ru.valvonex.client.appcore.interactor.OpenUrlInteractor_Factory;
import ru.valvonex.client.appcore.interactor.RabbiRocketInteractor_Factory;
import ru.valvonex.client.appcore.interactor.SaveOnboardingPassedInteractor_Factory;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor_Factory;
import ru.valvonex.client.appcore.interactor.SupportInfoStateInteractor_Factory;
import ru.valvonex.client.appcore.providermodule.CaptchaProviderModule_ProvideCaptchaFactory;
import ru.valvonex.client.appcore.providermodule.CastModule_ProvideCastFactory;
import ru.valvonex.client.appcore.providermodule.CastModule_ProvideControllerFactory;
import ru.valvonex.client.appcore.repository.GetMyRateContentRepository_Factory;
import ru.valvonex.client.appcore.repository.RateContentRepository_Factory;
import ru.valvonex.client.appcore.repository.SaveOnboardingPassedRepository_Factory;
import ru.valvonex.client.appcore.repository.badadvice.AddToBadAdviceListRepository_Factory;
import ru.valvonex.client.appcore.repository.badadvice.DeleteFromBadAdviceListRepository_Factory;
import ru.valvonex.client.appcore.tipguide.TipGuideController_Factory;
import ru.valvonex.client.appcore.usecase.InAppUpdateController_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseActionsOnPaywallChange_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseActionsOnProfileChange_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseAppCheckVersionInfoAfterWhoAmI_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseApplyAbTests_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseApplyVersionSettings_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseCheckConnectionOnSessionError_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseCheckVersionAndShowUpdateDialogIfNeeded_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseHideSplash_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseMapiAction_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseOfflineCatalog_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseRedirect_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowDialogWhenSessionDied_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowDialogsOnAppStart_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowForeignCountryScreenOnWhoAmIFail_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowMainPageAfterOnboardings_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowWelcomeScreenOrSkip_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.GetSvpkInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UnsubscribeFlowFailHandleInteractor_Factory;
import ru.valvonex.client.player.FlowPreloadControllerImpl_Factory;
import ru.valvonex.client.player.preload.VideoPreloaderImpl_Factory;
import ru.valvonex.client.profilewatching.ProfilesController_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentCardMuteStateController_Factory;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils_Factory;
import ru.valvonex.client.tvchannels.ChannelsStatisticsImpl_Factory;
import ru.valvonex.client.view.ApkUpdateController_Factory;
import ru.valvonex.di.RepositoriesModule_ProfilesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.di.RepositoriesModule_ProvideLoginRepositoryImplFactory;
import ru.valvonex.di.RepositoriesModule_ProvideMovieDetailsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideNotificationRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSharingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.pivi.GodFatherPiviRequester_Factory;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.pivi.PullerPiviRequester_Factory;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.AppIconController;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.DeviceSettingsProviderFlow;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.client.activity.DebugGridViewController;
import ru.valvonex.client.appcore.entity.AdjustResizeController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.AppRater;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.BlocksCarouselController;
import ru.valvonex.client.appcore.entity.CaptchaProvider;
import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.cast.Cast;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.player.EmbeddedPlayerImpl;
import ru.valvonex.client.player.FlowPreloadController;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentCardMuteStateController;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.client.tvchannels.ChannelsStatistics;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepositoryImpl;
import ru.valvonex.pivi.HermesPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.appcore.usecase.UseCaseChangeVersionInfoOnProfileChange_Factory;
import ru.valvonex.appcore.usecase.UseCaseConnectPlayerService_Factory;
import ru.valvonex.appcore.usecase.UseCaseFireActivityEvents_Factory;
import ru.valvonex.appcore.usecase.UseCaseLoadCategoriesOnPaywallChange_Factory;
import ru.valvonex.appcore.usecase.UseCaseUpdateUserAuthStateOnLogout_Factory;
import ru.valvonex.client.appcore.entity.SberDeviceIdRetrieverStub_Factory;
import ru.valvonex.client.appcore.entity.zenviren.ZenvirenNewReplySubscriber_Factory;
import ru.valvonex.client.appcore.rocket.LaunchRocketInteractor_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseActionsAfterFirstPageLoaded_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseApplyRestrictions_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseAvailableCastDevices_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseCheckGdpr_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseClearMemoryOnDestroy_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseClosePictureInPictureOnDialogShowing_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseCollectionShortcut_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseConnectDebugService_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseInitGrootSources_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseInitPartnerId_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseInitPlatform_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseNoConnectionActions_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseRocketAppEvents_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowDialogsAfterPlayback_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowMaintenanceNotification_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowSuperVpk_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowVpnNotification_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseSubscribeOnNewRepliesOnStart_Factory;
import ru.valvonex.appcore.initializers.AppStarterInitializerModule_Factory;
import ru.valvonex.appcore.initializers.UserControllerInitializerModule_Factory;
import ru.valvonex.appcore.providermodule.PiviModule_ProvideVhsPiviRequesterFactory;
import ru.valvonex.appcore.usecase.UseCaseSetDefaultLanguage_Factory;
import ru.valvonex.appcore.usecase.UseCaseSwitchAppVersion_Factory;
import ru.valvonex.appcore.usecase.UseCaseTurkDiziInitState_Factory;
import ru.valvonex.client.appcore.entity.BlacklistController_Factory;
import ru.valvonex.client.appcore.entity.RemoteDataCacheManager_Factory;
import ru.valvonex.client.appcore.entity.VhsPlayNextControllerImpl_Factory;
import ru.valvonex.client.appcore.initializer.BlacklistInitializer_Factory;
import ru.valvonex.client.appcore.initializer.GrootInitializerModule_Factory;
import ru.valvonex.client.appcore.initializer.InitializersModules_Factory;
import ru.valvonex.client.appcore.initializer.PurchaserInitializerModule_Factory;
import ru.valvonex.client.appcore.initializer.VideoLayerInitializerModule_Factory;
import ru.valvonex.client.appcore.providermodule.CastManageModule_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseCheckAbTestFile_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseSendAnrEvents_Factory;
import ru.valvonex.client.appcore.wiring.Entities_Factory;
import ru.valvonex.client.appcore.wiring.IviAppModule_Factory;
import ru.valvonex.client.appcore.wiring.UseCasesFlavorDependant_Factory;
import ru.valvonex.client.appcore.wiring.UseCases_Factory;
import ru.valvonex.di.RepositoriesModule_CategoriesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_CountriesRepositoryFactory;

/**
 * Callers enter through builder(). The private constructor below blocks instances, so the outer
 * class only groups Builder and MainComponentImpl.
 */
@DaggerGenerated
public final class DaggerMainComponent {
  private DaggerMainComponent() {
  }

  /**
   * Each call returns a new Builder with every module field null. Two builders can configure two
   * independent components with different module instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Modules that wrap a runtime object (activity, views, fragment manager, app starter, download,
   * push and icon modules) must be set; the others are created with their no-argument
   * constructors when left unset.
   */
  public static final class Builder {
    /**
     * Module slots that stay null until a setter or build() fills them. The setters reject null,
     * so a null field here always means that its setter was never called.
     */
    private FragmentManagerModule fragmentManagerModule;
    private VersionProviderModule versionProviderModule;
    private WhoAmIProviderModule whoAmIProviderModule;
    private EventBusModule eventBusModule;
    private CacheModule cacheModule;
    private CacheManagerModule cacheManagerModule;
    private AppStarterModule appStarterModule;
    private PreferencesModule preferencesModule;
    private ActivityContentViewModule activityContentViewModule;
    private ActivityModule activityModule;
    private OfflineCatalogModule offlineCatalogModule;
    private UserControllerModule userControllerModule;
    private ImageFetcherModule imageFetcherModule;
    private PrefetcherModule prefetcherModule;
    private AbTestsModule abTestsModule;
    private RocketProviderModule rocketProviderModule;
    private RepositoriesModule repositoriesModule;
    private CastModule castModule;
    private PersistTaskProviderModule persistTaskProviderModule;
    private DownloadModule downloadModule;
    private ScreenResultProviderModule screenResultProviderModule;
    private PushNotificationsControllerModule pushNotificationsControllerModule;
    private AppIconControllerModule appIconControllerModule;
    private DatabaseModule databaseModule;
    private VideoCacheProviderModule videoCacheProviderModule;
    private LanguagesRequesterModule languagesRequesterModule;
    private PiviModule piviModule;
    private PlayPurchaserModule playPurchaserModule;
    private PlatformRetrieverModule platformRetrieverModule;
    private BuildPropModule buildPropModule;
    private OkHttpProviderModule okHttpProviderModule;
    private CaptchaProviderModule captchaProviderModule;
    private CommonModule commonModule;

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Required: build() has no default for this module. The fragment manager it supplies is shared
     * by the navigator, the dialogs controller and the dialog navigator.
     */
    public Builder fragmentManagerModule(FragmentManagerModule fragmentManagerModule) {
      this.fragmentManagerModule = Preconditions.checkNotNull(fragmentManagerModule);
      return this;
    }

    /**
     * Each setter stores the module and returns this for chaining. A null argument throws from
     * Preconditions.checkNotNull at once rather than at build(), and a second call replaces the
     * first module.
     */
    public Builder versionProviderModule(VersionProviderModule versionProviderModule) {
      this.versionProviderModule = Preconditions.checkNotNull(versionProviderModule);
      return this;
    }

    public Builder whoAmIProviderModule(WhoAmIProviderModule whoAmIProviderModule) {
      this.whoAmIProviderModule = Preconditions.checkNotNull(whoAmIProviderModule);
      return this;
    }

    /**
     * Optional. The event bus from this module feeds the connection controller, the dialogs
     * controller, the version info sender and the logout and paywall-change use cases.
     */
    public Builder eventBusModule(EventBusModule eventBusModule) {
      this.eventBusModule = Preconditions.checkNotNull(eventBusModule);
      return this;
    }

    /**
     * Optional. CacheModule supplies both the ICache and the configurations DAO, and the DAO is
     * built on top of that ICache.
     */
    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder cacheManagerModule(CacheManagerModule cacheManagerModule) {
      this.cacheManagerModule = Preconditions.checkNotNull(cacheManagerModule);
      return this;
    }

    /**
     * Required. The app starter it provides is read by the who-am-i start check, the version check
     * after who-am-i, the A/B test and version-switch use cases and the app starter initializer.
     */
    public Builder appStarterModule(AppStarterModule appStarterModule) {
      this.appStarterModule = Preconditions.checkNotNull(appStarterModule);
      return this;
    }

    /**
     * Optional. The preferences manager from this module feeds the Retrofit client and many
     * controllers, so its instance settles where those objects read and store settings.
     */
    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    /**
     * Required. Its content view is shared by the adjust-resize, dial-remote, navigator, informer,
     * loader, tip-guide, navigation-view and activity-view controllers.
     */
    public Builder activityContentViewModule(ActivityContentViewModule activityContentViewModule) {
      this.activityContentViewModule = Preconditions.checkNotNull(activityContentViewModule);
      return this;
    }

    /**
     * Required. This one module instance backs the activity, context, resources, resources-wrapper
     * and activity-view-controller providers, so all of them come from the activity it wraps.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder offlineCatalogModule(OfflineCatalogModule offlineCatalogModule) {
      this.offlineCatalogModule = Preconditions.checkNotNull(offlineCatalogModule);
      return this;
    }

    /**
     * Optional. UserControllerModule provides both the user controller and the separate
     * current-user provider that the version check after who-am-i reads.
     */
    public Builder userControllerModule(UserControllerModule userControllerModule) {
      this.userControllerModule = Preconditions.checkNotNull(userControllerModule);
      return this;
    }

    public Builder imageFetcherModule(ImageFetcherModule imageFetcherModule) {
      this.imageFetcherModule = Preconditions.checkNotNull(imageFetcherModule);
      return this;
    }

    public Builder prefetcherModule(PrefetcherModule prefetcherModule) {
      this.prefetcherModule = Preconditions.checkNotNull(prefetcherModule);
      return this;
    }

    public Builder abTestsModule(AbTestsModule abTestsModule) {
      this.abTestsModule = Preconditions.checkNotNull(abTestsModule);
      return this;
    }

    /**
     * Optional. The rocket module serves two separate bindings, rocket() and cachedRocket(), and
     * both receive the same inputs.
     */
    public Builder rocketProviderModule(RocketProviderModule rocketProviderModule) {
      this.rocketProviderModule = Preconditions.checkNotNull(rocketProviderModule);
      return this;
    }

    /**
     * Optional. Besides feeding the repository factories, this module is kept as a field of the
     * component and passed on to initialize11 for the countries and categories repositories.
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder castModule(CastModule castModule) {
      this.castModule = Preconditions.checkNotNull(castModule);
      return this;
    }

    public Builder persistTaskProviderModule(PersistTaskProviderModule persistTaskProviderModule) {
      this.persistTaskProviderModule = Preconditions.checkNotNull(persistTaskProviderModule);
      return this;
    }

    /**
     * Required. It supplies the content downloader, the download queue, the download storage
     * handler and the download manager, and none of these takes another provider.
     */
    public Builder downloadModule(DownloadModule downloadModule) {
      this.downloadModule = Preconditions.checkNotNull(downloadModule);
      return this;
    }

    public Builder screenResultProviderModule(ScreenResultProviderModule screenResultProviderModule) {
      this.screenResultProviderModule = Preconditions.checkNotNull(screenResultProviderModule);
      return this;
    }

    /**
     * Required. The push notifications controller it supplies is shared by the notifications
     * controller and the redirect use case.
     */
    public Builder pushNotificationsControllerModule(PushNotificationsControllerModule pushNotificationsControllerModule) {
      this.pushNotificationsControllerModule = Preconditions.checkNotNull(pushNotificationsControllerModule);
      return this;
    }

    /**
     * Required. Besides appIconController(), its controller feeds the TurkDizi init-state use case
     * in initialize11.
     */
    public Builder appIconControllerModule(AppIconControllerModule appIconControllerModule) {
      this.appIconControllerModule = Preconditions.checkNotNull(appIconControllerModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder videoCacheProviderModule(VideoCacheProviderModule videoCacheProviderModule) {
      this.videoCacheProviderModule = Preconditions.checkNotNull(videoCacheProviderModule);
      return this;
    }

    public Builder languagesRequesterModule(LanguagesRequesterModule languagesRequesterModule) {
      this.languagesRequesterModule = Preconditions.checkNotNull(languagesRequesterModule);
      return this;
    }

    /**
     * Optional. Its Retrofit client, built from the OkHttp provider and the preferences manager,
     * underlies the Homer, Zenviren, auth, Rabbi, pincode, Sheldon and VHS requesters.
     */
    public Builder piviModule(PiviModule piviModule) {
      this.piviModule = Preconditions.checkNotNull(piviModule);
      return this;
    }

    /**
     * Optional. The component keeps this module as a field, because playPurchaser() calls it
     * directly on each request instead of through a cached provider.
     */
    public Builder playPurchaserModule(PlayPurchaserModule playPurchaserModule) {
      this.playPurchaserModule = Preconditions.checkNotNull(playPurchaserModule);
      return this;
    }

    public Builder platformRetrieverModule(PlatformRetrieverModule platformRetrieverModule) {
      this.platformRetrieverModule = Preconditions.checkNotNull(platformRetrieverModule);
      return this;
    }

    public Builder buildPropModule(BuildPropModule buildPropModule) {
      this.buildPropModule = Preconditions.checkNotNull(buildPropModule);
      return this;
    }

    public Builder okHttpProviderModule(OkHttpProviderModule okHttpProviderModule) {
      this.okHttpProviderModule = Preconditions.checkNotNull(okHttpProviderModule);
      return this;
    }

    public Builder captchaProviderModule(CaptchaProviderModule captchaProviderModule) {
      this.captchaProviderModule = Preconditions.checkNotNull(captchaProviderModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Checks the required modules and defaults the optional ones, working down the field order.
     * The first missing required module throws IllegalStateException naming its class, and
     * optional modules earlier in the order may already have been defaulted when that happens. A
     * second build() reuses the same module instances, but the new component creates its own
     * DoubleCheck caches.
     */
    public MainComponent build() {
      // Throws if fragmentManagerModule was never set, because no default exists for it.
      Preconditions.checkBuilderRequirement(fragmentManagerModule, FragmentManagerModule.class);
      // A module left unset is replaced by a new no-argument instance, while a module given to its
      // setter is used as given.
      if (versionProviderModule == null) {
        this.versionProviderModule = new VersionProviderModule();
      }
      if (whoAmIProviderModule == null) {
        this.whoAmIProviderModule = new WhoAmIProviderModule();
      }
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (cacheManagerModule == null) {
        this.cacheManagerModule = new CacheManagerModule();
      }
      // The same check applies to the app starter, content view, activity, download, push
      // notifications and app icon modules, the other six modules without defaults.
      Preconditions.checkBuilderRequirement(appStarterModule, AppStarterModule.class);
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      Preconditions.checkBuilderRequirement(activityContentViewModule, ActivityContentViewModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (offlineCatalogModule == null) {
        this.offlineCatalogModule = new OfflineCatalogModule();
      }
      if (userControllerModule == null) {
        this.userControllerModule = new UserControllerModule();
      }
      if (imageFetcherModule == null) {
        this.imageFetcherModule = new ImageFetcherModule();
      }
      if (prefetcherModule == null) {
        this.prefetcherModule = new PrefetcherModule();
      }
      if (abTestsModule == null) {
        this.abTestsModule = new AbTestsModule();
      }
      if (rocketProviderModule == null) {
        this.rocketProviderModule = new RocketProviderModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (castModule == null) {
        this.castModule = new CastModule();
      }
      if (persistTaskProviderModule == null) {
        this.persistTaskProviderModule = new PersistTaskProviderModule();
      }
      Preconditions.checkBuilderRequirement(downloadModule, DownloadModule.class);
      if (screenResultProviderModule == null) {
        this.screenResultProviderModule = new ScreenResultProviderModule();
      }
      Preconditions.checkBuilderRequirement(pushNotificationsControllerModule, PushNotificationsControllerModule.class);
      Preconditions.checkBuilderRequirement(appIconControllerModule, AppIconControllerModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (videoCacheProviderModule == null) {
        this.videoCacheProviderModule = new VideoCacheProviderModule();
      }
      if (languagesRequesterModule == null) {
        this.languagesRequesterModule = new LanguagesRequesterModule();
      }
      if (piviModule == null) {
        this.piviModule = new PiviModule();
      }
      if (playPurchaserModule == null) {
        this.playPurchaserModule = new PlayPurchaserModule();
      }
      if (platformRetrieverModule == null) {
        this.platformRetrieverModule = new PlatformRetrieverModule();
      }
      if (buildPropModule == null) {
        this.buildPropModule = new BuildPropModule();
      }
      if (okHttpProviderModule == null) {
        this.okHttpProviderModule = new OkHttpProviderModule();
      }
      if (captchaProviderModule == null) {
        this.captchaProviderModule = new CaptchaProviderModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      // By this point all 33 modules are non-null: the required ones have passed their checks and
      // the optional ones have been defaulted.
      return new MainComponentImpl(fragmentManagerModule, versionProviderModule, whoAmIProviderModule, eventBusModule, cacheModule, cacheManagerModule, appStarterModule, preferencesModule, activityContentViewModule, activityModule, offlineCatalogModule, userControllerModule, imageFetcherModule, prefetcherModule, abTestsModule, rocketProviderModule, repositoriesModule, castModule, persistTaskProviderModule, downloadModule, screenResultProviderModule, pushNotificationsControllerModule, appIconControllerModule, databaseModule, videoCacheProviderModule, languagesRequesterModule, piviModule, playPurchaserModule, platformRetrieverModule, buildPropModule, okHttpProviderModule, captchaProviderModule, commonModule, 0);
    }
  }

  /**
   * Holds the wiring of the graph as public provider fields. Fields typed as a concrete _Factory
   * class are never wrapped in DoubleCheck. Fields typed as Provider usually are, with exceptions
   * such as the notification repository, login repository and device info providers. Getters read
   * these fields, and no object is built until a get() reaches it.
   */
  public static final class MainComponentImpl implements MainComponent {
    /**
     * Assigned near the end of the constructor. initialize10 hands it to the partner-id and
     * platform use cases.
     */
    public final Provider flavorProviderImplProvider;
    public final Provider providePlatformRetrieverProvider;
    /**
     * Cached BillingManager. It is shared by billingManager(), playPurchaser(), PurchaserFactory
     * through playPurchaser(), and the entities built in initialize11.
     */
    public final Provider billingManagerProvider;
    /**
     * This field and the other fields typed as concrete factories are unscoped. Each consumer
     * receives the factory and asks it for instances, and this class caches none of them.
     */
    public final AddToFavouriteRepository_Factory addToFavouriteRepositoryProvider;
    public final RemoveFromFavouriteRepository_Factory removeFromFavouriteRepositoryProvider;
    /**
     * Passed to the super VPK controller only, together with superVpkInteractorProvider below.
     */
    public final SuperVpkInformerInteractor_Factory superVpkInformerInteractorProvider;
    public final SuperVpkInteractor_Factory superVpkInteractorProvider;
    public final Provider inAppUpdaterProvider;
    public final Provider inAppUpdateControllerProvider;
    /**
     * Unscoped profiles interactor that the super VPK controller and the session-died use case
     * both receive.
     */
    public final ProfilesInteractor_Factory profilesInteractorProvider;
    public final Provider superVpkControllerImplProvider;
    public final AddOrRemoveFavouriteInteractor_Factory addOrRemoveFavouriteInteractorProvider;
    public final SendContentRateInteractor_Factory sendContentRateInteractorProvider;
    public final AddToBadAdviceListInteractor_Factory addToBadAdviceListInteractorProvider;
    public final DeleteFromBadAdviceListInteractor_Factory deleteFromBadAdviceListInteractorProvider;
    public final Provider longClickContentControllerImplProvider;
    public final Provider subscriptionOnboardingControllerImplProvider;
    public final Provider smsRetrieverControllerImplProvider;
    /**
     * Unscoped support-info repository. The two support-info interactors wrap this same factory.
     */
    public final Provider provideSupportInfoRepositoryProvider;
    public final Provider supportInfoInteractorProvider;
    public final Provider supportInfoStateInteractorProvider;
    public final Provider blocksCarouselControllerImplProvider;
    public final Provider maintenanceNotificationControllerImplProvider;
    public final Provider vendorCheckerImplProvider;
    public final Provider contentCardMuteStateControllerProvider;
    public final Provider tipGuideControllerProvider;
    public final Provider appRaterProvider;
    public final Provider soleaPrefetcherProvider;
    public final Provider flowPreloadControllerImplProvider;
    public final Provider perfSettingsControllerProvider;
    public final Provider useCaseCheckConnectionOnSessionErrorProvider;
    public final Provider useCaseShowDialogWhenSessionDiedProvider;
    public final Provider provideAppStarterProvider;
    public final Provider provideConfigurationsDaoProvider;
    public final Provider useCaseAppCheckWhoAmIOnStartProvider;
    public final Provider useCaseSyncTimeOnStartProvider;
    public final Provider useCaseActionsAfterStartProvider;
    public final Provider provideCurrentUserProvider;
    public final Provider useCaseAppCheckVersionInfoAfterWhoAmIProvider;
    public final Provider useCaseAppStartedWhoAmIProvider;
    public final Provider useCaseAppStartedVersionInfoProvider;
    public final Provider useCaseAppUpdateUserAfterInitializedProvider;
    public final Provider useCaseInitAppsflyerOnCreateProvider;
    /**
     * Unscoped redirect interactor for content playback. It is built with a movie-details
     * repository factory that is created inline and stored nowhere else.
     */
    public final PlayContentRedirectInteractor_Factory playContentRedirectInteractorProvider;
    public final Provider openContentPageInteractorProvider;
    public final Provider collectionInfoInteractorProvider;
    public final Provider rabbiRocketInteractorProvider;
    public final Provider acceptSubscriptionInvitationInteractorProvider;
    public final SendSubscriptionInvitationInteractor_Factory sendSubscriptionInvitationInteractorProvider;
    public final Provider authWithTokenInteractorProvider;
    public final Provider openLiveStreamInteractorProvider;
    public final Provider useCaseRedirectProvider;
    public final Provider useCaseCountLaunchesAfterInstallProvider;
    public final Provider provideActivityViewControllerProvider;
    public final Provider useCaseHideSplashProvider;
    public final Provider useCaseShowWelcomeScreenOrSkipProvider;
    /**
     * Unscoped country repository shared by the paywall-change and foreign-country use cases. It
     * is separate from countriesRepositoryProvider in initialize11.
     */
    public final RepositoriesModule_CountryRepositoryFactory countryRepositoryProvider;
    public final Provider useCaseActionsOnPaywallChangeProvider;
    public final Provider useCaseActionsOnProfileChangeProvider;
    public final OpenTvChannelInteractor_Factory openTvChannelInteractorProvider;
    public final Provider openUrlInteractorProvider;
    public final RepositoriesModule_ProvideSubscriptionRepositoryFactory provideSubscriptionRepositoryProvider;
    public final ConfirmEmailInteractor_Factory confirmEmailInteractorProvider;
    public final SecretActivationInteractor_Factory secretActivationInteractorProvider;
    public final SubscriptionForceRenewInteractor_Factory subscriptionForceRenewInteractorProvider;
    public final Provider addPsAccountActionInteractorProvider;
    public final Provider changePsAccountActionInteractorProvider;
    public final OpenSubscriptionsManagementInteractor_Factory openSubscriptionsManagementInteractorProvider;
    public final OpenLandingInteractor_Factory openLandingInteractorProvider;
    public final OpenSubscriptionInteractor_Factory openSubscriptionInteractorProvider;
    /**
     * From here on the fields are not final, unlike the fields above, but the shown code still
     * assigns each of them once, in the constructor.
     */
    public BuySubscriptionInteractor_Factory buySubscriptionInteractorProvider;
    public BuySubscriptionTrialInteractor_Factory buySubscriptionTrialInteractorProvider;
    public BuySubscriptionOneClickInteractor_Factory buySubscriptionOneClickInteractorProvider;
    public UserAutoProlongCancelInteractor_Factory userAutoProlongCancelInteractorProvider;
    /**
     * A flow-based billing repository, separate from provideBillingRepositoryProvider. The
     * user-sharing-leave and downsale interactors use it.
     */
    public RepositoriesModule_ProvideBillingRepositoryFlowFactory provideBillingRepositoryFlowProvider;
    public UserSharingLeaveInteractor_Factory userSharingLeaveInteractorProvider;
    public PurchaseDownsaleInteractor_Factory purchaseDownsaleInteractorProvider;
    /**
     * Cached mapi action use case, whose factory receives 35 providers. Every one of those
     * providers must be assigned before the constructor reaches it.
     */
    public Provider useCaseMapiActionProvider;
    public CheckSegmentInteractor_Factory checkSegmentInteractorProvider;
    public Provider apkUpdateControllerProvider;
    public Provider useCaseShowDialogsOnAppStartProvider;
    public Provider useCaseOfflineCatalogProvider;
    public Provider useCasePersistTasksProvider;
    public Provider useCaseApplyVersionSettingsProvider;
    public Provider useCaseApplyAbTestsProvider;
    public Provider useCaseCheckVersionAndShowUpdateDialogIfNeededProvider;
    public Provider useCaseRefreshUserSessionEachOnStartProvider;
    public Provider useCaseShowMainPageAfterOnboardingsProvider;
    public Provider useCaseClearImageCachesOnPlayerStartProvider;
    public Provider useCaseShowForeignCountryScreenOnWhoAmIFailProvider;
    /**
     * Unscoped, like the no-connection use case it produces, and handed to UseCases in
     * initialize11.
     */
    public UseCaseNoConnectionShowHide_Factory useCaseNoConnectionShowHideProvider;

    // Delegates to the full constructor; the trailing int only tells the overloads apart.
    public MainComponentImpl(FragmentManagerModule fragmentManagerModule,
        VersionProviderModule versionProviderModule,
        WhoAmIProviderModule whoAmIProviderModule, EventBusModule eventBusModule,
        CacheModule cacheModule, CacheManagerModule cacheManagerModule,
        AppStarterModule appStarterModule, PreferencesModule preferencesModule,
        ActivityContentViewModule activityContentViewModule, ActivityModule activityModule,
        OfflineCatalogModule offlineCatalogModule, UserControllerModule userControllerModule,
        ImageFetcherModule imageFetcherModule, PrefetcherModule prefetcherModule,
        AbTestsModule abTestsModule, RocketProviderModule rocketProviderModule,
        RepositoriesModule repositoriesModule, CastModule castModule,
        PersistTaskProviderModule persistTaskProviderModule, DownloadModule downloadModule,
        ScreenResultProviderModule screenResultProviderModule,
        PushNotificationsControllerModule pushNotificationsControllerModule,
        AppIconControllerModule appIconControllerModule, DatabaseModule databaseModule,
        VideoCacheProviderModule videoCacheProviderModule,
        LanguagesRequesterModule languagesRequesterModule, PiviModule piviModule,
        PlayPurchaserModule playPurchaserModule, PlatformRetrieverModule platformRetrieverModule,
        BuildPropModule buildPropModule, OkHttpProviderModule okHttpProviderModule,
        CaptchaProviderModule captchaProviderModule, CommonModule commonModule, int overloadMarker) {
      // Forwards every module unchanged, in the same order, to the private constructor, which ends
      // by calling initialize10 and then initialize11. The component is therefore fully wired when
      // this returns.
      this(fragmentManagerModule, versionProviderModule, whoAmIProviderModule, eventBusModule,
          cacheModule, cacheManagerModule, appStarterModule, preferencesModule,
          activityContentViewModule, activityModule, offlineCatalogModule, userControllerModule,
          imageFetcherModule, prefetcherModule, abTestsModule, rocketProviderModule,
          repositoriesModule, castModule, persistTaskProviderModule, downloadModule,
          screenResultProviderModule, pushNotificationsControllerModule, appIconControllerModule,
          databaseModule, videoCacheProviderModule, languagesRequesterModule, piviModule,
          playPurchaserModule, platformRetrieverModule, buildPropModule, okHttpProviderModule,
          captchaProviderModule, commonModule);
    }

    /**
     * Read by playPurchaser() on each call.
     */
    public final PlayPurchaserModule playPurchaserModule;

    public final RepositoriesModule repositoriesModule;

    /**
     * Cached content view. The activityContentView() getter reads it, and every view-bound
     * controller receives it.
     */
    public final Provider provideActivityContentViewProvider;

    /**
     * Cached activity from ActivityModule. The activity cleaner, intent starter, share
     * controllers, purchasers, dialog navigator and embeddedPlayer() all work against this one
     * activity.
     */
    public final Provider provideActivityProvider;

    public final Provider provideContextProvider;

    public final Provider provideResourcesProvider;

    /**
     * Built from the context and the resources, then passed through ActivityModule as
     * provideResourcesWrapperProvider. The resources, color, string and drawable getters all cast
     * that one object.
     */
    public final Provider resourcesWrapperImplProvider;

    public final Provider provideResourcesWrapperProvider;

    /**
     * Cached fragment manager from FragmentManagerModule.
     */
    public final Provider provideFragmentManagerProvider;

    /**
     * Built from the activity provider. The activity callbacks provider below is built from it in
     * turn, and many controllers and use cases take one or both.
     */
    public final Provider activityCleanerProvider;

    public final Provider activityCallbacksProvider;

    public final Provider adjustResizeControllerImplProvider;

    /**
     * Takes no inputs and is created through a static create(). The alive runner and most use
     * cases receive this same instance.
     */
    public final Provider appStatesGraphProvider;

    /**
     * Combines the activity callbacks with the app states graph. Most controllers and use cases
     * below take it as their first or near-first argument.
     */
    public final Provider aliveRunnerProvider;

    public final Provider provideContentDownloaderProvider;

    public final Provider provideDownloadQueueProvider;

    public final Provider provideUserControllerProvider;

    public final Provider appVersionReaderProvider;

    /**
     * Concrete version info runner built from the alive runner, the app states graph and the app
     * version reader. provideRunnerProvider below is derived from it.
     */
    public final Provider versionInfoProviderRunnerProvider;

    /**
     * The runner that versionInfoProvider(), versionInfoProviderRunner(), the repositories and
     * many controllers use. VersionProviderModule produces it from
     * versionInfoProviderRunnerProvider.
     */
    public final Provider provideRunnerProvider;

    public final Provider provideEventBusProvider;

    public final Provider connectionControllerProvider;

    public final Provider billingControllerProvider;

    public final Provider provideScreenResultProvider;

    public final Provider provideCacheManagerProvider;

    public final Provider provideOkHttpProvider;

    public final Provider providePreferencesManagerProvider;

    /**
     * Every Pivi requester in this class is built on this client.
     */
    public final Provider providePiviRetrofitClientProvider;

    public final Provider provideHomerPiviRequesterProvider;

    /**
     * Unscoped. The rx billing repository factory and the flow billing repository factory receive
     * this same factory object, and profitPiviRequester() reads it directly.
     */
    public final ProfitPiviRequester_Factory profitPiviRequesterProvider;

    /**
     * Unscoped, so this class caches no billing repository. Each consumer, such as the
     * subscription controller, billing manager, purchasers and interactors, obtains repositories
     * from this factory.
     */
    public final RepositoriesModule_ProvideBillingRepositoryFactory provideBillingRepositoryProvider;

    public final Provider appBuildConfigurationImplProvider;

    /**
     * Cached subscription controller. It sits on the unscoped billing repository factory together
     * with the user controller and the build configuration.
     */
    public final Provider subscriptionControllerProvider;

    public final Provider deviceSettingsProvider;

    public final Provider userSettingsProvider;

    public final Provider intentStarterImplProvider;

    public final Provider provideAbtestsManagerProvider;

    public final Provider shareContentControllerImplProvider;

    public final Provider shareReceiptControllerImplProvider;

    public final Provider dialRemoteControllerProvider;

    public final Provider performanceMeterProvider;

    /**
     * Who-am-i runner built from the alive runner and the app states graph. WhoAmIProviderModule
     * exposes it as provideWhoAmIRunnerProvider.
     */
    public final Provider versionInfoProviderWhoAmIRunnerProvider;

    public final Provider provideWhoAmIRunnerProvider;

    public final Provider provideZenvirenRequesterProvider;

    public final Provider zenvirenChatControllerImplProvider;

    public final Provider provideCacheProvider;

    /**
     * The navigator. A large share of the interactors and use cases below take it, so it must be
     * assigned before them.
     */
    public final Provider navigatorImplProvider;

    /**
     * Time provider backed by the preferences manager. serverTimeSynchronizer() returns this
     * instance.
     */
    public final Provider timeProvider;

    public final Provider provideVideoCacheProvider;

    public final Provider provideOfflineManagerProvider;

    public final Provider uiKitInformerControllerImplProvider;

    public final Provider activityViewControllerImplProvider;

    public final Provider debugGridViewControllerProvider;

    /**
     * Unscoped. Only the notification repository factory takes it.
     */
    public final PullerPiviRequester_Factory pullerPiviRequesterProvider;

    /**
     * Cached retrier that combines the app states graph with the connection controller. The device
     * id provider and several interactors and use cases wrap their calls with it.
     */
    public final Provider connectionAwareResultRetrierProvider;

    /**
     * Device id provider built from preferences, the retrier, the runner and the activity cleaner.
     * The repositories and statistics objects receive it.
     */
    public final Provider deviceIdProviderImplProvider;

    public final Provider provideNotificationRepositoryProvider;

    public final Provider dialogsControllerImplProvider;

    /**
     * Unscoped. The user accounts controller, user donor controller, profiles interactor, sharing
     * repository, subscription-invitation interactor and flow billing repository all take this
     * factory.
     */
    public final GodFatherPiviRequester_Factory godFatherPiviRequesterProvider;

    public final Provider userAccountsControllerProvider;

    public final RepositoriesModule_ProvideUserRepositoryFactory provideUserRepositoryProvider;

    public final Provider provideAuthPiviRequesterProvider;

    public final Provider provideRabbiRequesterProvider;

    /**
     * Unscoped login repository. The profiles controller, Auth, the verimatrix-copy interactor,
     * the user devices Pivi controller and several use cases receive it.
     */
    public final Provider provideLoginRepositoryImplProvider;

    public final Provider providePincodePiviRequesterProvider;

    public final RepositoriesModule_ProfilesRepositoryFactory profilesRepositoryProvider;

    public final Provider profilesControllerProvider;

    public final Provider provideCaptchaProvider;

    public final RepositoriesModule_ProvideContentRepositoryImplFactory provideContentRepositoryImplProvider;

    public final Provider copyChildVerimatrixSettingsInteractorProvider;

    public final Provider providePersistTaskManagerProvider;

    public final Provider provideBuildPropProvider;

    public final Provider userDonorControllerProvider;

    public final Provider provideRocketProvider;

    /**
     * Unscoped. Auth and the certificate activation interactor each obtain instances from it.
     */
    public final FraudTrialInteractor_Factory fraudTrialInteractorProvider;

    public final Provider authImplProvider;

    public final Provider providePushNotificationsControllerProvider;

    public final Provider notificationsControllerImplProvider;

    public final Provider vpnNotificationControllerImplProvider;

    public final Provider uiKitNavigationViewControllerProvider;

    public final Provider navigationBarColorControllerProvider;

    public final Provider gdprControllerImplProvider;

    public final Provider versionInfoProviderSenderProvider;

    public final Provider provideDatabaseProvider;

    public final Provider provideOfflineDatabaseProvider;

    public final Provider provideAppIconControllerProvider;

    public final Provider shortcutControllerImplProvider;

    public final Provider provideCastProvider;

    public final Provider filterUtilsProvider;

    public final Provider permissionManagerProvider;

    /**
     * A DoubleCheck separate from provideRocketProvider, built from the same module and the same
     * twelve providers. cachedRocket() reads this one.
     */
    public final Provider provideCachedRocketProvider;

    public final Provider provideDownloadStorageHandlerProvider;

    public final Provider provideControllerProvider;

    /**
     * Non-final fields again. Each one is assigned in the constructor.
     */
    public Provider deviceInfoProvider;
    public Provider notificationsSettingsProvider;
    public Provider paymentMethodControllerProvider;
    public Provider provideDownloadManagerProvider;
    public Provider provideKeepScreenControllerProvider;
    public Provider provideLanguagesRequesterProvider;
    public Provider provideLogControllerProvider;
    public Provider provideLogDatabaseProvider;
    public Provider providePrefetcherProvider;
    public Provider provideReportControllerProvider;
    public Provider referralProgramControllerProvider;
    public Provider userDevicesControllerPiviProvider;
    public Provider userDevicesControllerProvider;
    /**
     * Cached purchaser. purchaser() reads it, and the purchaser initializer in initialize11 also
     * receives it.
     */
    public Provider purchaserImplProvider;
    public Provider resourceManagerImplProvider;
    public Provider systemIntentStarterProvider;
    public Provider longTapGuideControllerProvider;
    public Provider paymentExplanationTipGuideControllerProvider;
    public Provider dialogNavigatorImplProvider;
    /**
     * The three request-header providers below, Sabacc, vertical series and Sheldon, look up their
     * wrapper and headers through the same pair of holder lambdas.
     */
    public Provider sabaccPiviRequesterProvider;
    public Provider accountPurchaserProvider;
    public Provider bankCardPurchaserProvider;
    public Provider sberPurchaserProvider;
    public Provider timerControllerImplProvider;
    /**
     * Builds its mediator lazily. The lambda body runs on the first get(), not during the
     * constructor.
     */
    public Provider audioPlaybackDataMediatorImplProvider;
    public Provider verticalSeriesPiviRequesterProvider;
    public Provider sheldonPiviRequesterProvider;

    // Wires the app's providers, controllers, repositories and use cases together.
    private MainComponentImpl(FragmentManagerModule fragmentManagerModuleParam,
        VersionProviderModule versionProviderModuleParam,
        WhoAmIProviderModule whoAmIProviderModuleParam, EventBusModule eventBusModuleParam,
        CacheModule cacheModuleParam, CacheManagerModule cacheManagerModuleParam,
        AppStarterModule appStarterModuleParam, PreferencesModule preferencesModuleParam,
        ActivityContentViewModule activityContentViewModuleParam,
        ActivityModule activityModuleParam, OfflineCatalogModule offlineCatalogModuleParam,
        UserControllerModule userControllerModuleParam,
        ImageFetcherModule imageFetcherModuleParam, PrefetcherModule prefetcherModuleParam,
        AbTestsModule abTestsModuleParam, RocketProviderModule rocketProviderModuleParam,
        RepositoriesModule repositoriesModuleParam, CastModule castModuleParam,
        PersistTaskProviderModule persistTaskProviderModuleParam,
        DownloadModule downloadModuleParam, ScreenResultProviderModule screenResultProviderModuleParam,
        PushNotificationsControllerModule pushNotificationsControllerModuleParam,
        AppIconControllerModule appIconControllerModuleParam,
        DatabaseModule databaseModuleParam, VideoCacheProviderModule videoCacheProviderModuleParam,
        LanguagesRequesterModule languagesRequesterModuleParam, PiviModule piviModuleParam,
        PlayPurchaserModule playPurchaserModuleParam,
        PlatformRetrieverModule platformRetrieverModuleParam, BuildPropModule buildPropModuleParam,
        OkHttpProviderModule okHttpProviderModuleParam, CaptchaProviderModule captchaProviderModuleParam,
        CommonModule commonModuleParam) {
      // Only these two modules are stored as fields. The other modules live on inside the
      // factories that captured them, and initialize11 receives the repositories and Pivi modules
      // as arguments.
      this.playPurchaserModule = playPurchaserModuleParam;
      this.repositoriesModule = repositoriesModuleParam;
      // DoubleCheck.provider only wraps the factory, so nothing is built yet. The first get()
      // builds the view and later calls return the same one.
      this.provideActivityContentViewProvider = DoubleCheck.provider(ActivityContentViewModule_ProvideActivityContentViewFactory.create(activityContentViewModuleParam));
      this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
      this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(activityModuleParam));
      this.provideResourcesProvider = DoubleCheck.provider(ActivityModule_ProvideResourcesFactory.create(activityModuleParam));
      // ResourcesWrapperImpl needs both the context and the resources, so those two providers must
      // be assigned above this line.
      this.resourcesWrapperImplProvider = DoubleCheck.provider(new ResourcesWrapperImpl_Factory(provideContextProvider, provideResourcesProvider));
      this.provideResourcesWrapperProvider = DoubleCheck.provider(ActivityModule_ProvideResourcesWrapperFactory.create(activityModuleParam, resourcesWrapperImplProvider));
      this.provideFragmentManagerProvider = DoubleCheck.provider(FragmentManagerModule_ProvideFragmentManagerFactory.create(fragmentManagerModuleParam));
      // The cleaner is built from the activity provider and must precede the activity callbacks
      // provider, which takes it as its only input.
      this.activityCleanerProvider = DoubleCheck.provider(new ActivityCleaner_Factory(provideActivityProvider));
      this.activityCallbacksProvider = DoubleCheck.provider(new ActivityCallbacksProvider_Factory(activityCleanerProvider));
      this.adjustResizeControllerImplProvider = DoubleCheck.provider(new AdjustResizeControllerImpl_Factory(provideActivityProvider, provideActivityContentViewProvider, activityCallbacksProvider));
      // Uses the static create() because the graph has no inputs, unlike the factories built with
      // new around it.
      this.appStatesGraphProvider = DoubleCheck.provider(AppStatesGraph_Factory.create());
      this.aliveRunnerProvider = DoubleCheck.provider(new AliveRunner_Factory(activityCallbacksProvider, appStatesGraphProvider));
      // The content downloader and download queue come straight from the required download module
      // and take no other providers.
      this.provideContentDownloaderProvider = DoubleCheck.provider(new DownloadModule_ProvideContentDownloaderFactory(downloadModuleParam));
      this.provideDownloadQueueProvider = DoubleCheck.provider(new DownloadModule_ProvideDownloadQueueFactory(downloadModuleParam));
      this.provideUserControllerProvider = DoubleCheck.provider(UserControllerModule_ProvideUserControllerFactory.create(userControllerModuleParam));
      // Reads only the user controller. The version info runner, the who-am-i start use case, the
      // A/B test use case and the profile-change version use case share this reader.
      this.appVersionReaderProvider = DoubleCheck.provider(new AppVersionReader_Factory(provideUserControllerProvider));
      // A two-step binding: this concrete runner is created first, then the line below hands it to
      // VersionProviderModule. The video preloader, the after-start use case and the A/B test use
      // case take this concrete runner directly.
      this.versionInfoProviderRunnerProvider = DoubleCheck.provider(new VersionInfoProviderRunner_Factory(aliveRunnerProvider, appStatesGraphProvider, appVersionReaderProvider));
      this.provideRunnerProvider = DoubleCheck.provider(VersionProviderModule_ProvideRunnerFactory.create(versionProviderModuleParam, versionInfoProviderRunnerProvider));
      this.provideEventBusProvider = DoubleCheck.provider(EventBusModule_ProvideEventBusFactory.create(eventBusModuleParam));
      // The connection controller needs the context, event bus, activity callbacks, app states
      // graph and activity cleaner, all assigned above.
      this.connectionControllerProvider = DoubleCheck.provider(new ConnectionController_Factory(provideContextProvider, provideEventBusProvider, activityCallbacksProvider, appStatesGraphProvider, activityCleanerProvider));
      // Billing controller built from the alive runner and the graph. It is later shared by the
      // purchaser initializer and the billing helper in initialize11.
      this.billingControllerProvider = DoubleCheck.provider(new BillingController_Factory(aliveRunnerProvider, appStatesGraphProvider));
      this.provideScreenResultProvider = DoubleCheck.provider(ScreenResultProviderModule_ProvideScreenResultProviderFactory.create(screenResultProviderModuleParam));
      this.provideCacheManagerProvider = DoubleCheck.provider(CacheManagerModule_ProvideCacheManagerFactory.create(cacheManagerModuleParam));
      this.provideOkHttpProvider = DoubleCheck.provider(OkHttpProviderModule_ProvideOkHttpFactory.create(okHttpProviderModuleParam));
      this.providePreferencesManagerProvider = DoubleCheck.provider(PreferencesModule_ProvidePreferencesManagerFactory.create(preferencesModuleParam));
      // The Retrofit client combines the OkHttp provider with the preferences manager. Both must
      // be assigned before it, and every requester created below depends on it.
      this.providePiviRetrofitClientProvider = DoubleCheck.provider(PiviModule_ProvidePiviRetrofitClientFactory.create(piviModuleParam, provideOkHttpProvider, providePreferencesManagerProvider));
      this.provideHomerPiviRequesterProvider = DoubleCheck.provider(PiviModule_ProvideHomerPiviRequesterFactory.create(piviModuleParam, providePiviRetrofitClientProvider));
      this.profitPiviRequesterProvider = new ProfitPiviRequester_Factory(providePiviRetrofitClientProvider);
      // The Hermes requester factory is created inline and passed only here. The repository is
      // unscoped, so each get() on this factory draws its requesters again from the factories it
      // holds.
      this.provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModuleParam, provideCacheManagerProvider, provideRunnerProvider, provideHomerPiviRequesterProvider, profitPiviRequesterProvider, new HermesPiviRequester_Factory(providePiviRetrofitClientProvider));
      this.appBuildConfigurationImplProvider = DoubleCheck.provider(AppBuildConfigurationImpl_Factory.create());
      // Cached subscription controller. It must follow the billing repository and the build
      // configuration, both of which it takes.
      this.subscriptionControllerProvider = DoubleCheck.provider(new SubscriptionController_Factory(appStatesGraphProvider, provideBillingRepositoryProvider, provideUserControllerProvider, aliveRunnerProvider, appBuildConfigurationImplProvider));
      this.deviceSettingsProvider = DoubleCheck.provider(new DeviceSettingsProvider_Factory(provideContextProvider, providePreferencesManagerProvider, activityCleanerProvider));
      // User settings combine preferences, the activity, the cleaner, the user controller and the
      // build configuration.
      this.userSettingsProvider = DoubleCheck.provider(new UserSettings_Factory(providePreferencesManagerProvider, provideActivityProvider, activityCleanerProvider, provideUserControllerProvider, appBuildConfigurationImplProvider));
      this.intentStarterImplProvider = DoubleCheck.provider(new IntentStarterImpl_Factory(provideActivityProvider, activityCleanerProvider));
      this.provideAbtestsManagerProvider = DoubleCheck.provider(AbTestsModule_ProvideAbtestsManagerFactory.create(abTestsModuleParam));
      // The share-content and share-receipt controllers both start intents through the cached
      // intent starter from the line above.
      this.shareContentControllerImplProvider = DoubleCheck.provider(new ShareContentControllerImpl_Factory(provideActivityProvider, intentStarterImplProvider));
      this.shareReceiptControllerImplProvider = DoubleCheck.provider(new ShareReceiptControllerImpl_Factory(provideActivityProvider, intentStarterImplProvider));
      this.dialRemoteControllerProvider = DoubleCheck.provider(new DialRemoteController_Factory(provideActivityContentViewProvider));
      this.performanceMeterProvider = DoubleCheck.provider(new PerformanceMeter_Factory(aliveRunnerProvider, providePreferencesManagerProvider));
      this.versionInfoProviderWhoAmIRunnerProvider = DoubleCheck.provider(new VersionInfoProviderWhoAmIRunner_Factory(aliveRunnerProvider, appStatesGraphProvider));
      // WhoAmIProviderModule exposes the concrete who-am-i runner from the line above as the
      // binding that whoAmIProvider() returns.
      this.provideWhoAmIRunnerProvider = DoubleCheck.provider(WhoAmIProviderModule_ProvideWhoAmIRunnerFactory.create(whoAmIProviderModuleParam, versionInfoProviderWhoAmIRunnerProvider));
      this.provideZenvirenRequesterProvider = DoubleCheck.provider(PiviModule_ProvideZenvirenRequesterFactory.create(piviModuleParam, providePiviRetrofitClientProvider));
      // The Zenviren chat controller needs both runners and its own requester. It is assigned
      // before the navigator, which takes it.
      this.zenvirenChatControllerImplProvider = DoubleCheck.provider(new ZenvirenChatControllerImpl_Factory(provideActivityProvider, provideContextProvider, provideUserControllerProvider, provideWhoAmIRunnerProvider, provideRunnerProvider, provideZenvirenRequesterProvider, appStatesGraphProvider, aliveRunnerProvider));
      this.provideCacheProvider = DoubleCheck.provider(CacheModule_ProvideCacheFactory.create(cacheModuleParam));
      // The navigator takes 23 providers, among them the Zenviren controller, performance meter,
      // share controllers and cache. Each of these must already be assigned above this line.
      this.navigatorImplProvider = DoubleCheck.provider(new NavigatorImpl_Factory(aliveRunnerProvider, provideActivityProvider, provideRunnerProvider, activityCallbacksProvider, provideActivityContentViewProvider, provideFragmentManagerProvider, connectionControllerProvider, appStatesGraphProvider, provideScreenResultProvider, provideUserControllerProvider, subscriptionControllerProvider, deviceSettingsProvider, userSettingsProvider, intentStarterImplProvider, provideAbtestsManagerProvider, shareContentControllerImplProvider, activityCleanerProvider, shareReceiptControllerImplProvider, dialRemoteControllerProvider, performanceMeterProvider, providePreferencesManagerProvider, zenvirenChatControllerImplProvider, provideCacheProvider));
      this.timeProvider = DoubleCheck.provider(new TimeProvider_Factory(providePreferencesManagerProvider));
      this.provideVideoCacheProvider = DoubleCheck.provider(VideoCacheProviderModule_ProvideVideoCacheProviderFactory.create(videoCacheProviderModuleParam));
      // The offline catalog manager draws on the time provider, context, callbacks, A/B tests,
      // video cache, runner and user controller.
      this.provideOfflineManagerProvider = DoubleCheck.provider(OfflineCatalogModule_ProvideOfflineManagerFactory.create(offlineCatalogModuleParam, timeProvider, provideContextProvider, activityCallbacksProvider, provideAbtestsManagerProvider, provideVideoCacheProvider, provideRunnerProvider, provideUserControllerProvider));
      this.uiKitInformerControllerImplProvider = DoubleCheck.provider(new UiKitInformerControllerImpl_Factory(provideActivityContentViewProvider, navigatorImplProvider, appStatesGraphProvider, aliveRunnerProvider, activityCallbacksProvider, activityCleanerProvider));
      // Concrete activity view controller with 13 inputs. Consumers outside this line read it
      // through provideActivityViewControllerProvider, which ActivityModule builds from it.
      this.activityViewControllerImplProvider = DoubleCheck.provider(new ActivityViewControllerImpl_Factory(provideActivityProvider, activityCallbacksProvider, adjustResizeControllerImplProvider, aliveRunnerProvider, appStatesGraphProvider, provideContentDownloaderProvider, provideDownloadQueueProvider, navigatorImplProvider, provideOfflineManagerProvider, providePreferencesManagerProvider, provideResourcesWrapperProvider, uiKitInformerControllerImplProvider, provideActivityContentViewProvider));
      this.debugGridViewControllerProvider = DoubleCheck.provider(new DebugGridViewController_Factory(provideActivityProvider, activityCallbacksProvider));
      this.pullerPiviRequesterProvider = new PullerPiviRequester_Factory(providePiviRetrofitClientProvider);
      this.connectionAwareResultRetrierProvider = DoubleCheck.provider(new ConnectionAwareResultRetrier_Factory(appStatesGraphProvider, connectionControllerProvider));
      // The device id provider depends on the retrier from the line above. The notification, user,
      // login and profiles repositories below all take it.
      this.deviceIdProviderImplProvider = DoubleCheck.provider(new DeviceIdProviderImpl_Factory(providePreferencesManagerProvider, connectionAwareResultRetrierProvider, provideRunnerProvider, activityCleanerProvider));
      // Unscoped notification repository built from the puller requester, the runner, the user
      // controller and the device id provider.
      this.provideNotificationRepositoryProvider = new RepositoriesModule_ProvideNotificationRepositoryFactory(repositoriesModuleParam, provideRunnerProvider, pullerPiviRequesterProvider, provideUserControllerProvider, deviceIdProviderImplProvider);
      this.dialogsControllerImplProvider = DoubleCheck.provider(new DialogsControllerImpl_Factory(aliveRunnerProvider, provideActivityProvider, navigatorImplProvider, activityCallbacksProvider, provideEventBusProvider, provideFragmentManagerProvider, appStatesGraphProvider, provideContentDownloaderProvider));
      this.godFatherPiviRequesterProvider = new GodFatherPiviRequester_Factory(providePiviRetrofitClientProvider);
      this.userAccountsControllerProvider = DoubleCheck.provider(new UserAccountsController_Factory(providePreferencesManagerProvider, provideUserControllerProvider, provideRunnerProvider, godFatherPiviRequesterProvider));
      // Unscoped user repository. Auth, the profiles controller, the GDPR approval interactor and
      // the session refresh use case all draw from this factory.
      this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(repositoriesModuleParam, provideCacheManagerProvider, provideRunnerProvider, provideUserControllerProvider, deviceIdProviderImplProvider, providePreferencesManagerProvider);
      this.provideAuthPiviRequesterProvider = DoubleCheck.provider(PiviModule_ProvideAuthPiviRequesterFactory.create(piviModuleParam, providePiviRetrofitClientProvider));
      this.provideRabbiRequesterProvider = DoubleCheck.provider(PiviModule_ProvideRabbiRequesterFactory.create(piviModuleParam, providePiviRetrofitClientProvider));
      // Unscoped login repository built from the auth and Rabbi requesters from the two lines
      // above.
      this.provideLoginRepositoryImplProvider = new RepositoriesModule_ProvideLoginRepositoryImplFactory(repositoriesModuleParam, provideRunnerProvider, deviceIdProviderImplProvider, provideUserControllerProvider, provideAuthPiviRequesterProvider, provideRabbiRequesterProvider);
      this.providePincodePiviRequesterProvider = DoubleCheck.provider(PiviModule_ProvidePincodePiviRequesterFactory.create(piviModuleParam, providePiviRetrofitClientProvider));
      // Unscoped profiles repository backed by the pincode requester. It is shared by the profiles
      // controller and the verimatrix-copy interactor.
      this.profilesRepositoryProvider = new RepositoriesModule_ProfilesRepositoryFactory(repositoriesModuleParam, provideRunnerProvider, provideUserControllerProvider, providePincodePiviRequesterProvider, deviceIdProviderImplProvider, provideCacheManagerProvider);
      // Cached profiles controller. Its eight inputs include the login, user and profiles
      // repositories, all assigned just above.
      this.profilesControllerProvider = DoubleCheck.provider(new ProfilesController_Factory(profilesRepositoryProvider, provideLoginRepositoryImplProvider, provideUserRepositoryProvider, connectionAwareResultRetrierProvider, appBuildConfigurationImplProvider, aliveRunnerProvider, provideUserControllerProvider, timeProvider));
      this.provideCaptchaProvider = DoubleCheck.provider(CaptchaProviderModule_ProvideCaptchaFactory.create(captchaProviderModuleParam, providePreferencesManagerProvider));
      this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModuleParam, provideCacheManagerProvider);
      // Copies settings across profiles using the login, profiles, content and user repositories
      // plus preferences.
      this.copyChildVerimatrixSettingsInteractorProvider = DoubleCheck.provider(new CopyChildVerimatrixSettingsInteractor_Factory(provideRunnerProvider, provideLoginRepositoryImplProvider, profilesRepositoryProvider, provideContentRepositoryImplProvider, provideUserRepositoryProvider, provideUserControllerProvider, providePreferencesManagerProvider));
      this.providePersistTaskManagerProvider = DoubleCheck.provider(PersistTaskProviderModule_ProvidePersistTaskManagerFactory.create(persistTaskProviderModuleParam));
      this.provideBuildPropProvider = DoubleCheck.provider(BuildPropModule_ProvideBuildPropFactory.create(buildPropModuleParam));
      // The user donor controller must be assigned before the rocket provider, which takes it as
      // one of its twelve providers.
      this.userDonorControllerProvider = DoubleCheck.provider(new UserDonorController_Factory(godFatherPiviRequesterProvider, provideRunnerProvider, subscriptionControllerProvider, activityCallbacksProvider, appStatesGraphProvider, aliveRunnerProvider));
      // The rocket takes twelve providers besides its module, ending with the subscription
      // controller, user donor controller and connection controller.
      this.provideRocketProvider = DoubleCheck.provider(RocketProviderModule_ProvideRocketFactory.create(rocketProviderModuleParam, provideContextProvider, provideRunnerProvider, timeProvider, provideUserControllerProvider, provideAbtestsManagerProvider, appStatesGraphProvider, providePersistTaskManagerProvider, provideBuildPropProvider, deviceSettingsProvider, subscriptionControllerProvider, userDonorControllerProvider, connectionControllerProvider));
      this.fraudTrialInteractorProvider = new FraudTrialInteractor_Factory(providePreferencesManagerProvider, provideUserControllerProvider, subscriptionControllerProvider, provideRocketProvider);
      // Auth takes 22 providers, including the navigator, the profiles controller and the
      // fraud-trial interactor. The notifications controller, billing manager, purchasers and many
      // use cases take Auth, so it must come before them.
      this.authImplProvider = DoubleCheck.provider(new AuthImpl_Factory(provideActivityProvider, activityCallbacksProvider, dialogsControllerImplProvider, appStatesGraphProvider, provideUserControllerProvider, userAccountsControllerProvider, userSettingsProvider, provideUserRepositoryProvider, provideLoginRepositoryImplProvider, deviceIdProviderImplProvider, zenvirenChatControllerImplProvider, aliveRunnerProvider, connectionAwareResultRetrierProvider, profilesControllerProvider, connectionControllerProvider, providePreferencesManagerProvider, provideCaptchaProvider, subscriptionControllerProvider, copyChildVerimatrixSettingsInteractorProvider, navigatorImplProvider, provideScreenResultProvider, fraudTrialInteractorProvider));
      this.providePushNotificationsControllerProvider = DoubleCheck.provider(PushNotificationsControllerModule_ProvidePushNotificationsControllerFactory.create(pushNotificationsControllerModuleParam));
      // The notifications controller depends on Auth and on the push notifications controller, so
      // it must follow both.
      this.notificationsControllerImplProvider = DoubleCheck.provider(new NotificationsControllerImpl_Factory(provideActivityProvider, navigatorImplProvider, activityCallbacksProvider, provideNotificationRepositoryProvider, appStatesGraphProvider, aliveRunnerProvider, authImplProvider, providePushNotificationsControllerProvider, subscriptionControllerProvider, userAccountsControllerProvider, userDonorControllerProvider, provideUserControllerProvider));
      this.vpnNotificationControllerImplProvider = DoubleCheck.provider(new VpnNotificationControllerImpl_Factory(navigatorImplProvider, provideActivityProvider, adjustResizeControllerImplProvider, appStatesGraphProvider));
      this.uiKitNavigationViewControllerProvider = DoubleCheck.provider(new UiKitNavigationViewController_Factory(provideActivityContentViewProvider, navigatorImplProvider, activityCallbacksProvider, provideUserControllerProvider, notificationsControllerImplProvider, provideRocketProvider, aliveRunnerProvider, appStatesGraphProvider, provideResourcesWrapperProvider, vpnNotificationControllerImplProvider));
      this.navigationBarColorControllerProvider = DoubleCheck.provider(new NavigationBarColorController_Factory(provideActivityProvider, navigatorImplProvider, activityCallbacksProvider, aliveRunnerProvider, appStatesGraphProvider));
      // Creates the GDPR approval interactor factory inline, from the user repository, alive
      // runner, retrier and runner.
      this.gdprControllerImplProvider = DoubleCheck.provider(new GdprControllerImpl_Factory(provideActivityProvider, navigatorImplProvider, provideRocketProvider, appStatesGraphProvider, provideWhoAmIRunnerProvider, uiKitInformerControllerImplProvider, activityCallbacksProvider, new ApprovalGdprInteractor_Factory(provideUserRepositoryProvider, aliveRunnerProvider, connectionAwareResultRetrierProvider, provideRunnerProvider), provideAbtestsManagerProvider, provideRunnerProvider));
      this.versionInfoProviderSenderProvider = DoubleCheck.provider(new VersionInfoProviderSender_Factory(provideRunnerProvider, provideEventBusProvider));
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam));
      // The offline database takes the activity provider, while the main database on the line
      // above takes only its module.
      this.provideOfflineDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideOfflineDatabaseFactory.create(databaseModuleParam, provideActivityProvider));
      this.provideAppIconControllerProvider = DoubleCheck.provider(AppIconControllerModule_ProvideAppIconControllerFactory.create(appIconControllerModuleParam));
      this.shortcutControllerImplProvider = DoubleCheck.provider(new ShortcutControllerImpl_Factory(provideContextProvider));
      // Cast combines the cache, the app states graph, the navigator and the resources wrapper.
      this.provideCastProvider = DoubleCheck.provider(CastModule_ProvideCastFactory.create(castModuleParam, provideCacheProvider, appStatesGraphProvider, navigatorImplProvider, provideResourcesWrapperProvider));
      this.filterUtilsProvider = DoubleCheck.provider(new FilterUtils_Factory(provideResourcesWrapperProvider));
      // Creates the system-notification rocket interactor inline around the rocket provider.
      this.permissionManagerProvider = DoubleCheck.provider(new PermissionManager_Factory(provideActivityProvider, activityCallbacksProvider, new SystemNotificationRocketInteractor_Factory(provideRocketProvider)));
      this.provideCachedRocketProvider = DoubleCheck.provider(RocketProviderModule_ProvideCachedRocketFactory.create(rocketProviderModuleParam, provideContextProvider, provideRunnerProvider, timeProvider, provideUserControllerProvider, provideAbtestsManagerProvider, appStatesGraphProvider, providePersistTaskManagerProvider, provideBuildPropProvider, deviceSettingsProvider, subscriptionControllerProvider, userDonorControllerProvider, connectionControllerProvider));
      this.provideDownloadStorageHandlerProvider = DoubleCheck.provider(new DownloadModule_ProvideDownloadStorageHandlerFactory(downloadModuleParam));
      this.provideDownloadManagerProvider = DoubleCheck.provider(new DownloadModule_ProvideDownloadManagerFactory(downloadModuleParam));
      // Assigns a field that is declared further down the class. Java allows this in a
      // constructor, and the clear-image-caches use case below reads it.
      this.provideImageFetcherProvider = DoubleCheck.provider(ImageFetcherModule_ProvideImageFetcherFactory.create(imageFetcherModuleParam));
      this.providePrefetcherProvider = DoubleCheck.provider(PrefetcherModule_ProvidePrefetcherFactory.create(prefetcherModuleParam));
      this.deviceSettingsProviderFlowProvider = DoubleCheck.provider(new DeviceSettingsProviderFlow_Factory(activityCleanerProvider, provideContextProvider));
      // Download settings need the download manager from three lines above as well as the device
      // settings provider.
      this.downloadsSettingsProvider = DoubleCheck.provider(new DownloadsSettingsProvider_Factory(providePreferencesManagerProvider, provideDownloadManagerProvider, provideContextProvider, deviceSettingsProvider));
      // The watch-later and watch-history controllers share the same three inputs. Both are read
      // again in initialize10 by the logout use case.
      this.watchLaterControllerProvider = DoubleCheck.provider(new WatchLaterController_Factory(aliveRunnerProvider, provideRunnerProvider, provideCacheManagerProvider));
      this.watchHistoryControllerProvider = DoubleCheck.provider(new WatchHistoryController_Factory(aliveRunnerProvider, provideRunnerProvider, provideCacheManagerProvider));
      this.videoPreloaderImplProvider = DoubleCheck.provider(new VideoPreloaderImpl_Factory(provideContextProvider, provideVideoCacheProvider, versionInfoProviderRunnerProvider, provideUserControllerProvider, providePreferencesManagerProvider));
      // Unscoped device info factory. The log controller on the next lines takes it.
      this.deviceInfoProvider = new DeviceInfoProvider_Factory(provideActivityProvider, provideUserControllerProvider, timeProvider, provideWhoAmIRunnerProvider, provideRunnerProvider);
      this.provideLogDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideLogDatabaseFactory.create(databaseModuleParam));
      // The log controller writes through the log database from the line above and tags its
      // entries with device info and the device id.
      this.provideLogControllerProvider = DoubleCheck.provider(new LogControllerImpl_Factory(provideRunnerProvider, deviceInfoProvider, provideLogDatabaseProvider, deviceIdProviderImplProvider));
      // The report controller depends on the log controller, so it must follow it.
      this.provideReportControllerProvider = DoubleCheck.provider(new ReportControllerImpl_Factory(provideActivityProvider, provideRunnerProvider, provideUserControllerProvider, providePreferencesManagerProvider, provideLogControllerProvider));
      this.provideControllerProvider = DoubleCheck.provider(CastModule_ProvideControllerFactory.create(castModuleParam));
      // The loader controller uses the navigation bar color controller, which is assigned earlier
      // in the constructor.
      this.uiKitLoaderControllerImplProvider = DoubleCheck.provider(new UiKitLoaderControllerImpl_Factory(provideActivityContentViewProvider, navigatorImplProvider, activityCallbacksProvider, navigationBarColorControllerProvider));
      this.notificationsSettingsProvider = DoubleCheck.provider(new NotificationsSettings_Factory(activityCallbacksProvider));
      this.referralProgramControllerProvider = DoubleCheck.provider(new ReferralProgramController_Factory(provideRunnerProvider, provideBillingRepositoryProvider, appStatesGraphProvider, aliveRunnerProvider));
      this.userDevicesControllerProvider = DoubleCheck.provider(new UserDevicesController_Factory(provideUserRepositoryProvider, appStatesGraphProvider, aliveRunnerProvider));
      this.userDevicesControllerPiviProvider = DoubleCheck.provider(new UserDevicesControllerPivi_Factory(provideLoginRepositoryImplProvider));
      this.paymentMethodControllerProvider = DoubleCheck.provider(new PaymentMethodController_Factory(intentStarterImplProvider));
      this.provideLanguagesRequesterProvider = DoubleCheck.provider(LanguagesRequesterModule_ProvideLanguagesRequesterFactory.create(languagesRequesterModuleParam));
      // Assigns the channel statistics field declared further down. channelStatistics() returns
      // this instance.
      this.provideChannelStatisticProvider = DoubleCheck.provider(new ChannelsStatisticsImpl_Factory(provideRunnerProvider, provideUserControllerProvider, providePersistTaskManagerProvider, deviceIdProviderImplProvider));
      this.provideKeepScreenControllerProvider = DoubleCheck.provider(new KeepScreenControllerImpl_Factory(provideActivityProvider));
      this.flavorProviderImplProvider = DoubleCheck.provider(FlavorProviderImpl_Factory.create());
      this.providePlatformRetrieverProvider = DoubleCheck.provider(PlatformRetrieverModule_ProvidePlatformRetrieverFactory.create(platformRetrieverModuleParam));
      // The billing manager creates two nested factories inline, the trial-consideration
      // interactor and the billing rocket interactor inside it, and also takes Auth.
      this.billingManagerProvider = DoubleCheck.provider(new BillingManager_Factory(provideActivityProvider, activityCallbacksProvider, provideBillingRepositoryProvider, provideRunnerProvider, appStatesGraphProvider, aliveRunnerProvider, provideUserControllerProvider, new TrialConsiderationInteractor_Factory(provideRunnerProvider, userSettingsProvider, new BillingRocketInteractor_Factory(provideRocketProvider)), provideResourcesWrapperProvider, authImplProvider));
      this.addToFavouriteRepositoryProvider = new AddToFavouriteRepository_Factory(provideRunnerProvider);
      this.removeFromFavouriteRepositoryProvider = new RemoveFromFavouriteRepository_Factory(provideRunnerProvider);
      this.superVpkInformerInteractorProvider = new SuperVpkInformerInteractor_Factory(appStatesGraphProvider, uiKitInformerControllerImplProvider, aliveRunnerProvider, provideRocketProvider);
      // Unscoped super VPK interactor with nine inputs, among them the notification repository and
      // four user-related controllers.
      this.superVpkInteractorProvider = new SuperVpkInteractor_Factory(provideNotificationRepositoryProvider, connectionAwareResultRetrierProvider, providePreferencesManagerProvider, notificationsControllerImplProvider, subscriptionControllerProvider, userDevicesControllerProvider, userDonorControllerProvider, userAccountsControllerProvider, provideUserControllerProvider);
      this.inAppUpdaterProvider = DoubleCheck.provider(new InAppUpdater_Factory(provideActivityProvider, activityCallbacksProvider));
      // The in-app update controller wraps the in-app updater from the line above with the
      // informer, the resources, preferences, rocket and navigator.
      this.inAppUpdateControllerProvider = DoubleCheck.provider(new InAppUpdateController_Factory(inAppUpdaterProvider, uiKitInformerControllerImplProvider, provideActivityProvider, activityCallbacksProvider, provideResourcesWrapperProvider, providePreferencesManagerProvider, provideRocketProvider, aliveRunnerProvider, navigatorImplProvider));
      // The same user controller provider fills two of the ten parameters.
      this.profilesInteractorProvider = new ProfilesInteractor_Factory(provideUserControllerProvider, provideResourcesWrapperProvider, provideRunnerProvider, appBuildConfigurationImplProvider, authImplProvider, godFatherPiviRequesterProvider, userAccountsControllerProvider, provideUserControllerProvider, timeProvider, subscriptionControllerProvider);
      // The super VPK controller takes both super VPK factories, the in-app update controller and
      // the profiles interactor. The favourite interactor, the redirect and mapi use cases and
      // VhsPlayNextController take it in turn.
      this.superVpkControllerImplProvider = DoubleCheck.provider(new SuperVpkControllerImpl_Factory(navigatorImplProvider, provideActivityProvider, aliveRunnerProvider, provideRunnerProvider, superVpkInformerInteractorProvider, superVpkInteractorProvider, inAppUpdateControllerProvider, uiKitInformerControllerImplProvider, userDevicesControllerProvider, profilesInteractorProvider, provideRocketProvider, appStatesGraphProvider));
      // Combines the add and remove favourite repositories with the watch-later controller and the
      // super VPK controller, so all four must already be assigned.
      this.addOrRemoveFavouriteInteractorProvider = new AddOrRemoveFavouriteInteractor_Factory(addToFavouriteRepositoryProvider, removeFromFavouriteRepositoryProvider, watchLaterControllerProvider, superVpkControllerImplProvider);
      // The rate-content repository factory is created inline and exists only inside this
      // interactor factory.
      this.sendContentRateInteractorProvider = new SendContentRateInteractor_Factory(new RateContentRepository_Factory(provideRunnerProvider));
      this.addToBadAdviceListInteractorProvider = new AddToBadAdviceListInteractor_Factory(new AddToBadAdviceListRepository_Factory(provideRunnerProvider));
      this.deleteFromBadAdviceListInteractorProvider = new DeleteFromBadAdviceListInteractor_Factory(new DeleteFromBadAdviceListRepository_Factory(provideRunnerProvider));
      // The long-click controller receives the favourite, rate and bad-advice interactors plus an
      // inline errors interactor built from the rocket and the resources wrapper.
      this.longClickContentControllerImplProvider = DoubleCheck.provider(new LongClickContentControllerImpl_Factory(aliveRunnerProvider, addOrRemoveFavouriteInteractorProvider, uiKitInformerControllerImplProvider, provideResourcesWrapperProvider, sendContentRateInteractorProvider, addToBadAdviceListInteractorProvider, deleteFromBadAdviceListInteractorProvider, new LongClickContentErrorsInteractor_Factory(provideRocketProvider, provideResourcesWrapperProvider)));
      // The onboarding controller receives an interactor that wraps an inline repository factory,
      // both created only here.
      this.subscriptionOnboardingControllerImplProvider = DoubleCheck.provider(new SubscriptionOnboardingControllerImpl_Factory(new SaveOnboardingPassedInteractor_Factory(new SaveOnboardingPassedRepository_Factory(provideRunnerProvider)), aliveRunnerProvider));
      this.smsRetrieverControllerImplProvider = DoubleCheck.provider(new SmsRetrieverControllerImpl_Factory(provideContextProvider));
      this.provideSupportInfoRepositoryProvider = new RepositoriesModule_ProvideSupportInfoRepositoryFactory(repositoriesModuleParam, provideRunnerProvider, provideCacheManagerProvider);
      // The support-info interactor and the support-info state interactor are cached separately
      // but share the unscoped repository factory.
      this.supportInfoInteractorProvider = DoubleCheck.provider(new SupportInfoInteractor_Factory(provideSupportInfoRepositoryProvider));
      this.supportInfoStateInteractorProvider = DoubleCheck.provider(new SupportInfoStateInteractor_Factory(provideSupportInfoRepositoryProvider));
      this.blocksCarouselControllerImplProvider = DoubleCheck.provider(new BlocksCarouselControllerImpl_Factory(aliveRunnerProvider, provideRunnerProvider, uiKitInformerControllerImplProvider, provideResourcesWrapperProvider));
      this.maintenanceNotificationControllerImplProvider = DoubleCheck.provider(new MaintenanceNotificationControllerImpl_Factory(navigatorImplProvider, provideActivityProvider, adjustResizeControllerImplProvider, activityCleanerProvider));
      this.vendorCheckerImplProvider = DoubleCheck.provider(VendorCheckerImpl_Factory.create());
      this.contentCardMuteStateControllerProvider = DoubleCheck.provider(new ContentCardMuteStateController_Factory(activityCallbacksProvider, provideScreenResultProvider, provideActivityProvider));
      this.tipGuideControllerProvider = DoubleCheck.provider(new TipGuideController_Factory(provideActivityContentViewProvider));
      this.appRaterProvider = DoubleCheck.provider(new AppRater_Factory(providePreferencesManagerProvider, provideAbtestsManagerProvider, subscriptionControllerProvider, provideActivityProvider));
      // CommonModule builds the Solea prefetcher from the activity.
      this.soleaPrefetcherProvider = DoubleCheck.provider(CommonModule_SoleaPrefetcherFactory.create(commonModuleParam, provideActivityProvider));
      this.flowPreloadControllerImplProvider = DoubleCheck.provider(new FlowPreloadControllerImpl_Factory(provideVideoCacheProvider, provideContextProvider, activityCallbacksProvider));
      this.perfSettingsControllerProvider = DoubleCheck.provider(new PerfSettingsController_Factory(aliveRunnerProvider, appStatesGraphProvider));
      this.useCaseCheckConnectionOnSessionErrorProvider = DoubleCheck.provider(new UseCaseCheckConnectionOnSessionError_Factory(aliveRunnerProvider, activityCallbacksProvider, appStatesGraphProvider, provideLoginRepositoryImplProvider, provideUserControllerProvider, authImplProvider, connectionAwareResultRetrierProvider));
      this.useCaseShowDialogWhenSessionDiedProvider = DoubleCheck.provider(new UseCaseShowDialogWhenSessionDied_Factory(provideActivityProvider, aliveRunnerProvider, appStatesGraphProvider, provideUserControllerProvider, provideRunnerProvider, navigatorImplProvider, authImplProvider, userAccountsControllerProvider, profilesInteractorProvider));
      this.provideAppStarterProvider = DoubleCheck.provider(AppStarterModule_ProvideAppStarterFactory.create(appStarterModuleParam));
      // The configurations DAO is derived from the cached ICache, so provideCacheProvider must be
      // assigned first.
      this.provideConfigurationsDaoProvider = DoubleCheck.provider(CacheModule_ProvideConfigurationsDaoFactory.create(cacheModuleParam, provideCacheProvider));
      this.useCaseAppCheckWhoAmIOnStartProvider = DoubleCheck.provider(new UseCaseAppCheckWhoAmIOnStart_Factory(aliveRunnerProvider, provideAppStarterProvider, appStatesGraphProvider, provideConfigurationsDaoProvider, connectionAwareResultRetrierProvider, provideCacheProvider, navigatorImplProvider));
      this.useCaseSyncTimeOnStartProvider = DoubleCheck.provider(new UseCaseSyncTimeOnStart_Factory(aliveRunnerProvider, appStatesGraphProvider, timeProvider));
      this.useCaseActionsAfterStartProvider = DoubleCheck.provider(new UseCaseActionsAfterStart_Factory(aliveRunnerProvider, appStatesGraphProvider, performanceMeterProvider, connectionControllerProvider, provideRocketProvider, versionInfoProviderRunnerProvider, provideActivityProvider, providePreferencesManagerProvider));
      // A provider separate from provideUserControllerProvider, although the same module supplies
      // both.
      this.provideCurrentUserProvider = DoubleCheck.provider(UserControllerModule_ProvideCurrentUserProviderFactory.create(userControllerModuleParam));
      this.useCaseAppCheckVersionInfoAfterWhoAmIProvider = DoubleCheck.provider(new UseCaseAppCheckVersionInfoAfterWhoAmI_Factory(aliveRunnerProvider, appStatesGraphProvider, navigatorImplProvider, connectionControllerProvider, provideCacheProvider, provideAppStarterProvider, provideActivityProvider, provideCurrentUserProvider, appBuildConfigurationImplProvider, providePreferencesManagerProvider, deviceIdProviderImplProvider));
      this.useCaseAppStartedWhoAmIProvider = DoubleCheck.provider(new UseCaseAppStartedWhoAmI_Factory(aliveRunnerProvider, appStatesGraphProvider, appVersionReaderProvider));
      this.useCaseAppStartedVersionInfoProvider = DoubleCheck.provider(new UseCaseAppStartedVersionInfo_Factory(aliveRunnerProvider, appStatesGraphProvider, versionInfoProviderSenderProvider, providePreferencesManagerProvider));
      this.useCaseAppUpdateUserAfterInitializedProvider = DoubleCheck.provider(new UseCaseAppUpdateUserAfterInitialized_Factory(aliveRunnerProvider, appStatesGraphProvider, authImplProvider));
      this.useCaseInitAppsflyerOnCreateProvider = DoubleCheck.provider(new UseCaseInitAppsflyerOnCreate_Factory(aliveRunnerProvider, appStatesGraphProvider, provideActivityProvider, provideUserControllerProvider, provideRocketProvider, activityCleanerProvider));
      // Unscoped. The movie-details repository factory it holds is created inline here and stored
      // nowhere else.
      this.playContentRedirectInteractorProvider = new PlayContentRedirectInteractor_Factory(aliveRunnerProvider, new RepositoriesModule_ProvideMovieDetailsRepositoryFactory(repositoriesModuleParam, provideCacheManagerProvider), navigatorImplProvider, provideRunnerProvider);
      this.openContentPageInteractorProvider = DoubleCheck.provider(new OpenContentPageInteractor_Factory(aliveRunnerProvider, provideRunnerProvider, provideCacheManagerProvider, navigatorImplProvider));
      this.collectionInfoInteractorProvider = DoubleCheck.provider(new CollectionInfoInteractor_Factory(aliveRunnerProvider, provideRunnerProvider, provideCacheManagerProvider, connectionAwareResultRetrierProvider, navigatorImplProvider));
      this.rabbiRocketInteractorProvider = DoubleCheck.provider(new RabbiRocketInteractor_Factory(appStatesGraphProvider, navigatorImplProvider, provideRocketProvider, aliveRunnerProvider));
      // The sharing repository factory is cast to a raw Provider to fit the parameter type. It
      // draws on the GodFather requester and the runner.
      this.acceptSubscriptionInvitationInteractorProvider = DoubleCheck.provider(new AcceptSubscriptionInvitationInteractor_Factory(aliveRunnerProvider, authImplProvider, navigatorImplProvider, (Provider) new RepositoriesModule_ProvideSharingRepositoryFactory(repositoriesModuleParam, godFatherPiviRequesterProvider, provideRunnerProvider), userAccountsControllerProvider, provideUserControllerProvider));
      this.sendSubscriptionInvitationInteractorProvider = new SendSubscriptionInvitationInteractor_Factory(navigatorImplProvider, aliveRunnerProvider, provideRunnerProvider, godFatherPiviRequesterProvider, subscriptionControllerProvider);
      this.authWithTokenInteractorProvider = DoubleCheck.provider(new AuthWithTokenInteractor_Factory(aliveRunnerProvider, authImplProvider, provideLoginRepositoryImplProvider, navigatorImplProvider, userAccountsControllerProvider, provideUserControllerProvider, provideScreenResultProvider));
      // Opening a live stream reuses the cached open-content-page interactor from above.
      this.openLiveStreamInteractorProvider = DoubleCheck.provider(new OpenLiveStreamInteractor_Factory(aliveRunnerProvider, provideRunnerProvider, navigatorImplProvider, openContentPageInteractorProvider));
      // The redirect use case takes 24 providers, including the playback-redirect, content page,
      // collection, invitation, token-auth and live-stream interactors. Each of these must be
      // assigned above it.
      this.useCaseRedirectProvider = DoubleCheck.provider(new UseCaseRedirect_Factory(aliveRunnerProvider, appStatesGraphProvider, navigatorImplProvider, dialogsControllerImplProvider, provideUserControllerProvider, subscriptionControllerProvider, provideContextProvider, playContentRedirectInteractorProvider, openContentPageInteractorProvider, collectionInfoInteractorProvider, providePushNotificationsControllerProvider, zenvirenChatControllerImplProvider, authImplProvider, activityCleanerProvider, providePreferencesManagerProvider, rabbiRocketInteractorProvider, provideRunnerProvider, superVpkControllerImplProvider, appBuildConfigurationImplProvider, acceptSubscriptionInvitationInteractorProvider, sendSubscriptionInvitationInteractorProvider, authWithTokenInteractorProvider, provideRocketProvider, openLiveStreamInteractorProvider));
      this.useCaseCountLaunchesAfterInstallProvider = DoubleCheck.provider(new UseCaseCountLaunchesAfterInstall_Factory(aliveRunnerProvider, appStatesGraphProvider, providePreferencesManagerProvider, connectionControllerProvider));
      // ActivityModule turns the concrete activity view controller into the bound one. The
      // hide-splash, main-page, no-connection and entities wiring all use this wrapped provider.
      this.provideActivityViewControllerProvider = DoubleCheck.provider(ActivityModule_ProvideActivityViewControllerFactory.create(activityModuleParam, activityViewControllerImplProvider));
      this.useCaseHideSplashProvider = DoubleCheck.provider(new UseCaseHideSplash_Factory(aliveRunnerProvider, appStatesGraphProvider, provideActivityViewControllerProvider));
      this.useCaseShowWelcomeScreenOrSkipProvider = DoubleCheck.provider(new UseCaseShowWelcomeScreenOrSkip_Factory(aliveRunnerProvider, appStatesGraphProvider, navigatorImplProvider, appBuildConfigurationImplProvider));
      this.countryRepositoryProvider = new RepositoriesModule_CountryRepositoryFactory(repositoriesModuleParam, provideCacheManagerProvider);
      // The paywall-change use case takes 12 providers, including the unscoped country repository
      // and the VPN notification controller.
      this.useCaseActionsOnPaywallChangeProvider = DoubleCheck.provider(new UseCaseActionsOnPaywallChange_Factory(aliveRunnerProvider, appStatesGraphProvider, dialogsControllerImplProvider, provideEventBusProvider, versionInfoProviderSenderProvider, countryRepositoryProvider, navigatorImplProvider, connectionControllerProvider, authImplProvider, connectionAwareResultRetrierProvider, provideCacheProvider, vpnNotificationControllerImplProvider));
      // The profile-change use case touches the device id, persist tasks, preferences, shortcuts,
      // watch history and watch-later, referral and the content downloader.
      this.useCaseActionsOnProfileChangeProvider = DoubleCheck.provider(new UseCaseActionsOnProfileChange_Factory(aliveRunnerProvider, appStatesGraphProvider, deviceIdProviderImplProvider, navigatorImplProvider, providePersistTaskManagerProvider, providePreferencesManagerProvider, shortcutControllerImplProvider, provideRunnerProvider, watchHistoryControllerProvider, watchLaterControllerProvider, provideUserControllerProvider, referralProgramControllerProvider, provideContentDownloaderProvider));
      this.openTvChannelInteractorProvider = new OpenTvChannelInteractor_Factory(navigatorImplProvider);
      this.openUrlInteractorProvider = DoubleCheck.provider(new OpenUrlInteractor_Factory(aliveRunnerProvider, navigatorImplProvider, provideUserControllerProvider, provideLoginRepositoryImplProvider));
      this.provideSubscriptionRepositoryProvider = new RepositoriesModule_ProvideSubscriptionRepositoryFactory(repositoriesModuleParam, provideRunnerProvider);
      this.confirmEmailInteractorProvider = new ConfirmEmailInteractor_Factory(provideLoginRepositoryImplProvider);
      // Creates the certificate activation interactor inline from the subscription controller, the
      // billing repository and the fraud-trial factory.
      this.secretActivationInteractorProvider = new SecretActivationInteractor_Factory(navigatorImplProvider, provideUserControllerProvider, new CertificateActivationInteractor_Factory(subscriptionControllerProvider, provideBillingRepositoryProvider, fraudTrialInteractorProvider));
      // Passes the billing repository factory twice: once directly and once inside the inline
      // force-renew interactor.
      this.subscriptionForceRenewInteractorProvider = new SubscriptionForceRenewInteractor_Factory(navigatorImplProvider, new ForceRenewInteractor_Factory(provideBillingRepositoryProvider), provideRocketProvider, provideBillingRepositoryProvider);
      this.addPsAccountActionInteractorProvider = DoubleCheck.provider(new AddPsAccountActionInteractor_Factory(provideAbtestsManagerProvider, aliveRunnerProvider, provideBillingRepositoryProvider, navigatorImplProvider, paymentMethodControllerProvider, provideUserControllerProvider));
      this.changePsAccountActionInteractorProvider = DoubleCheck.provider(new ChangePsAccountActionInteractor_Factory(aliveRunnerProvider, navigatorImplProvider, provideUserControllerProvider, provideBillingRepositoryProvider));
      this.openSubscriptionsManagementInteractorProvider = new OpenSubscriptionsManagementInteractor_Factory(navigatorImplProvider);
      // The landing and subscription openers both delegate to the same subscriptions-management
      // interactor factory.
      this.openLandingInteractorProvider = new OpenLandingInteractor_Factory(navigatorImplProvider, openSubscriptionsManagementInteractorProvider);
      this.openSubscriptionInteractorProvider = new OpenSubscriptionInteractor_Factory(navigatorImplProvider, openSubscriptionsManagementInteractorProvider);
      // The three buy interactors share the navigator and the subscriptions-management factory.
      // Only the plain and trial ones also take the alive runner and the billing repository.
      this.buySubscriptionInteractorProvider = new BuySubscriptionInteractor_Factory(navigatorImplProvider, aliveRunnerProvider, provideBillingRepositoryProvider, openSubscriptionsManagementInteractorProvider, openSubscriptionInteractorProvider);
      this.buySubscriptionTrialInteractorProvider = new BuySubscriptionTrialInteractor_Factory(navigatorImplProvider, aliveRunnerProvider, provideBillingRepositoryProvider, openSubscriptionsManagementInteractorProvider);
      this.buySubscriptionOneClickInteractorProvider = new BuySubscriptionOneClickInteractor_Factory(navigatorImplProvider, openSubscriptionsManagementInteractorProvider);
      this.userAutoProlongCancelInteractorProvider = new UserAutoProlongCancelInteractor_Factory(provideBillingRepositoryProvider, navigatorImplProvider, provideResourcesWrapperProvider, subscriptionControllerProvider);
      // The flow billing repository takes the Homer, profit and GodFather requesters but not
      // Hermes, unlike provideBillingRepositoryProvider.
      this.provideBillingRepositoryFlowProvider = new RepositoriesModule_ProvideBillingRepositoryFlowFactory(repositoriesModuleParam, provideRunnerProvider, provideHomerPiviRequesterProvider, profitPiviRequesterProvider, godFatherPiviRequesterProvider);
      this.userSharingLeaveInteractorProvider = new UserSharingLeaveInteractor_Factory(provideBillingRepositoryFlowProvider, navigatorImplProvider, provideUserControllerProvider, provideResourcesWrapperProvider);
      this.purchaseDownsaleInteractorProvider = new PurchaseDownsaleInteractor_Factory(provideBillingRepositoryFlowProvider, navigatorImplProvider, provideResourcesWrapperProvider);
      // The last argument creates the get-SVPK interactor inline, with a nested
      // unsubscribe-failure interactor built from the navigator and the resources wrapper.
      this.useCaseMapiActionProvider = DoubleCheck.provider(new UseCaseMapiAction_Factory(aliveRunnerProvider, appStatesGraphProvider, navigatorImplProvider, provideUserControllerProvider, provideRunnerProvider, userSettingsProvider, subscriptionControllerProvider, watchLaterControllerProvider, openContentPageInteractorProvider, openTvChannelInteractorProvider, intentStarterImplProvider, referralProgramControllerProvider, openUrlInteractorProvider, provideSubscriptionRepositoryProvider, confirmEmailInteractorProvider, zenvirenChatControllerImplProvider, appBuildConfigurationImplProvider, secretActivationInteractorProvider, subscriptionForceRenewInteractorProvider, permissionManagerProvider, superVpkControllerImplProvider, sendSubscriptionInvitationInteractorProvider, provideAbtestsManagerProvider, addPsAccountActionInteractorProvider, changePsAccountActionInteractorProvider, openLandingInteractorProvider, buySubscriptionInteractorProvider, openSubscriptionInteractorProvider, openSubscriptionsManagementInteractorProvider, buySubscriptionTrialInteractorProvider, buySubscriptionOneClickInteractorProvider, userAutoProlongCancelInteractorProvider, userSharingLeaveInteractorProvider, purchaseDownsaleInteractorProvider, new GetSvpkInteractor_Factory(navigatorImplProvider, superVpkControllerImplProvider, new UnsubscribeFlowFailHandleInteractor_Factory(navigatorImplProvider, provideResourcesWrapperProvider))));
      // Unscoped segment check. The dialogs-on-start use case and the main-page-after-onboardings
      // use case each draw from it.
      this.checkSegmentInteractorProvider = new CheckSegmentInteractor_Factory(provideRunnerProvider, provideUserRepositoryProvider, providePreferencesManagerProvider, timeProvider);
      this.apkUpdateControllerProvider = DoubleCheck.provider(ApkUpdateController_Factory.create());
      this.useCaseShowDialogsOnAppStartProvider = DoubleCheck.provider(new UseCaseShowDialogsOnAppStart_Factory(aliveRunnerProvider, appStatesGraphProvider, provideActivityProvider, providePreferencesManagerProvider, userSettingsProvider, navigatorImplProvider, provideRunnerProvider, checkSegmentInteractorProvider, apkUpdateControllerProvider, superVpkControllerImplProvider));
      // The offline manager provider fills two of the 15 parameters. The last parameter creates
      // the get-my-rate interactor and its repository inline.
      this.useCaseOfflineCatalogProvider = DoubleCheck.provider(new UseCaseOfflineCatalog_Factory(aliveRunnerProvider, activityCallbacksProvider, appStatesGraphProvider, provideUserControllerProvider, provideContentDownloaderProvider, provideOfflineManagerProvider, provideBillingRepositoryProvider, connectionAwareResultRetrierProvider, provideRocketProvider, provideOfflineManagerProvider, provideDownloadStorageHandlerProvider, providePreferencesManagerProvider, provideCacheManagerProvider, provideRunnerProvider, new GetMyRateContentInteractor_Factory(new GetMyRateContentRepository_Factory(provideRunnerProvider))));
      this.useCasePersistTasksProvider = DoubleCheck.provider(new UseCasePersistTasks_Factory(aliveRunnerProvider, appStatesGraphProvider));
      this.useCaseApplyVersionSettingsProvider = DoubleCheck.provider(new UseCaseApplyVersionSettings_Factory(aliveRunnerProvider, appStatesGraphProvider));
      this.useCaseApplyAbTestsProvider = DoubleCheck.provider(new UseCaseApplyAbTests_Factory(aliveRunnerProvider, appStatesGraphProvider, provideAbtestsManagerProvider, provideCacheProvider, provideAppStarterProvider, provideContextProvider, appVersionReaderProvider, provideWhoAmIRunnerProvider, versionInfoProviderRunnerProvider));
      this.useCaseCheckVersionAndShowUpdateDialogIfNeededProvider = DoubleCheck.provider(new UseCaseCheckVersionAndShowUpdateDialogIfNeeded_Factory(aliveRunnerProvider, provideActivityProvider, appStatesGraphProvider, providePreferencesManagerProvider, provideRunnerProvider));
      this.useCaseRefreshUserSessionEachOnStartProvider = DoubleCheck.provider(new UseCaseRefreshUserSessionEachOnStart_Factory(aliveRunnerProvider, appStatesGraphProvider, provideUserRepositoryProvider));
      // The main-page use case takes 14 providers, among them the wrapped activity view
      // controller, the segment check, the super VPK controller and the offline manager.
      this.useCaseShowMainPageAfterOnboardingsProvider = DoubleCheck.provider(new UseCaseShowMainPageAfterOnboardings_Factory(aliveRunnerProvider, appStatesGraphProvider, provideActivityViewControllerProvider, connectionControllerProvider, provideRunnerProvider, userSettingsProvider, navigatorImplProvider, provideUserControllerProvider, provideAbtestsManagerProvider, checkSegmentInteractorProvider, superVpkControllerImplProvider, provideActivityProvider, provideOfflineManagerProvider, providePreferencesManagerProvider));
      // Depends on the image fetcher and prefetcher providers, both assigned earlier in this
      // constructor.
      this.useCaseClearImageCachesOnPlayerStartProvider = DoubleCheck.provider(new UseCaseClearImageCachesOnPlayerStart_Factory(aliveRunnerProvider, appStatesGraphProvider, provideImageFetcherProvider, providePrefetcherProvider));
      this.useCaseShowForeignCountryScreenOnWhoAmIFailProvider = DoubleCheck.provider(new UseCaseShowForeignCountryScreenOnWhoAmIFail_Factory(aliveRunnerProvider, appStatesGraphProvider, dialogsControllerImplProvider, countryRepositoryProvider, navigatorImplProvider, connectionControllerProvider, connectionAwareResultRetrierProvider, vpnNotificationControllerImplProvider));
      // Left unscoped. The no-connection show/hide use case is produced from it when UseCases is
      // built in initialize11.
      this.useCaseNoConnectionShowHideProvider = new UseCaseNoConnectionShowHide_Factory(provideActivityViewControllerProvider, provideOfflineManagerProvider, versionInfoProviderSenderProvider, navigatorImplProvider, aliveRunnerProvider, appStatesGraphProvider);
      // Singletons the TV components ask for by name.
      this.purchaserImplProvider = DoubleCheck.provider(new PurchaserImpl_Factory(provideActivityProvider, provideResourcesWrapperProvider, authImplProvider));
      // The resource manager and the system intent starter both need only the context.
      this.resourceManagerImplProvider = DoubleCheck.provider(new ResourceManagerImpl_Factory(provideContextProvider));
      this.systemIntentStarterProvider = DoubleCheck.provider(new SystemIntentStarter_Factory(provideContextProvider));
      // The long-tap and payment-explanation guide controllers take the same six providers in the
      // same order.
      this.longTapGuideControllerProvider = DoubleCheck.provider(new LongTapGuideController_Factory(providePreferencesManagerProvider, provideAbtestsManagerProvider, provideUserControllerProvider, provideResourcesWrapperProvider, provideRocketProvider, provideActivityProvider));
      this.paymentExplanationTipGuideControllerProvider = DoubleCheck.provider(new PaymentExplanationTipGuideController_Factory(providePreferencesManagerProvider, provideAbtestsManagerProvider, provideUserControllerProvider, provideResourcesWrapperProvider, provideRocketProvider, provideActivityProvider));
      // The dialog navigator shares the fragment manager with the navigator and the dialogs
      // controller.
      this.dialogNavigatorImplProvider = DoubleCheck.provider(new DialogNavigatorImpl_Factory(activityCallbacksProvider, provideActivityProvider, provideFragmentManagerProvider));
      // The ab tests requester takes the request wrapper and headers from the requester components.
      this.sabaccPiviRequesterProvider = DoubleCheck.provider(SabaccPiviRequester_Factory.create(providePiviRetrofitClientProvider,
          (Provider<FlowRequestWrapper>) () -> ((RequesterDependenciesComponent) ExtractableComponentKt.blockingGet(RequesterDependenciesComponentHolder.INSTANCE)).flowRequestWrapper(),
          (Provider<BaseRequestHeadersFactory>) () -> ((PiviRequesterDependenciesComponent) ExtractableComponentKt.blockingGet(PiviRequesterDependenciesComponentHolder.INSTANCE)).headersFactory()));
      // The purchasers the purchaser factory picks from by payment method (Google Play comes from
      // playPurchaser()).
      this.accountPurchaserProvider = DoubleCheck.provider(new AccountPurchaser_Factory(provideBillingRepositoryProvider, provideRunnerProvider, authImplProvider));
      // The bank card purchaser is bound to the activity and Auth. The account purchaser and Sber
      // purchaser take the runner instead of the activity.
      this.bankCardPurchaserProvider = DoubleCheck.provider(new BankCardPurchaser_Factory(provideActivityProvider, provideBillingRepositoryProvider, authImplProvider, provideResourcesWrapperProvider));
      // Creates the credit-status check interactor inline, on the same billing repository factory
      // the purchaser uses.
      this.sberPurchaserProvider = DoubleCheck.provider(new SberPurchaser_Factory(provideRunnerProvider, provideBillingRepositoryProvider, subscriptionControllerProvider, new CheckCreditStatusInteractor_Factory(provideBillingRepositoryProvider)));
      // The sleep timer, the audio playback mediator and the requesters of the vertical series and
      // the favourites (sheldon), which the screen presenter component takes through the getters.
      this.timerControllerImplProvider = DoubleCheck.provider(new TimerControllerImpl_Factory(provideActivityProvider, activityCallbacksProvider, navigatorImplProvider, providePreferencesManagerProvider));
      // The outer lambda runs once, on the first get(), because DoubleCheck caches its result. The
      // inner lambdas look up the wrapper and headers from their holders each time the requester
      // asks for them, not while this component is wired.
      this.verticalSeriesPiviRequesterProvider = DoubleCheck.provider(() -> new VerticalSeriesPiviRequesterImpl((PiviRetrofitClient) providePiviRetrofitClientProvider.get(),
          () -> ((RequesterDependenciesComponent) ExtractableComponentKt.blockingGet(RequesterDependenciesComponentHolder.INSTANCE)).flowRequestWrapper(),
          () -> ((PiviRequesterDependenciesComponent) ExtractableComponentKt.blockingGet(PiviRequesterDependenciesComponentHolder.INSTANCE)).headersFactory()));
      // PiviModule builds the Sheldon requester from the Retrofit client and the two holder
      // lambdas, which are the same lookups that the Sabacc and vertical series requesters use.
      this.sheldonPiviRequesterProvider = DoubleCheck.provider(PiviModule_ProvideSheldonPiviRequesterFactory.create(piviModuleParam, providePiviRetrofitClientProvider,
          (Provider<FlowRequestWrapper>) () -> ((RequesterDependenciesComponent) ExtractableComponentKt.blockingGet(RequesterDependenciesComponentHolder.INSTANCE)).flowRequestWrapper(),
          (Provider<BaseRequestHeadersFactory>) () -> ((PiviRequesterDependenciesComponent) ExtractableComponentKt.blockingGet(PiviRequesterDependenciesComponentHolder.INSTANCE)).headersFactory()));
      // The audio mediator plays through a player of its own and reads the lifecycle component's
      // activity callbacks and alive runner, as the other players do.
      this.audioPlaybackDataMediatorImplProvider = DoubleCheck.provider(() -> {
          // Reads the runner once and reuses it for the mediator, the VHS next-video repository,
          // the descriptor repository and the profit repository.
          VersionInfoProvider.Runner runner = (VersionInfoProvider.Runner) provideRunnerProvider.get();
          // The holder lookup happens on the first get() of this provider, so the lifecycle
          // component only has to be available by then.
          LifecycleComponent lifecycle = (LifecycleComponent) ExtractableComponentKt.blockingGet(LifecycleComponentHolder.INSTANCE);
          // Runs only on the first get(), after initialize11 has assigned
          // provideVhsPiviRequesterProvider, which vhsPiviRequester() reads. embeddedPlayer(),
          // pixelStatistics() and liveStatistics() each build a fresh object that only this
          // mediator keeps.
          return new AudioPlaybackDataMediatorImpl(embeddedPlayer(), runner, new VhsNextVideoRepositoryImpl(vhsPiviRequester(), runner),
              new VideoDescriptorRepositoryImpl(preferencesManager(), FlowRequester.INSTANCE, runner, cacheManager()),
              new ProfitRepository(runner, new ProfitPiviRequesterFlow((PiviRetrofitClient) providePiviRetrofitClientProvider.get(),
                  () -> ((RequesterDependenciesComponent) ExtractableComponentKt.blockingGet(RequesterDependenciesComponentHolder.INSTANCE)).flowRequestWrapper(),
                  () -> ((PiviRequesterDependenciesComponent) ExtractableComponentKt.blockingGet(PiviRequesterDependenciesComponentHolder.INSTANCE)).headersFactory())),
              context(), lifecycle.activityCallbacksProvider(), lifecycle.aliveRunner(), rocket(), deviceIdProvider(),
              (PixelStatistics) pixelStatistics(), (LiveStatistics) liveStatistics());
      });
      // Must run before initialize11, which passes all of initialize10's use-case providers into
      // UseCases_Factory.
      initialize10();
      // Receives the repositories and Pivi modules as parameters rather than reading fields.
      initialize11(repositoriesModuleParam, piviModuleParam);
    }

        /**
         * Declared here but assigned in the constructor. The channel statistics field is set at
         * construction, like the other three.
         */
        public final Provider provideImageFetcherProvider;
        public final Provider deviceSettingsProviderFlowProvider;
        public final Provider downloadsSettingsProvider;
        public final Provider provideChannelStatisticProvider;

        /**
         * Getters follow one pattern: get() on a raw Provider field, then a cast to the declared
         * type. For DoubleCheck-wrapped fields like this one, every call returns the object built
         * by the first call.
         */
        @Override
        public final AbTestsManager abTestsManager() {
            return (AbTestsManager) provideAbtestsManagerProvider.get();
        }

        @Override
        public final Activity activity() {
            // Returns the same activity that every activity-bound object in this component was
            // built with.
            return (Activity) provideActivityProvider.get();
        }

        @Override
        public final View activityContentView() {
            return (View) provideActivityContentViewProvider.get();
        }

        @Override
        public final AdjustResizeController adjustResizeController() {
            return (AdjustResizeController) adjustResizeControllerImplProvider.get();
        }

        @Override
        public final AliveRunner aliveRunner() {
            return (AliveRunner) aliveRunnerProvider.get();
        }

        @Override
        public final AppBuildConfiguration appBuildConfiguration() {
            return (AppBuildConfiguration) appBuildConfigurationImplProvider.get();
        }

        @Override
        public final AppIconController appIconController() {
            return (AppIconController) provideAppIconControllerProvider.get();
        }

        @Override
        public final AppRater appRater() {
            return (AppRater) appRaterProvider.get();
        }

        @Override
        public final FlowPreloadController flowPreloadController() {
            return (FlowPreloadController) flowPreloadControllerImplProvider.get();
        }

        @Override
        public final AppStatesGraph appStatesGraph() {
            return (AppStatesGraph) appStatesGraphProvider.get();
        }

        @Override
        public final Auth auth() {
            // The first call builds Auth along with any of its 22 inputs not yet built, and later
            // calls return the same Auth.
            return (Auth) authImplProvider.get();
        }

        /**
         * Not an override and not cached. Each call builds a new BillingRepositoryImpl, with a new
         * profit requester and a new Hermes requester on the shared Retrofit client.
         */
        public final BillingRepositoryImpl billingRepository() {
            return new BillingRepositoryImpl((ICacheManager) provideCacheManagerProvider.get(), (VersionInfoProvider.Runner) provideRunnerProvider.get(), (HomerPiviRequester) provideHomerPiviRequesterProvider.get(), new ProfitPiviRequester((PiviRetrofitClient) providePiviRetrofitClientProvider.get()), new HermesPiviRequester((PiviRetrofitClient) providePiviRetrofitClientProvider.get()));
        }

        @Override
        public final BlocksCarouselController blocksCarouselController() {
            return (BlocksCarouselController) blocksCarouselControllerImplProvider.get();
        }

        @Override
        public final ICacheManager cacheManager() {
            return (ICacheManager) provideCacheManagerProvider.get();
        }

        @Override
        public final Rocket cachedRocket() {
            // Returns the rocket cached under provideCachedRocketProvider, a DoubleCheck separate
            // from the one rocket() reads.
            return (Rocket) provideCachedRocketProvider.get();
        }

        @Override
        public final CaptchaProvider captchaProvider() {
            return (CaptchaProvider) provideCaptchaProvider.get();
        }

        @Override
        public final Cast cast() {
            return (Cast) provideCastProvider.get();
        }

        @Override
        public final CastUiSdkHelper castController() {
            // Returns the controller from CastModule's provideController, a provider separate from
            // the one cast() reads.
            return (CastUiSdkHelper) provideControllerProvider.get();
        }

        @Override
        public final ChannelsStatistics channelStatistics() {
            return (ChannelsStatistics) provideChannelStatisticProvider.get();
        }

        @Override
        public final ColorResourceWrapper colorResourceWrapper() {
            // The same object also serves resourcesWrapper(), stringResourceWrapper() and
            // drawableWrapper(), so the bound wrapper must implement all four types.
            return (ColorResourceWrapper) provideResourcesWrapperProvider.get();
        }

        @Override
        public final ConnectionController connectionController() {
            return (ConnectionController) connectionControllerProvider.get();
        }

        @Override
        public final BillingController billingController() {
            return (BillingController) billingControllerProvider.get();
        }

        @Override
        public final ContentCardMuteStateController contentCardMuteStateController() {
            return (ContentCardMuteStateController) contentCardMuteStateControllerProvider.get();
        }

        @Override
        public final ContentDownloader contentDownloader() {
            return (ContentDownloader) provideContentDownloaderProvider.get();
        }

        @Override
        public final Context context() {
            return (Context) provideContextProvider.get();
        }

        @Override
        public final DebugGridViewController debugGridViewController() {
            return (DebugGridViewController) debugGridViewControllerProvider.get();
        }

        @Override
        public final DeviceIdProvider deviceIdProvider() {
            return (DeviceIdProvider) deviceIdProviderImplProvider.get();
        }

        @Override
        public final DeviceSettingsProvider deviceSettingsProvider() {
            return (DeviceSettingsProvider) deviceSettingsProvider.get();
        }

        @Override
        public final DeviceSettingsProviderFlow deviceSettingsProviderFlow() {
            // A separate binding from deviceSettingsProvider(), built from the activity cleaner
            // and the context, without preferences.
            return (DeviceSettingsProviderFlow) deviceSettingsProviderFlowProvider.get();
        }

        @Override
        public final DialogsController dialogsController() {
            return (DialogsController) dialogsControllerImplProvider.get();
        }

        @Override
        public final DownloadsSettingsProvider downloadSettingsProvider() {
            return (DownloadsSettingsProvider) downloadsSettingsProvider.get();
        }

        @Override
        public final DownloadStorageHandler downloadStorage() {
            return (DownloadStorageHandler) provideDownloadStorageHandlerProvider.get();
        }

        @Override
        public final EmbeddedPlayerImpl embeddedPlayer() {
            // Not cached: two calls return two players, each on the same cached activity, video
            // cache, runner and preferences manager.
            return new EmbeddedPlayerImpl((Activity) provideActivityProvider.get(), (VideoCacheProvider) provideVideoCacheProvider.get(), (VersionInfoProvider.Runner) provideRunnerProvider.get(), (PreferencesManager) providePreferencesManagerProvider.get());
        }

        @Override
        public final FilterUtils filterUtils() {
            return (FilterUtils) filterUtilsProvider.get();
        }

        @Override
        public final ImageFetcher imageFetcher() {
            return (ImageFetcher) provideImageFetcherProvider.get();
        }

        @Override
        public final ActivityCallbacksProvider activityCallbacksProvider() {
            return (ActivityCallbacksProvider) activityCallbacksProvider.get();
        }

        @Override
        public final BillingManager billingManager() {
            return (BillingManager) billingManagerProvider.get();
        }

        @Override
        public final ICache cache() {
            return (ICache) provideCacheProvider.get();
        }

        @Override
        public final ColorResourceWrapper colorWrapper() {
            // Delegates to colorResourceWrapper(), so both return the same cached wrapper.
            return colorResourceWrapper();
        }

        @Override
        public final ConnectionAwareResultRetrier connectionAwareResultRetrier() {
            return (ConnectionAwareResultRetrier) connectionAwareResultRetrierProvider.get();
        }

        @Override
        public final ContentRepository contentRepository() {
            // The content repository factory is unscoped, so this component caches no repository
            // for this getter.
            return (ContentRepository) provideContentRepositoryImplProvider.get();
        }

        @Override
        public final EventBus eventBus() {
            return (EventBus) provideEventBusProvider.get();
        }

        @Override
        public final IntentStarter intentStarter() {
            return (IntentStarter) intentStarterImplProvider.get();
        }

        @Override
        public final KeepScreenController keepScreenController() {
            return (KeepScreenController) provideKeepScreenControllerProvider.get();
        }

        @Override
        public final LanguagesRequester languagesRequester() {
            return (LanguagesRequester) provideLanguagesRequesterProvider.get();
        }

        @Override
        public final ActivityCallbacksProvider lifecycleProvider() {
            // Same object as activityCallbacksProvider(). Both read activityCallbacksProvider.
            return (ActivityCallbacksProvider) activityCallbacksProvider.get();
        }

        @Override
        public final UiKitLoaderController loaderController() {
            return (UiKitLoaderController) uiKitLoaderControllerImplProvider.get();
        }

        @Override
        public final LogController logController() {
            return (LogController) provideLogControllerProvider.get();
        }

        @Override
        public final LoginRepository loginRepository() {
            // The login repository factory is unscoped, and this getter does not cache what it
            // returns.
            return (LoginRepository) provideLoginRepositoryImplProvider.get();
        }

        @Override
        public final LongClickContentController longClickContentController() {
            return (LongClickContentController) longClickContentControllerImplProvider.get();
        }

        @Override
        public final UiKitNavigationViewController navigationViewController() {
            return (UiKitNavigationViewController) uiKitNavigationViewControllerProvider.get();
        }

        @Override
        public final Navigator navigator() {
            return (Navigator) navigatorImplProvider.get();
        }

        @Override
        public final NotificationsController notificationsController() {
            return (NotificationsController) notificationsControllerImplProvider.get();
        }

        @Override
        public final NotificationsSettings notificationsListener() {
            // Returns NotificationsSettings, which is built from the activity callbacks alone.
            return (NotificationsSettings) notificationsSettingsProvider.get();
        }

        @Override
        public final OfflineCatalogManager offlineCatalog() {
            return (OfflineCatalogManager) provideOfflineManagerProvider.get();
        }

        @Override
        public final OkHttpHolder.OkHttpProvider okHttpProvider() {
            return (OkHttpHolder.OkHttpProvider) provideOkHttpProvider.get();
        }

        @Override
        public final PaymentMethodController paymentMethodController() {
            return (PaymentMethodController) paymentMethodControllerProvider.get();
        }

        @Override
        public final PerfSettingsController perfSettingsController() {
            return (PerfSettingsController) perfSettingsControllerProvider.get();
        }

        @Override
        public final PerformanceMeter performanceMeter() {
            return (PerformanceMeter) performanceMeterProvider.get();
        }

        @Override
        public final PermissionManager permissionManager() {
            return (PermissionManager) permissionManagerProvider.get();
        }

        @Override
        public final PersistTasksManager persistTasksManager() {
            return (PersistTasksManager) providePersistTaskManagerProvider.get();
        }

        @Override
        public final PreferencesManager preferencesManager() {
            return (PreferencesManager) providePreferencesManagerProvider.get();
        }

        @Override
        public final Prefetcher prefetcher() {
            return (Prefetcher) providePrefetcherProvider.get();
        }

        @Override
        public final ProfilesController profilesController() {
            return (ProfilesController) profilesControllerProvider.get();
        }

        @Override
        public final UiKitInformerController provideUiKitInformerController() {
            return (UiKitInformerController) uiKitInformerControllerImplProvider.get();
        }

        @Override
        public final PushNotificationsController pushNotificationsController() {
            return (PushNotificationsController) providePushNotificationsControllerProvider.get();
        }

        @Override
        public final ReferralProgramController referralProgramController() {
            return (ReferralProgramController) referralProgramControllerProvider.get();
        }

        @Override
        public final ReportController reportController() {
            return (ReportController) provideReportControllerProvider.get();
        }

        @Override
        public final Resources resources() {
            return (Resources) provideResourcesProvider.get();
        }

        @Override
        public final ResourcesWrapper resourcesWrapper() {
            return (ResourcesWrapper) provideResourcesWrapperProvider.get();
        }

        @Override
        public final ScreenResultProvider resultProvider() {
            return (ScreenResultProvider) provideScreenResultProvider.get();
        }

        @Override
        public final ConnectionAwareResultRetrier retrier() {
            // Same object as connectionAwareResultRetrier().
            return (ConnectionAwareResultRetrier) connectionAwareResultRetrierProvider.get();
        }

        @Override
        public final Rocket rocket() {
            return (Rocket) provideRocketProvider.get();
        }

        @Override
        public final SubscriptionOnboardingController saveOnboardingPassedController() {
            return (SubscriptionOnboardingController) subscriptionOnboardingControllerImplProvider.get();
        }

        @Override
        public final ScreenResultProvider screenResultProvider() {
            // Same object as resultProvider().
            return (ScreenResultProvider) provideScreenResultProvider.get();
        }

        @Override
        public final TimeProvider serverTimeSynchronizer() {
            // Returns the time provider that is backed by the preferences manager.
            return (TimeProvider) timeProvider.get();
        }

        @Override
        public final SmsRetrieverController smsRetrieverController() {
            return (SmsRetrieverController) smsRetrieverControllerImplProvider.get();
        }

        @Override
        public final SoleaPrefetcher soleaPrefetcher() {
            return (SoleaPrefetcher) soleaPrefetcherProvider.get();
        }

        @Override
        public final StringResourceWrapper stringResourceWrapper() {
            // A cast of the shared resources wrapper, the same instance as colorResourceWrapper().
            return (StringResourceWrapper) provideResourcesWrapperProvider.get();
        }

        @Override
        public final SubscriptionController subscriptionController() {
            return (SubscriptionController) subscriptionControllerProvider.get();
        }

        @Override
        public final SuperVpkController superVpkController() {
            return (SuperVpkController) superVpkControllerImplProvider.get();
        }

        @Override
        public final SuperVpkController superVpkControllerModule() {
            // Same controller as superVpkController().
            return (SuperVpkController) superVpkControllerImplProvider.get();
        }

        @Override
        public final SupportInfoInteractor supportInfoInteractor() {
            return (SupportInfoInteractor) supportInfoInteractorProvider.get();
        }

        @Override
        public final SupportInfoStateInteractor supportInfoStateInteractor() {
            return (SupportInfoStateInteractor) supportInfoStateInteractorProvider.get();
        }

        @Override
        public final TipGuideController tipGuideController() {
            return (TipGuideController) tipGuideControllerProvider.get();
        }

        @Override
        public final UserAccountsController userAccountsController() {
            return (UserAccountsController) userAccountsControllerProvider.get();
        }

        @Override
        public final UserController userController() {
            return (UserController) provideUserControllerProvider.get();
        }

        @Override
        public final UserDevicesController userDevicesController() {
            return (UserDevicesController) userDevicesControllerProvider.get();
        }

        @Override
        public final UserDevicesControllerPivi userDevicesControllerPivi() {
            return (UserDevicesControllerPivi) userDevicesControllerPiviProvider.get();
        }

        @Override
        public final UserDonorController userDonorController() {
            return (UserDonorController) userDonorControllerProvider.get();
        }

        @Override
        public final UserRepository userRepository() {
            // The user repository factory is unscoped, and this getter does not cache what it
            // returns.
            return (UserRepository) provideUserRepositoryProvider.get();
        }

        @Override
        public final UserSettings userSettings() {
            return (UserSettings) userSettingsProvider.get();
        }

        @Override
        public final VendorChecker vendorChecker() {
            return (VendorChecker) vendorCheckerImplProvider.get();
        }

        @Override
        public final VersionInfoProvider.Runner versionInfoProvider() {
            return (VersionInfoProvider.Runner) provideRunnerProvider.get();
        }

        @Override
        public final VersionInfoProvider.Runner versionInfoProviderRunner() {
            // Same runner as versionInfoProvider().
            return (VersionInfoProvider.Runner) provideRunnerProvider.get();
        }

        @Override
        public final VhsPiviRequester vhsPiviRequester() {
            // Reads a field that initialize11 assigns, so it needs the constructor to have
            // finished. The audio mediator calls it only on its first get().
            return (VhsPiviRequester) provideVhsPiviRequesterProvider.get();
        }

        @Override
        public final ProfitPiviRequester profitPiviRequester() {
            // Reads the unscoped profit requester factory directly, without a DoubleCheck.
            return (ProfitPiviRequester) profitPiviRequesterProvider.get();
        }

        @Override
        public final VhsPlayNextController vhsPlayNextController() {
            // Backed by the last provider that initialize11 assigns, built from the app states
            // graph, the super VPK controller and the navigator.
            return (VhsPlayNextController) vhsPlayNextControllerImplProvider.get();
        }

        @Override
        public final VideoCacheProvider videoCacheProvider() {
            return (VideoCacheProvider) provideVideoCacheProvider.get();
        }

        @Override
        public final VideoPreloader videoPreloadController() {
            return (VideoPreloader) videoPreloaderImplProvider.get();
        }

        @Override
        public final WatchHistoryController watchHistoryController() {
            return (WatchHistoryController) watchHistoryControllerProvider.get();
        }

        @Override
        public final WatchLaterController watchLaterController() {
            return (WatchLaterController) watchLaterControllerProvider.get();
        }

        @Override
        public final VersionInfoProvider.WhoAmIRunner whoAmIProvider() {
            return (VersionInfoProvider.WhoAmIRunner) provideWhoAmIRunnerProvider.get();
        }

        @Override
        public final ZenvirenChatController zenvirenChatController() {
            return (ZenvirenChatController) zenvirenChatControllerImplProvider.get();
        }

        @Override
        public final VersionInfoProvider.Sender busProvider() {
            // The version info sender is built from the runner and the event bus.
            return (VersionInfoProvider.Sender) versionInfoProviderSenderProvider.get();
        }

        @Override
        public final FilterUtils filtersUtils() {
            // Delegates to filterUtils(), so both return the same cached FilterUtils.
            return filterUtils();
        }

        @Override
        public final PermissionManager permisionManager() {
            // Delegates to permissionManager(), so both return the same cached manager.
            return permissionManager();
        }

        @Override
        public final ResourceManager resourceManager() {
            return (ResourceManager) resourceManagerImplProvider.get();
        }

        @Override
        public final RxViewUtils rxViewUtils() {
            // Builds a new factory and asks it on every call, and nothing is cached here.
            return RxViewUtils_Factory.create().get();
        }

        @Override
        public final Purchaser purchaser() {
            return (Purchaser) purchaserImplProvider.get();
        }

        @Override
        public final DrawableResourceWrapper drawableWrapper() {
            // Another cast of the shared resources wrapper.
            return (DrawableResourceWrapper) provideResourcesWrapperProvider.get();
        }

        @Override
        public final SystemIntentStarter systemSystemIntentStarter() {
            return (SystemIntentStarter) systemIntentStarterProvider.get();
        }

        @Override
        public final LongTapGuideController longTapGuideController() {
            return (LongTapGuideController) longTapGuideControllerProvider.get();
        }

        @Override
        public final PaymentExplanationTipGuideController paymentExplanationTipGuideController() {
            return (PaymentExplanationTipGuideController) paymentExplanationTipGuideControllerProvider.get();
        }

        @Override
        public final SabaccPiviRequester sabaccRequester() {
            return (SabaccPiviRequester) sabaccPiviRequesterProvider.get();
        }

        @Override
        public final PurchaserFactory chatPurchaseFactory() {
            // A new PurchaserFactory on each call, holding the three cached purchasers and the
            // result of playPurchaser().
            return new PurchaserFactory((AccountPurchaser) accountPurchaserProvider.get(), (BankCardPurchaser) bankCardPurchaserProvider.get(), (SberPurchaser) sberPurchaserProvider.get(), playPurchaser());
        }

        @Override
        public final TimerController timerController() {
            return (TimerController) timerControllerImplProvider.get();
        }

        @Override
        public final AudioPlaybackDataMediator audioPlaybackDataMediator() {
            return (AudioPlaybackDataMediator) audioPlaybackDataMediatorImplProvider.get();
        }

        @Override
        public final VerticalSeriesPiviRequester verticalSeriesPiviRequester() {
            return (VerticalSeriesPiviRequester) verticalSeriesPiviRequesterProvider.get();
        }

        @Override
        public final SheldonPiviRequester sheldonPiviRequester() {
            return (SheldonPiviRequester) sheldonPiviRequesterProvider.get();
        }

        @Override
        public final ShortcutController shortcutController() {
            return (ShortcutController) shortcutControllerImplProvider.get();
        }

        @Override
        public final DatabaseStorage database() {
            return (DatabaseStorage) provideDatabaseProvider.get();
        }

        @Override
        public final DialogNavigator dialogNavigator() {
            return (DialogNavigator) dialogNavigatorImplProvider.get();
        }

        @Override
        public final PlayPurchaser playPurchaser() {
            // Calls the module on every request, with the cached billing manager, runner and
            // string wrapper. This class does not cache the result.
            return playPurchaserModule.providePlayPurchaser((BillingManager) billingManagerProvider.get(), (VersionInfoProvider.Runner) provideRunnerProvider.get(), (StringResourceWrapper) provideResourcesWrapperProvider.get());
        }

        // This build binds no Google Play billing interactors.
        @Override
        public final PlayChangeSubscriptionInteractor playChangeSubscriptionInteractor() {
            return null;
        }

        @Override
        public final PlayRenewSubscriptionInteractor playRenewSubscriptionInteractor() {
            // Always null, like playChangeSubscriptionInteractor().
            return null;
        }

        // The channel and broadcast players' statistics take them as non-null; unscoped, as
        // PixelStatisticsModule binds PixelStatisticsImpl: each player gets its own.
        @Override
        public final Object pixelStatistics() {
            return new PixelStatisticsImpl(versionInfoProviderRunner(), userController(), persistTasksManager(), context(), deviceIdProvider());
        }

        @Override
        public final Object liveStatistics() {
            // Also new on each call. It takes the rocket where pixelStatistics() takes the
            // context.
            return new LiveStatisticsImpl(versionInfoProviderRunner(), userController(), persistTasksManager(), rocket(), deviceIdProvider());
        }

        // Building the IviAppModule creates the use cases, entities and initializers that run the app.
        @Override
        public final void inject(AppComponentHolder holder) {
            // The first call builds IviAppModule and, through it, every provider it depends on.
            // Later calls on this component store the same cached module.
            holder.mIviAppModule = (IviAppModule) iviAppModuleProvider.get();
        }

    /**
     * The fields from here to the watch controllers are assigned in initialize10.
     */
    public Provider zenvirenNewReplySubscriberProvider;

    public Provider useCaseActionsAfterFirstPageLoadedProvider;

    public Provider useCaseApplyRestrictionsProvider;

    public Provider useCaseAvailableCastDevicesProvider;

    public Provider useCaseChangeVersionInfoOnProfileChangeProvider;

    public Provider useCaseCheckGdprProvider;

    public Provider useCaseClearMemoryOnDestroyProvider;

    public Provider useCaseClosePictureInPictureOnDialogShowingProvider;

    public Provider useCaseCollectionShortcutProvider;

    public Provider useCaseConnectDebugServiceProvider;

    public Provider useCaseConnectPlayerServiceProvider;

    public Provider useCaseFireActivityEventsProvider;

    public Provider useCaseInitGrootSourcesProvider;

    public Provider useCaseInitPartnerIdProvider;

    public Provider useCaseInitPlatformProvider;

    public Provider useCaseLoadCategoriesOnPaywallChangeProvider;

    public Provider useCaseNoConnectionActionsProvider;

    public Provider useCaseRocketAppEventsProvider;

    public Provider useCaseShowDialogsAfterPlaybackProvider;

    public Provider useCaseShowMaintenanceNotificationProvider;

    public Provider useCaseShowSuperVpkProvider;

    public Provider useCaseShowVpnNotificationProvider;

    public Provider useCaseSubscribeOnNewRepliesOnStartProvider;

    public Provider useCaseUpdateUserAuthStateOnLogoutProvider;

    /**
     * Final and assigned in the constructor, so initialize10 can hand it to the logout use case.
     */
    public final Provider watchLaterControllerProvider;

    public final Provider watchHistoryControllerProvider;

    /**
     * Wires the scoped providers of the main component's use cases.
     */
    public final void initialize10() {
      // Each provider wrapped here is cached. Every input it names was assigned in the
      // constructor, except zenvirenNewReplySubscriberProvider, which is set further down in this
      // method.
      this.useCaseNoConnectionActionsProvider = DoubleCheck.provider(new UseCaseNoConnectionActions_Factory(aliveRunnerProvider, appStatesGraphProvider));
      this.useCaseInitGrootSourcesProvider = DoubleCheck.provider(new UseCaseInitGrootSources_Factory(aliveRunnerProvider, appStatesGraphProvider, provideRocketProvider, activityCallbacksProvider));
      this.useCaseFireActivityEventsProvider = DoubleCheck.provider(new UseCaseFireActivityEvents_Factory(appStatesGraphProvider, activityCallbacksProvider));
      this.useCaseLoadCategoriesOnPaywallChangeProvider = DoubleCheck.provider(new UseCaseLoadCategoriesOnPaywallChange_Factory(aliveRunnerProvider, appStatesGraphProvider, versionInfoProviderSenderProvider));
      this.useCaseConnectDebugServiceProvider = DoubleCheck.provider(new UseCaseConnectDebugService_Factory(activityCallbacksProvider, provideActivityProvider, aliveRunnerProvider));
      this.useCaseConnectPlayerServiceProvider = DoubleCheck.provider(new UseCaseConnectPlayerService_Factory(activityCallbacksProvider, provideActivityProvider));
      this.useCaseClosePictureInPictureOnDialogShowingProvider = DoubleCheck.provider(new UseCaseClosePictureInPictureOnDialogShowing_Factory(provideActivityProvider, intentStarterImplProvider, dialogsControllerImplProvider));
      // Creates the launch rocket interactor inline from the rocket, preferences and context, and
      // wraps it with the activity callbacks and the alive runner.
      this.useCaseRocketAppEventsProvider = DoubleCheck.provider(new UseCaseRocketAppEvents_Factory(activityCallbacksProvider, new LaunchRocketInteractor_Factory(provideRocketProvider, providePreferencesManagerProvider, provideContextProvider), aliveRunnerProvider, provideRocketProvider));
      // The logout use case clears state across preferences, the event bus, watch-later, watch
      // history and the cache, so all five providers are passed in.
      this.useCaseUpdateUserAuthStateOnLogoutProvider = DoubleCheck.provider(new UseCaseUpdateUserAuthStateOnLogout_Factory(aliveRunnerProvider, appStatesGraphProvider, providePreferencesManagerProvider, provideEventBusProvider, watchLaterControllerProvider, watchHistoryControllerProvider, provideCacheProvider));
      // The GDPR check runs through gdprControllerImplProvider, which the constructor assigns.
      this.useCaseCheckGdprProvider = DoubleCheck.provider(new UseCaseCheckGdpr_Factory(aliveRunnerProvider, appStatesGraphProvider, gdprControllerImplProvider, provideUserControllerProvider));
      this.useCaseChangeVersionInfoOnProfileChangeProvider = DoubleCheck.provider(new UseCaseChangeVersionInfoOnProfileChange_Factory(aliveRunnerProvider, appStatesGraphProvider, appVersionReaderProvider, provideWhoAmIRunnerProvider));
      // Each call to SberDeviceIdRetrieverStub_Factory.create() supplies a provider, cast raw to
      // fit the parameter type.
      this.useCaseInitPartnerIdProvider = DoubleCheck.provider(new UseCaseInitPartnerId_Factory(appStatesGraphProvider, aliveRunnerProvider, flavorProviderImplProvider, provideBuildPropProvider, providePreferencesManagerProvider, (Provider) SberDeviceIdRetrieverStub_Factory.create(), provideRocketProvider));
      // The platform use case takes the flavor, preferences, build properties, the platform
      // retriever, the context and a stub device-id retriever.
      this.useCaseInitPlatformProvider = DoubleCheck.provider(new UseCaseInitPlatform_Factory(appStatesGraphProvider, aliveRunnerProvider, flavorProviderImplProvider, providePreferencesManagerProvider, provideBuildPropProvider, providePlatformRetrieverProvider, provideContextProvider, (Provider) SberDeviceIdRetrieverStub_Factory.create()));
      // The collection shortcut use case builds on the shortcut controller and the unscoped
      // content repository.
      this.useCaseCollectionShortcutProvider = DoubleCheck.provider(new UseCaseCollectionShortcut_Factory(aliveRunnerProvider, appStatesGraphProvider, shortcutControllerImplProvider, provideContentRepositoryImplProvider, provideRunnerProvider));
      // The dialogs-after-playback use case reads the app rater, so appRaterProvider must have
      // been assigned in the constructor.
      this.useCaseShowDialogsAfterPlaybackProvider = DoubleCheck.provider(new UseCaseShowDialogsAfterPlayback_Factory(appBuildConfigurationImplProvider, navigatorImplProvider, providePreferencesManagerProvider, appRaterProvider, aliveRunnerProvider, appStatesGraphProvider));
      this.zenvirenNewReplySubscriberProvider = DoubleCheck.provider(new ZenvirenNewReplySubscriber_Factory(uiKitInformerControllerImplProvider, provideActivityProvider, zenvirenChatControllerImplProvider, provideRocketProvider));
      // This must stay after the line above. The factory reads the zenvirenNewReplySubscriberProvider
      // field at this point, and the field is still null before that assignment.
      this.useCaseSubscribeOnNewRepliesOnStartProvider = DoubleCheck.provider(new UseCaseSubscribeOnNewRepliesOnStart_Factory(aliveRunnerProvider, appStatesGraphProvider, zenvirenNewReplySubscriberProvider, activityCleanerProvider));
      // The maintenance and VPN notification use cases each wrap the controller the constructor
      // built for them.
      this.useCaseShowMaintenanceNotificationProvider = DoubleCheck.provider(new UseCaseShowMaintenanceNotification_Factory(aliveRunnerProvider, appStatesGraphProvider, maintenanceNotificationControllerImplProvider));
      this.useCaseShowVpnNotificationProvider = DoubleCheck.provider(new UseCaseShowVpnNotification_Factory(aliveRunnerProvider, appStatesGraphProvider, vpnNotificationControllerImplProvider));
      this.useCaseAvailableCastDevicesProvider = DoubleCheck.provider(new UseCaseAvailableCastDevices_Factory(aliveRunnerProvider, appStatesGraphProvider, provideActivityProvider, provideUserControllerProvider, provideRocketProvider, navigatorImplProvider, connectionControllerProvider));
      // The show super VPK use case reads the screen result provider as well as the super VPK
      // controller.
      this.useCaseShowSuperVpkProvider = DoubleCheck.provider(new UseCaseShowSuperVpk_Factory(aliveRunnerProvider, appStatesGraphProvider, superVpkControllerImplProvider, navigatorImplProvider, provideAbtestsManagerProvider, provideRunnerProvider, provideScreenResultProvider));
      // The clear-memory-on-destroy use case takes only the activity cleaner.
      this.useCaseClearMemoryOnDestroyProvider = DoubleCheck.provider(new UseCaseClearMemoryOnDestroy_Factory(activityCleanerProvider));
      this.useCaseApplyRestrictionsProvider = DoubleCheck.provider(new UseCaseApplyRestrictions_Factory(aliveRunnerProvider, appStatesGraphProvider));
      // The last provider this method assigns. The after-first-page use case takes the permission
      // manager and the configurations DAO.
      this.useCaseActionsAfterFirstPageLoadedProvider = DoubleCheck.provider(new UseCaseActionsAfterFirstPageLoaded_Factory(aliveRunnerProvider, appStatesGraphProvider, permissionManagerProvider, provideConfigurationsDaoProvider));
    }

    /**
     * These fields are assigned in initialize11.
     */
    public Provider blacklistInitializerProvider;

    /**
     * The countries repository factory that initialize11 also passes to RemoteDataCacheManager.
     */
    public RepositoriesModule_CountriesRepositoryFactory countriesRepositoryProvider;

    public Provider vhsPlayNextControllerImplProvider;

    public Provider castManageModuleProvider;

    public Provider initializersModulesProvider;

    public Provider appStarterInitializerModuleProvider;

    public Provider useCaseCheckAbTestFileProvider;

    public Provider useCaseSendAnrEventsProvider;

    public UseCaseTurkDiziInitState_Factory useCaseTurkDiziInitStateProvider;

    public Provider entitiesProvider;

    public Provider iviAppModuleProvider;

    public Provider grootInitializerModuleProvider;

    public Provider purchaserInitializerModuleProvider;

    public Provider provideVhsPiviRequesterProvider;

    public Provider useCaseSwitchAppVersionProvider;

    public Provider useCasesFlavorDependantProvider;

    public Provider useCasesProvider;

    public Provider userControllerInitializerModuleProvider;

    public Provider videoLayerInitializerModuleProvider;

    /**
     * Final and assigned in the constructor. Entities in initialize11 takes it.
     */
    public final Provider videoPreloaderImplProvider;

    public final Provider uiKitLoaderControllerImplProvider;

    /**
     * Must run after initialize10: UseCases_Factory below reads every use-case field that
     * initialize10 assigns, and any field still null would be captured as null.
     */
    @SuppressWarnings("rawtypes")
    public final void initialize11(RepositoriesModule repositoriesModuleParam,
        PiviModule piviModuleParam) {
      // The A/B test file check needs the A/B tests manager, the alive runner, the graph and the
      // context.
      this.useCaseCheckAbTestFileProvider = DoubleCheck.provider(new UseCaseCheckAbTestFile_Factory(provideAbtestsManagerProvider, aliveRunnerProvider, appStatesGraphProvider, provideContextProvider));
      this.useCaseSendAnrEventsProvider = DoubleCheck.provider(new UseCaseSendAnrEvents_Factory(aliveRunnerProvider, appStatesGraphProvider, provideRocketProvider));
      // Unscoped, and held in a field of its concrete factory type.
      this.useCaseTurkDiziInitStateProvider = new UseCaseTurkDiziInitState_Factory(aliveRunnerProvider, provideAppIconControllerProvider, appStatesGraphProvider, provideConfigurationsDaoProvider, provideContextProvider, provideUserControllerProvider);
      this.useCaseSwitchAppVersionProvider = DoubleCheck.provider(new UseCaseSwitchAppVersion_Factory(aliveRunnerProvider, appStatesGraphProvider, provideCacheProvider, provideAppStarterProvider));
      // Kept as a local and unscoped, because its only consumer is UseCases_Factory on the next
      // line.
      UseCaseSetDefaultLanguage_Factory setDefaultLanguage = new UseCaseSetDefaultLanguage_Factory(aliveRunnerProvider, appStatesGraphProvider, provideContextProvider);
      // Passes 56 providers positionally. All are raw Provider, so the compiler cannot catch a
      // swapped pair, and the order must follow the factory's parameters exactly.
      this.useCasesProvider = DoubleCheck.provider(new UseCases_Factory(useCaseCheckConnectionOnSessionErrorProvider,
          useCaseShowDialogWhenSessionDiedProvider, useCaseAppCheckWhoAmIOnStartProvider,
          useCaseSyncTimeOnStartProvider, useCaseActionsAfterStartProvider,
          useCaseAppCheckVersionInfoAfterWhoAmIProvider, useCaseAppStartedWhoAmIProvider,
          useCaseAppStartedVersionInfoProvider, useCaseAppUpdateUserAfterInitializedProvider,
          useCaseInitAppsflyerOnCreateProvider, useCaseRedirectProvider,
          useCaseCountLaunchesAfterInstallProvider, useCaseHideSplashProvider,
          useCaseShowWelcomeScreenOrSkipProvider, useCaseActionsOnPaywallChangeProvider,
          useCaseActionsOnProfileChangeProvider, useCaseMapiActionProvider,
          useCaseShowDialogsOnAppStartProvider, useCaseOfflineCatalogProvider, useCasePersistTasksProvider,
          useCaseApplyVersionSettingsProvider, useCaseApplyAbTestsProvider,
          useCaseCheckVersionAndShowUpdateDialogIfNeededProvider,
          useCaseRefreshUserSessionEachOnStartProvider, useCaseShowMainPageAfterOnboardingsProvider,
          useCaseClearImageCachesOnPlayerStartProvider, useCaseShowForeignCountryScreenOnWhoAmIFailProvider,
          useCaseNoConnectionShowHideProvider, useCaseNoConnectionActionsProvider,
          useCaseInitGrootSourcesProvider, useCaseFireActivityEventsProvider,
          useCaseLoadCategoriesOnPaywallChangeProvider, useCaseConnectDebugServiceProvider,
          useCaseConnectPlayerServiceProvider, useCaseClosePictureInPictureOnDialogShowingProvider,
          useCaseRocketAppEventsProvider, useCaseUpdateUserAuthStateOnLogoutProvider,
          useCaseCheckGdprProvider, useCaseChangeVersionInfoOnProfileChangeProvider,
          useCaseInitPartnerIdProvider, useCaseInitPlatformProvider, useCaseCollectionShortcutProvider,
          useCaseShowDialogsAfterPlaybackProvider, useCaseSubscribeOnNewRepliesOnStartProvider,
          useCaseShowMaintenanceNotificationProvider, useCaseShowVpnNotificationProvider,
          useCaseAvailableCastDevicesProvider, useCaseShowSuperVpkProvider,
          useCaseClearMemoryOnDestroyProvider, useCaseApplyRestrictionsProvider,
          useCaseActionsAfterFirstPageLoadedProvider, useCaseCheckAbTestFileProvider,
          useCaseSendAnrEventsProvider, useCaseTurkDiziInitStateProvider, useCaseSwitchAppVersionProvider,
          setDefaultLanguage));
      // Cast management combines the cast provider with the navigator, the dialogs controller, the
      // dial remote and the lifecycle providers. The flavor-dependant use cases on the next line
      // wrap it.
      this.castManageModuleProvider = DoubleCheck.provider(CastManageModule_Factory.create(aliveRunnerProvider, activityCallbacksProvider, appStatesGraphProvider, provideActivityProvider, provideCastProvider, navigatorImplProvider, provideRunnerProvider, dialogsControllerImplProvider, provideUserControllerProvider, dialRemoteControllerProvider));
      this.useCasesFlavorDependantProvider = DoubleCheck.provider(new UseCasesFlavorDependant_Factory(castManageModuleProvider));
      // The six initializer providers assigned from here through the purchaser one must all exist
      // before initializersModulesProvider is built, because it reads them from the fields.
      this.appStarterInitializerModuleProvider = DoubleCheck.provider(new AppStarterInitializerModule_Factory(provideAppStarterProvider, appStatesGraphProvider));
      // The blacklist controller factory is created inline from the captcha provider and the
      // navigator, and the captcha provider is also passed directly.
      this.blacklistInitializerProvider = DoubleCheck.provider(new BlacklistInitializer_Factory(new BlacklistController_Factory(provideCaptchaProvider, navigatorImplProvider), this.activityCleanerProvider, provideCaptchaProvider));
      this.videoLayerInitializerModuleProvider = DoubleCheck.provider(new VideoLayerInitializerModule_Factory(provideRunnerProvider, activityCleanerProvider, providePreferencesManagerProvider));
      this.userControllerInitializerModuleProvider = DoubleCheck.provider(new UserControllerInitializerModule_Factory(provideUserControllerProvider, appStatesGraphProvider));
      // These locals only copy fields. They change nothing about what the factory receives.
      Provider activityCallbacks = this.activityCallbacksProvider;
      Provider providerActivity = this.provideActivityProvider;
      Provider providerRunner = this.provideRunnerProvider;
      this.grootInitializerModuleProvider = DoubleCheck.provider(new GrootInitializerModule_Factory(activityCallbacks, providerActivity, providerRunner));
      // ThirdPartyModule and BillingHelperModule are created here with new, not through the
      // Builder, so callers cannot supply their own instances.
      this.purchaserInitializerModuleProvider = DoubleCheck.provider(new PurchaserInitializerModule_Factory(purchaserImplProvider, activityCallbacksProvider, provideActivityProvider, navigatorImplProvider, provideRunnerProvider, appStatesGraphProvider, dialogsControllerImplProvider, new ThirdPartyModule_ProvideThirdPartyOnPurchasedListenerProviderFactory(new ThirdPartyModule()), provideUserControllerProvider, connectionControllerProvider, providePreferencesManagerProvider, billingControllerProvider, new BillingHelperModule_ProvideBillingHelperFactory(new BillingHelperModule(), provideActivityProvider, billingControllerProvider, provideUserControllerProvider, activityCallbacksProvider, provideCacheProvider)));
      Provider appStarterInitializerModule = this.appStarterInitializerModuleProvider;
      Provider blacklistInitializer = this.blacklistInitializerProvider;
      Provider videoLayerInitializerModule = this.videoLayerInitializerModuleProvider;
      Provider userControllerInitializerModule = this.userControllerInitializerModuleProvider;
      Provider grootInitializerModule = this.grootInitializerModuleProvider;
      // Argument order follows the InitializersModules_Factory parameters: app starter, blacklist,
      // video layer, user controller, Groot, purchaser.
      this.initializersModulesProvider = DoubleCheck.provider(new InitializersModules_Factory(appStarterInitializerModule, blacklistInitializer, videoLayerInitializerModule, userControllerInitializerModule, grootInitializerModule, purchaserInitializerModuleProvider));
      // The countries repository factory is stored in a field. The categories one stays local, and
      // both are passed to RemoteDataCacheManager.
      RepositoriesModule repositoriesModule = repositoriesModuleParam;
      Provider runner = provideRunnerProvider;
      Provider dataCache = provideCacheManagerProvider;
      RepositoriesModule_CountriesRepositoryFactory countries = new RepositoriesModule_CountriesRepositoryFactory(repositoriesModule, runner, dataCache);
      this.countriesRepositoryProvider = countries;
      Provider runner2 = provideRunnerProvider;
      Provider dataCache2 = provideCacheManagerProvider;
      RepositoriesModule_CategoriesRepositoryFactory categories = new RepositoriesModule_CategoriesRepositoryFactory(repositoriesModule, runner2, dataCache2);
      Provider aliveRunner2 = this.aliveRunnerProvider;
      Provider appStatesGraph2 = this.appStatesGraphProvider;
      RepositoriesModule_CountriesRepositoryFactory countries2 = countriesRepositoryProvider;
      // Unscoped remote-data cache manager. Only Entities_Factory receives it.
      RemoteDataCacheManager_Factory create = new RemoteDataCacheManager_Factory(aliveRunner2, appStatesGraph2, countries2, categories);
      Provider connectionController = this.connectionControllerProvider;
      Provider provideActivityViewController = this.provideActivityViewControllerProvider;
      // Entities takes 19 providers positionally, ending with the billing manager and the
      // remote-data cache manager from above.
      this.entitiesProvider = DoubleCheck.provider(new Entities_Factory(authImplProvider, connectionController, provideActivityViewController, debugGridViewControllerProvider, notificationsControllerImplProvider, uiKitNavigationViewControllerProvider, navigationBarColorControllerProvider, uiKitLoaderControllerImplProvider, dialogsControllerImplProvider, navigatorImplProvider, intentStarterImplProvider, watchLaterControllerProvider, videoPreloaderImplProvider, watchHistoryControllerProvider, uiKitInformerControllerImplProvider, shortcutControllerImplProvider, appBuildConfigurationImplProvider, billingManagerProvider, create));
      Provider useCases = this.useCasesProvider;
      Provider useCasesFlavorDependant = this.useCasesFlavorDependantProvider;
      Provider initializersModules = this.initializersModulesProvider;
      Provider entities = this.entitiesProvider;
      // Built from the use cases, the flavor-dependant use cases, the initializers and the
      // entities, all assigned above. inject(...) reads this provider.
      this.iviAppModuleProvider = DoubleCheck.provider(new IviAppModule_Factory(useCases, useCasesFlavorDependant, initializersModules, entities));
      // Assigned after the IviAppModule wiring. Nothing above in this method reads it, and
      // vhsPiviRequester() and the audio mediator read it only after construction.
      this.provideVhsPiviRequesterProvider = DoubleCheck.provider(PiviModule_ProvideVhsPiviRequesterFactory.create(piviModuleParam, providePiviRetrofitClientProvider));
      Provider appStatesGraph = this.appStatesGraphProvider;
      Provider superVpkControllerImpl = this.superVpkControllerImplProvider;
      Provider navigatorImpl = this.navigatorImplProvider;
      // The VhsPlayNextController provider is assigned last, from the graph, the super VPK
      // controller and the navigator.
      this.vhsPlayNextControllerImplProvider = DoubleCheck.provider(new VhsPlayNextControllerImpl_Factory(appStatesGraph, superVpkControllerImpl, navigatorImpl));
    }
  }
}
