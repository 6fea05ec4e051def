package ru.valvonex.client.appcore;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.initializers.AppStarterInitializerModule_Factory;
import ru.valvonex.appcore.initializers.UserControllerInitializerModule_Factory;
import ru.valvonex.appcore.providermodule.PiviModule;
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
import ru.valvonex.client.appcore.initializer.VideoLayerInitializerModule_Factory;
import ru.valvonex.client.appcore.providermodule.CastManageModule_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseCheckAbTestFile_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseSendAnrEvents_Factory;
import ru.valvonex.client.appcore.wiring.Entities_Factory;
import ru.valvonex.client.appcore.wiring.IviAppModule_Factory;
import ru.valvonex.client.appcore.wiring.UseCasesFlavorDependant_Factory;
import ru.valvonex.client.appcore.wiring.UseCases_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_CategoriesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_CountriesRepositoryFactory;

/**
 * Dependency graph for the main component; each binding is reached through a Provider held in
 * MainComponentImpl.
 */
@DaggerGenerated
public final class DaggerMainComponent {
  /**
   * One Provider field per binding. Final fields are set once when the instance is built; the
   * non-final ones are assigned later by the initializeN methods, so they are null until their
   * initializer has run.
   */
  public static final class MainComponentImpl implements MainComponent {
    public Provider blacklistInitializerProvider;

    public RepositoriesModule_CountriesRepositoryFactory countriesRepositoryProvider;

    public Provider vhsPlayNextControllerImplProvider;

    public Provider castManageModuleProvider;

    public Provider initializersModulesProvider;

    public Provider appStarterInitializerModuleProvider;

    public final Provider useCaseCheckConnectionOnSessionErrorProvider;

    public final Provider useCaseShowDialogWhenSessionDiedProvider;

    public final Provider useCaseAppCheckWhoAmIOnStartProvider;

    public final Provider useCaseSyncTimeOnStartProvider;

    public final Provider useCaseActionsAfterStartProvider;

    public final Provider useCaseAppCheckVersionInfoAfterWhoAmIProvider;

    public final Provider useCaseAppStartedWhoAmIProvider;

    public final Provider useCaseAppStartedVersionInfoProvider;

    public Provider useCaseSubscribeOnNewRepliesOnStartProvider;

    public final Provider useCaseAppUpdateUserAfterInitializedProvider;

    public Provider useCaseClearMemoryOnDestroyProvider;

    public Provider useCaseCheckAbTestFileProvider;

    public Provider useCaseSendAnrEventsProvider;

    public UseCaseTurkDiziInitState_Factory useCaseTurkDiziInitStateProvider;

    public Provider entitiesProvider;

    public Provider iviAppModuleProvider;

    public Provider useCaseFireActivityEventsProvider;

    public final Provider useCaseInitAppsflyerOnCreateProvider;

    public final Provider useCaseRedirectProvider;

    public Provider useCaseUpdateUserAuthStateOnLogoutProvider;

    public Provider grootInitializerModuleProvider;

    public Provider provideVhsPiviRequesterProvider;

    public Provider useCaseActionsAfterFirstPageLoadedProvider;

    public Provider useCaseApplyRestrictionsProvider;

    public Provider useCaseAvailableCastDevicesProvider;

    public Provider useCaseChangeVersionInfoOnProfileChangeProvider;

    public Provider useCaseCheckGdprProvider;

    public Provider useCaseClosePictureInPictureOnDialogShowingProvider;

    public Provider useCaseCollectionShortcutProvider;

    public Provider useCaseConnectDebugServiceProvider;

    public Provider useCaseConnectPlayerServiceProvider;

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

    public Provider useCaseSwitchAppVersionProvider;

    public Provider useCasesFlavorDependantProvider;

    public Provider useCasesProvider;

    public Provider userControllerInitializerModuleProvider;

    public Provider videoLayerInitializerModuleProvider;

    public final Provider provideActivityProvider;

    public final Provider provideContextProvider;

    public final Provider activityCleanerProvider;

    public final Provider activityCallbacksProvider;

    public final Provider appStatesGraphProvider;

    public final Provider aliveRunnerProvider;

    public final Provider provideUserControllerProvider;

    public final Provider provideRunnerProvider;

    public final Provider connectionControllerProvider;

    public final Provider provideCacheManagerProvider;

    public final Provider providePreferencesManagerProvider;

    public final Provider providePiviRetrofitClientProvider;

    public final Provider appBuildConfigurationImplProvider;

    public final Provider intentStarterImplProvider;

    public final Provider provideAbtestsManagerProvider;

    public final Provider dialRemoteControllerProvider;

    public final Provider provideCacheProvider;

    public final Provider navigatorImplProvider;

    public final Provider uiKitInformerControllerImplProvider;

    public final Provider debugGridViewControllerProvider;

