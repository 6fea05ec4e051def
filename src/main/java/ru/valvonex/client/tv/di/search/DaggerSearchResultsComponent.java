/*
 * Builds the dependency graph for the search results screen and fills a SearchResultsFragment's
 * presenter and strings fields. The constructor first creates adapters over MainComponent services
 * and a shared UI post-execution thread. It then builds a cache-backed content repository, a
 * search use case and a paging use case, which share the same four providers. Next come the
 * memoised query and voice-search flag from SearchResultsModule, and last the presenter that
 * consumes all of these. The presenter provider is wrapped in DoubleCheck, so every inject() on
 * one component instance receives the same presenter.
 */
package ru.valvonex.client.tv.di.search;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.search.SearchPagingUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.search.SearchUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchResultsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchResultsPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.search.SearchResultsFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerSearchResultsComponent implements SearchResultsComponent {
  private MainComponentNavigator navigatorProvider;

  private MainComponentStringResourceWrapper stringResourceWrapperProvider;

  private MainComponentUserController userControllerProvider;

  private MainComponentRocket rocketProvider;

  /**
   * DoubleCheck makes one UIThread instance that both search use cases share for the life of this
   * component.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private MainComponentCacheManager cacheManagerProvider;

  private RepositoriesModule_ProvideContentRepositoryImplFactory provideContentRepositoryImplProvider;

  private MainComponentVersionInfoProvider versionInfoProvider;

  /**
   * The preferences manager feeds only the two search use cases.
   */
  private MainComponentPreferencesManager preferencesManagerProvider;

  private SearchUseCase_Factory searchUseCaseProvider;

  private SearchPagingUseCase_Factory searchPagingUseCaseProvider;

  /**
   * Memoised query. The underlying factory throws on the first get() if the module was built with
   * a null query, and once a value has been returned it is reused.
   */
  private Provider<String> provideQueryProvider;

  /**
   * Memoised voice-search flag, boxed once from the module's boolean.
   */
  private Provider<Boolean> provideIsVoiceSearchProvider;

  private SearchResultsPresenterImpl_Factory searchResultsPresenterImplProvider;

  /**
   * Lazily created presenter, cached after the first get().
   */
  private Provider<SearchResultsPresenter> provideSearchResultsPresenterProvider;

  private MainComponent mainComponent;

  /**
   * Delegates to the private constructor; the byte argument is not read.
   */
  public DaggerSearchResultsComponent(Builder builder, byte unused) {
    this(builder);
  }

  /**
   * The assignment order matters because each factory constructor captures the provider references
   * it is given at that moment. Using a field before its own line would pass null. For example,
   * the presenter factory on the second-to-last provider line needs all eight providers assigned
   * above it.
   */
  private DaggerSearchResultsComponent(Builder builder) {
    this.navigatorProvider = new MainComponentNavigator(builder.mainComponent);
    this.stringResourceWrapperProvider = new MainComponentStringResourceWrapper(builder.mainComponent);
    this.userControllerProvider = new MainComponentUserController(builder.mainComponent);
    this.rocketProvider = new MainComponentRocket(builder.mainComponent);
    // The raw cast lets UIThread's factory serve as a Provider of PostExecutionThread. DoubleCheck
    // then makes its result a single shared instance.
    this.providePostExecutionThreadProvider = DoubleCheck.provider((Provider) UIThread_Factory.create());
    this.cacheManagerProvider = new MainComponentCacheManager(builder.mainComponent);
    this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(builder.repositoriesModule, cacheManagerProvider);
    this.versionInfoProvider = new MainComponentVersionInfoProvider(builder.mainComponent);
    this.preferencesManagerProvider = new MainComponentPreferencesManager(builder.mainComponent);
    // Created through the static create method, while the paging use case below uses its
    // constructor. Both receive the same four providers in the same order.
    this.searchUseCaseProvider = SearchUseCase_Factory.create(providePostExecutionThreadProvider, provideContentRepositoryImplProvider, versionInfoProvider, preferencesManagerProvider);
    this.searchPagingUseCaseProvider = new SearchPagingUseCase_Factory(providePostExecutionThreadProvider, provideContentRepositoryImplProvider, versionInfoProvider, preferencesManagerProvider);
    this.provideQueryProvider = DoubleCheck.provider(new SearchResultsModule_ProvideQueryFactory(builder.searchResultsModule));
    this.provideIsVoiceSearchProvider = DoubleCheck.provider(new SearchResultsModule_ProvideIsVoiceSearchFactory(builder.searchResultsModule));
    // The argument order must match the presenter factory's constructor: navigator, strings, user
    // controller, rocket, the two use cases, the query, then the voice flag.
    this.searchResultsPresenterImplProvider = new SearchResultsPresenterImpl_Factory(navigatorProvider, stringResourceWrapperProvider, userControllerProvider, rocketProvider, searchUseCaseProvider, searchPagingUseCaseProvider, provideQueryProvider, provideIsVoiceSearchProvider);
    // The module's method maps the implementation to the interface. Nothing is built until the
    // first get().
    this.provideSearchResultsPresenterProvider = DoubleCheck.provider(new SearchResultsModule_ProvideSearchResultsPresenterFactory(builder.searchResultsModule, searchResultsPresenterImplProvider));
    this.mainComponent = builder.mainComponent;
  }

  @Override
  public final void inject(SearchResultsFragment searchResultsFragment) {
    // The first call builds the presenter together with both use cases and the repository. Later
    // calls return the cached presenter.
    searchResultsFragment.mPresenter = provideSearchResultsPresenterProvider.get();
    // Read from mainComponent on each call rather than through stringResourceWrapperProvider. A
    // null result throws a NullPointerException.
    searchResultsFragment.mStrings = Preconditions.checkNotNull(mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Adapter that exposes mainComponent.preferencesManager() as a provider. Each get() queries the
   * component again and rejects null. The adapters below follow the same pattern without caching.
   */
  static final class MainComponentPreferencesManager implements dagger.internal.Provider<PreferencesManager> {
    private final MainComponent mainComponent;

    MainComponentPreferencesManager(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final PreferencesManager get() {
      return Preconditions.checkNotNull(mainComponent.preferencesManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentVersionInfoProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    MainComponentVersionInfoProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentCacheManager implements dagger.internal.Provider<ICacheManager> {
    private final MainComponent mainComponent;

    MainComponentCacheManager(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ICacheManager get() {
      return Preconditions.checkNotNull(mainComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentRocket implements dagger.internal.Provider<Rocket> {
    private final MainComponent mainComponent;

    MainComponentRocket(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Rocket get() {
      return Preconditions.checkNotNull(mainComponent.rocket(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentUserController implements dagger.internal.Provider<UserController> {
    private final MainComponent mainComponent;

    MainComponentUserController(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final UserController get() {
      return Preconditions.checkNotNull(mainComponent.userController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentStringResourceWrapper implements dagger.internal.Provider<StringResourceWrapper> {
    private final MainComponent mainComponent;

    MainComponentStringResourceWrapper(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final StringResourceWrapper get() {
      return Preconditions.checkNotNull(mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentNavigator implements dagger.internal.Provider<Navigator> {
    private final MainComponent mainComponent;

    MainComponentNavigator(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Navigator get() {
      return Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The caller fills these public fields before handing the builder to the component constructor.
   * searchResultsModule carries the query and the voice flag, and any field left unset stays null.
   */
  public static final class Builder {
    public SearchResultsModule searchResultsModule;

    public RepositoriesModule repositoriesModule;

    public MainComponent mainComponent;

    /**
     * Delegates to the private no-argument constructor; the byte argument is not read.
     */
    public Builder(byte unused) {
      this();
    }

    private Builder() {
    }
  }
}
