/*
 * Builds the dependency graph for the search presets screen and fills a SearchPresetsFragment's
 * fields. The constructor wires providers in dependency order: adapters that pull shared services
 * from the MainComponent, then a UI post-execution thread, then a content repository backed by the
 * cache manager, then the tabs and catalog use cases, then the preset id, and last the presenter.
 * inject() hands the fragment the presenter and the string wrapper. The presenter provider is
 * wrapped in DoubleCheck, so repeated inject() calls on one component instance receive the same
 * presenter.
 */
package ru.valvonex.client.tv.di.search;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.content.CatalogUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.search.GetPresetsTabsUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchPresetsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchPresetsPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.search.SearchPresetsFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerSearchPresetsComponent implements SearchPresetsComponent {
  private MainComponentStringResourceWrapper stringResourceWrapperProvider;

  private MainComponentNavigator navigatorProvider;

  private MainComponentUserController userControllerProvider;

  private MainComponentRocket rocketProvider;

  /**
   * DoubleCheck memoises the result, so one UIThread instance is shared by both use-case factories
   * for the life of this component.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private MainComponentCacheManager cacheManagerProvider;

  private RepositoriesModule_ProvideContentRepositoryImplFactory provideContentRepositoryImplProvider;

  private MainComponentVersionInfoProvider versionInfoProvider;

  private GetPresetsTabsUseCase_Factory getPresetsTabsUseCaseProvider;

  private CatalogUseCase_Factory catalogUseCaseProvider;

  /**
   * Memoised preset id, taken from the int passed to SearchPresetsModule. It is read and boxed
   * once, on the first get().
   */
  private Provider<Integer> getPresetIdProvider;

  private SearchPresetsPresenterImpl_Factory searchPresetsPresenterImplProvider;

  /**
   * Lazily builds one presenter and caches it. Everything below it in the graph is created only
   * when this provider is first asked.
   */
  private Provider<SearchPresetsPresenter> provideSearchPresetsPresenterProvider;

  /**
   * Kept so that inject() can read the string wrapper straight from the parent component.
   */
  private MainComponent mainComponent;

  /**
   * Delegates to the private constructor; the byte argument is not read.
   */
  public DaggerSearchPresetsComponent(Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Each field is assigned before any later line passes it on, because the factory constructors
   * capture the provider references they receive. Moving a line above the assignment of a provider
   * it uses would hand that factory null. The builder's fields are used as they stand and are not
   * checked for null here.
   */
  private DaggerSearchPresetsComponent(Builder builder) {
    this.stringResourceWrapperProvider = new MainComponentStringResourceWrapper(builder.mainComponent);
    this.navigatorProvider = new MainComponentNavigator(builder.mainComponent);
    this.userControllerProvider = new MainComponentUserController(builder.mainComponent);
    this.rocketProvider = new MainComponentRocket(builder.mainComponent);
    // The raw cast lets UIThread's factory serve as a Provider of the PostExecutionThread
    // supertype. DoubleCheck then turns it into a single shared instance.
    this.providePostExecutionThreadProvider = DoubleCheck.provider((Provider) UIThread_Factory.create());
    this.cacheManagerProvider = new MainComponentCacheManager(builder.mainComponent);
    // Wraps the repositories module and the cache-manager adapter into one factory; both use cases
    // below receive this same factory.
    this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(builder.repositoriesModule, cacheManagerProvider);
    this.versionInfoProvider = new MainComponentVersionInfoProvider(builder.mainComponent);
    this.getPresetsTabsUseCaseProvider = new GetPresetsTabsUseCase_Factory(providePostExecutionThreadProvider, provideContentRepositoryImplProvider, versionInfoProvider);
    // Built through the static create method rather than the constructor. It takes the same
    // thread, repository and version-info providers as the tabs use case.
    this.catalogUseCaseProvider = CatalogUseCase_Factory.create(providePostExecutionThreadProvider, provideContentRepositoryImplProvider, versionInfoProvider);
    this.getPresetIdProvider = DoubleCheck.provider(new SearchPresetsModule_GetPresetIdFactory(builder.searchPresetsModule));
    // The argument order must match the factory constructor's parameter order, which this call
    // supplies as strings, navigator, user controller, rocket, the two use cases, and the preset
    // id.
    this.searchPresetsPresenterImplProvider = new SearchPresetsPresenterImpl_Factory(stringResourceWrapperProvider, navigatorProvider, userControllerProvider, rocketProvider, getPresetsTabsUseCaseProvider, catalogUseCaseProvider, getPresetIdProvider);
    // Nothing is built yet. The first get() creates the presenter through the module's method, and
    // later calls return that cached instance.
    this.provideSearchPresetsPresenterProvider = DoubleCheck.provider(new SearchPresetsModule_ProvideSearchPresetsPresenterFactory(builder.searchPresetsModule, searchPresetsPresenterImplProvider));
    this.mainComponent = builder.mainComponent;
  }

  @Override
  public final void inject(SearchPresetsFragment searchPresetsFragment) {
    // The first call builds the presenter, its use cases and the repository. Later calls reuse the
    // cached presenter.
    searchPresetsFragment.mPresenter = provideSearchPresetsPresenterProvider.get();
    // Asks mainComponent directly on every call instead of going through
    // stringResourceWrapperProvider. A null result throws a NullPointerException with this
    // message.
    searchPresetsFragment.mStrings = Preconditions.checkNotNull(mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Adapter that exposes a MainComponent accessor as a provider. Each get() queries the component
   * again and rejects null. The adapters below follow the same pattern, and none of them caches
   * its result.
   */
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

  /**
   * The caller sets the three public fields and then passes the builder to the component's public
   * constructor. Any field left unset stays null and is passed on as null.
   */
  public static final class Builder {
    public RepositoriesModule repositoriesModule;

    public MainComponent mainComponent;

    public SearchPresetsModule searchPresetsModule;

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
