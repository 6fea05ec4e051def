/*
 * Builds the object graph for the watch later grid screen and fills a WatchLaterGridFragment's
 * presenter, user controller and strings fields. Builder gathers a MainComponent and two modules.
 * The constructor wraps MainComponent's accessors in forwarding adapters and chains them through
 * the user repository factory and the watch later use case factory into the presenter
 * implementation factory. DoubleCheck around the end of the chain gives every fragment injected by
 * one component the same presenter. The adapters query MainComponent on each get, and a null there
 * throws NullPointerException.
 */
package ru.valvonex.client.tv.di.watch_later;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchLaterUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.WatchLaterPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.WatchLaterPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.WatchLaterGridFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerWatchLaterComponent implements WatchLaterComponent {
  /**
   * Each adapter field holds one wrapper over the same MainComponent, and that wrapper instance is
   * passed to every factory that needs its type.
   */
  private MainNavigatorProvider navigatorProvider;

  private MainUserControllerProvider userControllerProvider;

  private MainVersionInfoRunnerProvider versionInfoProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private MainCacheManagerProvider cacheManagerProvider;

  private MainDeviceIdProvider deviceIdProvider;

  private RepositoriesModule_ProvideUserRepositoryFactory provideUserRepositoryProvider;

  private GetUserWatchLaterUseCase_Factory getUserWatchLaterUseCaseProvider;

  private MainRocketProvider rocketProvider;

  private MainStringResourceWrapperProvider stringResourceWrapperProvider;

  private WatchLaterPresenterImpl_Factory watchLaterPresenterImplProvider;

  /**
   * DoubleCheck caches the first presenter built, so all later gets and injects on this component
   * return that same object.
   */
  private Provider<WatchLaterPresenter> provideWatchLaterPresenterProvider;

  private MainComponent mainComponent;

  // Public entry point; the byte parameter is unused.
  public DaggerWatchLaterComponent(Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Fields are assigned in dependency order, because a factory keeps the provider objects it is
   * given and a field not yet assigned reads as null. No get runs here, so MainComponent's
   * accessors are not called yet.
   */
  private DaggerWatchLaterComponent(Builder builder) {
    this.navigatorProvider = new MainNavigatorProvider(builder.mainComponent);
    this.userControllerProvider = new MainUserControllerProvider(builder.mainComponent);
    this.versionInfoProvider = new MainVersionInfoRunnerProvider(builder.mainComponent);
    this.providePostExecutionThreadProvider = DoubleCheck.provider((Provider) UIThread_Factory.create());
    this.cacheManagerProvider = new MainCacheManagerProvider(builder.mainComponent);
    this.deviceIdProvider = new MainDeviceIdProvider(builder.mainComponent);
    // The preferencesManager method reference evaluates builder.mainComponent immediately, so a
    // null mainComponent throws NullPointerException here rather than later.
    this.provideUserRepositoryProvider =
        new RepositoriesModule_ProvideUserRepositoryFactory(
            builder.repositoriesModule,
            cacheManagerProvider,
            versionInfoProvider,
            userControllerProvider,
            deviceIdProvider, builder.mainComponent::preferencesManager);
    // The use case takes the user repository and the version runner its constructor declares.
    this.getUserWatchLaterUseCaseProvider =
        new GetUserWatchLaterUseCase_Factory(
            provideUserRepositoryProvider, versionInfoProvider);
    this.rocketProvider = new MainRocketProvider(builder.mainComponent);
    this.stringResourceWrapperProvider = new MainStringResourceWrapperProvider(builder.mainComponent);
    // This factory takes six providers and no dialogs controller: the use case factory and five
    // MainComponent adapters. The version runner adapter is the instance also given to the
    // repository and use case factories.
    this.watchLaterPresenterImplProvider =
        new WatchLaterPresenterImpl_Factory(
            navigatorProvider,
            userControllerProvider,
            versionInfoProvider,
            getUserWatchLaterUseCaseProvider,
            rocketProvider,
            stringResourceWrapperProvider);
    // The module factory sits between the implementation factory and DoubleCheck, so the cached
    // object is the one typed as WatchLaterPresenter.
    this.provideWatchLaterPresenterProvider =
        DoubleCheck.provider(
            new WatchLaterModule_ProvideWatchLaterPresenterFactory(
                builder.watchLaterModule, watchLaterPresenterImplProvider));
    this.mainComponent = builder.mainComponent;
  }

  @Override
  public void inject(WatchLaterGridFragment fragment) {
    // The first inject is when the presenter chain first produces an instance. Later injects reuse
    // it.
    fragment.mPresenter = provideWatchLaterPresenterProvider.get();
    // The user controller and strings are read from MainComponent directly on each inject and are
    // not cached. If either is null, the NullPointerException leaves the fields assigned before it
    // set and the later ones untouched.
    fragment.mUserController = Preconditions.checkNotNull(mainComponent.userController(),
        "Cannot return null from a non-@Nullable component method");
    fragment.mStrings = Preconditions.checkNotNull(mainComponent.stringResourceWrapper(),
        "Cannot return null from a non-@Nullable component method");
  }

  public static Builder builder() {
    // Returns an empty Builder. Nothing is checked until build().
    return new Builder();
  }

  public static final class Builder {
    /**
     * Public fields can be assigned without the setters and so skip the setters' null checks.
     * build() still fills in a null module and checks mainComponent.
     */
    public WatchLaterModule watchLaterModule;

    public MainComponent mainComponent;

    public RepositoriesModule repositoriesModule;

    // Public entry point; the byte parameter is unused.
    public Builder(byte unused) {
      this();
    }

    private Builder() {}

    public Builder watchLaterModule(WatchLaterModule watchLaterModule) {
      // Each setter rejects null with NullPointerException and returns this for chaining. A second
      // call replaces the earlier value.
      this.watchLaterModule = Preconditions.checkNotNull(watchLaterModule);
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
     * mainComponent is required; a module that was not set is created with its default
     * constructor.
     */
    public DaggerWatchLaterComponent build() {
      if (watchLaterModule == null) {
        watchLaterModule = new WatchLaterModule();
      }
      if (repositoriesModule == null) {
        repositoriesModule = new RepositoriesModule();
      }
      // Runs after the default modules are filled in. A null mainComponent throws
      // IllegalStateException before any component is made.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Each build() yields a new component with its own DoubleCheck caches, so presenters are
      // never shared between two built components.
      return new DaggerWatchLaterComponent(this);
    }
  }

  /**
   * Calls mainComponent.navigator() on every get without keeping the result, and throws
   * NullPointerException if it is null. Only the presenter implementation factory receives this
   * adapter.
   */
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

  /**
   * Forwards to userController() for the repository and presenter implementation factories. inject
   * reads the same method directly for mUserController.
   */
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

  /**
   * Forwards to versionInfoProvider(). The repository, use case and presenter implementation
   * factories all share this adapter.
   */
  static final class MainVersionInfoRunnerProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    MainVersionInfoRunnerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(mainComponent.versionInfoProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to cacheManager(). Only the user repository factory receives this adapter.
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

  /**
   * Forwards to deviceIdProvider(). Only the user repository factory receives this adapter.
   */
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
   * Forwards to rocket(). Only the presenter implementation factory receives this adapter.
   */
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

  /**
   * Forwards to stringResourceWrapper() for the presenter implementation factory. inject calls
   * MainComponent directly for mStrings.
   */
  static final class MainStringResourceWrapperProvider implements dagger.internal.Provider<StringResourceWrapper> {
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
}
