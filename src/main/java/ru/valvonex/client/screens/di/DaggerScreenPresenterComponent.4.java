package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor_Factory;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor;
import ru.valvonex.client.appcore.interactor.ConfirmEmailRocketInteractor;
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor;
import ru.valvonex.client.appcore.interactor.GetTextFromUrlInteractor;
import ru.valvonex.client.appcore.repository.AddToFavouriteRepository;
import ru.valvonex.client.appcore.repository.AddToFavouriteRepository_Factory;
import ru.valvonex.client.appcore.repository.GetMyRateContentRepository;
import ru.valvonex.client.appcore.repository.RemoveFromFavouriteRepository;
import ru.valvonex.client.appcore.repository.RemoveFromFavouriteRepository_Factory;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenDependencies_Factory;
import ru.valvonex.client.screensimpl.bundle.interactor.BundleGetCollectionInfoInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.BundleGetMultiPurchaseOptionsInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.GetCollectionInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.GetOtherBundlesInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.GetOtherBundlesInteractor_Factory;
import ru.valvonex.client.screensimpl.bundle.repository.CollectionRepository;
import ru.valvonex.client.screensimpl.contentcard.interactor.WatchTimeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.WatchLaterDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoStateInteractor;
import ru.valvonex.client.screensimpl.downloadsonboarding.interactor.DownloadsOnboardingNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadsonboarding.interactor.DownloadsOnboardingRocketInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.WatchLaterFavouritesItemsInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.GetNotificationsSettingsInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.repository.GetNotificationsSettingsRepository;
import ru.valvonex.client.screensimpl.screenconfirmemailpopup.interactor.ConfirmEmailPopupInteractor;
import ru.valvonex.client.screensimpl.watchlater.WatchLaterScreenPresenter;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterItemsInteractor;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterNavigationInteractor;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterRocketInteractor;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingPresenter;
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor;
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingRocketInteractor;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_CategoriesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.rx.BillingRepositoryImpl;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.GetTextFromUrlRepositoryImpl;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PageInteractor_Factory;
import ru.valvonex.pages.repository.PageRepository;
import ru.valvonex.pages.repository.PageRepository_Factory;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.GodFatherPiviRequester;
import ru.valvonex.pivi.HermesPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
public final class DaggerScreenPresenterComponent {

