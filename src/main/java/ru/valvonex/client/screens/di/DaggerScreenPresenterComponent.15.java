package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.BlocksCarouselController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor;
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor_Factory;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler_Factory;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor_Factory;
import ru.valvonex.client.screens.interactor.HandleDownloadRocketInteractor;
import ru.valvonex.client.screens.interactor.HandleDownloadRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideLightCollectionInfoRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvidePersonRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSubscriptionRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideTvChannelsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.LightCollectionInfoRepository;
import ru.valvonex.modelrepository.rx.PersonRepository;
import ru.valvonex.modelrepository.rx.TvChannelsRepository;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor_Factory;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PagesInteractorFactory_Factory;
import ru.valvonex.pages.interactor.PreviewInteractor;
import ru.valvonex.pages.interactor.PreviewInteractor_Factory;
import ru.valvonex.pages.interactor.rocket.BlocksCarouselRocketInteractor;
import ru.valvonex.pages.interactor.rocket.BlocksCarouselRocketInteractor_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * The provider graph in this component is wired by assignment order, not by the order in which the
 * fields are declared.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

    /**
     * Each instance holds its own DoubleCheck caches, so scoped objects are single per component
     * instance, not per process.
     */
    public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
        private Provider<AbTestsManager> abTestsManagerProvider;

        private Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

        private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

        private Provider<AppStatesGraph> appStatesGraphProvider;

        private Provider<ICacheManager> cacheManagerProvider;

        private Provider<CategoriesRepository> categoriesRepositoryProvider;

        private Provider<ConnectionController> connectionControllerProvider;

        private Provider<Navigator> navigatorProvider;

        private Provider<Prefetcher> prefetcherProvider;

        private Provider<UiKitInformerController> provideUiKitInformerControllerProvider;

        private Provider<ResourcesWrapper> resourcesWrapperProvider;

        private Provider<Rocket> rocketProvider;

        private Provider<TimeProvider> serverTimeSynchronizerProvider;

        private Provider<SubscriptionController> subscriptionControllerProvider;

        private Provider<UserController> userControllerProvider;

        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        private Provider<WatchLaterController> watchLaterControllerProvider;

        private Provider<UserSettings> userSettingsProvider;

        private Provider<NotificationsController> notificationsControllerProvider;

        private Provider<StringResourceWrapper> stringResourceWrapperProvider;

        private Provider<BlocksCarouselRocketInteractor> blocksCarouselRocketInteractorProvider;

        private Provider<BlocksCarouselController> blocksCarouselControllerProvider;

        private Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

        private Provider<OfflineCatalogManager> offlineCatalogProvider;

        private Provider<DownloadStorageHandler> downloadStorageProvider;

        private Provider<DeviceSettingsProvider> deviceSettingsProvider;

        private Provider<HandleDownloadRocketInteractor> handleDownloadRocketInteractorProvider;

        private Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

        private Provider<DialogsController> dialogsControllerProvider;

        private Provider<ru.valvonex.modelrepository.rx.LandingRepository> provideSubscriptionRepositoryProvider;

        private Provider<PersonRepository> providePersonRepositoryProvider;

        private Provider<TvChannelsRepository> provideTvChannelsRepositoryProvider;

        private Provider<LightCollectionInfoRepository> provideLightCollectionInfoRepositoryProvider;

        private Provider<PerfSettingsController> perfSettingsControllerProvider;

        private Provider<PreviewInteractor> previewInteractorProvider;

        private Provider<AliveRunner> aliveRunnerProvider;

        private Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

        private Provider<CheckSegmentInteractor> checkSegmentInteractorProvider;

        private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

        private Provider<DeviceIdProvider> deviceIdProvider;

        private Provider<PreferencesManager> preferencesManagerProvider;

        private Provider<ru.valvonex.modelrepository.rx.UserRepository> provideUserRepositoryProvider;

        /**
         * Fields used here but not assigned here, such as rocketProvider, userControllerProvider
         * and versionInfoProvider, must already be set before this runs. Each factory keeps the
         * Provider reference it is given, so one that is still null now stays null and fails only
         * when get() is called later.
         */
        private void initialize2(final RepositoriesModule repositoriesModuleParam, final LongClickOnBoardingModule longClickOnBoardingModuleParam, final MainComponent mainComponent) {
            // Providers built from mainComponent are created ahead of the local factories that are
            // handed them below.
            this.userSettingsProvider = new UserSettingsProvider(mainComponent);
            this.notificationsControllerProvider = new NotificationsControllerProvider(mainComponent);
            this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponent);
            // Not wrapped in DoubleCheck, so every get() builds a new
            // BlocksCarouselRocketInteractor. It needs stringResourceWrapperProvider, which is why
            // that provider is assigned on the line above.
            this.blocksCarouselRocketInteractorProvider = new BlocksCarouselRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider);
            this.blocksCarouselControllerProvider = new BlocksCarouselControllerProvider(mainComponent);
            // DoubleCheck creates the instance on the first get() and returns that same instance
            // on every later call. Its double-checked locking means concurrent first calls still
            // create only one.
            this.blocksCarouselStoreInteractorProvider = DoubleCheck.provider(BlocksCarouselStoreInteractor_Factory.create());
            this.offlineCatalogProvider = new OfflineCatalogProvider(mainComponent);
            this.downloadStorageProvider = new DownloadStorageProvider(mainComponent);
            this.deviceSettingsProvider = new DeviceSettingsProviderProvider(mainComponent);
            this.handleDownloadRocketInteractorProvider = DoubleCheck.provider(new HandleDownloadRocketInteractor_Factory(rocketProvider));
            // Needs stringResourceWrapperProvider and handleDownloadRocketInteractorProvider, so
            // both are assigned above it. Because it is scoped, every consumer in this component
            // shares one HandleDownloadInteractor.
            this.handleDownloadInteractorProvider = DoubleCheck.provider(new HandleDownloadInteractor_Factory(stringResourceWrapperProvider, userControllerProvider, subscriptionControllerProvider, provideUiKitInformerControllerProvider, offlineCatalogProvider, downloadStorageProvider, navigatorProvider, deviceSettingsProvider, handleDownloadRocketInteractorProvider, connectionControllerProvider));
            this.dialogsControllerProvider = new DialogsControllerProvider(mainComponent);
            // The repository factories are unscoped: each get() calls the RepositoriesModule
            // method again with freshly resolved dependencies.
            this.provideSubscriptionRepositoryProvider = new RepositoriesModule_ProvideSubscriptionRepositoryFactory(repositoriesModuleParam, versionInfoProvider);
            this.providePersonRepositoryProvider = new RepositoriesModule_ProvidePersonRepositoryFactory(repositoriesModuleParam, cacheManagerProvider);
            this.provideTvChannelsRepositoryProvider = new RepositoriesModule_ProvideTvChannelsRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
            this.provideLightCollectionInfoRepositoryProvider = new RepositoriesModule_ProvideLightCollectionInfoRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
            this.perfSettingsControllerProvider = new PerfSettingsControllerProvider(mainComponent);
            // Needs perfSettingsControllerProvider, so it follows that assignment. Scoped, so one
            // PreviewInteractor is shared within this component.
            this.previewInteractorProvider = DoubleCheck.provider(new PreviewInteractor_Factory(cacheManagerProvider, versionInfoProvider, perfSettingsControllerProvider, abTestsManagerProvider));
            this.aliveRunnerProvider = new AliveRunnerProvider(mainComponent);
            this.deviceIdProvider = new DeviceIdProviderProvider(mainComponent);
            this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponent);
            // Must be assigned before checkSegmentInteractorProvider, which takes it as a
            // dependency.
            this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(repositoriesModuleParam, cacheManagerProvider, versionInfoProvider, userControllerProvider, deviceIdProvider, preferencesManagerProvider);
            // Unscoped, so each get() builds its own CheckSegmentInteractor. It is assigned before
            // pagesInteractorFactoryProvider, which consumes it.
            this.checkSegmentInteractorProvider = new CheckSegmentInteractor_Factory(versionInfoProvider, provideUserRepositoryProvider, preferencesManagerProvider, serverTimeSynchronizerProvider);
            // Comes last because it takes almost every provider built above, and moving it earlier
            // would hand it null references. DoubleCheck makes one PagesInteractorFactory per
            // component, built on the first get(). Its dependencies are resolved at that point,
            // not here.
            this.pagesInteractorFactoryProvider = DoubleCheck.provider(new PagesInteractorFactory_Factory(abTestsManagerProvider, rocketProvider, versionInfoProvider, cacheManagerProvider, navigatorProvider, subscriptionControllerProvider, userControllerProvider, resourcesWrapperProvider, appBuildConfigurationProvider, categoriesRepositoryProvider, appStatesGraphProvider, serverTimeSynchronizerProvider, prefetcherProvider, watchLaterControllerProvider, provideUiKitInformerControllerProvider, addOrRemoveFavouriteInteractorProvider, userSettingsProvider, notificationsControllerProvider, blocksCarouselRocketInteractorProvider, blocksCarouselControllerProvider, blocksCarouselStoreInteractorProvider, handleDownloadInteractorProvider, downloadStorageProvider, dialogsControllerProvider, provideSubscriptionRepositoryProvider, providePersonRepositoryProvider, provideTvChannelsRepositoryProvider, provideLightCollectionInfoRepositoryProvider, previewInteractorProvider, perfSettingsControllerProvider, aliveRunnerProvider, checkSegmentInteractorProvider));
            // Scoped, so one PresenterErrorHandler is shared by every consumer of this component.
            this.presenterErrorHandlerProvider = DoubleCheck.provider(new PresenterErrorHandler_Factory(connectionControllerProvider, appStatesGraphProvider));
        }
    }
}
