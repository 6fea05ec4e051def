/*
 * Wires the object graph for the blocks screen with Dagger. A Builder collects a BlocksModule, the
 * app's MainComponent and an optional RepositoriesModule. The constructor then builds a chain of
 * providers once, and inject() fills a BlocksFragment from that chain. Services owned by the main
 * component come through small nested providers that ask it on each get() and reject null.
 * Repositories come from RepositoriesModule factories, and use cases are factories fed by those
 * repositories plus a shared post-execution thread. The page type, column width, category id,
 * thread and presenter are wrapped in DoubleCheck, so each is created once per component and
 * reused.
 */
package ru.valvonex.client.tv.di.block;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.blocks.GetBlocksUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.blocks.GetBundlesUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.blocks.GetCategoriesUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.blocks.GetFavoritesUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.blocks.GetFiltersUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.blocks.GetMenuUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.blocks.GetPersonsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.blocks.GetPromoUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.blocks.GetUnfinishedUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCaseFactory_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.block.BlocksPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.block.BlocksPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils_Factory;
import ru.valvonex.appcore.entity.YearsProvider_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.block.BlocksFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.pivi.PullerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.di.RepositoriesModule_BlocksRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_CategoriesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.di.RepositoriesModule_ProvideNotificationRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvidePersonRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Every Provider field below is assigned only in initialize(), so the component is usable only
 * after construction through the Builder has finished.
 */
public final class DaggerBlocksComponent implements BlocksComponent {
  /**
   * Kept after construction because injectBlocksFragment reads the string wrapper and user
   * controller straight from it on each injection.
   */
  private final MainComponent mainComponent;

  /**
   * Scoped through DoubleCheck, so every use case built here shares one post-execution thread
   * instance.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private MainAbTestsManagerProvider abTestsManagerProvider;

  private MainNavigatorProvider navigatorProvider;

  private MainDialogsControllerProvider dialogsControllerProvider;

  private MainUserControllerProvider userControllerProvider;

  private MainResultProvider resultProvider;

  private MainRocketProvider rocketProvider;

  private MainStringResourceWrapperProvider stringResourceWrapperProvider;

  private MainVersionInfoProvider versionInfoProvider;

  private RepositoriesModule_BlocksRepositoryFactory blocksRepositoryProvider;

  private GetBlocksUseCase_Factory getBlocksUseCaseProvider;

  private RepositoriesModule_ProvideNotificationRepositoryFactory provideNotificationRepositoryProvider;

  private MainCacheManagerProvider cacheManagerProvider;

  private MainAppStatesGraphProvider appStatesGraphProvider;

  private MainDeviceIdProvider deviceIdProvider;

  private RepositoriesModule_ProvideUserRepositoryFactory provideUserRepositoryProvider;

  private GetMenuUseCase_Factory getMenuUseCaseProvider;

  private RepositoriesModule_ProvideContentRepositoryImplFactory provideContentRepositoryImplProvider;

  private GetPromoUseCase_Factory getPromoUseCaseProvider;

  private GetUnfinishedUseCase_Factory getUnfinishedUseCaseProvider;

  private GetFavoritesUseCase_Factory getFavoritesUseCaseProvider;

  private RepositoriesModule_CategoriesRepositoryFactory categoriesRepositoryProvider;

  private GetCategoriesUseCase_Factory getCategoriesUseCaseProvider;

  private MainFiltersUtilsProvider filtersUtilsProvider;

  private GetFiltersUseCase_Factory getFiltersUseCaseProvider;

  private RepositoriesModule_ProvidePersonRepositoryFactory providePersonRepositoryProvider;

  private GetPersonsUseCase_Factory getPersonsUseCaseProvider;

  private GetBundlesUseCase_Factory getBundlesUseCaseProvider;

  private CollectionUseCaseFactory_Factory collectionUseCaseFactoryProvider;

  /**
   * These three Integer providers each take their value from BlocksModule on first get() and then
   * return that same boxed value for the component's lifetime.
   */
  private Provider<Integer> providePageTypeProvider;

  private Provider<Integer> provideColumnWidthProvider;

  private Provider<Integer> provideCategoryIdProvider;

  private BlocksPresenterImpl_Factory blocksPresenterImplProvider;

  /**
   * Scoped, so every fragment injected by one component receives the same presenter instance.
   */
  private Provider<BlocksPresenter> provideBlocksPresenterProvider;