    /**
     * The component is built from a RepositoriesModule and a parent MainComponent. Dependencies
     * come either from providers wired once in the constructor or from private methods that build
     * a new object graph on every call.
     */
    public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {

        /**
         * These provider fields are not final because they are assigned inside the initialize
         * steps, not directly in the constructor. Each is set once during construction and never
         * reassigned in this code.
         */
        private Provider<AbTestsManager> abTestsManagerProvider;

        private Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

        private Provider<AddToFavouriteRepository> addToFavouriteRepositoryProvider;

        private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

        private Provider<AppStatesGraph> appStatesGraphProvider;

        private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

        private Provider<ICacheManager> cacheManagerProvider;

        private Provider<CategoriesRepository> categoriesRepositoryProvider;

        private Provider<ConnectionController> connectionControllerProvider;

        private Provider<GetOtherBundlesInteractor> getOtherBundlesInteractorProvider;

        private Provider<Navigator> navigatorProvider;

        private Provider<PageInteractor> pageInteractorProvider;

        private Provider<PageRepository> pageRepositoryProvider;

        private Provider<Prefetcher> prefetcherProvider;

        private Provider<ru.valvonex.modelrepository.rx.ContentRepository> provideContentRepositoryImplProvider;

        private Provider<UiKitInformerController> provideUiKitInformerControllerProvider;

        private Provider<RemoveFromFavouriteRepository> removeFromFavouriteRepositoryProvider;

        private Provider<ResourcesWrapper> resourcesWrapperProvider;

        private Provider<Rocket> rocketProvider;

        private Provider<TimeProvider> serverTimeSynchronizerProvider;

        private Provider<SubscriptionController> subscriptionControllerProvider;

        private Provider<SuperVpkController> superVpkControllerModuleProvider;

        private Provider<UserController> userControllerProvider;

        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        private Provider<WatchAlsoNavigationInteractor> watchAlsoNavigationInteractorProvider;

        private Provider<WatchAlsoRocketInteractor> watchAlsoRocketInteractorProvider;

        private Provider<WatchAlsoStateInteractor> watchAlsoStateInteractorProvider;

        private Provider<WatchHistoryController> watchHistoryControllerProvider;

        private Provider<WatchLaterController> watchLaterControllerProvider;

        private Provider<WatchLaterDataInteractor> watchLaterDataInteractorProvider;

        private Provider<WatchLaterFavouritesItemsInteractor> watchLaterFavouritesItemsInteractorProvider;

        private Provider<WatchLaterItemsInteractor> watchLaterItemsInteractorProvider;

        private Provider<WatchLaterNavigationInteractor> watchLaterNavigationInteractorProvider;

        private Provider<WatchLaterRocketInteractor> watchLaterRocketInteractorProvider;

        private Provider<WatchLaterScreenPresenter> watchLaterScreenPresenterProvider;

        private Provider<WatchTimeInteractor> watchTimeInteractorProvider;

        private Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

        private Provider<WhoIsWatchingNavigationInteractor> whoIsWatchingNavigationInteractorProvider;

        private Provider<WhoIsWatchingPresenter> whoIsWatchingPresenterProvider;

        private Provider<WhoIsWatchingRocketInteractor> whoIsWatchingRocketInteractorProvider;

        private Provider<YearsProvider> yearsProvider;

        private final ScreenPresenterComponentImpl screenPresenterComponentImpl = this;

        /**
         * This is kept for the on-demand factory methods, which ask the parent component for
         * runner, cache manager, navigator and similar objects on each call instead of holding
         * providers for them.
         */
        private final MainComponent mainComponent;

        private final RepositoriesModule repositoriesModule;

        /**
         * The marker value is never read. The extra int only gives this public constructor a
         * signature that differs from the private one it delegates to.
         */
        public ScreenPresenterComponentImpl(RepositoriesModule repositoriesModuleParam, LongClickOnBoardingModule longClickOnBoardingModuleParam, MainComponent mainComponentParam, int marker) {
            this(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
        }

        /**
         * The two fields are set before any initialize step runs. The on-demand factory methods
         * below read mainComponent, so they can be called as soon as construction finishes.
         */
        private ScreenPresenterComponentImpl(RepositoriesModule repositoriesModuleParam, LongClickOnBoardingModule longClickOnBoardingModuleParam, MainComponent mainComponentParam) {

            this.mainComponent = mainComponentParam;
            this.repositoriesModule = repositoriesModuleParam;
            // Keep these steps in numbered order. A provider can only be wired to providers that
            // are already assigned, as initialize below shows. Moving a step earlier than the
            // fields it reads would leave null providers inside the factories.
            initialize(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize2(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize3(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize4(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize5(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize6(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize7(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize8(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize9(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize10(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize11(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize12(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize13(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize14(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize15(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize16(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize17(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize18(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize19(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize20(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize21(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize22(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize23(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize24(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize25(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize26(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize27(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize28(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize29(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize30(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize31(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize32(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize33(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
            initialize34(repositoriesModuleParam, longClickOnBoardingModuleParam, mainComponentParam);
        }

        /**
         * Nothing is cached here. Each call builds a new GetMyRateContentRepository around the
         * parent's current runner.
         */
        private GetMyRateContentRepository getMyRateContentRepository() {
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            // checkNotNullFromComponent throws a NullPointerException if the parent component
            // returns null, so a missing VersionInfoProvider.Runner fails here during construction
            // and not later inside the repository.
            Preconditions.checkNotNullFromComponent(runner);
            GetMyRateContentRepository getMyRateContentRepository = new GetMyRateContentRepository(runner);
            return getMyRateContentRepository;
        }

        /**
         * Each call creates its own repository through getMyRateContentRepository, so no two
         * interactors share one.
         */
        private GetMyRateContentInteractor getMyRateContentInteractor() {
            GetMyRateContentInteractor getMyRateContentInteractor = new GetMyRateContentInteractor(getMyRateContentRepository());
            return getMyRateContentInteractor;
        }

        /**
         * Both the runner and the cache manager are null-checked before construction. A null from
         * the parent component throws here.
         */
        private ru.valvonex.client.screensimpl.bundle.repository.CollectionInfoRepository collectionInfoRepository() {
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            Preconditions.checkNotNullFromComponent(runner);
            ICacheManager manager = mainComponent.cacheManager();
            Preconditions.checkNotNullFromComponent(manager);
            ru.valvonex.client.screensimpl.bundle.repository.CollectionInfoRepository collectionInfoRepository = new ru.valvonex.client.screensimpl.bundle.repository.CollectionInfoRepository(runner, manager);
            return collectionInfoRepository;
        }

        /**
         * A new CollectionRepository is built per call. GetCollectionInteractor below therefore
         * never shares a repository with another caller.
         */
        private CollectionRepository collectionRepository() {
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            Preconditions.checkNotNullFromComponent(runner);
            ICacheManager manager = mainComponent.cacheManager();
            Preconditions.checkNotNullFromComponent(manager);
            CollectionRepository collectionRepository = new CollectionRepository(runner, manager);
            return collectionRepository;
        }

        private GetCollectionInteractor getCollectionInteractor() {
            GetCollectionInteractor getCollectionInteractor = new GetCollectionInteractor(collectionRepository());
            return getCollectionInteractor;
        }

        /**
         * Each requester method calls piviRetrofitClient() again and wraps the result in a new
         * requester instance.
         */
        private AuthPiviRequester authPiviRequester() {
            AuthPiviRequester authPiviRequester = new AuthPiviRequester(piviRetrofitClient());
            return authPiviRequester;
        }

        private HomerPiviRequester homerPiviRequester() {
            HomerPiviRequester homerPiviRequester = new HomerPiviRequester(piviRetrofitClient());
            return homerPiviRequester;
        }

        private GodFatherPiviRequester godFatherPiviRequester() {
            GodFatherPiviRequester godFatherPiviRequester = new GodFatherPiviRequester(piviRetrofitClient());
            return godFatherPiviRequester;
        }

        private HermesPiviRequester hermesPiviRequester() {
            HermesPiviRequester hermesPiviRequester = new HermesPiviRequester(piviRetrofitClient());
            return hermesPiviRequester;
        }

        /**
         * This is the rx BillingRepository, which is different from the imported flow
         * BillingRepository returned by billingRepository2. It takes the cache manager and the
         * Hermes requester. A new instance, with new requesters, is built on every call.
         */
        private ru.valvonex.modelrepository.rx.BillingRepository billingRepository() {
            ICacheManager manager = mainComponent.cacheManager();
            Preconditions.checkNotNullFromComponent(manager);
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            Preconditions.checkNotNullFromComponent(runner);
            // The requesters are passed in the order homer, profit, hermes. The constructor
            // parameters are positional, so swapping two of them would still compile only if their
            // types matched.
            ru.valvonex.modelrepository.rx.BillingRepository billingRepository = new BillingRepositoryImpl(manager, runner, homerPiviRequester(), profitPiviRequester(), hermesPiviRequester());
            return billingRepository;
        }

        /**
         * This is the flow variant. It has no cache manager and uses the GodFather requester where
         * the rx variant uses Hermes. Like the rx variant, it builds new requesters on each call.
         */
        private BillingRepository billingRepository2() {
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            Preconditions.checkNotNullFromComponent(runner);
            BillingRepository billingRepository = new ru.valvonex.modelrepository.flow.BillingRepositoryImpl(runner, homerPiviRequester(), profitPiviRequester(), godFatherPiviRequester());
            return billingRepository;
        }

        private BundleGetCollectionInfoInteractor bundleGetCollectionInfoInteractor() {
            BundleGetCollectionInfoInteractor bundleGetCollectionInfoInteractor = new BundleGetCollectionInfoInteractor(collectionInfoRepository());
            return bundleGetCollectionInfoInteractor;
        }

        private BundleGetMultiPurchaseOptionsInteractor bundleGetMultiPurchaseOptionsInteractor() {
            BundleGetMultiPurchaseOptionsInteractor bundleGetMultiPurchaseOptionsInteractor = new BundleGetMultiPurchaseOptionsInteractor(multiPurchaseOptionsRepository());
            return bundleGetMultiPurchaseOptionsInteractor;
        }

        /**
         * Both the runner and the cache manager must be non-null. Each call returns a new
         * repository, and getNotificationsSettingsInteractor below builds one per interactor.
         */
        private GetNotificationsSettingsRepository getNotificationsSettingsRepository() {
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            Preconditions.checkNotNullFromComponent(runner);
            ICacheManager manager = mainComponent.cacheManager();
            Preconditions.checkNotNullFromComponent(manager);
            GetNotificationsSettingsRepository getNotificationsSettingsRepository = new GetNotificationsSettingsRepository(runner, manager);
            return getNotificationsSettingsRepository;
        }

        private GetNotificationsSettingsInteractor getNotificationsSettingsInteractor() {
            GetNotificationsSettingsInteractor getNotificationsSettingsInteractor = new GetNotificationsSettingsInteractor(getNotificationsSettingsRepository());
            return getNotificationsSettingsInteractor;
        }

        /**
         * This method is not cached. Each call wraps the parent's navigator in a new
         * BaseNavigationInteractor.
         */
        private BaseNavigationInteractor baseNavigationInteractor() {
            Navigator navigator = mainComponent.navigator();
            Preconditions.checkNotNullFromComponent(navigator);
            BaseNavigationInteractor baseNavigationInteractor = new BaseNavigationInteractor(navigator);
            return baseNavigationInteractor;
        }

        private GetTextFromUrlInteractor getTextFromUrlInteractor() {
            // The text repository has no dependencies and is created inline. Every interactor gets
            // its own repository.
            GetTextFromUrlInteractor getTextFromUrlInteractor = new GetTextFromUrlInteractor(new GetTextFromUrlRepositoryImpl());
            return getTextFromUrlInteractor;
        }

        private ConfirmEmailInteractor confirmEmailInteractor() {
            ConfirmEmailInteractor confirmEmailInteractor = new ConfirmEmailInteractor(loginRepository());
            return confirmEmailInteractor;
        }

        /**
         * The alive runner is null-checked first. The confirm-email interactor is then built
         * fresh, with a new login repository, for each popup interactor.
         */
        private ConfirmEmailPopupInteractor confirmEmailPopupInteractor() {
            AliveRunner runner = mainComponent.aliveRunner();
            Preconditions.checkNotNullFromComponent(runner);
            ConfirmEmailPopupInteractor confirmEmailPopupInteractor = new ConfirmEmailPopupInteractor(runner, confirmEmailInteractor());
            return confirmEmailPopupInteractor;
        }

        private ConfirmEmailRocketInteractor confirmEmailRocketInteractor() {
            Rocket rocket = mainComponent.rocket();
            Preconditions.checkNotNullFromComponent(rocket);
            ConfirmEmailRocketInteractor confirmEmailRocketInteractor = new ConfirmEmailRocketInteractor(rocket);
            return confirmEmailRocketInteractor;
        }

        /**
         * Both the navigator and the string resource wrapper must be non-null. A null from the
         * parent component throws before the interactor exists.
         */
        private DownloadsOnboardingNavigationInteractor downloadsOnboardingNavigationInteractor() {
            Navigator navigator = mainComponent.navigator();
            Preconditions.checkNotNullFromComponent(navigator);
            StringResourceWrapper wrapper = mainComponent.stringResourceWrapper();
            Preconditions.checkNotNullFromComponent(wrapper);
            DownloadsOnboardingNavigationInteractor downloadsOnboardingNavigationInteractor = new DownloadsOnboardingNavigationInteractor(navigator, wrapper);
            return downloadsOnboardingNavigationInteractor;
        }

        /**
         * The rocket and the subscription controller are each checked against null. The interactor
         * receives them in that order.
         */
        private DownloadsOnboardingRocketInteractor downloadsOnboardingRocketInteractor() {
            Rocket rocket = mainComponent.rocket();
            Preconditions.checkNotNullFromComponent(rocket);
            SubscriptionController controller = mainComponent.subscriptionController();
            Preconditions.checkNotNullFromComponent(controller);
            DownloadsOnboardingRocketInteractor downloadsOnboardingRocketInteractor = new DownloadsOnboardingRocketInteractor(rocket, controller);
            return downloadsOnboardingRocketInteractor;
        }

        private void initialize(RepositoriesModule repositoriesModuleParam, LongClickOnBoardingModule longClickOnBoardingModuleParam, MainComponent mainComponentParam) {
            // These wrappers take the parent component so its objects are reached through it. The
            // cached factories below hold onto these wrappers, not onto copies of the objects.
            this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
            this.connectionControllerProvider = new ConnectionControllerProvider(mainComponentParam);
            this.navigatorProvider = new NavigatorProvider(mainComponentParam);
            // DoubleCheck makes this provider lazy and cached: the first get() builds
            // BaseScreenDependencies, and every later get() on this component returns that same
            // instance. Its three inputs must be assigned above this line, or the factory would
            // capture null providers.
            this.baseScreenDependenciesProvider = DoubleCheck.provider(new BaseScreenDependencies_Factory(appStatesGraphProvider, connectionControllerProvider, navigatorProvider));
            // This is assigned before every factory that reads it, namely the content, bundles,
            // page, categories and favourite repositories.
            this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
            this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
            // This provider has no DoubleCheck wrapper. Each get() calls the module's provide
            // method again, so callers do not share one ContentRepository unless a cached consumer
            // holds it.
            this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModuleParam, cacheManagerProvider);
            // This interactor is cached, so it keeps the single ContentRepository obtained on its
            // first get(). The content repository provider itself is not cached and would give a
            // new instance on every other get().
            this.getOtherBundlesInteractorProvider = DoubleCheck.provider(new GetOtherBundlesInteractor_Factory(versionInfoProvider, provideContentRepositoryImplProvider));
            this.pageRepositoryProvider = DoubleCheck.provider(new PageRepository_Factory(versionInfoProvider, cacheManagerProvider));
            // pageRepositoryProvider must already be assigned on the line above. The page
            // interactor and its repository are both cached, so the interactor always sees the one
            // PageRepository of this component.
            this.pageInteractorProvider = DoubleCheck.provider(new PageInteractor_Factory(pageRepositoryProvider));
            this.abTestsManagerProvider = new AbTestsManagerProvider(mainComponentParam);
            this.rocketProvider = new RocketProvider(mainComponentParam);
            this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
            this.userControllerProvider = new UserControllerProvider(mainComponentParam);
            this.resourcesWrapperProvider = new ResourcesWrapperProvider(mainComponentParam);
            this.appBuildConfigurationProvider = new AppBuildConfigurationProvider(mainComponentParam);
            // Not cached: each get() asks the module for a categories repository built from the
            // current version info and cache manager providers.
            this.categoriesRepositoryProvider = new RepositoriesModule_CategoriesRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
            this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);
            this.prefetcherProvider = new PrefetcherProvider(mainComponentParam);
            this.watchLaterControllerProvider = new WatchLaterControllerProvider(mainComponentParam);
            this.provideUiKitInformerControllerProvider = new ProvideUiKitInformerControllerProvider(mainComponentParam);
            // Both favourite repository factories depend only on the version info provider. Each
            // get() gives a new repository.
            this.addToFavouriteRepositoryProvider = new AddToFavouriteRepository_Factory(versionInfoProvider);
            this.removeFromFavouriteRepositoryProvider = new RemoveFromFavouriteRepository_Factory(versionInfoProvider);
            this.superVpkControllerModuleProvider = new SuperVpkControllerModuleProvider(mainComponentParam);
            // This provider is not cached. Every get() builds a new
            // AddOrRemoveFavouriteInteractor, and it receives fresh add and remove repositories
            // from the two unscoped factories above.
            this.addOrRemoveFavouriteInteractorProvider = new AddOrRemoveFavouriteInteractor_Factory(addToFavouriteRepositoryProvider, removeFromFavouriteRepositoryProvider, watchLaterControllerProvider, superVpkControllerModuleProvider);
        }
    }
}
