/*
 * Wires the catalog page's object graph. The builder collects a CatalogPageModule, a MainComponent
 * and a RepositoriesModule, and the constructor turns them into a chain of providers in
 * initialize. Wrapper classes forward to MainComponent methods for shared services, repository and
 * use-case factories build on them, and all of it converges in catalogPagePresenterImplProvider.
 * inject only reads the cached presenter provider and assigns its result to the fragment, so
 * initialize must run first, which the constructor ensures. The selected category id, the
 * post-execution thread and the presenter are cached per component through DoubleCheck; every
 * other provider creates or fetches anew on each get.
 */
package ru.valvonex.client.tv.di.catalog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.content.CollectionUseCaseFactory_Factory;
import ru.valvonex.client.tv.domain.usecase.content.CollectionsCatalogUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.person.GetPersonsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.GetUserFiltersUseCase_Factory;
import ru.valvonex.client.tv.presentation.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.catalog.CatalogPagePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.catalog.CatalogPagePresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils_Factory;
import ru.valvonex.appcore.entity.YearsProvider_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.catalog.CatalogFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.di.RepositoriesModule_ProvidePersonRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.StringResourceWrapper;

public final class DaggerCatalogPageComponent implements CatalogPageComponent {
  /**
   * Cached through DoubleCheck, so every fragment injected by one component instance shares one
   * presenter.
   */
  private Provider<CatalogPagePresenter> provideCatalogPresenterProvider;

  /**
   * The byte argument is ignored; this public constructor only delegates to the private one.
   */
  public DaggerCatalogPageComponent(Builder builder, byte b) {
    this(builder);
  }

  private DaggerCatalogPageComponent(Builder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.versionInfoProvider = new MainComponentVersionInfoProvider(builder.mainComponent);
    this.navigatorProvider = new MainComponentNavigator(builder.mainComponent);
    this.userControllerProvider = new MainComponentUserController(builder.mainComponent);
    this.stringResourceWrapperProvider = new MainComponentStringResourceWrapper(builder.mainComponent);
    this.resultProvider = new MainComponentResultProvider(builder.mainComponent);
    this.rocketProvider = new MainComponentRocket(builder.mainComponent);
    // DoubleCheck makes the selected category id computed once and reused for this component.
    this.getSelectedCategoryIdProvider = DoubleCheck.provider(new CatalogPageModule_GetSelectedCategoryIdFactory(builder.catalogPageModule));
    // The bound method reference captures builder.mainComponent now and calls cacheManager on it
    // at each get.
    this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(builder.repositoriesModule, builder.mainComponent::cacheManager);
    // This use-case factory gets its own uncached UIThread factory, while the use cases below
    // share the cached post-execution thread.
    this.collectionUseCaseFactoryProvider = CollectionUseCaseFactory_Factory.create(provideContentRepositoryImplProvider, UIThread_Factory.create());
    // The raw Provider cast lets the UIThread factory stand in as a Provider of
    // PostExecutionThread, and DoubleCheck then keeps a single instance for the component.
    this.providePostExecutionThreadProvider = DoubleCheck.provider((Provider) UIThread_Factory.create());
    this.collectionsCatalogUseCaseProvider = new CollectionsCatalogUseCase_Factory(providePostExecutionThreadProvider, provideContentRepositoryImplProvider);
    this.cacheProvider = new MainComponentCache(builder.mainComponent);
    // The user repository takes the cache manager, version info provider, device id provider and
    // preferences manager from the main component, plus the wrapped user controller.
    this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(builder.repositoriesModule, builder.mainComponent::cacheManager,
        builder.mainComponent::versionInfoProvider, userControllerProvider, builder.mainComponent::deviceIdProvider,
        builder.mainComponent::preferencesManager);
    this.filtersUtilsProvider = new MainComponentFiltersUtils(builder.mainComponent);
    this.getUserFiltersUseCaseProvider = GetUserFiltersUseCase_Factory.create(providePostExecutionThreadProvider, userControllerProvider, provideUserRepositoryProvider, filtersUtilsProvider);
    this.providePersonRepositoryProvider = new RepositoriesModule_ProvidePersonRepositoryFactory(builder.repositoriesModule, builder.mainComponent::cacheManager);
    this.getPersonsUseCaseProvider = new GetPersonsUseCase_Factory(providePostExecutionThreadProvider, providePersonRepositoryProvider);
    // All eleven providers feed the presenter factory, which does not cache by itself; the caching
    // is added on the next line.
    this.catalogPagePresenterImplProvider = new CatalogPagePresenterImpl_Factory(versionInfoProvider, navigatorProvider, userControllerProvider, stringResourceWrapperProvider, resultProvider, rocketProvider, getSelectedCategoryIdProvider, collectionUseCaseFactoryProvider, collectionsCatalogUseCaseProvider, getUserFiltersUseCaseProvider, getPersonsUseCaseProvider);
    // Wrapping in DoubleCheck means the first get builds the presenter and every later get returns
    // that same object.
    this.provideCatalogPresenterProvider = DoubleCheck.provider(new CatalogPageModule_ProvideCatalogPresenterFactory(builder.catalogPageModule, catalogPagePresenterImplProvider));
  }

