package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.appcore.interactor.broadcasts.BroadcastAdditionalMaterialsInteractor;
import ru.valvonex.client.appcore.interactor.broadcasts.BroadcastAdditionalMaterialsInteractor_Factory;
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor;
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor_Factory;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.InformerInteractor;
import ru.valvonex.client.screensimpl.adultprofile.interactor.AdultProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.adultprofile.interactor.AdultProfileNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.adultprofile.interactor.RocketAdultProfileInteractor;
import ru.valvonex.client.screensimpl.adultprofile.interactor.RocketAdultProfileInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastInfoInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastNavigationInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastScreenInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastScreenInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastUpdatingInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastUpdatingInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.ElseBroadcastsInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.ElseBroadcastsInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastButtonRocketInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastButtonRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastMaterialsRocketInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastMaterialsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastPageInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastShareRocketInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastShareRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.ElseBroadcastsRocketInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.ElseBroadcastsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarPresenter;
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarPresenter_Factory;
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarRocketInteractor;
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.recommendations.RecommendationsScreenPresenter;
import ru.valvonex.client.screensimpl.recommendations.RecommendationsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsInteractor;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsInteractor_Factory;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsNavigationInteractor;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsRocketInteractor;
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.recommendations.repository.RecommendationsRepository;
import ru.valvonex.client.screensimpl.recommendations.repository.RecommendationsRepository_Factory;
import ru.valvonex.client.screensimpl.semanticsearch.SemanticSearchPresenter;
import ru.valvonex.client.screensimpl.semanticsearch.SemanticSearchPresenter_Factory;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchInteractor;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchInteractor_Factory;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchNavigationInteractor;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchRocketInteractor;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.semanticsearch.repository.SemanticSearchRepository;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_BroadcastsRepositoryFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PreviewInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Generated Dagger component. The impl class wires the providers for the semantic search,
 * recommendations, adult profile, choose avatar and broadcast interactors and presenters.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

	/**
	 * Holds one Provider per binding. The initialize methods assign these fields in dependency
	 * order, so a provider is always created after the providers it is built from.
	 */
	public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
		private Provider<AbTestsManager> abTestsManagerProvider;

		private Provider<AdultProfileNavigationInteractor> adultProfileNavigationInteractorProvider;

		private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

		private Provider<AppStatesGraph> appStatesGraphProvider;

		private Provider<BaseNavigationInteractor> baseNavigationInteractorProvider;

		private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

		private Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

		private Provider<BroadcastAdditionalMaterialsInteractor> broadcastAdditionalMaterialsInteractorProvider;

		private Provider<BroadcastButtonRocketInteractor> broadcastButtonRocketInteractorProvider;

		private Provider<BroadcastInfoInteractor> broadcastInfoInteractorProvider;

		private Provider<BroadcastMaterialsRocketInteractor> broadcastMaterialsRocketInteractorProvider;

		private Provider<BroadcastNavigationInteractor> broadcastNavigationInteractorProvider;

		private Provider<BroadcastScreenInteractor> broadcastScreenInteractorProvider;

		private Provider<BroadcastShareRocketInteractor> broadcastShareRocketInteractorProvider;

		private Provider<BroadcastUpdatingInteractor> broadcastUpdatingInteractorProvider;

		private Provider<BroadcastsRepository> broadcastsRepositoryProvider;

		private Provider<ICacheManager> cacheManagerProvider;

		private Provider<ChooseAvatarPresenter> chooseAvatarPresenterProvider;

		private Provider<ChooseAvatarRocketInteractor> chooseAvatarRocketInteractorProvider;

		private Provider<ElseBroadcastsInteractor> elseBroadcastsInteractorProvider;

		private Provider<ElseBroadcastsRocketInteractor> elseBroadcastsRocketInteractorProvider;

		private Provider<GetBroadcastStatusInteractor> getBroadcastStatusInteractorProvider;

		private Provider<InformerInteractor> informerInteractorProvider;

		private Provider<UiKitLoaderController> loaderControllerProvider;

		private Provider<LongClickContentController> longClickContentControllerProvider;

		private Provider<Navigator> navigatorProvider;

		private Provider<PageInteractor> pageInteractorProvider;

		private Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

		private Provider<Prefetcher> prefetcherProvider;

		private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

		private Provider<PreviewInteractor> previewInteractorProvider;

		private Provider<ProfilesController> profilesControllerProvider;

		private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

		private Provider<RecommendationsInteractor> recommendationsInteractorProvider;

		private Provider<RecommendationsNavigationInteractor> recommendationsNavigationInteractorProvider;

		private Provider<RecommendationsRepository> recommendationsRepositoryProvider;

		private Provider<RecommendationsRocketInteractor> recommendationsRocketInteractorProvider;

		private Provider<RecommendationsScreenPresenter> recommendationsScreenPresenterProvider;

		private Provider<ResourcesWrapper> resourcesWrapperProvider;

		private Provider<RocketAdultProfileInteractor> rocketAdultProfileInteractorProvider;

		private Provider<Rocket> rocketProvider;

		private Provider<ScreenResultProvider> screenResultProvider;

		private Provider<SemanticSearchInteractor> semanticSearchInteractorProvider;

		private Provider<SemanticSearchNavigationInteractor> semanticSearchNavigationInteractorProvider;

		private Provider<SemanticSearchPresenter> semanticSearchPresenterProvider;

		private Provider<SemanticSearchRepository> semanticSearchRepositoryProvider;

		private Provider<SemanticSearchRocketInteractor> semanticSearchRocketInteractorProvider;

		private Provider<TimeProvider> serverTimeSynchronizerProvider;

		private Provider<StringResourceWrapper> stringResourceWrapperProvider;

		private Provider<SubscriptionController> subscriptionControllerProvider;

		private Provider<UserController> userControllerProvider;

		private Provider<VersionInfoProvider.Runner> versionInfoProvider;

		/**
		 * Runs one step of the wiring, and the order of its statements matters. Each factory
		 * stores the provider references it receives when it is constructed, so a provider field
		 * must be assigned before any later line passes it on. Fields read here but not assigned
		 * here, such as rocketProvider, navigatorProvider and prefetcherProvider, must already be
		 * set when this method runs; a field still null at this point stays null inside every
		 * factory built from it.
		 */
		private void initialize26(RepositoriesModule repositoriesModule, LongClickOnBoardingModule longClickOnBoardingModule, MainComponent component) {
    // DoubleCheck.provider memoizes: the first get() builds the interactor and every later get()
    // on this component returns that same instance. Factories that are not wrapped this way build
    // a new object on each get().
    this.semanticSearchInteractorProvider = DoubleCheck.provider(new SemanticSearchInteractor_Factory(this.subscriptionControllerProvider, this.prefetcherProvider, semanticSearchRepositoryProvider));
    this.semanticSearchNavigationInteractorProvider = DoubleCheck.provider(new SemanticSearchNavigationInteractor_Factory(this.navigatorProvider));
    this.semanticSearchRocketInteractorProvider = DoubleCheck.provider(new SemanticSearchRocketInteractor_Factory(this.rocketProvider));
    // Reads semanticSearchInteractorProvider, semanticSearchNavigationInteractorProvider and
    // semanticSearchRocketInteractorProvider, so those three must be assigned first. Because the
    // presenter is memoized, every request for it on this component gets the same presenter.
    this.semanticSearchPresenterProvider = DoubleCheck.provider(new SemanticSearchPresenter_Factory(this.rocketProvider, this.baseScreenDependenciesProvider, this.screenResultProvider, this.semanticSearchInteractorProvider, this.semanticSearchNavigationInteractorProvider, this.navigatorProvider, this.semanticSearchRocketInteractorProvider, this.userControllerProvider, this.appBuildConfigurationProvider));
    this.recommendationsRepositoryProvider = DoubleCheck.provider(new RecommendationsRepository_Factory(this.versionInfoProvider, this.cacheManagerProvider));
    this.recommendationsInteractorProvider = DoubleCheck.provider(new RecommendationsInteractor_Factory(this.recommendationsRepositoryProvider, this.prefetcherProvider));
    this.recommendationsNavigationInteractorProvider = DoubleCheck.provider(new RecommendationsNavigationInteractor_Factory(this.navigatorProvider));
    this.recommendationsRocketInteractorProvider = DoubleCheck.provider(new RecommendationsRocketInteractor_Factory(this.rocketProvider));
    // Shares recommendationsRepositoryProvider through recommendationsInteractorProvider. Both are
    // memoized, so one repository instance serves the recommendations screen for the lifetime of
    // this component.
    this.recommendationsScreenPresenterProvider = DoubleCheck.provider(new RecommendationsScreenPresenter_Factory(this.rocketProvider, this.baseScreenDependenciesProvider, this.screenResultProvider, this.recommendationsInteractorProvider, this.recommendationsNavigationInteractorProvider, this.navigatorProvider, this.recommendationsRocketInteractorProvider, this.userControllerProvider, this.appBuildConfigurationProvider, this.stringResourceWrapperProvider, this.subscriptionControllerProvider));
    this.adultProfileNavigationInteractorProvider = DoubleCheck.provider(new AdultProfileNavigationInteractor_Factory(this.navigatorProvider));
    this.rocketAdultProfileInteractorProvider = DoubleCheck.provider(new RocketAdultProfileInteractor_Factory(this.rocketProvider, this.stringResourceWrapperProvider));
    // Left unscoped, so each get() constructs a new rocket interactor. The memoized presenter on
    // the next line receives this factory itself, not a single instance.
    this.chooseAvatarRocketInteractorProvider = new ChooseAvatarRocketInteractor_Factory(this.rocketProvider, this.stringResourceWrapperProvider);
    // Sixteen dependencies are passed in constructor order. Reordering them breaks the call, or
    // silently swaps two arguments of the same type. chooseAvatarRocketInteractorProvider from the
    // previous line must already be set.
    this.chooseAvatarPresenterProvider = DoubleCheck.provider(new ChooseAvatarPresenter_Factory(this.pageInteractorProvider, this.pagesInteractorFactoryProvider, this.appBuildConfigurationProvider, this.longClickContentControllerProvider, this.blocksCarouselStoreInteractorProvider, this.previewInteractorProvider, this.profilesControllerProvider, this.screenResultProvider, this.loaderControllerProvider, this.stringResourceWrapperProvider, this.baseNavigationInteractorProvider, this.userControllerProvider, this.navigatorProvider, this.presenterErrorHandlerProvider, this.chooseAvatarRocketInteractorProvider, this.abTestsManagerProvider));
    // Unscoped: every get() creates a new navigation interactor bound to the shared navigator and
    // states graph providers.
    this.broadcastNavigationInteractorProvider = new BroadcastNavigationInteractor_Factory(this.navigatorProvider, this.appStatesGraphProvider);
    // Not wrapped in DoubleCheck, so each get() goes through RepositoriesModule again. Whether
    // that yields a shared repository is up to the module, not this component. It must be assigned
    // here, before the broadcast interactors below that capture it.
    this.broadcastsRepositoryProvider = new RepositoriesModule_BroadcastsRepositoryFactory(repositoriesModule, this.versionInfoProvider, this.cacheManagerProvider);
    // The only memoized broadcast interactor in this block. The other broadcast factories below
    // are unscoped and hand out a fresh object per get().
    this.elseBroadcastsInteractorProvider = DoubleCheck.provider(new ElseBroadcastsInteractor_Factory(this.broadcastsRepositoryProvider, this.prefetcherProvider, this.serverTimeSynchronizerProvider));
    this.broadcastInfoInteractorProvider = new BroadcastInfoInteractor_Factory(this.broadcastsRepositoryProvider, this.prefetcherProvider, this.resourcesWrapperProvider);
    // Takes broadcastInfoInteractorProvider, which is unscoped. Each screen interactor built
    // therefore gets its own info interactor rather than a shared one.
    this.broadcastScreenInteractorProvider = new BroadcastScreenInteractor_Factory(this.provideBillingRepositoryProvider, this.broadcastInfoInteractorProvider, this.broadcastsRepositoryProvider, this.informerInteractorProvider);
    this.getBroadcastStatusInteractorProvider = new GetBroadcastStatusInteractor_Factory(this.broadcastsRepositoryProvider, this.versionInfoProvider);
    // Depends on getBroadcastStatusInteractorProvider from the line above, so these two lines must
    // stay in this order.
    this.broadcastUpdatingInteractorProvider = new BroadcastUpdatingInteractor_Factory(this.provideBillingRepositoryProvider, this.getBroadcastStatusInteractorProvider, this.informerInteractorProvider);
    this.broadcastAdditionalMaterialsInteractorProvider = new BroadcastAdditionalMaterialsInteractor_Factory(this.broadcastsRepositoryProvider, this.versionInfoProvider);
    // Each of these four rocket interactor factories receives its own
    // BroadcastPageInteractor_Factory.create() result. None of the four is memoized.
    this.broadcastButtonRocketInteractorProvider = new BroadcastButtonRocketInteractor_Factory(this.rocketProvider, BroadcastPageInteractor_Factory.create());
    this.broadcastMaterialsRocketInteractorProvider = new BroadcastMaterialsRocketInteractor_Factory(this.rocketProvider, BroadcastPageInteractor_Factory.create());
    this.elseBroadcastsRocketInteractorProvider = new ElseBroadcastsRocketInteractor_Factory(this.rocketProvider, BroadcastPageInteractor_Factory.create());
    this.broadcastShareRocketInteractorProvider = new BroadcastShareRocketInteractor_Factory(this.rocketProvider, BroadcastPageInteractor_Factory.create());
  }
}
}
