package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConfirmEmailInformerController;
import ru.valvonex.appcore.entity.ConfirmEmailInformerController_Factory;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor_Factory;
import ru.valvonex.client.appcore.interactor.ConfirmEmailRocketInteractor;
import ru.valvonex.client.appcore.interactor.ConfirmEmailRocketInteractor_Factory;
import ru.valvonex.client.appcore.interactor.filter.LanguagesInteractor;
import ru.valvonex.client.appcore.interactor.filter.LanguagesInteractor_Factory;
import ru.valvonex.client.appcore.repository.SortRepository;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.FeatureToggleInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.FeatureToggleInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.screens.interactor.CollectionItemsInteractor;
import ru.valvonex.client.screens.interactor.CollectionItemsInteractor_Factory;
import ru.valvonex.client.screens.interactor.SortRocketInteractor;
import ru.valvonex.client.screens.interactor.SortRocketInteractor_Factory;
import ru.valvonex.client.screens.repository.CollectionItemsRepository;
import ru.valvonex.client.screens.repository.CollectionItemsRepository_Factory;
import ru.valvonex.client.screensimpl.genres.GenresScreenPresenter;
import ru.valvonex.client.screensimpl.genres.GenresScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.genres.interactor.GenreBannerAuditInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenreBannerAuditInteractor_Factory;
import ru.valvonex.client.screensimpl.genres.interactor.GenresInfoInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresItemsInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresNavigationInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresRocketInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencollection.CollectionScreenPresenter;
import ru.valvonex.client.screensimpl.screencollection.CollectionScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionInfoInteractor;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionNavigationInteractor;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionRocketInteractor;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screencollection.repository.CollectionInfoRepository;
import ru.valvonex.client.screensimpl.screencollection.repository.CollectionInfoRepository_Factory;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideLandingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideLoginRepositoryImplFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.modelrepository.rx.LanguagesRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.AuthPiviRequester_Factory;
import ru.valvonex.pivi.HermesPiviRequester;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.pivi.RabbiRequester;
import ru.valvonex.pivi.RabbiRequester_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
public final class DaggerScreenPresenterComponent {

