package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.appcore.entity.YearsProvider_Factory;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.filter.ApplyDynamicFilterInteractor;
import ru.valvonex.client.appcore.interactor.filter.ApplyDynamicFilterInteractor_Factory;
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor;
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor_Factory;
import ru.valvonex.client.appcore.interactor.filter.LoadFilterModelInteractor;
import ru.valvonex.client.appcore.interactor.filter.LoadFilterModelInteractor_Factory;
import ru.valvonex.client.appcore.interactor.filter.LocalLanguageInteractor;
import ru.valvonex.client.appcore.interactor.filter.LocalLanguageInteractor_Factory;
import ru.valvonex.client.appcore.interactor.filter.SaveFilterModelInteractor;
import ru.valvonex.client.appcore.interactor.filter.SaveFilterModelInteractor_Factory;
import ru.valvonex.client.appcore.repository.FiltersRepository;
import ru.valvonex.client.appcore.repository.FiltersRepository_Factory;
import ru.valvonex.client.appcore.repository.SortRepository;
import ru.valvonex.client.appcore.repository.SortRepository_Factory;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.catalogfilter.CatalogFilterScreenPresenter;
import ru.valvonex.client.screensimpl.catalogfilter.CatalogFilterScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.catalogfilter.interactor.CatalogFilterNavigationInteractor;
import ru.valvonex.client.screensimpl.catalogfilter.interactor.CatalogFilterNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.catalogfilter.interactor.CatalogFiltersRocketInteractor;
import ru.valvonex.client.screensimpl.catalogfilter.interactor.CatalogFiltersRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.genres.interactor.GenresInfoInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.genres.interactor.GenresItemsInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.genres.interactor.GenresNavigationInteractor;
import ru.valvonex.client.screensimpl.genres.interactor.GenresNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.genres.repository.GenresInfoRepository;
import ru.valvonex.client.screensimpl.genres.repository.GenresInfoRepository_Factory;
import ru.valvonex.client.screensimpl.genres.repository.GenresItemsRepository;
import ru.valvonex.client.screensimpl.genres.repository.GenresItemsRepository_Factory;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.ChooseContentQualityScreenPresenter;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.ChooseContentQualityScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.interactor.ChooseContentQualityRocketInteractor;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_CountriesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_LanguagesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFlowFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryFlowFactory;
import ru.valvonex.mapi.requester.LanguagesRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.ContentRepository;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.CountriesRepository;
import ru.valvonex.modelrepository.rx.LanguagesRepository;
import ru.valvonex.pivi.GodFatherPiviRequester;
import ru.valvonex.pivi.GodFatherPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Holds the component implementation for presenter-scoped screens. Its classes build object graphs
 * from Provider factories.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

    /**
     * Each Provider field stays null until an initialize method assigns it. A factory built from a
     * field before that field is assigned keeps the null reference.
     */
    public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
        private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

        private Provider<ApplyDynamicFilterInteractor> applyDynamicFilterInteractorProvider;

        private Provider<ICacheManager> cacheManagerProvider;

        private Provider<CatalogFilterNavigationInteractor> catalogFilterNavigationInteractorProvider;

        private Provider<CatalogFilterScreenPresenter> catalogFilterScreenPresenterProvider;

        private Provider<CatalogFiltersRocketInteractor> catalogFiltersRocketInteractorProvider;

        private Provider<CategoriesRepository> categoriesRepositoryProvider;

        private Provider<ChooseContentQualityRocketInteractor> chooseContentQualityRocketInteractorProvider;

        private Provider<ChooseContentQualityScreenPresenter> chooseContentQualityScreenPresenterProvider;

        private Provider<CountriesRepository> countriesRepositoryProvider;

        private Provider<FiltersDynamicInteractor> filtersDynamicInteractorProvider;

        private Provider<FiltersRepository> filtersRepositoryProvider;

        private Provider<GenresInfoInteractor> genresInfoInteractorProvider;

        private Provider<GenresInfoRepository> genresInfoRepositoryProvider;

        private Provider<GenresItemsInteractor> genresItemsInteractorProvider;

        private Provider<GenresItemsRepository> genresItemsRepositoryProvider;

        private Provider<GenresNavigationInteractor> genresNavigationInteractorProvider;

        private Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

        private Provider<HomerPiviRequester> homerPiviRequesterProvider;

        private Provider<LanguagesRepository> languagesRepositoryProvider;

        private Provider<LanguagesRequester> languagesRequesterProvider;

        private Provider<LoadFilterModelInteractor> loadFilterModelInteractorProvider;

        private Provider<LocalLanguageInteractor> localLanguageInteractorProvider;

        private Provider<Navigator> navigatorProvider;

        private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

        private Provider<Prefetcher> prefetcherProvider;

        private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

        private Provider<ProfitPiviRequester> profitPiviRequesterProvider;

        private Provider<BillingRepository> provideBillingRepositoryFlowProvider;

        private Provider<ContentRepository> provideContentRepositoryFlowProvider;

        private Provider<Rocket> rocketProvider;

        private Provider<SaveFilterModelInteractor> saveFilterModelInteractorProvider;

        private Provider<ScreenResultProvider> screenResultProvider;

        private Provider<TimeProvider> serverTimeSynchronizerProvider;

        private Provider<SortRepository> sortRepositoryProvider;

        private Provider<StringResourceWrapper> stringResourceWrapperProvider;

        private Provider<SubscriptionController> subscriptionControllerProvider;

        private Provider<UserController> userControllerProvider;

        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        private Provider<YearsProvider> yearsProvider;

        /**
         * Wires the screen presenters and their dependencies. It reads piviRetrofitClientProvider,
         * versionInfoProvider, cacheManagerProvider, navigatorProvider and the other fields it
         * never assigns as already set. It must run after those fields are assigned, because each
         * factory keeps the Provider reference it is given, and a null passed here stays null.
         */
        private void initialize4(
                RepositoriesModule repositoriesModule,
                LongClickOnBoardingModule longClickOnBoardingModule,
                MainComponent mainComponent) {
            // The three requesters share piviRetrofitClientProvider. They must be assigned before
            // the billing factory below, which takes all three as constructor arguments.
            this.homerPiviRequesterProvider = new HomerPiviRequester_Factory(piviRetrofitClientProvider);
            this.profitPiviRequesterProvider = new ProfitPiviRequester_Factory(piviRetrofitClientProvider);
            this.godFatherPiviRequesterProvider = new GodFatherPiviRequester_Factory(piviRetrofitClientProvider);
            // Unscoped, so every get() builds a new BillingRepository.
            this.provideBillingRepositoryFlowProvider = new RepositoriesModule_ProvideBillingRepositoryFlowFactory(repositoriesModule, versionInfoProvider, homerPiviRequesterProvider, profitPiviRequesterProvider, godFatherPiviRequesterProvider);
            this.provideContentRepositoryFlowProvider = new RepositoriesModule_ProvideContentRepositoryFlowFactory(repositoriesModule, versionInfoProvider, cacheManagerProvider);
            // DoubleCheck caches the first instance and returns it on later get() calls, so the
            // component holds one presenter. Unscoped dependencies such as the billing and content
            // repositories are built once, when that first instance is created.
            this.chooseContentQualityScreenPresenterProvider = DoubleCheck.provider(new ChooseContentQualityScreenPresenter_Factory(chooseContentQualityRocketInteractorProvider, navigatorProvider, provideBillingRepositoryFlowProvider, provideContentRepositoryFlowProvider, stringResourceWrapperProvider, userControllerProvider, screenResultProvider, presenterErrorHandlerProvider));
            this.catalogFilterNavigationInteractorProvider = DoubleCheck.provider(new CatalogFilterNavigationInteractor_Factory(navigatorProvider));
            // Unscoped, but its only consumer in this method is the cached catalog filter
            // presenter, so in practice one instance is created there.
            this.filtersDynamicInteractorProvider = new FiltersDynamicInteractor_Factory(cacheManagerProvider, versionInfoProvider, subscriptionControllerProvider);
            // yearsProvider is used by four factories below and must come before all of them.
            // Because it is unscoped, each consumer gets its own YearsProvider, not a shared one.
            this.yearsProvider = new YearsProvider_Factory(serverTimeSynchronizerProvider, appBuildConfigurationProvider);
            this.countriesRepositoryProvider = new RepositoriesModule_CountriesRepositoryFactory(repositoriesModule, versionInfoProvider, cacheManagerProvider);
            this.sortRepositoryProvider = new SortRepository_Factory(stringResourceWrapperProvider);
            // Takes countriesRepositoryProvider, sortRepositoryProvider and yearsProvider, so
            // those three are assigned above it.
            this.filtersRepositoryProvider = new FiltersRepository_Factory(versionInfoProvider, subscriptionControllerProvider, stringResourceWrapperProvider, categoriesRepositoryProvider, countriesRepositoryProvider, sortRepositoryProvider, yearsProvider, appBuildConfigurationProvider);
            // Reaches into mainComponent for the requester. Only the languages repository factory
            // on the next line uses it.
            this.languagesRequesterProvider = new LanguagesRequesterProvider(mainComponent);
            // The chain here runs requester, then repository, then local-language interactor, then
            // load-filter interactor. Each step must be assigned before the next one's constructor
            // runs.
            this.languagesRepositoryProvider = new RepositoriesModule_LanguagesRepositoryFactory(repositoriesModule, versionInfoProvider, cacheManagerProvider, languagesRequesterProvider);
            this.localLanguageInteractorProvider = new LocalLanguageInteractor_Factory(versionInfoProvider, languagesRepositoryProvider);
            this.loadFilterModelInteractorProvider = new LoadFilterModelInteractor_Factory(versionInfoProvider, yearsProvider, subscriptionControllerProvider, filtersRepositoryProvider, localLanguageInteractorProvider);
            this.saveFilterModelInteractorProvider = new SaveFilterModelInteractor_Factory(versionInfoProvider, subscriptionControllerProvider, yearsProvider);
            this.applyDynamicFilterInteractorProvider = new ApplyDynamicFilterInteractor_Factory(yearsProvider, appBuildConfigurationProvider);
            this.catalogFiltersRocketInteractorProvider = DoubleCheck.provider(new CatalogFiltersRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
            // Assigned last in the catalog filter chain because it takes twelve providers, all
            // assigned above. Moving it higher would pass nulls into the factory.
            this.catalogFilterScreenPresenterProvider = DoubleCheck.provider(new CatalogFilterScreenPresenter_Factory(screenResultProvider, navigatorProvider, presenterErrorHandlerProvider, catalogFilterNavigationInteractorProvider, filtersDynamicInteractorProvider, loadFilterModelInteractorProvider, saveFilterModelInteractorProvider, applyDynamicFilterInteractorProvider, catalogFiltersRocketInteractorProvider, stringResourceWrapperProvider, appBuildConfigurationProvider, userControllerProvider));
            // The genres providers are all cached. The items and info interactors therefore each
            // wrap a single repository instance for the life of this component.
            this.genresNavigationInteractorProvider = DoubleCheck.provider(new GenresNavigationInteractor_Factory(navigatorProvider));
            // Must precede the items interactor on the next line, which captures this provider.
            this.genresItemsRepositoryProvider = DoubleCheck.provider(new GenresItemsRepository_Factory(versionInfoProvider, cacheManagerProvider));
            this.genresItemsInteractorProvider = DoubleCheck.provider(new GenresItemsInteractor_Factory(genresItemsRepositoryProvider, prefetcherProvider));
            // Must precede the info interactor on the next line, which captures this provider.
            this.genresInfoRepositoryProvider = DoubleCheck.provider(new GenresInfoRepository_Factory(versionInfoProvider, cacheManagerProvider));
            this.genresInfoInteractorProvider = DoubleCheck.provider(new GenresInfoInteractor_Factory(genresInfoRepositoryProvider));
        }
    }
}
