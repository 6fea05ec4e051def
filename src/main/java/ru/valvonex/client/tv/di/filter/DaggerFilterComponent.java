/*
 * Builds the filter screen's object graph. The Builder collects three inputs: a
 * RepositoriesModule, which is created if none is given, a required FilterModule and a required
 * MainComponent. FilterComponentImpl then wires them into a chain of providers, once, in its
 * constructor. Shared objects come from MainComponent through small adapter providers,
 * repositories and interactors come from their factories, and the screen's own arguments come from
 * FilterModule. The two inject methods give each fragment type its presenter from that graph.
 * Providers wrapped in DoubleCheck keep one instance per component, so repeated injections through
 * the same component share those objects.
 */
package ru.valvonex.client.tv.di.filter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.appcore.entity.YearsProvider_Factory;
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
import ru.valvonex.client.tv.presentation.presenter.filter.FilterPresenter;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.client.tv.ui.fragment.filters.FiltersFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_CategoriesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_CountriesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_LanguagesRepositoryFactory;
import ru.valvonex.mapi.requester.LanguagesRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.CountriesRepository;
import ru.valvonex.modelrepository.rx.LanguagesRepository;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Holds no state of its own; builder() is the only way in, and the private constructor prevents
 * instances.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFilterComponent {
  private DaggerFilterComponent() {
  }

  // Each call returns a fresh Builder, so modules set on one builder never reach another
  // component.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the three inputs before build(); setters may be called in any order and repeated, and
  // the last value wins.
  public static final class Builder {
    private RepositoriesModule repositoriesModule;

    private FilterModule filterModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException from checkBuilderRequirement if filterModule or mainComponent
     * was never set; only repositoriesModule has a fallback, a new RepositoriesModule.
     */
    public FilterComponent build() {
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      Preconditions.checkBuilderRequirement(filterModule, FilterModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new FilterComponentImpl(repositoriesModule, filterModule, mainComponent);
    }

    /**
     * Rejects null with NullPointerException, so passing null does not mean "use the default";
     * only leaving the setter uncalled does.
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder filterModule(FilterModule filterModule) {
      this.filterModule = Preconditions.checkNotNull(filterModule);
      return this;
    }

    /**
     * Required: build() throws if this was never called, because every adapter provider below
     * forwards to this parent.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  // Owns every provider for one filter screen graph; all fields are assigned in initialize and
  // nowhere else.
  public static final class FilterComponentImpl implements FilterComponent {
    private final FilterComponentImpl filterComponentImpl = this;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<YearsProvider> yearsProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<CategoriesRepository> categoriesRepositoryProvider;

    private Provider<CountriesRepository> countriesRepositoryProvider;

    private Provider<SortRepository> sortRepositoryProvider;

    private Provider<FiltersRepository> filtersRepositoryProvider;

    private Provider<LanguagesRequester> languagesRequesterProvider;

    private Provider<LanguagesRepository> languagesRepositoryProvider;

    private Provider<LocalLanguageInteractor> localLanguageInteractorProvider;

    private Provider<LoadFilterModelInteractor> loadFilterModelInteractorProvider;

    private Provider<SaveFilterModelInteractor> saveFilterModelInteractorProvider;

    private Provider<FiltersDynamicInteractor> filtersDynamicInteractorProvider;

    private Provider<ApplyDynamicFilterInteractor> applyDynamicFilterInteractorProvider;

    private Provider<FilterUtils> filtersUtilsProvider;

    private Provider<Rocket> rocketProvider;

    /**
     * Supplies the boxed screen type from FilterModule.provideScreenType; caching means the module
     * is asked once.
     */
    private Provider<Integer> provideScreenTypeProvider;

    private Provider<Filter> provideFilterProvider;

    private Provider<FilterType> provideFilterTypeProvider;

    private Provider<CollectionInfo> provideCollectionInfoProvider;

    /**
     * Left uncached here; the caching happens one step later, in provideFilterPresenterProvider.
     */
    private Provider<FilterPresenterImpl> filterPresenterImplProvider;

    private Provider<FilterPresenter> provideFilterPresenterProvider;

    /**
     * Fully qualified because it shares its simple name with the imported FilterPresenterImpl of
     * the older screen.
     */
    private Provider<ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterPresenterImpl> redesignFilterPresenterProvider;

    private FilterComponentImpl(RepositoriesModule repositoriesModuleParam,
                                FilterModule filterModuleParam, MainComponent mainComponentParam) {

      // All providers are assigned here, so they exist before any inject call can read them.
      initialize(repositoriesModuleParam, filterModuleParam, mainComponentParam);

    }

    /**
     * Builds the graph bottom-up, and each provider is assigned before any provider that takes it
     * as an argument. Every factory constructor captures the field's current value, so if
     * yearsProvider were created before serverTimeSynchronizerProvider, YearsProvider_Factory
     * would capture null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RepositoriesModule repositoriesModuleParam,
                            final FilterModule filterModuleParam,
                            final MainComponent mainComponentParam) {
      // The adapters ask the parent again on each get, so these objects live as long as
      // MainComponent keeps them, not this component.
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);
      this.appBuildConfigurationProvider = new AppBuildConfigurationProvider(mainComponentParam);
      // Not wrapped in DoubleCheck, so this component does no caching for years, and likewise none
      // for the repository and interactor factories below.
      this.yearsProvider = new YearsProvider_Factory(serverTimeSynchronizerProvider, appBuildConfigurationProvider);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      // The categories, countries and languages repositories share versionInfoProvider and
      // cacheManagerProvider, and they use the module instance that was supplied to, or defaulted
      // by, the Builder.
      this.categoriesRepositoryProvider = new RepositoriesModule_CategoriesRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
      this.countriesRepositoryProvider = new RepositoriesModule_CountriesRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
      this.sortRepositoryProvider = new SortRepository_Factory(stringResourceWrapperProvider);
      // FiltersRepository takes the categories, countries and sort providers, so all three must
      // already be assigned at this point.
      this.filtersRepositoryProvider = new FiltersRepository_Factory(versionInfoProvider, subscriptionControllerProvider, stringResourceWrapperProvider, categoriesRepositoryProvider, countriesRepositoryProvider, sortRepositoryProvider, yearsProvider, appBuildConfigurationProvider);
      this.languagesRequesterProvider = new LanguagesRequesterProvider(mainComponentParam);
      this.languagesRepositoryProvider = new RepositoriesModule_LanguagesRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider, languagesRequesterProvider);
      this.localLanguageInteractorProvider = new LocalLanguageInteractor_Factory(versionInfoProvider, languagesRepositoryProvider);
      this.loadFilterModelInteractorProvider = new LoadFilterModelInteractor_Factory(versionInfoProvider, yearsProvider, subscriptionControllerProvider, filtersRepositoryProvider, localLanguageInteractorProvider);
      this.saveFilterModelInteractorProvider = new SaveFilterModelInteractor_Factory(versionInfoProvider, subscriptionControllerProvider, yearsProvider);
      this.filtersDynamicInteractorProvider = new FiltersDynamicInteractor_Factory(cacheManagerProvider, versionInfoProvider, subscriptionControllerProvider);
      this.applyDynamicFilterInteractorProvider = new ApplyDynamicFilterInteractor_Factory(yearsProvider, appBuildConfigurationProvider);
      this.filtersUtilsProvider = new FiltersUtilsProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      // DoubleCheck keeps the first value for the component's lifetime. These four read final
      // FilterModule fields, so caching does not change the values; it only avoids repeated calls.
      this.provideScreenTypeProvider = DoubleCheck.provider(FilterModule_ProvideScreenTypeFactory.create(filterModuleParam));
      this.provideFilterProvider = DoubleCheck.provider(FilterModule_ProvideFilterFactory.create(filterModuleParam));
      this.provideFilterTypeProvider = DoubleCheck.provider(FilterModule_ProvideFilterTypeFactory.create(filterModuleParam));
      this.provideCollectionInfoProvider = DoubleCheck.provider(FilterModule_ProvideCollectionInfoFactory.create(filterModuleParam));
      // Thirteen providers feed the older screen's presenter, in the order
      // FilterPresenterImpl_Factory takes them. Collection info and filter type may yield null,
      // because the module marks them @Nullable.
      this.filterPresenterImplProvider = FilterPresenterImpl_Factory.create(navigatorProvider, stringResourceWrapperProvider, resultProvider, loadFilterModelInteractorProvider, saveFilterModelInteractorProvider, filtersDynamicInteractorProvider, applyDynamicFilterInteractorProvider, filtersUtilsProvider, rocketProvider, provideScreenTypeProvider, provideFilterProvider, provideFilterTypeProvider, provideCollectionInfoProvider);
      // Caches the FilterPresenter binding, so every older FiltersFragment injected by this
      // component gets the same FilterPresenterImpl.
      this.provideFilterPresenterProvider = DoubleCheck.provider(FilterModule_ProvideFilterPresenterFactory.create(filterModuleParam, filterPresenterImplProvider));
      // The redesigned filters screen's presenter: the module's screen type, filter and list (null
      // unless the full screen was asked for).
      this.redesignFilterPresenterProvider = DoubleCheck.provider(new ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterPresenterImpl_Factory(
          navigatorProvider, versionInfoProvider, stringResourceWrapperProvider, resultProvider,
          () -> Preconditions.checkNotNullFromComponent(mainComponentParam.userController()),
          new ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils_Factory(stringResourceWrapperProvider, yearsProvider),
          rocketProvider, provideScreenTypeProvider, provideFilterProvider, () -> filterModuleParam.mFiltersList));
    }

    /**
     * Returns the cached redesigned presenter, and the first call triggers its construction. The
     * list lambda reads the module's mFiltersList when it is invoked, not when the component was
     * built.
     */
    @Override
    public void inject(ru.valvonex.client.tv.redesign.ui.fragment.filters.FiltersFragment fragment) {
      fragment.mFilterPresenter = redesignFilterPresenterProvider.get();
    }

    /**
     * Delegates to injectFiltersFragment, which is the only place that sets this fragment's field.
     */
    @Override
    public void inject(FiltersFragment fragment) {
      injectFiltersFragment(fragment);
    }

    /**
     * Returns the same fragment so calls can chain; the annotation lets callers ignore that value.
     */
    @CanIgnoreReturnValue
    private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
      // Overwrites any presenter already on the fragment; injecting twice through one component
      // gives the identical instance.
      instance.mFilterPresenter = provideFilterPresenterProvider.get();
      return instance;
    }

    /**
     * Each adapter below follows this pattern: it holds the parent component and forwards get() to
     * one accessor. checkNotNullFromComponent turns a null from the parent into a
     * NullPointerException, so null never reaches a constructor.
     */
    public static final class NavigatorProvider implements Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.navigator());
      }
    }

    public static final class StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
      private final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public StringResourceWrapper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      }
    }

    public static final class ResultProviderProvider implements Provider<ScreenResultProvider> {
      private final MainComponent mainComponent;

      public ResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ScreenResultProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.resultProvider());
      }
    }

    public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        // Used by the repositories, most of the interactors and the redesigned presenter, so a
        // null here fails many bindings at once.
        return Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      }
    }

    public static final class ServerTimeSynchronizerProvider implements Provider<TimeProvider> {
      private final MainComponent mainComponent;

      public ServerTimeSynchronizerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.serverTimeSynchronizer());
      }
    }

    public static final class AppBuildConfigurationProvider implements Provider<AppBuildConfiguration> {
      private final MainComponent mainComponent;

      public AppBuildConfigurationProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AppBuildConfiguration get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration());
      }
    }

    public static final class SubscriptionControllerProvider implements Provider<SubscriptionController> {
      private final MainComponent mainComponent;

      public SubscriptionControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SubscriptionController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
      }
    }

    public static final class CacheManagerProvider implements Provider<ICacheManager> {
      private final MainComponent mainComponent;

      public CacheManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ICacheManager get() {
        // Fetched anew on every get, so the categories, countries, languages and dynamic-filter
        // objects each ask the parent separately.
        return Preconditions.checkNotNullFromComponent(mainComponent.cacheManager());
      }
    }

    public static final class LanguagesRequesterProvider implements Provider<LanguagesRequester> {
      private final MainComponent mainComponent;

      public LanguagesRequesterProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public LanguagesRequester get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.languagesRequester());
      }
    }

    public static final class FiltersUtilsProvider implements Provider<FilterUtils> {
      private final MainComponent mainComponent;

      public FiltersUtilsProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public FilterUtils get() {
        // Only the older presenter uses this parent-supplied FilterUtils; the redesigned one gets
        // its own utils, built from string resources and years.
        return Preconditions.checkNotNullFromComponent(mainComponent.filtersUtils());
      }
    }

    public static final class RocketProvider implements Provider<Rocket> {
      private final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Rocket get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.rocket());
      }
    }
  }
}
