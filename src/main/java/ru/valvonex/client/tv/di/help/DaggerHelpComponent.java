/*
 * Builds the object graph for the help screen and hands its presenter to a HelpFragment. The
 * constructor wires providers in dependency order. First come small providers that ask
 * MainComponent for a shared service on every get. Next are a UI post-execution thread and the
 * support-info repository and use case built on them. Last is the presenter factory. Two providers
 * are wrapped in DoubleCheck, so the post-execution thread and the presenter are each created once
 * per component and then reused. The Builder collects MainComponent and the two modules, and after
 * build every inject call hands out that one presenter.
 */
package ru.valvonex.client.tv.di.help;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.user.GetSupportInfoUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.help.HelpPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.help.HelpPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.help.HelpFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideSupportInfoRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerHelpComponent implements HelpComponent {
  /**
   * Each nested-provider field keeps only the MainComponent reference and asks it anew on every
   * get, so none of them holds a service itself.
   */
  private VersionInfoRunnerProvider versionInfoProvider;
  private WhoAmIRunnerProvider whoAmIProvider;
  private UserControllerProvider userControllerProvider;
  private StringResourceWrapperProvider stringResourceWrapperProvider;
  private EventBusProvider eventBusProvider;
  private DialogsControllerProvider dialogsControllerProvider;
  /**
   * Memoized through DoubleCheck, so every consumer in this component shares one
   * PostExecutionThread object.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;
  private CacheManagerProvider cacheManagerProvider;
  private RepositoriesModule_ProvideSupportInfoRepositoryFactory provideSupportInfoRepositoryProvider;
  private GetSupportInfoUseCase_Factory getSupportInfoUseCaseProvider;
  private ContextProvider contextProvider;
  private RocketProvider rocketProvider;
  private HelpPresenterImpl_Factory helpPresenterImplProvider;
  /**
   * Memoized, and holds the single presenter that inject hands out.
   */
  private Provider<HelpPresenter> provideHelpPresenterProvider;

  // Accessible entry point delegating to the private constructor; the byte is unused.
  public DaggerHelpComponent(Builder builder, byte b) {
    this(builder);
  }

  /**
   * The providers capture builder.mainComponent and the modules as they are at this moment, so
   * changing the Builder's public fields afterwards does not affect this component.
   */
  private DaggerHelpComponent(Builder builder) {

    this.versionInfoProvider = new VersionInfoRunnerProvider(builder.mainComponent);

    this.whoAmIProvider = new WhoAmIRunnerProvider(builder.mainComponent);

    this.userControllerProvider = new UserControllerProvider(builder.mainComponent);

    this.stringResourceWrapperProvider =
            new StringResourceWrapperProvider(builder.mainComponent);

    this.eventBusProvider = new EventBusProvider(builder.mainComponent);

    this.dialogsControllerProvider = new DialogsControllerProvider(builder.mainComponent);

    // The raw cast lets the factory's result be stored as a Provider<PostExecutionThread>.
    // DoubleCheck creates the thread object on the first get and returns that same object on each
    // later get.
    this.providePostExecutionThreadProvider =
            DoubleCheck.provider((Provider) UIThread_Factory.create());

    this.cacheManagerProvider = new CacheManagerProvider(builder.mainComponent);

    // Takes versionInfoProvider and cacheManagerProvider, which must already be assigned above.
    this.provideSupportInfoRepositoryProvider =
            new RepositoriesModule_ProvideSupportInfoRepositoryFactory(
                    builder.repositoriesModule, versionInfoProvider, cacheManagerProvider);

    // The use case is handed the memoized thread provider, so all its instances share one
    // PostExecutionThread. The raw cast drops the repository factory's type argument for the use
    // case factory's parameter.
    this.getSupportInfoUseCaseProvider =
            GetSupportInfoUseCase_Factory.create(
                    providePostExecutionThreadProvider, (Provider) provideSupportInfoRepositoryProvider);

    this.contextProvider = new ContextProvider(builder.mainComponent);

    this.rocketProvider = new RocketProvider(builder.mainComponent);

    // The nested providers passed here store only MainComponent and do no work until their get
    // runs, so no service is fetched while the graph is being wired.
    this.helpPresenterImplProvider =
            new HelpPresenterImpl_Factory(
                    versionInfoProvider,
                    whoAmIProvider,
                    userControllerProvider,
                    stringResourceWrapperProvider,
                    eventBusProvider,
                    dialogsControllerProvider,
                    getSupportInfoUseCaseProvider,
                    contextProvider,
                    rocketProvider);

    // Wrapping the module factory in DoubleCheck means the first inject builds the presenter and
    // its dependencies, and every later inject reuses it.
    this.provideHelpPresenterProvider =
            DoubleCheck.provider(
                    new HelpModule_ProvideHelpPresenterFactory(
                            builder.helpModule, helpPresenterImplProvider));
  }

  /**
   * The entry point the screen builds this component from.
   */
  public static Builder builder() {
    // Each call returns a fresh Builder with all three fields null.
    return new Builder();
  }

  /**
   * Fields set directly are not checked, so a null mainComponent then fails only when a
   * provider's get runs. build() requires mainComponent and creates any module left unset.
   */
  public static final class Builder {
    public HelpModule helpModule;
    public MainComponent mainComponent;
    public RepositoriesModule repositoriesModule;

    // Accessible entry point delegating to the private constructor; the byte is unused.
    public Builder(byte b) {
      this();
    }

    private Builder() {}

    /**
     * Each setter rejects null at once with a NullPointerException and returns this for chaining.
     * Calling a setter again replaces the earlier value.
     */
    public Builder helpModule(HelpModule helpModule) {
      this.helpModule = Preconditions.checkNotNull(helpModule);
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
    public DaggerHelpComponent build() {
      // HelpModule has no state, so a default instance behaves like any other.
      if (helpModule == null) {
        helpModule = new HelpModule();
      }
      if (repositoriesModule == null) {
        repositoriesModule = new RepositoriesModule();
      }
      // Throws IllegalStateException if mainComponent was never set, so no component is created
      // without it.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerHelpComponent(this);
    }
  }

  @Override
  public final void inject(HelpFragment helpFragment) {
    // Calling inject again, or on another HelpFragment, with this component stores the same
    // presenter instance.
    helpFragment.mPresenter = provideHelpPresenterProvider.get();
  }

  /**
   * Each get calls rocket() anew. A null result throws NullPointerException with the message
   * shown.
   */
  static final class RocketProvider implements dagger.internal.Provider<Rocket> {
    private final MainComponent mainComponent;

    RocketProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Rocket get() {
      return Preconditions.checkNotNull(
          mainComponent.rocket(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Nothing is cached, so a later change in what context() returns is seen by the next get.
   */
  static final class ContextProvider implements dagger.internal.Provider<Context> {
    private final MainComponent mainComponent;

    ContextProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          mainComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the support-info repository factory.
   */
  static final class CacheManagerProvider implements dagger.internal.Provider<ICacheManager> {
    private final MainComponent mainComponent;

    CacheManagerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public ICacheManager get() {
      return Preconditions.checkNotNull(
          mainComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the presenter factory, and asked for dialogsController() only when that factory
   * calls get.
   */
  static final class DialogsControllerProvider implements dagger.internal.Provider<DialogsController> {
    private final MainComponent mainComponent;

    DialogsControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public DialogsController get() {
      return Preconditions.checkNotNull(
          mainComponent.dialogsController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for eventBus(): a null result fails at get time, not at construction.
   */
  static final class EventBusProvider implements dagger.internal.Provider<EventBus> {
    private final MainComponent mainComponent;

    EventBusProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          mainComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Looks up stringResourceWrapper() on every get, with the same non-null check.
   */
  static final class StringResourceWrapperProvider implements dagger.internal.Provider<StringResourceWrapper> {
    private final MainComponent mainComponent;

    StringResourceWrapperProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public StringResourceWrapper get() {
      return Preconditions.checkNotNull(
          mainComponent.stringResourceWrapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies userController() to the presenter factory, failing with NullPointerException on a
   * null result.
   */
  static final class UserControllerProvider implements dagger.internal.Provider<UserController> {
    private final MainComponent mainComponent;

    UserControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public UserController get() {
      return Preconditions.checkNotNull(
          mainComponent.userController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the WhoAmIRunner returned by whoAmIProvider(). The field whoAmIProvider holds an
   * instance of this class.
   */
  static final class WhoAmIRunnerProvider implements dagger.internal.Provider<VersionInfoProvider.WhoAmIRunner> {
    private final MainComponent mainComponent;

    WhoAmIRunnerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public VersionInfoProvider.WhoAmIRunner get() {
      return Preconditions.checkNotNull(
          mainComponent.whoAmIProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One instance of this provider feeds both the repository factory and the presenter factory.
   */
  static final class VersionInfoRunnerProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    VersionInfoRunnerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(
          mainComponent.versionInfoProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
