package ru.valvonex.client.appcore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import ru.valvonex.appcore.providermodule.AbTestsModule;
import ru.valvonex.appcore.providermodule.ActivityContentViewModule;
import ru.valvonex.appcore.providermodule.ActivityModule;
import ru.valvonex.appcore.providermodule.AppIconControllerModule;
import ru.valvonex.appcore.providermodule.AppStarterModule;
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
import ru.valvonex.di.RepositoriesModule_CountryRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFlowFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSubscriptionRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSupportInfoRepositoryFactory;

/**
 * The annotation marks this class as Dagger output. Wiring changes belong in the modules and in
 * MainComponent, because hand edits here are lost when the code is generated again.
 */
@DaggerGenerated
public final class DaggerMainComponent {
  /**
   * This class is static, so it can be created without a DaggerMainComponent instance. It is the
   * object that implements the MainComponent methods.
   */
  public static final class MainComponentImpl implements MainComponent {
    /**
     * This field and the other fields declared as plain Provider use the raw type, so get()
     * returns Object. Each reader has to cast the result to the type it expects, and a wrong cast
     * fails only at run time with a ClassCastException.
     */
    public final Provider flavorProviderImplProvider;
    public final Provider providePlatformRetrieverProvider;
    public final Provider billingManagerProvider;
    /**
     * This field and the other fields typed with a concrete _Factory class accept only that class
     * or a subclass. Putting a different Provider implementation in one of them means changing its
     * declared type first.
     */
    public final AddToFavouriteRepository_Factory addToFavouriteRepositoryProvider;
    public final RemoveFromFavouriteRepository_Factory removeFromFavouriteRepositoryProvider;
    public final SuperVpkInformerInteractor_Factory superVpkInformerInteractorProvider;
    public final SuperVpkInteractor_Factory superVpkInteractorProvider;
    public final Provider inAppUpdaterProvider;
    public final Provider inAppUpdateControllerProvider;
    public final ProfilesInteractor_Factory profilesInteractorProvider;
    public final Provider superVpkControllerImplProvider;
    public final AddOrRemoveFavouriteInteractor_Factory addOrRemoveFavouriteInteractorProvider;
    public final SendContentRateInteractor_Factory sendContentRateInteractorProvider;
    public final AddToBadAdviceListInteractor_Factory addToBadAdviceListInteractorProvider;
    public final DeleteFromBadAdviceListInteractor_Factory deleteFromBadAdviceListInteractorProvider;
    public final Provider longClickContentControllerImplProvider;
    public final Provider subscriptionOnboardingControllerImplProvider;
    public final Provider smsRetrieverControllerImplProvider;
    public final RepositoriesModule_ProvideSupportInfoRepositoryFactory provideSupportInfoRepositoryProvider;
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
     * From this line on the fields are not final, so they can be assigned after construction and
     * reassigned later. Until something assigns them they hold null. The fields above are final,
     * so each must be assigned exactly once on every constructor path or the class does not
     * compile.
     */
    public BuySubscriptionInteractor_Factory buySubscriptionInteractorProvider;
    public BuySubscriptionTrialInteractor_Factory buySubscriptionTrialInteractorProvider;
    public BuySubscriptionOneClickInteractor_Factory buySubscriptionOneClickInteractorProvider;
    public UserAutoProlongCancelInteractor_Factory userAutoProlongCancelInteractorProvider;
    public RepositoriesModule_ProvideBillingRepositoryFlowFactory provideBillingRepositoryFlowProvider;
    public UserSharingLeaveInteractor_Factory userSharingLeaveInteractorProvider;
    public PurchaseDownsaleInteractor_Factory purchaseDownsaleInteractorProvider;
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
      // The this(...) call must stay the first statement of this constructor. It forwards every
      // module in the same order and drops overloadMarker, so no field is set here; every final
      // field gets its value only in the target constructor. Each module parameter has a distinct
      // type, so swapping two arguments fails to compile instead of wiring the wrong module.
      // Adding or removing a module means changing both parameter lists and this call together.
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
  }
}
