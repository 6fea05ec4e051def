/*
 * Builds the object graph for the landing screens and injects a presenter into each of the two
 * landing fragments. A Builder collects a LandingModule and a MainComponent, then initialize wires
 * the providers in dependency order: nested adapter classes forward to MainComponent, use-case
 * factories are built on top of them, and both presenter factories take the same twelve providers.
 * The post-execution thread, the AuthContext and each presenter are wrapped in Dagger's
 * DoubleCheck, so one component hands out a single instance of each for its whole life. The inject
 * methods only read these cached providers, so injecting the same fragment type again through one
 * component yields the same presenter.
 */
package ru.valvonex.client.tv.di.redesign.landing;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.subscription.GetFullLandingUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.subscription.GetLandingUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionAdvantagesUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingTablePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingTablePresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.landing.LandingFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.landing.LandingTableFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;
import ru.valvonex.modelrepository.rx.SubscriptionRepositoryImpl;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerLandingComponent implements LandingComponent {
  /**
   * Adapter fields like this one hold no cached value; each get() asks MainComponent again.
   */
  private MainComponentNavigator navigatorProvider;

  private MainComponentVersionInfoProvider versionInfoProviderProvider;

  private MainComponentAppStatesGraph appStatesGraphProvider;

  private MainComponentUserController userControllerProvider;

  private MainComponentStringResourceWrapper stringResourceWrapperProvider;

  private MainComponentPurchaser purchaserProvider;

  private MainComponentRocket rocketProvider;

  /**
   * Holds a DoubleCheck wrapper, so every use case built in this component shares one
   * post-execution thread object.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  /**
   * Use-case factories are passed around as they are, without DoubleCheck, so this component adds
   * no caching for use cases.
   */
  private GetLandingUseCase_Factory getLandingUseCaseProvider;

  private GetFullLandingUseCase_Factory getFullLandingUseCaseProvider;

  private MainComponentAbTestsManager abTestsManagerProvider;

  private GetSubscriptionAdvantagesUseCase_Factory getSubscriptionAdvantagesUseCaseProvider;

  private MainComponentCacheManager cacheManagerProvider;

  private MainComponentDeviceIdProvider deviceIdProviderProvider;

  private RepositoriesModule_ProvideUserRepositoryFactory provideUserRepositoryProvider;

  private GetSubscriptionInfoUseCase_Factory getSubscriptionInfoUseCaseProvider;

  /**
   * DoubleCheck-wrapped, so the module's AuthContext is read and null-checked once, on the first
   * get().
   */
  private Provider<AuthContext> provideAuthContextProvider;

  private LandingPresenterImpl_Factory landingPresenterImplProvider;

  /**
   * Both presenter providers are DoubleCheck-wrapped: the first inject creates the presenter and
   * every later inject through this component receives that same instance.
   */
  private Provider<LandingPresenter> provideLandingPresenterProvider;

  private LandingTablePresenterImpl_Factory landingTablePresenterImplProvider;

  private Provider<LandingTablePresenter> provideLandingTablePresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already checked that the required
   * LandingModule and MainComponent are set.
   */
  private DaggerLandingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory takes the current field values as constructor
   * arguments, so a provider used as an argument must be assigned above that use, or null would be
   * passed in its place.
   */
  private void initialize(final Builder builder) {
    this.navigatorProvider = new MainComponentNavigator(builder.mainComponent);

    this.versionInfoProviderProvider =
        new MainComponentVersionInfoProvider(builder.mainComponent);

    this.appStatesGraphProvider = new MainComponentAppStatesGraph(builder.mainComponent);

    this.userControllerProvider = new MainComponentUserController(builder.mainComponent);

    this.stringResourceWrapperProvider =
        new MainComponentStringResourceWrapper(builder.mainComponent);

    this.purchaserProvider = new MainComponentPurchaser(builder.mainComponent);

    this.rocketProvider = new MainComponentRocket(builder.mainComponent);

    // The raw Provider cast lets the UIThread factory stand in for Provider<PostExecutionThread>;
    // DoubleCheck then keeps the first UIThread it creates as the only one this component uses.
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider((Provider) UIThread_Factory.create());

    // The subscription repository needs nothing; each get() makes a new one.
    this.provideSubscriptionRepositoryProvider = SubscriptionRepositoryImpl::new;

    // The landing and full-landing use cases take the same three providers, so both share the
    // cached post-execution thread and both draw on the non-caching repository lambda above.
    this.getLandingUseCaseProvider =
        new GetLandingUseCase_Factory(
            providePostExecutionThreadProvider,
            provideSubscriptionRepositoryProvider,
            versionInfoProviderProvider);

    this.getFullLandingUseCaseProvider =
        new GetFullLandingUseCase_Factory(
            providePostExecutionThreadProvider,
            provideSubscriptionRepositoryProvider,
            versionInfoProviderProvider);

    this.abTestsManagerProvider = new MainComponentAbTestsManager(builder.mainComponent);

    this.getSubscriptionAdvantagesUseCaseProvider =
        new GetSubscriptionAdvantagesUseCase_Factory(
            providePostExecutionThreadProvider, abTestsManagerProvider, stringResourceWrapperProvider);

    this.cacheManagerProvider = new MainComponentCacheManager(builder.mainComponent);

    this.deviceIdProviderProvider = new MainComponentDeviceIdProvider(builder.mainComponent);

    // The method reference binds builder.mainComponent now while preferencesManager() itself runs
    // only when the provider is asked; a null mainComponent would throw NullPointerException at
    // this line, which build() rules out beforehand.
    this.provideUserRepositoryProvider =
        new RepositoriesModule_ProvideUserRepositoryFactory(
            builder.repositoriesModule,
            cacheManagerProvider,
            versionInfoProviderProvider,
            userControllerProvider,
            deviceIdProviderProvider, builder.mainComponent::preferencesManager);

    // Unlike the other use cases, this one is built through the static create method and receives
    // the user repository factory above instead of the subscription repository.
    this.getSubscriptionInfoUseCaseProvider =
        GetSubscriptionInfoUseCase_Factory.create(
            providePostExecutionThreadProvider,
            provideUserRepositoryProvider,
            versionInfoProviderProvider,
            userControllerProvider);

    // Reads builder.landingModule, which build() guarantees is non-null.
    this.provideAuthContextProvider =
        DoubleCheck.provider(new LandingModule_ProvideAuthContextFactory(builder.landingModule));

    // Both presenter factories receive the same twelve providers in the same order; the arguments
    // are positional, so reordering them would bind providers to the wrong parameters wherever the
    // types happen to match.
    this.landingPresenterImplProvider =
        new LandingPresenterImpl_Factory(
            navigatorProvider,
            versionInfoProviderProvider,
            appStatesGraphProvider,
            userControllerProvider,
            stringResourceWrapperProvider,
            purchaserProvider,
            rocketProvider,
            getLandingUseCaseProvider,
            getFullLandingUseCaseProvider,
            getSubscriptionAdvantagesUseCaseProvider,
            getSubscriptionInfoUseCaseProvider,
            provideAuthContextProvider);

    // The cache wraps the interface binding rather than the Impl factory, so the stored object is
    // whatever LandingModule.provideLandingPresenter returned for the first Impl created.
    this.provideLandingPresenterProvider =
        DoubleCheck.provider(
            new LandingModule_ProvideLandingPresenterFactory(
                builder.landingModule, landingPresenterImplProvider));

    this.landingTablePresenterImplProvider =
        new LandingTablePresenterImpl_Factory(
            navigatorProvider,
            versionInfoProviderProvider,
            appStatesGraphProvider,
            userControllerProvider,
            stringResourceWrapperProvider,
            purchaserProvider,
            rocketProvider,
            getLandingUseCaseProvider,
            getFullLandingUseCaseProvider,
            getSubscriptionAdvantagesUseCaseProvider,
            getSubscriptionInfoUseCaseProvider,
            provideAuthContextProvider);

    this.provideLandingTablePresenterProvider =
        DoubleCheck.provider(
            new LandingModule_ProvideLandingTablePresenterFactory(
                builder.landingModule, landingTablePresenterImplProvider));
  }

  @Override
  public void inject(LandingFragment landingFragment) {
    injectLandingFragment(landingFragment);
  }

  @Override
  public void inject(LandingTableFragment landingTableFragment) {
    injectLandingTableFragment(landingTableFragment);
  }

  /**
   * Field injection: writes the cached presenter into the fragment's field; inject ignores the
   * returned instance.
   */
  private LandingFragment injectLandingFragment(LandingFragment instance) {
    instance.mLandingPresenter = provideLandingPresenterProvider.get();
    return instance;
  }

  /**
   * Same pattern for the table fragment, using the separate table presenter provider.
   */
  private LandingTableFragment injectLandingTableFragment(LandingTableFragment instance) {
    instance.mLandingTablePresenter = provideLandingTablePresenterProvider.get();
    return instance;
  }

  /**
   * The fields are package-private and only LandingModule and MainComponent have setters; both are
   * required, while repositoriesModule falls back to a default.
   */
  public static final class Builder {
    RepositoriesModule repositoriesModule;

    LandingModule landingModule;

    MainComponent mainComponent;

    private Builder() {}

    /**
     * The checks run in this order, so when both required values are missing the exception names
     * LandingModule.
     */
    public LandingComponent build() {
      if (landingModule == null) {
        throw new IllegalStateException(
            LandingModule.class.getCanonicalName() + " must be set");
      }
      // No setter exists for this module, so unless code in this package assigns the field, each
      // build() creates a new RepositoriesModule.
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLandingComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException right away, here and in
     * mainComponent(), so a null argument fails at the setter rather than in build().
     */
    public Builder landingModule(LandingModule landingModule) {
      this.landingModule = Preconditions.checkNotNull(landingModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  /**
   * Each nested MainComponent adapter has this shape: it keeps the MainComponent and calls the
   * matching accessor on every get(), with no caching, turning a null result into a
   * NullPointerException with the message shown.
   */
  static final class MainComponentCacheManager implements dagger.internal.Provider<ICacheManager> {
    private final MainComponent mainComponent;

    MainComponentCacheManager(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public ICacheManager get() {
      return Preconditions.checkNotNull(
          mainComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentDeviceIdProvider implements dagger.internal.Provider<DeviceIdProvider> {
    private final MainComponent mainComponent;

    MainComponentDeviceIdProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public DeviceIdProvider get() {
      return Preconditions.checkNotNull(
          mainComponent.deviceIdProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentAbTestsManager implements dagger.internal.Provider<AbTestsManager> {
    private final MainComponent mainComponent;

    MainComponentAbTestsManager(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public AbTestsManager get() {
      return Preconditions.checkNotNull(
          mainComponent.abTestsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentNavigator implements dagger.internal.Provider<Navigator> {
    private final MainComponent mainComponent;

    MainComponentNavigator(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentPurchaser implements dagger.internal.Provider<Purchaser> {
    private final MainComponent mainComponent;

    MainComponentPurchaser(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Purchaser get() {
      return Preconditions.checkNotNull(
          mainComponent.purchaser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentRocket implements dagger.internal.Provider<Rocket> {
    private final MainComponent mainComponent;

    MainComponentRocket(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Rocket get() {
      return Preconditions.checkNotNull(
          mainComponent.rocket(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentAppStatesGraph implements dagger.internal.Provider<AppStatesGraph> {
    private final MainComponent mainComponent;

    MainComponentAppStatesGraph(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public AppStatesGraph get() {
      return Preconditions.checkNotNull(
          mainComponent.appStatesGraph(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns VersionInfoProvider.Runner, the value passed around as versionInfoProviderProvider to
   * the use cases, the user repository factory and both presenters.
   */
  static final class MainComponentVersionInfoProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    MainComponentVersionInfoProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(
          mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the user repository factory, the subscription-info use case and both presenter
   * factories.
   */
  static final class MainComponentUserController implements dagger.internal.Provider<UserController> {
    private final MainComponent mainComponent;

    MainComponentUserController(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public UserController get() {
      return Preconditions.checkNotNull(
          mainComponent.userController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the subscription-advantages use case and by both presenter factories.
   */
  static final class MainComponentStringResourceWrapper implements dagger.internal.Provider<StringResourceWrapper> {
    private final MainComponent mainComponent;

    MainComponentStringResourceWrapper(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public StringResourceWrapper get() {
      return Preconditions.checkNotNull(
          mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