    public final Provider dialogsControllerImplProvider;

    public final Provider provideCaptchaProvider;

    public final Provider provideRocketProvider;

    public final Provider authImplProvider;

    public final Provider notificationsControllerImplProvider;

    public final Provider uiKitNavigationViewControllerProvider;

    public final Provider navigationBarColorControllerProvider;

    public final Provider provideAppIconControllerProvider;

    public final Provider shortcutControllerImplProvider;

    public final Provider provideCastProvider;

    public final Provider watchLaterControllerProvider;

    public final Provider watchHistoryControllerProvider;

    public final Provider videoPreloaderImplProvider;

    public final Provider uiKitLoaderControllerImplProvider;

    public final Provider billingManagerProvider;

    public final Provider superVpkControllerImplProvider;

    public final Provider provideAppStarterProvider;

    public final Provider provideConfigurationsDaoProvider;

    /**
     * Wires the use-case, initializer, entity and repository providers. Statement order matters:
     * each line reads provider fields, and a field not yet assigned is still null and would be
     * captured as null by the factory that receives it. The parameters are not stored;
     * repositoriesModuleParam feeds the two repository factories and piviModuleParam the VHS Pivi
     * requester.
     */
    @SuppressWarnings("rawtypes")
    public final void initialize11(RepositoriesModule repositoriesModuleParam,
        PiviModule piviModuleParam) {
      // DoubleCheck.provider makes the wrapped factory run at most once, on the first get(), and
      // then returns the same instance to every caller.
      this.useCaseCheckAbTestFileProvider = DoubleCheck.provider(new UseCaseCheckAbTestFile_Factory(provideAbtestsManagerProvider, aliveRunnerProvider, appStatesGraphProvider, provideContextProvider));
      this.useCaseSendAnrEventsProvider = DoubleCheck.provider(new UseCaseSendAnrEvents_Factory(aliveRunnerProvider, appStatesGraphProvider, provideRocketProvider));
      // Not wrapped in DoubleCheck, so every get() on this provider builds a new instance. It is
      // stored because the UseCases factory below receives it.
      this.useCaseTurkDiziInitStateProvider = new UseCaseTurkDiziInitState_Factory(aliveRunnerProvider, provideAppIconControllerProvider, appStatesGraphProvider, provideConfigurationsDaoProvider, provideContextProvider, provideUserControllerProvider);
      this.useCaseSwitchAppVersionProvider = DoubleCheck.provider(new UseCaseSwitchAppVersion_Factory(aliveRunnerProvider, appStatesGraphProvider, provideCacheProvider, provideAppStarterProvider));
      // Also not wrapped and held only in a local, so it is reachable only through the UseCases
      // provider.
      UseCaseSetDefaultLanguage_Factory setDefaultLanguage = new UseCaseSetDefaultLanguage_Factory(aliveRunnerProvider, appStatesGraphProvider, provideContextProvider);
      // Every use-case provider must be assigned before this line, including the ones set just
      // above. Arguments are matched by position and the types are raw, so swapping two of them
      // still compiles and only fails at runtime. Keep this list in the order of the
      // UseCases_Factory parameters.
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
      // Must come before the next line, which reads castManageModuleProvider; otherwise the
      // flavor-dependant use cases would capture null.
      this.castManageModuleProvider = DoubleCheck.provider(CastManageModule_Factory.create(aliveRunnerProvider, activityCallbacksProvider, appStatesGraphProvider, provideActivityProvider, provideCastProvider, navigatorImplProvider, provideRunnerProvider, dialogsControllerImplProvider, provideUserControllerProvider, dialRemoteControllerProvider));
      this.useCasesFlavorDependantProvider = DoubleCheck.provider(new UseCasesFlavorDependant_Factory(castManageModuleProvider));
      // The five initializer providers assigned from here through the Groot one must all exist
      // before initializersModulesProvider is built, because it reads them from the fields.
      this.appStarterInitializerModuleProvider = DoubleCheck.provider(new AppStarterInitializerModule_Factory(provideAppStarterProvider, appStatesGraphProvider));
      // The BlacklistController factory is not wrapped, so each get() on it creates a new
      // controller. It is referenced only from this single-instance initializer and shares the
      // captcha provider with it.
      this.blacklistInitializerProvider = DoubleCheck.provider(new BlacklistInitializer_Factory(new BlacklistController_Factory(provideCaptchaProvider, navigatorImplProvider), this.activityCleanerProvider, provideCaptchaProvider));
      this.videoLayerInitializerModuleProvider = DoubleCheck.provider(new VideoLayerInitializerModule_Factory(provideRunnerProvider, activityCleanerProvider, providePreferencesManagerProvider));
      this.userControllerInitializerModuleProvider = DoubleCheck.provider(new UserControllerInitializerModule_Factory(provideUserControllerProvider, appStatesGraphProvider));
      Provider activityCallbacks = this.activityCallbacksProvider;
      Provider providerActivity = this.provideActivityProvider;
      Provider providerRunner = this.provideRunnerProvider;
      this.grootInitializerModuleProvider = DoubleCheck.provider(new GrootInitializerModule_Factory(activityCallbacks, providerActivity, providerRunner));
      Provider appStarterInitializerModule = this.appStarterInitializerModuleProvider;
      Provider blacklistInitializer = this.blacklistInitializerProvider;
      Provider videoLayerInitializerModule = this.videoLayerInitializerModuleProvider;
      Provider userControllerInitializerModule = this.userControllerInitializerModuleProvider;
      Provider grootInitializerModule = this.grootInitializerModuleProvider;
      // Argument order follows the InitializersModules_Factory parameters: app starter, blacklist,
      // video layer, user controller, Groot.
      this.initializersModulesProvider = DoubleCheck.provider(new InitializersModules_Factory(appStarterInitializerModule, blacklistInitializer, videoLayerInitializerModule, userControllerInitializerModule, grootInitializerModule));
      RepositoriesModule repositoriesModule = repositoriesModuleParam;
      Provider runner = provideRunnerProvider;
      Provider dataCache = provideCacheManagerProvider;
      // Countries and categories share the same runner and cache-manager providers. Neither is
      // wrapped, so each get() produces a new repository instance.
      RepositoriesModule_CountriesRepositoryFactory countries = new RepositoriesModule_CountriesRepositoryFactory(repositoriesModule, runner, dataCache);
      // Stored in a field because it is read back a few lines below for RemoteDataCacheManager;
      // categories is kept only in a local.
      this.countriesRepositoryProvider = countries;
      Provider runner2 = provideRunnerProvider;
      Provider dataCache2 = provideCacheManagerProvider;
      RepositoriesModule_CategoriesRepositoryFactory categories = new RepositoriesModule_CategoriesRepositoryFactory(repositoriesModule, runner2, dataCache2);
      Provider aliveRunner2 = this.aliveRunnerProvider;
      Provider appStatesGraph2 = this.appStatesGraphProvider;
      RepositoriesModule_CountriesRepositoryFactory countries2 = countriesRepositoryProvider;
      // An unscoped factory whose only consumer is the Entities provider, so it is built when
      // Entities is first created.
      RemoteDataCacheManager_Factory create = new RemoteDataCacheManager_Factory(aliveRunner2, appStatesGraph2, countries2, categories);
      Provider connectionController = this.connectionControllerProvider;
      Provider provideActivityViewController = this.provideActivityViewControllerProvider;
      // The last argument is the local RemoteDataCacheManager factory, not a field. The remaining
      // arguments must follow the Entities_Factory parameter order.
      this.entitiesProvider = DoubleCheck.provider(new Entities_Factory(authImplProvider, connectionController, provideActivityViewController, debugGridViewControllerProvider, notificationsControllerImplProvider, uiKitNavigationViewControllerProvider, navigationBarColorControllerProvider, uiKitLoaderControllerImplProvider, dialogsControllerImplProvider, navigatorImplProvider, intentStarterImplProvider, watchLaterControllerProvider, videoPreloaderImplProvider, watchHistoryControllerProvider, uiKitInformerControllerImplProvider, shortcutControllerImplProvider, appBuildConfigurationImplProvider, billingManagerProvider, create));
      Provider useCases = this.useCasesProvider;
      Provider useCasesFlavorDependant = this.useCasesFlavorDependantProvider;
      Provider initializersModules = this.initializersModulesProvider;
      Provider entities = this.entitiesProvider;
      // Depends on useCases, useCasesFlavorDependant, initializersModules and entities, so it has
      // to stay after all four assignments above.
      this.iviAppModuleProvider = DoubleCheck.provider(new IviAppModule_Factory(useCases, useCasesFlavorDependant, initializersModules, entities));
      // The requester is built from the passed PiviModule instance and the Pivi Retrofit client
      // provider. It is created once on first use.
      this.provideVhsPiviRequesterProvider = DoubleCheck.provider(PiviModule_ProvideVhsPiviRequesterFactory.create(piviModuleParam, providePiviRetrofitClientProvider));
      Provider appStatesGraph = this.appStatesGraphProvider;
      Provider superVpkControllerImpl = this.superVpkControllerImplProvider;
      Provider navigatorImpl = this.navigatorImplProvider;
      // Reads superVpkControllerImplProvider and navigatorImplProvider, both final fields assigned
      // at construction, so its position within this method is not constrained by them.
      this.vhsPlayNextControllerImplProvider = DoubleCheck.provider(new VhsPlayNextControllerImpl_Factory(appStatesGraph, superVpkControllerImpl, navigatorImpl));
    }
  }
}
