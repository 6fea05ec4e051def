package ru.valvonex.client.screens.di;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.interactor.person.PersonInfoInteractor;
import ru.valvonex.client.appcore.interactor.person.PersonInfoInteractor_Factory;
import ru.valvonex.client.appcore.interactor.person.PersonVideosInteractor;
import ru.valvonex.client.appcore.interactor.person.PersonVideosInteractor_Factory;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor_Factory;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.interactor.pages.MenuInteractor_Factory;
import ru.valvonex.client.screensimpl.person.PersonScreenPresenter;
import ru.valvonex.client.screensimpl.person.PersonScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.person.interactor.PersonNavigationInteractor;
import ru.valvonex.client.screensimpl.person.interactor.PersonNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.person.interactor.PersonRocketInteractor;
import ru.valvonex.client.screensimpl.person.interactor.PersonRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.interactor.ChooseContentQualityRocketInteractor;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.interactor.ChooseContentQualityRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.interactor.PopupDeleteProfileRocketInteractor;
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.interactor.PopupDeleteProfileRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchCatalogPresenter;
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchCatalogPresenter_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchRocketInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchRecommendationsInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchRecommendationsInteractor_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogNavigationInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.searchcatalog.repository.LiveSearchRepository;
import ru.valvonex.client.screensimpl.searchcatalog.repository.LiveSearchRepository_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepositoryImpl;
import ru.valvonex.modelrepository.rx.ContentRepositoryImpl_Factory;
import ru.valvonex.modelrepository.rx.PersonRepository;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PreviewInteractor;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Holds the generated component implementation and has no state of its own.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

    /**
     * Implements ScreenPresenterComponent by holding one Provider per binding. Every field starts
     * null and is filled in during initialization, for example in initialize3, so no provider
     * should be used before that wiring is done.
     */
    public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
        private Provider<AbTestsManager> abTestsManagerProvider;

        private Provider<AliveRunner> aliveRunnerProvider;

        private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

        private Provider<AppStatesGraph> appStatesGraphProvider;

        private Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

        private Provider<ICacheManager> cacheManagerProvider;

        private Provider<ChooseContentQualityRocketInteractor> chooseContentQualityRocketInteractorProvider;

        private Provider<ConnectionController> connectionControllerProvider;

        private Provider<ContentRepositoryImpl> contentRepositoryImplProvider;

        private Provider<Context> contextProvider;

        private Provider<DialogsController> dialogsControllerProvider;

        private Provider<LiveSearchCatalogPresenter> liveSearchCatalogPresenterProvider;

        private Provider<LiveSearchInteractor> liveSearchInteractorProvider;

        private Provider<LiveSearchRecommendationsInteractor> liveSearchRecommendationsInteractorProvider;

        private Provider<LiveSearchRepository> liveSearchRepositoryProvider;

        private Provider<LiveSearchRocketInteractor> liveSearchRocketInteractorProvider;

        private Provider<LongClickContentController> longClickContentControllerProvider;

        private Provider<MenuInteractor> menuInteractorProvider;

        private Provider<Navigator> navigatorProvider;

        private Provider<NotificationsController> notificationsControllerProvider;

        private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

        private Provider<PageInteractor> pageInteractorProvider;

        private Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

        private Provider<PermissionManager> permissionManagerProvider;

        private Provider<PersonInfoInteractor> personInfoInteractorProvider;

        private Provider<PersonNavigationInteractor> personNavigationInteractorProvider;

        private Provider<PersonRocketInteractor> personRocketInteractorProvider;

        private Provider<PersonScreenPresenter> personScreenPresenterProvider;

        private Provider<PersonVideosInteractor> personVideosInteractorProvider;

        private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

        private Provider<PopupDeleteProfileRocketInteractor> popupDeleteProfileRocketInteractorProvider;

        private Provider<PreferencesManager> preferencesManagerProvider;

        private Provider<Prefetcher> prefetcherProvider;

        private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

        private Provider<PreviewInteractor> previewInteractorProvider;

        private Provider<PersonRepository> providePersonRepositoryProvider;

        private Provider<ResourcesWrapper> resourcesWrapperProvider;

        private Provider<Rocket> rocketProvider;

        private Provider<ScreenResultProvider> screenResultProvider;

        private Provider<SearchCatalogNavigationInteractor> searchCatalogNavigationInteractorProvider;

        private Provider<SearchCatalogRocketInteractor> searchCatalogRocketInteractorProvider;

        private Provider<TimeProvider> serverTimeSynchronizerProvider;

        private Provider<StringResourceWrapper> stringResourceWrapperProvider;

        private Provider<SubscriptionController> subscriptionControllerProvider;

        private Provider<SuperVpkController> superVpkControllerModuleProvider;

        private Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider;

        private Provider<UserAccountsController> userAccountsControllerProvider;

        private Provider<UserController> userControllerProvider;

        private Provider<UserDonorController> userDonorControllerProvider;

        private Provider<UserSettings> userSettingsProvider;

        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        /**
         * Wires one part of the provider graph. Many fields read here, such as navigatorProvider,
         * versionInfoProvider, cacheManagerProvider, rocketProvider, prefetcherProvider,
         * stringResourceWrapperProvider and userControllerProvider, are not assigned in this
         * method, so they must already hold their providers when it runs. Each factory stores the
         * field value it is given when it is built. A field that is still null at that moment
         * stays null inside the factory, and the failure only shows when get() is first called.
         */
        private void initialize3(final RepositoriesModule repositoriesModule, final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
            // The providers built from mainComponent are not wrapped in DoubleCheck here, so
            // whether they hand out a shared instance is decided by mainComponent, not by this
            // component.
            this.longClickContentControllerProvider = new LongClickContentControllerProvider(mainComponent);
            this.contextProvider = new ContextProvider(mainComponent);
            // DoubleCheck makes the first get() build the interactor, and every later get() on
            // this component returns that same instance.
            this.searchCatalogNavigationInteractorProvider = DoubleCheck.provider(new SearchCatalogNavigationInteractor_Factory(this.navigatorProvider));
            this.permissionManagerProvider = new PermissionManagerProvider(mainComponent);
            this.screenResultProvider = new ScreenResultProviderProvider(mainComponent);
            // This must be assigned before the next line, which passes it to
            // LiveSearchInteractor_Factory. Swapping the two lines would give that factory null.
            this.liveSearchRepositoryProvider = DoubleCheck.provider(new LiveSearchRepository_Factory(this.versionInfoProvider, this.cacheManagerProvider));
            this.liveSearchInteractorProvider = DoubleCheck.provider(new LiveSearchInteractor_Factory(this.liveSearchRepositoryProvider, this.prefetcherProvider));
            // This is not wrapped in DoubleCheck, so each get() builds a new
            // ContentRepositoryImpl. In this method its only consumer is the scoped
            // recommendations interactor on the next line, so one instance is built for it per
            // component.
            this.contentRepositoryImplProvider = new ContentRepositoryImpl_Factory(this.cacheManagerProvider);
            this.liveSearchRecommendationsInteractorProvider = DoubleCheck.provider(new LiveSearchRecommendationsInteractor_Factory(this.versionInfoProvider, this.contentRepositoryImplProvider, this.prefetcherProvider));
            // This is assigned before the next line because LiveSearchRocketInteractor_Factory
            // takes it. The rocket interactor built there is not wrapped in DoubleCheck, but all
            // its instances share this one SearchCatalogRocketInteractor.
            this.searchCatalogRocketInteractorProvider = DoubleCheck.provider(new SearchCatalogRocketInteractor_Factory(this.rocketProvider, this.stringResourceWrapperProvider));
            this.liveSearchRocketInteractorProvider = new LiveSearchRocketInteractor_Factory(this.rocketProvider, this.searchCatalogRocketInteractorProvider, this.stringResourceWrapperProvider);
            this.userAccountsControllerProvider = new UserAccountsControllerProvider(mainComponent);
            this.userDonorControllerProvider = new UserDonorControllerProvider(mainComponent);
            // This is not wrapped in DoubleCheck, so each get() builds a new MenuInteractor. Most
            // of its twelve inputs come from fields not set in this method.
            this.menuInteractorProvider = new MenuInteractor_Factory(this.versionInfoProvider, this.userControllerProvider, this.stringResourceWrapperProvider, this.notificationsControllerProvider, this.appStatesGraphProvider, this.navigatorProvider, this.rocketProvider, this.subscriptionControllerProvider, this.userAccountsControllerProvider, this.userDonorControllerProvider, this.userSettingsProvider, this.superVpkControllerModuleProvider);
            this.turkDiziStateInteractorProvider = new TurkDiziStateInteractor_Factory(this.appStatesGraphProvider);
            // The argument order must match the factory's parameter order exactly.
            // userControllerProvider appears twice because two parameters take the same binding.
            // Every provider passed here must be assigned above this line or before the method
            // runs, which is why this line comes after the live-search, menu and TurkDizi
            // providers. It is wrapped in DoubleCheck, so there is one presenter per component.
            this.liveSearchCatalogPresenterProvider = DoubleCheck.provider(new LiveSearchCatalogPresenter_Factory(this.userControllerProvider, this.pagesInteractorFactoryProvider, this.longClickContentControllerProvider, this.blocksCarouselStoreInteractorProvider, this.previewInteractorProvider, this.contextProvider, this.connectionControllerProvider, this.pageInteractorProvider, this.searchCatalogNavigationInteractorProvider, this.dialogsControllerProvider, this.permissionManagerProvider, this.appBuildConfigurationProvider, this.userControllerProvider, this.subscriptionControllerProvider, this.versionInfoProvider, this.resourcesWrapperProvider, this.screenResultProvider, this.liveSearchInteractorProvider, this.liveSearchRecommendationsInteractorProvider, this.appStatesGraphProvider, this.navigatorProvider, this.presenterErrorHandlerProvider, this.liveSearchRocketInteractorProvider, this.menuInteractorProvider, this.serverTimeSynchronizerProvider, this.turkDiziStateInteractorProvider, this.abTestsManagerProvider));
            // Both person interactors read providePersonRepositoryProvider and
            // versionInfoProvider, which must be set before this method runs.
            this.personVideosInteractorProvider = DoubleCheck.provider(new PersonVideosInteractor_Factory(this.versionInfoProvider, this.providePersonRepositoryProvider));
            this.personInfoInteractorProvider = DoubleCheck.provider(new PersonInfoInteractor_Factory(this.versionInfoProvider, this.providePersonRepositoryProvider));
            this.personNavigationInteractorProvider = DoubleCheck.provider(new PersonNavigationInteractor_Factory(this.navigatorProvider, this.aliveRunnerProvider));
            this.personRocketInteractorProvider = DoubleCheck.provider(new PersonRocketInteractor_Factory(this.rocketProvider));
            // This follows the four person providers above because it takes all of them.
            // DoubleCheck keeps one presenter per component.
            this.personScreenPresenterProvider = DoubleCheck.provider(new PersonScreenPresenter_Factory(this.personVideosInteractorProvider, this.personInfoInteractorProvider, this.subscriptionControllerProvider, this.personNavigationInteractorProvider, this.personRocketInteractorProvider, this.screenResultProvider, this.navigatorProvider, this.presenterErrorHandlerProvider));
            this.popupDeleteProfileRocketInteractorProvider = DoubleCheck.provider(new PopupDeleteProfileRocketInteractor_Factory(this.rocketProvider, this.stringResourceWrapperProvider));
            this.chooseContentQualityRocketInteractorProvider = new ChooseContentQualityRocketInteractor_Factory(this.rocketProvider);
            this.okHttpProvider = new OkHttpProviderProvider(mainComponent);
            // This must follow the previous line, which assigns okHttpProvider. It is not wrapped
            // in DoubleCheck, so each get() creates a new PiviRetrofitClient.
            this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(this.okHttpProvider, this.preferencesManagerProvider);
        }
    }
}
