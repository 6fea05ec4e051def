package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConfirmEmailInformerController;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ReferralProgramController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.appcore.interactor.SupportInfoStateInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.FeatureToggleInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor;
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor_Factory;
import ru.valvonex.client.screens.interactor.GetPurchasesInteractor;
import ru.valvonex.client.screens.interactor.GetPurchasesInteractor_Factory;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screens.interactor.ProfilesInteractor_Factory;
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor;
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor_Factory;
import ru.valvonex.client.screensimpl.history.HistoryScreenPresenter;
import ru.valvonex.client.screensimpl.history.HistoryScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.history.interactor.HistoryItemsInteractor;
import ru.valvonex.client.screensimpl.history.interactor.HistoryItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.history.interactor.HistoryNavigationInteractor;
import ru.valvonex.client.screensimpl.history.interactor.HistoryNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.history.interactor.HistoryScreenRocketInteractor;
import ru.valvonex.client.screensimpl.history.interactor.HistoryScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.profile.ProfileScreenPresenter;
import ru.valvonex.client.screensimpl.profile.ProfileScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.profile.interactor.NotificationsInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.profile.interactor.ProfileScreenRocketInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.ProfileScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor_Factory;
import ru.valvonex.client.screensimpl.profile.selectlanguage.SelectLanguageRocketInteractor;
import ru.valvonex.client.screensimpl.profile.selectlanguage.SelectLanguageRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpurchases.interactors.PurchasesNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpurchases.interactors.PurchasesNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.watchlater.WatchLaterScreenPresenter;
import ru.valvonex.client.screensimpl.watchlater.WatchLaterScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterItemsInteractor;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterNavigationInteractor;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterRocketInteractor;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.pivi.GodFatherPiviRequester;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Provider fields start as null and are filled in by the initialize methods. A factory keeps
   * whatever Provider reference a field holds when the factory is built, so each field must be
   * assigned before any factory that reads it is built.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<Prefetcher> prefetcherProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    private Provider<AbTestsManager> abTestsManagerProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<ConnectionController> connectionControllerProvider;

    /**
     * This differs from rocketProvider below. It comes from mainComponentParam, and only
     * SelectLanguageRocketInteractor is given it here.
     */
    private Provider<Rocket> cachedRocketProvider;

    private Provider<UserSettings> userSettingsProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<WatchLaterController> watchLaterControllerProvider;

    private Provider<CheckedItemsInteractor> checkedItemsInteractorProvider;

    private Provider<NotificationsController> notificationsControllerProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<UserAccountsController> userAccountsControllerProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<WatchHistoryController> watchHistoryControllerProvider;

    private Provider<ConfirmEmailInformerController> confirmEmailInformerControllerProvider;

    /**
     * This is typed as TimeProvider. ProfilesInteractor receives it in the slot after the second
     * userControllerProvider argument.
     */
    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<ReferralProgramController> referralProgramControllerProvider;

    private Provider<SoleaPrefetcher> soleaPrefetcherProvider;

    private Provider<MenuInteractor> menuInteractorProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<LandingRepository> provideLandingRepositoryProvider;

    private Provider<Auth> authProvider;

    private Provider<UiKitLoaderController> loaderControllerProvider;

    private Provider<FeatureToggleInteractor> featureToggleInteractorProvider;

    private Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider;

    private Provider<SupportInfoStateInteractor> supportInfoStateInteractorProvider;

    private Provider<HistoryScreenPresenter> historyScreenPresenterProvider;

    private Provider<PurchasesNavigationInteractor> purchasesNavigationInteractorProvider;

    private Provider<HistoryNavigationInteractor> historyNavigationInteractorProvider;

    private Provider<ProfileScreenPresenter> profileScreenPresenterProvider;

    private Provider<ProfileNavigationInteractor> profileNavigationInteractorProvider;

    private Provider<NotificationsInteractor> notificationsInteractorProvider;

    private Provider<ProfileScreenRocketInteractor> profileScreenRocketInteractorProvider;

    private Provider<ProfilesInteractor> profilesInteractorProvider;

    private Provider<ProfileRocketInteractor> profileRocketInteractorProvider;

    private Provider<SelectLanguageRocketInteractor> selectLanguageRocketInteractorProvider;

    private Provider<HistoryScreenRocketInteractor> historyScreenRocketInteractorProvider;

    private Provider<GetPurchasesInteractor> getPurchasesInteractorProvider;

    private Provider<TileListInteractor> tileListInteractorProvider;

    /**
     * This is the flow BillingRepository, which GetPurchasesInteractor uses. The rx one on the
     * next field is a different type and goes to ProfileScreenPresenter.
     */
    private Provider<BillingRepository> provideBillingRepositoryFlowProvider;

    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<WatchLaterItemsInteractor> watchLaterItemsInteractorProvider;

    private Provider<WatchLaterRocketInteractor> watchLaterRocketInteractorProvider;

    private Provider<WatchLaterNavigationInteractor> watchLaterNavigationInteractorProvider;

    private Provider<UserlistMotivationInteractor> userlistMotivationInteractorProvider;

    private Provider<WatchLaterScreenPresenter> watchLaterScreenPresenterProvider;

    private Provider<HistoryItemsInteractor> historyItemsInteractorProvider;

    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    // Wires the profile, watch-later, history and purchases providers from the ones set up earlier.
    private void initialize6(final RepositoriesModule repositoriesModuleParam,
        final LongClickOnBoardingModule longClickOnBoardingModuleParam,
        final MainComponent mainComponentParam) {
      // Wrapping with DoubleCheck.provider makes get() build the instance once per component and
      // return that same instance afterwards, including across threads.
      this.profileNavigationInteractorProvider = DoubleCheck.provider(new ProfileNavigationInteractor_Factory(abTestsManagerProvider, navigatorProvider, connectionControllerProvider, confirmEmailInformerControllerProvider));
      this.notificationsInteractorProvider = DoubleCheck.provider(new ru.valvonex.client.screensimpl.profile.interactor.NotificationsInteractor_Factory(notificationsControllerProvider));
      this.profileScreenRocketInteractorProvider = DoubleCheck.provider(new ProfileScreenRocketInteractor_Factory(rocketProvider));
      // This factory is not wrapped in DoubleCheck, so every get() builds a new
      // ProfilesInteractor. userControllerProvider fills two separate constructor slots.
      this.profilesInteractorProvider = new ProfilesInteractor_Factory(userControllerProvider, stringResourceWrapperProvider, versionInfoProvider, appBuildConfigurationProvider, authProvider, godFatherPiviRequesterProvider, userAccountsControllerProvider, userControllerProvider, serverTimeSynchronizerProvider, subscriptionControllerProvider);
      this.referralProgramControllerProvider = new ReferralProgramControllerProvider(mainComponentParam);
      this.profileRocketInteractorProvider = DoubleCheck.provider(new ProfileRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.soleaPrefetcherProvider = new SoleaPrefetcherProvider(mainComponentParam);
      this.supportInfoStateInteractorProvider = new SupportInfoStateInteractorProvider(mainComponentParam);
      this.tileListInteractorProvider = DoubleCheck.provider(new TileListInteractor_Factory(userControllerProvider, appBuildConfigurationProvider, resourcesWrapperProvider, abTestsManagerProvider, appStatesGraphProvider));
      // This reads 27 provider fields in the constructor's parameter order. Most come from earlier
      // initialize methods, and the rest are set in the lines above. Any field still null at this
      // point stays null inside the factory.
      this.profileScreenPresenterProvider = DoubleCheck.provider(new ProfileScreenPresenter_Factory(appBuildConfigurationProvider, appStatesGraphProvider, authProvider, provideBillingRepositoryProvider, cacheManagerProvider, connectionControllerProvider, featureToggleInteractorProvider, turkDiziStateInteractorProvider, provideLandingRepositoryProvider, loaderControllerProvider, menuInteractorProvider, profileNavigationInteractorProvider, navigatorProvider, notificationsInteractorProvider, profileScreenRocketInteractorProvider, profilesInteractorProvider, referralProgramControllerProvider, profileRocketInteractorProvider, screenResultProvider, soleaPrefetcherProvider, stringResourceWrapperProvider, subscriptionControllerProvider, supportInfoStateInteractorProvider, tileListInteractorProvider, userControllerProvider, versionInfoProvider, presenterErrorHandlerProvider));
      this.cachedRocketProvider = new CachedRocketProvider(mainComponentParam);
      this.selectLanguageRocketInteractorProvider = DoubleCheck.provider(new SelectLanguageRocketInteractor_Factory(cachedRocketProvider));
      this.watchLaterRocketInteractorProvider = DoubleCheck.provider(new WatchLaterRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider, abTestsManagerProvider));
      this.watchLaterNavigationInteractorProvider = DoubleCheck.provider(new WatchLaterNavigationInteractor_Factory(navigatorProvider));
      this.userlistMotivationInteractorProvider = DoubleCheck.provider(new UserlistMotivationInteractor_Factory(userControllerProvider));
      this.watchLaterItemsInteractorProvider = DoubleCheck.provider(new WatchLaterItemsInteractor_Factory(watchLaterControllerProvider, prefetcherProvider));
      this.checkedItemsInteractorProvider = DoubleCheck.provider(CheckedItemsInteractor_Factory.create());
      this.watchLaterScreenPresenterProvider = DoubleCheck.provider(new WatchLaterScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, navigatorProvider, watchLaterRocketInteractorProvider, stringResourceWrapperProvider, watchLaterNavigationInteractorProvider, userlistMotivationInteractorProvider, watchLaterItemsInteractorProvider, checkedItemsInteractorProvider, subscriptionControllerProvider, profileRocketInteractorProvider, appBuildConfigurationProvider, userControllerProvider, abTestsManagerProvider));
      this.watchHistoryControllerProvider = new WatchHistoryControllerProvider(mainComponentParam);
      this.historyItemsInteractorProvider = DoubleCheck.provider(new HistoryItemsInteractor_Factory(watchHistoryControllerProvider, prefetcherProvider));
      this.historyNavigationInteractorProvider = DoubleCheck.provider(new HistoryNavigationInteractor_Factory(userSettingsProvider, navigatorProvider));
      this.historyScreenRocketInteractorProvider = DoubleCheck.provider(new HistoryScreenRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.historyScreenPresenterProvider = DoubleCheck.provider(new HistoryScreenPresenter_Factory(appBuildConfigurationProvider, checkedItemsInteractorProvider, historyItemsInteractorProvider, historyNavigationInteractorProvider, profileRocketInteractorProvider, historyScreenRocketInteractorProvider, stringResourceWrapperProvider, userControllerProvider, userSettingsProvider, userlistMotivationInteractorProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      // This is unscoped, so each get() returns a new GetPurchasesInteractor. It relies on the
      // flow billing provider having been assigned before this method runs.
      this.getPurchasesInteractorProvider = new GetPurchasesInteractor_Factory(provideBillingRepositoryFlowProvider);
      this.purchasesNavigationInteractorProvider = new PurchasesNavigationInteractor_Factory(navigatorProvider);
    }
  }
}