  private MainComponentVersionInfoProvider versionInfoProvider;
  private MainComponentNavigator navigatorProvider;
  private MainComponentUserController userControllerProvider;
  private MainComponentStringResourceWrapper stringResourceWrapperProvider;
  private MainComponentResultProvider resultProvider;
  private MainComponentRocket rocketProvider;
  private Provider<Integer> getSelectedCategoryIdProvider;
  private RepositoriesModule_ProvideContentRepositoryImplFactory provideContentRepositoryImplProvider;
  private CollectionUseCaseFactory_Factory collectionUseCaseFactoryProvider;
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;
  private CollectionsCatalogUseCase_Factory collectionsCatalogUseCaseProvider;
  private MainComponentCache cacheProvider;
  private RepositoriesModule_ProvideUserRepositoryFactory provideUserRepositoryProvider;
  private MainComponentFiltersUtils filtersUtilsProvider;
  private GetUserFiltersUseCase_Factory getUserFiltersUseCaseProvider;
  private RepositoriesModule_ProvidePersonRepositoryFactory providePersonRepositoryProvider;
  private GetPersonsUseCase_Factory getPersonsUseCaseProvider;
  private CatalogPagePresenterImpl_Factory catalogPagePresenterImplProvider;

  @SuppressWarnings("unchecked")
  @Override
  public void inject(CatalogFragment catalogFragment) {
    // Delegates to injectCatalogFragment; the fragment it returns is not used here.
    injectCatalogFragment(catalogFragment);
  }

  @SuppressWarnings("unchecked")
  private CatalogFragment injectCatalogFragment(CatalogFragment instance) {
    // The presenter is written straight into the field. Because CatalogFragment lives in another
    // package, mCatalogPresenter must stay public.
    instance.mCatalogPresenter = provideCatalogPresenterProvider.get();
    return instance;
  }

  /**
   * Forwards each get to mainComponent.versionInfoProvider() without caching, and a null return
   * throws NullPointerException. The other MainComponent wrappers below follow the same pattern
   * for their own methods.
   */
  static final class MainComponentVersionInfoProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    MainComponentVersionInfoProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentNavigator implements dagger.internal.Provider<Navigator> {
    private final MainComponent mainComponent;

    MainComponentNavigator(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentUserController implements dagger.internal.Provider<UserController> {
    private final MainComponent mainComponent;

    MainComponentUserController(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public UserController get() {
      return Preconditions.checkNotNull(mainComponent.userController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentStringResourceWrapper implements dagger.internal.Provider<StringResourceWrapper> {
    private final MainComponent mainComponent;

    MainComponentStringResourceWrapper(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public StringResourceWrapper get() {
      return Preconditions.checkNotNull(mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentResultProvider implements dagger.internal.Provider<ScreenResultProvider> {
    private final MainComponent mainComponent;

    MainComponentResultProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public ScreenResultProvider get() {
      return Preconditions.checkNotNull(mainComponent.resultProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentRocket implements dagger.internal.Provider<Rocket> {
    private final MainComponent mainComponent;

    MainComponentRocket(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Rocket get() {
      return Preconditions.checkNotNull(mainComponent.rocket(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passes mainComponent.cache() through the same null check.
   */
  static final class MainComponentCache implements dagger.internal.Provider<ICache> {
    private final MainComponent mainComponent;

    MainComponentCache(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public ICache get() {
      return Preconditions.checkNotNull(mainComponent.cache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unlike the other wrappers, get does not fetch a ready object from MainComponent; it constructs
   * new factories on every call.
   */
  static final class MainComponentFiltersUtils implements dagger.internal.Provider<FilterUtils> {
    private final MainComponent mainComponent;

    MainComponentFiltersUtils(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public FilterUtils get() {
      // The redesign FilterUtils (the main component gives the presentation one), built by its
      // factory from the main component's strings and a years provider over its server time.
      return new FilterUtils_Factory(mainComponent::stringResourceWrapper,
          new YearsProvider_Factory(mainComponent::serverTimeSynchronizer, mainComponent::appBuildConfiguration)).get();
    }
  }

  /**
   * Starts an empty Builder through its private constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Assigning these public fields directly skips the setters' checks; build still verifies the
     * two required ones.
     */
    public CatalogPageModule catalogPageModule;

    public RepositoriesModule repositoriesModule;

    public MainComponent mainComponent;

    /**
     * The byte argument is ignored; it only delegates to the private constructor.
     */
    public Builder(byte b) {
      this();
    }

    private Builder() {
    }

    public Builder catalogPageModule(CatalogPageModule catalogPageModule) {
      // Each setter throws NullPointerException on null at once, rather than waiting for build.
      this.catalogPageModule = Preconditions.checkNotNull(catalogPageModule);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * catalogPageModule, mainComponent are required; a module left unset is created with its default
     * constructor.
     */
    public DaggerCatalogPageComponent build() {
      // A default RepositoriesModule is created here, so a caller that needs a configured one must
      // set it before build.
      if (repositoriesModule == null) {
        repositoriesModule = new RepositoriesModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(catalogPageModule, CatalogPageModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerCatalogPageComponent(this);
    }
  }
}
