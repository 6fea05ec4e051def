/*
 * Builds the object graph for the watch history grid screen and uses it to fill a
 * WatchHistoryGridFragment's presenter and strings fields. Builder gathers a MainComponent and two
 * modules. The constructor wraps MainComponent's accessors in small forwarding adapters and chains
 * them into the user repository factory, then the watch history use case factory, then the
 * presenter implementation factory. DoubleCheck around the end of that chain means one component
 * instance gives the same presenter to every fragment it injects. The adapters ask MainComponent
 * again on each get and hold no values, and any null they receive throws NullPointerException at
 * that moment.
 */
package ru.valvonex.client.tv.di.watch_history;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchHistoryUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.WatchHistoryPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.WatchHistoryPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.WatchHistoryGridFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerWatchHistoryComponent implements WatchHistoryComponent {
  /**
   * This and the other adapter fields each hold one wrapper over the same MainComponent, and that
   * one wrapper instance is passed to every factory below that needs its type.
   */
  private MainNavigatorProvider navigatorProvider;

  private MainDialogsControllerProvider dialogsControllerProvider;

  private MainUserControllerProvider userControllerProvider;

  private MainVersionInfoRunnerProvider versionInfoProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private MainCacheManagerProvider cacheManagerProvider;

  private MainDeviceIdProvider deviceIdProvider;

  private RepositoriesModule_ProvideUserRepositoryFactory provideUserRepositoryProvider;

  private GetUserWatchHistoryUseCase_Factory getUserWatchHistoryUseCaseProvider;

  private MainRocketProvider rocketProvider;

  private MainStringResourceWrapperProvider stringResourceWrapperProvider;

  private WatchHistoryPresenterImpl_Factory watchHistoryPresenterImplProvider;

  /**
   * DoubleCheck caches the first presenter it gets from the module factory, and every later get on
   * this component returns that same object, including repeated inject calls.
   */
  private Provider<WatchHistoryPresenter> provideWatchHistoryPresenterProvider;

  private MainComponent mainComponent;

  // Public entry point; the byte parameter is unused.
  public DaggerWatchHistoryComponent(Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Fields are assigned in dependency order. A factory stores the provider objects handed to it,
   * and a field read before its assignment is still null, so moving a line above the field it uses
   * would leave a null inside that factory until its get fails. No get is called here, so none of
   * MainComponent's accessors run during construction.
   */
  private DaggerWatchHistoryComponent(Builder builder) {
    this.navigatorProvider = new MainNavigatorProvider(builder.mainComponent);
    this.dialogsControllerProvider = new MainDialogsControllerProvider(builder.mainComponent);
    this.userControllerProvider = new MainUserControllerProvider(builder.mainComponent);
    this.versionInfoProvider = new MainVersionInfoRunnerProvider(builder.mainComponent);
    // DoubleCheck makes UIThread_Factory's result a single instance for the life of this
    // component.
    this.providePostExecutionThreadProvider = DoubleCheck.provider((Provider) UIThread_Factory.create());
    this.cacheManagerProvider = new MainCacheManagerProvider(builder.mainComponent);
    this.deviceIdProvider = new MainDeviceIdProvider(builder.mainComponent);
    // Unlike the adapters, the preferencesManager method reference evaluates builder.mainComponent
    // right away, so a null mainComponent throws NullPointerException here in the constructor.
    // preferencesManager itself runs only later, through the reference.
    this.provideUserRepositoryProvider =
        new RepositoriesModule_ProvideUserRepositoryFactory(
            builder.repositoriesModule,
            cacheManagerProvider,
            versionInfoProvider,
            userControllerProvider,
            deviceIdProvider, builder.mainComponent::preferencesManager);
    // The use case takes the user repository and the version runner its constructor declares.
    this.getUserWatchHistoryUseCaseProvider =
        new GetUserWatchHistoryUseCase_Factory(
            provideUserRepositoryProvider, versionInfoProvider);
    this.rocketProvider = new MainRocketProvider(builder.mainComponent);
    this.stringResourceWrapperProvider = new MainStringResourceWrapperProvider(builder.mainComponent);
    // The presenter implementation factory receives the use case factory as a provider plus six
    // MainComponent adapters. The version runner adapter is the same instance that the repository
    // and use case factories receive.
    this.watchHistoryPresenterImplProvider =
        new WatchHistoryPresenterImpl_Factory(
            navigatorProvider,
            dialogsControllerProvider,
            userControllerProvider,
            versionInfoProvider,
            getUserWatchHistoryUseCaseProvider,
            rocketProvider,
            stringResourceWrapperProvider);
    // The module factory sits between the implementation factory and DoubleCheck, so the object
    // cached is the one typed as WatchHistoryPresenter. builder.watchHistoryModule is non-null
    // here whenever the builder went through build().
    this.provideWatchHistoryPresenterProvider =
        DoubleCheck.provider(
            new WatchHistoryModule_ProvideWatchHistoryPresenterFactory(
                builder.watchHistoryModule, watchHistoryPresenterImplProvider));
    this.mainComponent = builder.mainComponent;
  }

  @Override
  public void inject(WatchHistoryGridFragment fragment) {
    // The first inject on a component is the first time the presenter chain is asked for an
    // instance. Later injects reuse the cached presenter.
    fragment.mPresenter = provideWatchHistoryPresenterProvider.get();
    // Fetched from MainComponent on every inject without caching. If it returns null,
    // NullPointerException is thrown after mPresenter has already been assigned.
    fragment.mStrings = Preconditions.checkNotNull(mainComponent.stringResourceWrapper(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The entry point the screen builds this component from.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields set directly are not checked, so a null mainComponent then fails only when a
   * provider's get runs. build() requires mainComponent and creates any module left unset.
   */
  public static final class Builder {
    public WatchHistoryModule watchHistoryModule;

    public MainComponent mainComponent;

    public RepositoriesModule repositoriesModule;

    // Public entry point; the byte parameter is unused.
    public Builder(byte unused) {
      this();
    }

    private Builder() {}

    public Builder watchHistoryModule(WatchHistoryModule watchHistoryModule) {
      // Each setter rejects null at once with NullPointerException and returns this for chaining.
      // Calling a setter twice keeps the later value.
      this.watchHistoryModule = Preconditions.checkNotNull(watchHistoryModule);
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
     * mainComponent is required; a module left unset is created with its default constructor.
     */
    public DaggerWatchHistoryComponent build() {
      if (watchHistoryModule == null) {
        watchHistoryModule = new WatchHistoryModule();
      }
      if (repositoriesModule == null) {
        repositoriesModule = new RepositoriesModule();
      }
      // Runs after the default modules are filled in. A null mainComponent makes it throw
      // IllegalStateException, and no component is constructed.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Each build() call makes a fresh component with its own DoubleCheck caches, so a presenter
      // is shared within one built component and never across two.
      return new DaggerWatchHistoryComponent(this);
    }
  }

  /**
   * Defers to mainComponent.navigator() on each get and stores no result, so each call sees
   * whatever MainComponent returns at that time. A null result throws NullPointerException.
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
   * Uses the same forwarding pattern for dialogsController(). Only the presenter implementation
   * factory receives this adapter.
   */
  static final class MainDialogsControllerProvider implements dagger.internal.Provider<DialogsController> {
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

  /**
   * Forwards to userController(). This one adapter feeds both the user repository factory and the
   * presenter implementation factory.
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
   * Forwards to versionInfoProvider(), whose result is typed as VersionInfoProvider.Runner. The
   * repository, use case and presenter implementation factories all share this adapter.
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
   * Forwards to stringResourceWrapper() for the presenter implementation factory. inject calls the
   * same MainComponent method directly for mStrings instead of going through this adapter.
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