    /**
     * Implements ScreenPresenterComponent by keeping one Provider per binding in non-final fields.
     * The fields are listed alphabetically. The order in which they are assigned follows the
     * dependencies between bindings, not this listing.
     */
    public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
        /**
         * A field holds null until its initialize step assigns it. Any factory built from it
         * earlier would keep that null.
         */
        private Provider<AliveRunner> aliveRunnerProvider;
        private Provider<AppBuildConfiguration> appBuildConfigurationProvider;
        private Provider<AppStatesGraph> appStatesGraphProvider;
        private Provider<AuthPiviRequester> authPiviRequesterProvider;
        private Provider<Auth> authProvider;
        private Provider<ICacheManager> cacheManagerProvider;
        private Provider<CollectionInfoInteractor> collectionInfoInteractorProvider;
        private Provider<CollectionInfoRepository> collectionInfoRepositoryProvider;
        private Provider<CollectionItemsInteractor> collectionItemsInteractorProvider;
        private Provider<CollectionItemsRepository> collectionItemsRepositoryProvider;
        private Provider<CollectionNavigationInteractor> collectionNavigationInteractorProvider;
        private Provider<CollectionRocketInteractor> collectionRocketInteractorProvider;
        private Provider<CollectionScreenPresenter> collectionScreenPresenterProvider;
        private Provider<ConfirmEmailInformerController> confirmEmailInformerControllerProvider;
        private Provider<ConfirmEmailInteractor> confirmEmailInteractorProvider;
        private Provider<ConfirmEmailRocketInteractor> confirmEmailRocketInteractorProvider;
        private Provider<DeviceIdProvider> deviceIdProvider;
        private Provider<FeatureToggleInteractor> featureToggleInteractorProvider;
        private Provider<FilterUtils> filterUtilsProvider;
        private Provider<GenreBannerAuditInteractor> genreBannerAuditInteractorProvider;
        private Provider<GenresInfoInteractor> genresInfoInteractorProvider;
        private Provider<GenresItemsInteractor> genresItemsInteractorProvider;
        private Provider<GenresNavigationInteractor> genresNavigationInteractorProvider;
        private Provider<GenresRocketInteractor> genresRocketInteractorProvider;
        private Provider<GenresScreenPresenter> genresScreenPresenterProvider;
        private Provider<HermesPiviRequester> hermesPiviRequesterProvider;
        private Provider<HomerPiviRequester> homerPiviRequesterProvider;
        private Provider<LanguagesInteractor> languagesInteractorProvider;
        private Provider<LanguagesRepository> languagesRepositoryProvider;
        private Provider<UiKitLoaderController> loaderControllerProvider;
        private Provider<Navigator> navigatorProvider;
        private Provider<PiviRetrofitClient> piviRetrofitClientProvider;
        private Provider<Prefetcher> prefetcherProvider;
        private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;
        private Provider<ProfitPiviRequester> profitPiviRequesterProvider;
        private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;
        private Provider<LandingRepository> provideLandingRepositoryProvider;
        private Provider<LoginRepository> provideLoginRepositoryImplProvider;
        private Provider<UiKitInformerController> provideUiKitInformerControllerProvider;
        private Provider<RabbiRequester> rabbiRequesterProvider;
        private Provider<ResourcesWrapper> resourcesWrapperProvider;
        private Provider<Rocket> rocketProvider;
        private Provider<ScreenResultProvider> screenResultProvider;
        private Provider<SortRepository> sortRepositoryProvider;
        private Provider<SortRocketInteractor> sortRocketInteractorProvider;
        private Provider<StringResourceWrapper> stringResourceWrapperProvider;
        private Provider<SubscriptionController> subscriptionControllerProvider;
        private Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider;
        private Provider<UserController> userControllerProvider;
        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        /**
         * Each factory below keeps the provider reference it is given at construction, so every
         * field read here must already hold its provider before this method runs. A field that is
         * still null at that point is captured as null and only fails when the dependent object is
         * first requested. The same rule fixes the order inside the method: for example,
         * sortRocketInteractorProvider is assigned before the genres and collection presenters
         * read it back from the field.
         */
        private void initialize5(RepositoriesModule module, LongClickOnBoardingModule module1, MainComponent component) {
            Provider<Rocket> rocketProvider = this.rocketProvider;
            // DoubleCheck.provider memoizes: the first get() builds the interactor, and every
            // later get() on this component returns that same instance. Providers not wrapped this
            // way build a new object on every get().
            this.sortRocketInteractorProvider = DoubleCheck.provider(new SortRocketInteractor_Factory(rocketProvider));
            Provider<Rocket> rocketProvider1 = this.rocketProvider;
            Provider<StringResourceWrapper> stringResourceWrapperProvider = this.stringResourceWrapperProvider;
            this.genresRocketInteractorProvider = DoubleCheck.provider(new GenresRocketInteractor_Factory(rocketProvider1,
                    stringResourceWrapperProvider));
            Provider<LanguagesRepository> languagesRepositoryProvider = this.languagesRepositoryProvider;
            // This is unscoped, so every get() builds a new LanguagesInteractor over the provider
            // held in languagesRepositoryProvider.
            this.languagesInteractorProvider = new LanguagesInteractor_Factory(languagesRepositoryProvider);
            // The banner audit interactor takes no dependencies, so it has no ordering constraint.
            // It is still memoized, giving one instance per component.
            this.genreBannerAuditInteractorProvider = DoubleCheck.provider(GenreBannerAuditInteractor_Factory.create());
            // The field and the local hold the same FilterUtilsProvider object, built from
            // component. It is not memoized, so each get() goes back to component.
            FilterUtilsProvider provider = (FilterUtilsProvider) (this.filterUtilsProvider = new FilterUtilsProvider(component));
            Provider<ScreenResultProvider> screenResultProvider = this.screenResultProvider;
            Provider<Navigator> navigatorProvider = this.navigatorProvider;
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider = this.presenterErrorHandlerProvider;
            Provider<GenresNavigationInteractor> genresNavigationInteractorProvider = this.genresNavigationInteractorProvider;
            Provider<GenresItemsInteractor> genresItemsInteractorProvider = this.genresItemsInteractorProvider;
            Provider<GenresInfoInteractor> genresInfoInteractorProvider = this.genresInfoInteractorProvider;
            Provider<SortRocketInteractor> sortRocketInteractorProvider = this.sortRocketInteractorProvider;
            Provider<SortRepository> sortRepositoryProvider = this.sortRepositoryProvider;
            Provider<StringResourceWrapper> stringResourceWrapperProvider1 = this.stringResourceWrapperProvider;
            Provider<ResourcesWrapper> resourcesWrapperProvider = this.resourcesWrapperProvider;
            Provider<GenresRocketInteractor> genresRocketInteractorProvider = this.genresRocketInteractorProvider;
            Provider<UserController> userControllerProvider = this.userControllerProvider;
            Provider<AppBuildConfiguration> appBuildConfigurationProvider = this.appBuildConfigurationProvider;
            Provider<LanguagesInteractor> languagesInteractorProvider = this.languagesInteractorProvider;
            Provider<GenreBannerAuditInteractor> genreBannerAuditInteractorProvider = this.genreBannerAuditInteractorProvider;
            Provider<SubscriptionController> subscriptionControllerProvider = this.subscriptionControllerProvider;
            // Arguments are positional and must follow the factory's parameter order.
            // navigatorProvider and screenResultProvider each fill two slots, so both slots draw
            // from one provider. Dropping the repeat or reordering would shift every later
            // argument into the wrong parameter.
            genresScreenPresenterProvider = DoubleCheck.provider(new GenresScreenPresenter_Factory(screenResultProvider,
                    navigatorProvider, presenterErrorHandlerProvider, genresNavigationInteractorProvider,
                    genresItemsInteractorProvider, genresInfoInteractorProvider, navigatorProvider,
                    sortRocketInteractorProvider, sortRepositoryProvider, stringResourceWrapperProvider1,
                    resourcesWrapperProvider, genresRocketInteractorProvider, screenResultProvider,
                    userControllerProvider, appBuildConfigurationProvider, languagesInteractorProvider,
                    genreBannerAuditInteractorProvider, subscriptionControllerProvider, provider));
            Provider<Navigator> navigatorProvider1 = this.navigatorProvider;
            this.collectionNavigationInteractorProvider = DoubleCheck.provider(new CollectionNavigationInteractor_Factory(navigatorProvider1));
            Provider<VersionInfoProvider.Runner> versionInfoProvider = this.versionInfoProvider;
            Provider<ICacheManager> cacheManagerProvider = this.cacheManagerProvider;
            // The raw-typed local is the same memoized provider stored in
            // collectionItemsRepositoryProvider. The interactor and any reader of the field
            // therefore share one repository instance. provider2 and provider3 below follow the
            // same pattern.
            Provider provider1 = collectionItemsRepositoryProvider = DoubleCheck.provider(new CollectionItemsRepository_Factory(versionInfoProvider,
                    cacheManagerProvider));
            Provider<Prefetcher> prefetcherProvider = this.prefetcherProvider;
            this.collectionItemsInteractorProvider = DoubleCheck.provider(new CollectionItemsInteractor_Factory(provider1,
                    prefetcherProvider));
            Provider<VersionInfoProvider.Runner> versionInfoProvider1 = this.versionInfoProvider;
            Provider<ICacheManager> cacheManagerProvider1 = this.cacheManagerProvider;
            Provider provider2 = collectionInfoRepositoryProvider = DoubleCheck.provider(new CollectionInfoRepository_Factory(versionInfoProvider1,
                    cacheManagerProvider1));
            this.collectionInfoInteractorProvider = DoubleCheck.provider(new CollectionInfoInteractor_Factory(provider2));
            Provider<Rocket> rocketProvider2 = this.rocketProvider;
            Provider<StringResourceWrapper> stringResourceWrapperProvider2 = this.stringResourceWrapperProvider;
            Provider provider3 = collectionRocketInteractorProvider = DoubleCheck.provider(new CollectionRocketInteractor_Factory(rocketProvider2,
                    stringResourceWrapperProvider2));
            Provider<ScreenResultProvider> screenResultProvider1 = this.screenResultProvider;
            Provider<Navigator> navigatorProvider2 = this.navigatorProvider;
            Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider = this.turkDiziStateInteractorProvider;
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider1 = this.presenterErrorHandlerProvider;
            Provider<CollectionNavigationInteractor> collectionNavigationInteractorProvider = this.collectionNavigationInteractorProvider;
            Provider<CollectionItemsInteractor> collectionItemsInteractorProvider = this.collectionItemsInteractorProvider;
            Provider<CollectionInfoInteractor> collectionInfoInteractorProvider = this.collectionInfoInteractorProvider;
            Provider<SortRocketInteractor> sortRocketInteractorProvider1 = this.sortRocketInteractorProvider;
            Provider<SortRepository> sortRepositoryProvider1 = this.sortRepositoryProvider;
            Provider<StringResourceWrapper> stringResourceWrapperProvider3 = this.stringResourceWrapperProvider;
            Provider<ResourcesWrapper> resourcesWrapperProvider1 = this.resourcesWrapperProvider;
            Provider<UserController> userControllerProvider1 = this.userControllerProvider;
            Provider<AppBuildConfiguration> appBuildConfigurationProvider1 = this.appBuildConfigurationProvider;
            Provider<SubscriptionController> subscriptionControllerProvider1 = this.subscriptionControllerProvider;
            Provider<FilterUtils> filterUtilsProvider = this.filterUtilsProvider;
            // As with the genres presenter, screenResultProvider1 fills two slots. provider3 is
            // the memoized collection rocket interactor, passed through its local rather than the
            // field. filterUtilsProvider is read back from the field set for the genres presenter,
            // so both presenters share that one FilterUtilsProvider object.
            collectionScreenPresenterProvider = DoubleCheck.provider(new CollectionScreenPresenter_Factory(screenResultProvider1,
                    navigatorProvider2, turkDiziStateInteractorProvider, presenterErrorHandlerProvider1,
                    collectionNavigationInteractorProvider, collectionItemsInteractorProvider,
                    collectionInfoInteractorProvider, sortRocketInteractorProvider1, sortRepositoryProvider1,
                    stringResourceWrapperProvider3, resourcesWrapperProvider1, provider3, screenResultProvider1,
                    userControllerProvider1, appBuildConfigurationProvider1, subscriptionControllerProvider1,
                    filterUtilsProvider));
            // AuthProvider and LoaderControllerProvider take their objects from component rather
            // than from providers built in this component. They depend on nothing assigned earlier
            // in this method.
            authProvider = new AuthProvider(component);
            Provider<PiviRetrofitClient> piviRetrofitClientProvider = this.piviRetrofitClientProvider;
            // HermesPiviRequester_Factory is not memoized. Handing the factory itself to the
            // billing repository factory means each billing repository built gets a fresh
            // HermesPiviRequester.
            HermesPiviRequester_Factory factory = (HermesPiviRequester_Factory) (hermesPiviRequesterProvider = new HermesPiviRequester_Factory(piviRetrofitClientProvider));
            Provider<ICacheManager> cacheManagerProvider2 = this.cacheManagerProvider;
            Provider<VersionInfoProvider.Runner> versionInfoProvider2 = this.versionInfoProvider;
            Provider<HomerPiviRequester> homerPiviRequesterProvider = this.homerPiviRequesterProvider;
            Provider<ProfitPiviRequester> profitPiviRequesterProvider = this.profitPiviRequesterProvider;
            // The billing, landing and login repository providers call into module on every get()
            // and are not memoized, so each consumer receives its own repository object.
            provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(module,
                    cacheManagerProvider2, versionInfoProvider2, homerPiviRequesterProvider,
                    profitPiviRequesterProvider, factory);
            Provider<AppStatesGraph> appStatesGraphProvider = this.appStatesGraphProvider;
            // featureToggleInteractorProvider is unscoped: each get() builds a new
            // FeatureToggleInteractor over the provider held in appStatesGraphProvider.
            featureToggleInteractorProvider = new FeatureToggleInteractor_Factory(appStatesGraphProvider);
            Provider<VersionInfoProvider.Runner> versionInfoProvider3 = this.versionInfoProvider;
            provideLandingRepositoryProvider = new RepositoriesModule_ProvideLandingRepositoryFactory(module,
                    versionInfoProvider3);
            loaderControllerProvider = new LoaderControllerProvider(component);
            Provider<PiviRetrofitClient> piviRetrofitClientProvider1 = this.piviRetrofitClientProvider;
            this.authPiviRequesterProvider = new AuthPiviRequester_Factory(piviRetrofitClientProvider1);
            Provider<PiviRetrofitClient> piviRetrofitClientProvider2 = this.piviRetrofitClientProvider;
            // The auth and rabbi requester factories must exist before the login repository
            // factory below. That factory captures authPiviRequesterProvider from the field and
            // the rabbi factory from factory1.
            RabbiRequester_Factory factory1 = (RabbiRequester_Factory) (rabbiRequesterProvider = new RabbiRequester_Factory(piviRetrofitClientProvider2));
            Provider<VersionInfoProvider.Runner> versionInfoProvider4 = this.versionInfoProvider;
            Provider<DeviceIdProvider> deviceIdProvider = this.deviceIdProvider;
            Provider<UserController> userControllerProvider2 = this.userControllerProvider;
            Provider<AuthPiviRequester> authPiviRequesterProvider = this.authPiviRequesterProvider;
            RepositoriesModule_ProvideLoginRepositoryImplFactory factory2 = (RepositoriesModule_ProvideLoginRepositoryImplFactory) (provideLoginRepositoryImplProvider = new RepositoriesModule_ProvideLoginRepositoryImplFactory(module,
                    versionInfoProvider4, deviceIdProvider, userControllerProvider2, authPiviRequesterProvider,
                    factory1));
            // This is unscoped over the unscoped login factory. Each ConfirmEmailInteractor built
            // gets its own LoginRepository, which in turn gets new auth and rabbi requesters.
            this.confirmEmailInteractorProvider = new ConfirmEmailInteractor_Factory(factory2);
            Provider<Rocket> rocketProvider3 = this.rocketProvider;
            // The factory is stored in the field and also kept as factory3 for the informer
            // controller below. It is not memoized, so each controller gets its own
            // ConfirmEmailRocketInteractor.
            ConfirmEmailRocketInteractor_Factory factory3 = (ConfirmEmailRocketInteractor_Factory) (confirmEmailRocketInteractorProvider = new ConfirmEmailRocketInteractor_Factory(rocketProvider3));
            Provider<UiKitInformerController> provideUiKitInformerControllerProvider = this.provideUiKitInformerControllerProvider;
            Provider<StringResourceWrapper> stringResourceWrapperProvider4 = this.stringResourceWrapperProvider;
            Provider<ConfirmEmailInteractor> confirmEmailInteractorProvider = this.confirmEmailInteractorProvider;
            Provider<AliveRunner> aliveRunnerProvider = this.aliveRunnerProvider;
            Provider<UserController> userControllerProvider3 = this.userControllerProvider;
            // confirmEmailInteractorProvider is read back from the field assigned just above, so
            // that assignment has to stay ahead of this one. The informer controller provider is
            // not memoized, so each get() builds a new controller with a new interactor.
            confirmEmailInformerControllerProvider = new ConfirmEmailInformerController_Factory(provideUiKitInformerControllerProvider,
                    stringResourceWrapperProvider4, confirmEmailInteractorProvider, aliveRunnerProvider, factory3,
                    userControllerProvider3);
        }
    }
}