  // Accessor for the private constructor.
  public DaggerBlocksComponent(Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Reached only through the public byte-taking constructor; the Builder's build() checks that the
   * required inputs are present first.
   */
  private DaggerBlocksComponent(Builder builder) {

    // Stored before initialize() runs, although initialize() itself reads the main component from
    // the builder rather than from this field.
    this.mainComponent = builder.mainComponent;
    initialize(builder);
  }

  /**
   * Assignment order matters here. Each factory captures the provider objects passed to its
   * constructor at that moment, so a dependency must be assigned above its first use. For example,
   * versionInfoProvider is set before getBlocksUseCaseProvider is built. Moving it below would
   * hand the factory null and fail only when a use case is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.navigatorProvider = new MainNavigatorProvider(builder.mainComponent);
    this.dialogsControllerProvider = new MainDialogsControllerProvider(builder.mainComponent);
    this.userControllerProvider = new MainUserControllerProvider(builder.mainComponent);
    this.stringResourceWrapperProvider = new MainStringResourceWrapperProvider(
            builder.mainComponent);
    this.rocketProvider = new MainRocketProvider(builder.mainComponent);
    this.appStatesGraphProvider = new MainAppStatesGraphProvider(builder.mainComponent);
    this.abTestsManagerProvider = new MainAbTestsManagerProvider(builder.mainComponent);
    this.resultProvider = new MainResultProvider(builder.mainComponent);
    // The raw cast, covered by the unchecked suppression on this method, lets the UI thread
    // factory serve as the PostExecutionThread provider. DoubleCheck then memoizes the first
    // instance it returns.
    this.providePostExecutionThreadProvider = DoubleCheck.provider(
            (Provider) UIThread_Factory.create());
    // Repository factories take the module from the builder. After build() this module is never
    // null, because a missing one is replaced by a default instance.
    this.blocksRepositoryProvider =
            new RepositoriesModule_BlocksRepositoryFactory(builder.repositoriesModule);
    this.versionInfoProvider = new MainVersionInfoProvider(builder.mainComponent);
    // Arguments follow the factory's constructor order: thread, repository, version info. Swapping
    // two providers of different types would not compile, but the order still has to match the
    // factory.
    this.getBlocksUseCaseProvider = new GetBlocksUseCase_Factory(
            providePostExecutionThreadProvider, blocksRepositoryProvider, versionInfoProvider
    );
    this.cacheManagerProvider = new MainCacheManagerProvider(builder.mainComponent);
    // This repository reads version info, the user controller and the device id through method
    // references on the main component rather than through the wrapper providers, so those values
    // are looked up each time the factory asks. The notification requester is built from a
    // Retrofit client factory that takes the main component's HTTP client and preferences.
    this.provideNotificationRepositoryProvider = new RepositoriesModule_ProvideNotificationRepositoryFactory(builder.repositoriesModule, versionInfoProvider::get,
            new PullerPiviRequester_Factory(new PiviRetrofitClient_Factory(builder.mainComponent::okHttpProvider, builder.mainComponent::preferencesManager)),
            builder.mainComponent::userController, builder.mainComponent::deviceIdProvider);
    this.deviceIdProvider = new MainDeviceIdProvider(builder.mainComponent);
    // The user repository is shared by several use cases below (menu, unfinished, favorites,
    // filters). It is not scoped, so each get() goes back to the module factory.
    this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(builder.repositoriesModule, cacheManagerProvider, versionInfoProvider,
                    userControllerProvider, deviceIdProvider, builder.mainComponent::preferencesManager);
    this.getMenuUseCaseProvider = new GetMenuUseCase_Factory(
            providePostExecutionThreadProvider, versionInfoProvider, userControllerProvider,
            stringResourceWrapperProvider, provideNotificationRepositoryProvider,
            provideUserRepositoryProvider);
    // The content repository feeds three consumers: the promo use case, the bundles use case and
    // the collection use case factory.
    this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(builder.repositoriesModule, cacheManagerProvider);
    this.getPromoUseCaseProvider = new GetPromoUseCase_Factory(
            providePostExecutionThreadProvider, provideContentRepositoryImplProvider,
            versionInfoProvider);
    this.getUnfinishedUseCaseProvider = new GetUnfinishedUseCase_Factory(
            providePostExecutionThreadProvider, provideUserRepositoryProvider, versionInfoProvider);
    this.getFavoritesUseCaseProvider = new GetFavoritesUseCase_Factory(
            providePostExecutionThreadProvider, provideUserRepositoryProvider, versionInfoProvider);
    this.categoriesRepositoryProvider = new RepositoriesModule_CategoriesRepositoryFactory(
            builder.repositoriesModule, versionInfoProvider, cacheManagerProvider);
    this.getCategoriesUseCaseProvider = new GetCategoriesUseCase_Factory(
            providePostExecutionThreadProvider, categoriesRepositoryProvider);
    this.filtersUtilsProvider = new MainFiltersUtilsProvider(builder.mainComponent);
    this.getFiltersUseCaseProvider = new GetFiltersUseCase_Factory(
            providePostExecutionThreadProvider, provideUserRepositoryProvider, versionInfoProvider,
            filtersUtilsProvider);
    this.providePersonRepositoryProvider = new RepositoriesModule_ProvidePersonRepositoryFactory(builder.repositoriesModule, cacheManagerProvider);
    this.getPersonsUseCaseProvider = new GetPersonsUseCase_Factory(
            providePostExecutionThreadProvider, providePersonRepositoryProvider, versionInfoProvider);
    this.getBundlesUseCaseProvider = new GetBundlesUseCase_Factory(
            providePostExecutionThreadProvider, provideContentRepositoryImplProvider,
            versionInfoProvider);
    // The collection factory takes the UI thread factory directly as its thread provider, not the
    // DoubleCheck-wrapped providePostExecutionThreadProvider used by the other use cases.
    this.collectionUseCaseFactoryProvider = new CollectionUseCaseFactory_Factory(
            provideContentRepositoryImplProvider, versionInfoProvider, UIThread_Factory.create());
    // Page type, column width and category id all come from the BlocksModule instance the caller
    // supplied, so they describe the one screen this component was built for.
    this.providePageTypeProvider = DoubleCheck.provider(
            new BlocksModule_ProvidePageTypeFactory(builder.blocksModule));
    this.provideColumnWidthProvider = DoubleCheck.provider(
            new BlocksModule_ProvideColumnWidthFactory(builder.blocksModule));
    this.provideCategoryIdProvider = DoubleCheck.provider(
            new BlocksModule_ProvideCategoryIdFactory(builder.blocksModule));
    // The presenter factory takes twenty-one providers in the constructor's parameter order.
    // Adding a dependency to the presenter means adding a provider here in the matching position.
    this.blocksPresenterImplProvider =
            new BlocksPresenterImpl_Factory(navigatorProvider, dialogsControllerProvider,
                    userControllerProvider, stringResourceWrapperProvider, rocketProvider,
                    appStatesGraphProvider, abTestsManagerProvider, resultProvider,
                    getBlocksUseCaseProvider, getMenuUseCaseProvider, getPromoUseCaseProvider,
                    getUnfinishedUseCaseProvider, getFavoritesUseCaseProvider,
                    getCategoriesUseCaseProvider, getFiltersUseCaseProvider, getPersonsUseCaseProvider,
                    getBundlesUseCaseProvider, collectionUseCaseFactoryProvider,
                    providePageTypeProvider, provideColumnWidthProvider, provideCategoryIdProvider);
    // BlocksModule decides which BlocksPresenter to expose and may use the implementation factory
    // for it. DoubleCheck makes that choice and its object happen at most once per component.
    this.provideBlocksPresenterProvider = DoubleCheck.provider(
            new BlocksModule_ProvideBlocksPresenterFactory(builder.blocksModule,
                    blocksPresenterImplProvider));
  }

  /**
   * This is the single member injection this component offers; it discards the instance returned
   * by the helper.
   */
  @Override
  public void inject(BlocksFragment blocksFragment) {
    injectBlocksFragment(blocksFragment);
  }

  /**
   * Assigns fields directly, so the fragment's fields must be reachable from this package. The
   * presenter comes from the scoped provider.
   */
  private BlocksFragment injectBlocksFragment(BlocksFragment instance) {
    instance.mBlocksPresenter = provideBlocksPresenterProvider.get();
    // Preconditions.checkNotNull throws NullPointerException with this message if the main
    // component returns null. A fragment is therefore never left with a null string wrapper or
    // user controller.
    instance.mStrings = Preconditions
            .checkNotNull(mainComponent.stringResourceWrapper(),
                    "Cannot return null from a non-@Nullable component method");
    instance.mUserController = Preconditions
            .checkNotNull(mainComponent.userController(),
                    "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  /**
   * Entry point for callers; the Builder's own constructor is private, with a byte-taking public
   * accessor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are public and mutable, and build() reads them as they stand. Calling a setter twice
   * keeps the last value.
   */
  public static final class Builder {
    public BlocksModule blocksModule;

    public MainComponent mainComponent;

    public RepositoriesModule repositoriesModule;

    // Accessor for the private constructor.
    public Builder(byte unused) {
      this();
    }

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here instead of surfacing later in build().
     */
    public Builder blocksModule(BlocksModule blocksModule) {
      this.blocksModule = Preconditions.checkNotNull(blocksModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * blocksModule, mainComponent are required; a module left unset is created with its default
     * constructor.
     */
    public DaggerBlocksComponent build() {
      // RepositoriesModule is optional: a missing one is created with its no-argument constructor
      // before the checks, so the component always has one.
      if (repositoriesModule == null) {
        repositoriesModule = new RepositoriesModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the class when a required
      // input was never set.
      Preconditions.checkBuilderRequirement(blocksModule, BlocksModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The builder itself is handed to the constructor, which reads the modules and main
      // component from it during initialize().
      return new DaggerBlocksComponent(this);
    }
  }

  /**
   * Adapts one main component accessor to a Provider. Nothing is cached: each get() calls the main
   * component again and throws NullPointerException if it returns null. The nested providers below
   * follow the same pattern for other services.
   */
  static final class MainAbTestsManagerProvider implements dagger.internal.Provider<AbTestsManager> {
    private final MainComponent mainComponent;

    MainAbTestsManagerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    /**
     * Each get() delegates to the main component, so whether callers see one shared object depends
     * entirely on that component.
     */
    @Override
    public AbTestsManager get() {
      return Preconditions.checkNotNull(mainComponent.abTestsManager(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainNavigatorProvider implements dagger.internal.Provider<Navigator> {
    private final MainComponent mainComponent;

    MainNavigatorProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(mainComponent.navigator(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainDialogsControllerProvider
          implements dagger.internal.Provider<DialogsController> {
    private final MainComponent mainComponent;

    MainDialogsControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public DialogsController get() {
      return Preconditions.checkNotNull(mainComponent.dialogsController(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainUserControllerProvider implements dagger.internal.Provider<UserController> {
    private final MainComponent mainComponent;

    MainUserControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public UserController get() {
      return Preconditions.checkNotNull(mainComponent.userController(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainStringResourceWrapperProvider
          implements dagger.internal.Provider<StringResourceWrapper> {
    private final MainComponent mainComponent;

    MainStringResourceWrapperProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public StringResourceWrapper get() {
      return Preconditions.checkNotNull(mainComponent.stringResourceWrapper(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainRocketProvider implements dagger.internal.Provider<Rocket> {
    private final MainComponent mainComponent;

    MainRocketProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Rocket get() {
      return Preconditions.checkNotNull(mainComponent.rocket(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainAppStatesGraphProvider implements dagger.internal.Provider<AppStatesGraph> {
    private final MainComponent mainComponent;

    MainAppStatesGraphProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public AppStatesGraph get() {
      return Preconditions.checkNotNull(mainComponent.appStatesGraph(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainResultProvider implements dagger.internal.Provider<ScreenResultProvider> {
    private final MainComponent mainComponent;

    MainResultProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public ScreenResultProvider get() {
      return Preconditions.checkNotNull(mainComponent.resultProvider(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies VersionInfoProvider.Runner, the type the use case and repository factories above take
   * as their version information.
   */
  static final class MainVersionInfoProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    MainVersionInfoProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(mainComponent.versionInfoProvider(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the repository factories: user, content, categories and person.
   */
  static final class MainCacheManagerProvider implements dagger.internal.Provider<ICacheManager> {
    private final MainComponent mainComponent;

    MainCacheManagerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public ICacheManager get() {
      return Preconditions.checkNotNull(mainComponent.cacheManager(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainDeviceIdProvider implements dagger.internal.Provider<DeviceIdProvider> {
    private final MainComponent mainComponent;

    MainDeviceIdProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public DeviceIdProvider get() {
      return Preconditions.checkNotNull(mainComponent.deviceIdProvider(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unlike its sibling classes, this provider builds a new FilterUtils on every get() instead of
   * asking the main component for a FilterUtils.
   */
  static final class MainFiltersUtilsProvider implements dagger.internal.Provider<FilterUtils> {
    private final MainComponent mainComponent;

    MainFiltersUtilsProvider(MainComponent mainComponent) {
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
}
