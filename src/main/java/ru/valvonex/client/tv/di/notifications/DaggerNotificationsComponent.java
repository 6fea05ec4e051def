/*
 * Builds the object graph for the notifications grid and hands its presenter to a
 * NotificationsGridFragment. The constructor first wires providers that fetch shared services from
 * MainComponent. It then builds a notification repository fed partly by method references on
 * MainComponent. Get and read use cases share that repository factory, and the presenter factory
 * sits over them. Only the presenter is wrapped in DoubleCheck, so it is built once per component,
 * on the first inject, and reused after that. The Builder supplies MainComponent and the two
 * modules the same way as the help component's Builder.
 */
package ru.valvonex.client.tv.di.notifications;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.domain.usecase.notifications.GetNotificationsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.notifications.ReadNotificationsUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenter;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.NotificationsGridFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.pivi.PullerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideNotificationRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerNotificationsComponent implements NotificationsComponent {
  private AppStatesGraphProvider appStatesGraphProvider;
  private VersionInfoRunnerProvider versionInfoProvider;
  private CacheManagerProvider cacheManagerProvider;
  private RepositoriesModule_ProvideNotificationRepositoryFactory provideNotificationRepositoryProvider;
  private GetNotificationsUseCase_Factory getNotificationsUseCaseProvider;
  private StringResourceWrapperProvider stringResourceWrapperProvider;
  private RocketProvider rocketProvider;
  private NotificationsPresenterImpl_Factory notificationsPresenterImplProvider;
  private Provider<NotificationsPresenter> provideNotificationsPresenterProvider;

  // Accessible entry point delegating to the private constructor; the byte is unused.
  public DaggerNotificationsComponent(Builder builder, byte b) {
    this(builder);
  }

  /**
   * The bound method references below evaluate builder.mainComponent right away. A Builder whose
   * mainComponent is null, passed to the public constructor, therefore throws NullPointerException
   * here rather than at the first get. Those references also call MainComponent on each use
   * without the non-null check that the nested provider classes apply.
   */
  private DaggerNotificationsComponent(Builder builder) {

    this.appStatesGraphProvider = new AppStatesGraphProvider(builder.mainComponent);

    this.versionInfoProvider = new VersionInfoRunnerProvider(builder.mainComponent);

    this.cacheManagerProvider = new CacheManagerProvider(builder.mainComponent);

    // The repository takes the version info runner, the Puller requester, the user controller
    // and the device id.
    this.provideNotificationRepositoryProvider =
            new RepositoriesModule_ProvideNotificationRepositoryFactory(builder.repositoriesModule, versionInfoProvider::get,
            new PullerPiviRequester_Factory(new PiviRetrofitClient_Factory(builder.mainComponent::okHttpProvider, builder.mainComponent::preferencesManager)),
            builder.mainComponent::userController, builder.mainComponent::deviceIdProvider);

    // The notifications use cases take the repository only; the factory provides the Impl, which
    // is the NotificationsRepository they take.
    this.getNotificationsUseCaseProvider =
            new GetNotificationsUseCase_Factory((Provider) provideNotificationRepositoryProvider);
    // Kept as a local because only the presenter factory uses it. Both use case factories are
    // handed the same repository factory object.
    final ReadNotificationsUseCase_Factory readNotificationsUseCaseProvider =
            new ReadNotificationsUseCase_Factory((Provider) provideNotificationRepositoryProvider);

    // Created here because it is first needed by the presenter factory.
    this.stringResourceWrapperProvider =
            new StringResourceWrapperProvider(builder.mainComponent);

    this.rocketProvider = new RocketProvider(builder.mainComponent);

    // The app-states, string and rocket providers passed here store only MainComponent and do no
    // work until their get runs.
    this.notificationsPresenterImplProvider =
            new NotificationsPresenterImpl_Factory(
                    appStatesGraphProvider,
                    getNotificationsUseCaseProvider,
                    readNotificationsUseCaseProvider,
                    stringResourceWrapperProvider,
                    rocketProvider);

    // Memoized, so the first inject builds the presenter and its whole chain, and later injects
    // reuse it. The use case and repository factories are not wrapped in DoubleCheck in this
    // component.
    this.provideNotificationsPresenterProvider =
            DoubleCheck.provider(
                    new NotificationsModule_ProvideNotificationsPresenterFactory(
                            builder.notificationsModule, notificationsPresenterImplProvider));
  }

  /**
   * The entry point the screen builds this component from.
   */
  public static Builder builder() {
    // Each call returns a fresh Builder with every field null.
    return new Builder();
  }

  /**
   * Fields set directly are not checked, so a null mainComponent then fails only when a
   * provider's get runs. build() requires mainComponent and creates any module left unset.
   */
  public static final class Builder {
    public NotificationsModule notificationsModule;
    public MainComponent mainComponent;
    public RepositoriesModule repositoriesModule;

    // Accessible entry point delegating to the private constructor; the byte is unused.
    public Builder(byte b) {
      this();
    }

    private Builder() {}

    /**
     * Each setter rejects null at once and returns this for chaining. Calling a setter again
     * replaces the value.
     */
    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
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
    public DaggerNotificationsComponent build() {
      // NotificationsModule is empty, so a default instance serves as well as a supplied one.
      if (notificationsModule == null) {
        notificationsModule = new NotificationsModule();
      }
      if (repositoriesModule == null) {
        repositoriesModule = new RepositoriesModule();
      }
      // Throws IllegalStateException if mainComponent was never set, before the constructor
      // dereferences it.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerNotificationsComponent(this);
    }
  }

  @Override
  public final void inject(NotificationsGridFragment notificationsGridFragment) {
    // Every call on this component stores the same memoized presenter into the fragment's
    // mPresenter field.
    notificationsGridFragment.mPresenter = provideNotificationsPresenterProvider.get();
  }

  /**
   * Each get calls rocket() anew and throws NullPointerException with the message shown if it
   * returns null.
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
   * Passed only to the presenter factory, and looked up again on every get.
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
   * Fetches cacheManager() on each get, with the same non-null check.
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
   * The constructor passes this provider's get as a method reference, so the repository still gets
   * the non-null check on the runner.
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

  /**
   * Only the presenter factory takes this provider. It reads appStatesGraph() fresh on each get.
   */
  static final class AppStatesGraphProvider implements dagger.internal.Provider<AppStatesGraph> {
    private final MainComponent mainComponent;

    AppStatesGraphProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public AppStatesGraph get() {
      return Preconditions.checkNotNull(
          mainComponent.appStatesGraph(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
