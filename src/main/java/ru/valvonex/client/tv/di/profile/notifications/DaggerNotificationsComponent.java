/*
 * Assembles the notifications component: a builder collects two modules and the required
 * MainComponent, and the component wires a chain of providers that ends in one cached
 * NotificationsPresenter. Inputs from MainComponent arrive in two ways: through small adapter
 * classes that call its accessor on each get() and reject null, or through method references. The
 * repository, both use cases and the presenter implementation are built on demand from those
 * providers. DoubleCheck keeps the first presenter, so every inject on one component instance
 * receives the same object. Build the component once through builder(), then call inject for each
 * fragment.
 */
package ru.valvonex.client.tv.di.profile.notifications;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.domain.usecase.notifications.GetNotificationsUseCase;
import ru.valvonex.client.tv.domain.usecase.notifications.GetNotificationsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.notifications.ReadNotificationsUseCase;
import ru.valvonex.client.tv.domain.usecase.notifications.ReadNotificationsUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenter;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.profile.userlists.NotificationsGridFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideNotificationRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.PullerPiviRequester_Factory;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerNotificationsComponent {
  // Private constructor, because the class only hosts builder() and its nested types.
  private DaggerNotificationsComponent() {
  }

  // Each call returns a fresh Builder, and the modules and MainComponent are collected on it
  // before build().
  public static Builder builder() {
    return new Builder();
  }

  // Holds configuration until build(); setters may be called in any order, and a later call
  // replaces an earlier value.
  public static final class Builder {
    private RepositoriesModule repositoriesModule;

    private NotificationsModule notificationsModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * Rejects null with NullPointerException, but leaving this unset is allowed because build()
     * then creates a default RepositoriesModule.
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    /**
     * MainComponent is the only input with no default, so it must be set before build().
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Each call builds a separate component with its own cached presenter, so two build() calls
     * give fragments two different presenters.
     */
    public NotificationsComponent build() {
      // Unset modules fall back to new instances made with their no-argument constructors. The
      // defaults are stored back on the builder, so a second build() reuses the same module
      // objects.
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
      }
      // Throws IllegalStateException when mainComponent was never set, before any provider is
      // wired.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new NotificationsComponentImpl(repositoriesModule, notificationsModule, mainComponent);
    }
  }

  // Holds the provider graph for one component instance; each field is assigned once in initialize
  // and later read through inject.
  public static final class NotificationsComponentImpl implements NotificationsComponent {
    private final NotificationsComponentImpl notificationsComponentImpl = this;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<NotificationsRepository> provideNotificationRepositoryProvider;

    private Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

    private Provider<ReadNotificationsUseCase> readNotificationsUseCaseProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<Rocket> rocketProvider;

    /**
     * Not cached here: each get() goes through the factory again and pulls new use cases from
     * their unscoped providers.
     */
    private Provider<NotificationsPresenterImpl> notificationsPresenterImplProvider;

    /**
     * DoubleCheck calls the wrapped factory at most once and returns that result to every later
     * get(), which is how PresenterScope takes effect for this component.
     */
    private Provider<NotificationsPresenter> provideNotificationsPresenterProvider;

    /**
     * Reached only from Builder.build(), which has already ensured that none of the three
     * arguments is null.
     */
    private NotificationsComponentImpl(RepositoriesModule repositoriesModuleParam,
        NotificationsModule notificationsModuleParam, MainComponent mainComponentParam) {
      initialize(repositoriesModuleParam, notificationsModuleParam, mainComponentParam);

    }

    /**
     * Order matters: each provider is passed by value into the ones built after it, so a
     * dependency assigned later would be captured as null and would fail only when get() is first
     * called.
     */
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final NotificationsModule notificationsModuleParam, final MainComponent mainComponentParam) {
      // These adapters keep a reference to MainComponent and defer each accessor call until get(),
      // so nothing is fetched from MainComponent while the graph is wired.
      this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      // The repository factory is unscoped. Each get() on a use-case provider may build a new
      // repository from the current version-info runner, Puller requester, user and device id.
      this.provideNotificationRepositoryProvider = (Provider) new RepositoriesModule_ProvideNotificationRepositoryFactory(repositoriesModuleParam, versionInfoProvider,
          new PullerPiviRequester_Factory(new PiviRetrofitClient_Factory(mainComponentParam::okHttpProvider, mainComponentParam::preferencesManager)),
          mainComponentParam::userController, mainComponentParam::deviceIdProvider);
      // Both use-case factories share one repository provider, but each construction asks it
      // separately, and nothing here caches the repository between them.
      this.getNotificationsUseCaseProvider = new GetNotificationsUseCase_Factory(provideNotificationRepositoryProvider);
      this.readNotificationsUseCaseProvider = new ReadNotificationsUseCase_Factory(provideNotificationRepositoryProvider);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      // Takes the app state graph, both use cases, string resources and Rocket. Because it sits
      // behind the DoubleCheck below, these inputs are resolved when the first fragment is
      // injected.
      this.notificationsPresenterImplProvider = new NotificationsPresenterImpl_Factory(appStatesGraphProvider, getNotificationsUseCaseProvider, readNotificationsUseCaseProvider, stringResourceWrapperProvider, rocketProvider);
      // The module method only narrows the impl to the NotificationsPresenter interface, and
      // wrapping this interface-typed factory in DoubleCheck caches that result.
      this.provideNotificationsPresenterProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationsPresenterFactory.create(notificationsModuleParam, notificationsPresenterImplProvider));
    }

    /**
     * Can be called for several fragments, and each one receives the same presenter held by this
     * component.
     */
    @Override
    public void inject(NotificationsGridFragment notificationsGridFragment) {
      injectNotificationsGridFragment(notificationsGridFragment);
    }

    @CanIgnoreReturnValue
    private NotificationsGridFragment injectNotificationsGridFragment(
        NotificationsGridFragment instance) {
      // The field is written directly rather than through a setter, so mPresenter must stay
      // accessible from this package. The first injection triggers creation of the whole presenter
      // chain.
      instance.mPresenter = provideNotificationsPresenterProvider.get();
      return instance;
    }

    /**
     * Adapts MainComponent.appStatesGraph() to a Provider; nothing is cached, so each get()
     * queries MainComponent again.
     */
    public static final class AppStatesGraphProvider implements Provider<AppStatesGraph> {
      private final MainComponent mainComponent;

      public AppStatesGraphProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AppStatesGraph get() {
        AppStatesGraph appStatesGraph = mainComponent.appStatesGraph();
        // Throws NullPointerException if MainComponent returns null, so the failure points at the
        // component method instead of appearing later inside a consumer.
        Preconditions.checkNotNullFromComponent(appStatesGraph);
        return appStatesGraph;
      }
    }

    /**
     * Same pass-through for the version-info runner; it feeds the repository factory, so it is
     * queried whenever a repository is built.
     */
    public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        VersionInfoProvider.Runner versionInfoProvider = mainComponent.versionInfoProvider();
        Preconditions.checkNotNullFromComponent(versionInfoProvider);
        return versionInfoProvider;
      }
    }

    /**
     * Same pass-through with a null check, for the cache manager accessor.
     */
    public static final class CacheManagerProvider implements Provider<ICacheManager> {
      private final MainComponent mainComponent;

      public CacheManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ICacheManager get() {
        ICacheManager cacheManager = mainComponent.cacheManager();
        Preconditions.checkNotNullFromComponent(cacheManager);
        return cacheManager;
      }
    }

    /**
     * Passes the string resource wrapper through with the same null check; the presenter
     * implementation consumes it.
     */
    public static final class StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
      private final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public StringResourceWrapper get() {
        StringResourceWrapper stringResourceWrapper = mainComponent.stringResourceWrapper();
        Preconditions.checkNotNullFromComponent(stringResourceWrapper);
        return stringResourceWrapper;
      }
    }

    /**
     * Passes MainComponent's Rocket through with the same null check; the presenter implementation
     * also consumes it.
     */
    public static final class RocketProvider implements Provider<Rocket> {
      private final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Rocket get() {
        Rocket rocket = mainComponent.rocket();
        Preconditions.checkNotNullFromComponent(rocket);
        return rocket;
      }
    }
  }
}
