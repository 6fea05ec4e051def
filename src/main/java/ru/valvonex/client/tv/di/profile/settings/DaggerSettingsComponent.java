/*
 * Builds the settings-screen dependency graph and injects a presenter into a SettingsFragment. The
 * Builder collects two modules and a MainComponent, creating default modules when none are given,
 * and passes them to SettingsComponentImpl. Its initialize method wires a chain of providers:
 * small adapters forward to MainComponent accessors, factories combine them into a
 * ProfilesRepository and a SettingsPresenterImpl, and the module binding exposes that as a
 * SettingsPresenter wrapped in DoubleCheck. inject pulls the presenter from that cached provider
 * and assigns it to the fragment's mPresenter field.
 */
package ru.valvonex.client.tv.di.profile.settings;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.presentation.presenter.settings.SettingsPresenter;
import ru.valvonex.client.tv.presentation.presenter.settings.SettingsPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.settings.SettingsPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.settings.SettingsFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProfilesRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ProfilesRepository;
import ru.valvonex.pivi.PincodePiviRequester;
import ru.valvonex.pivi.PincodePiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSettingsComponent {
  // Components are created only through the static builder method; this outer class is never
  // instantiated.
  private DaggerSettingsComponent() {
  }

  // Each call returns a fresh Builder, so each build produces an independent graph with its own
  // cached presenter.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private RepositoriesModule repositoriesModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * A null argument throws a NullPointerException at the call site rather than at build time;
     * calling a setter again replaces the earlier value.
     */
    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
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
     * Both modules fall back to default instances when unset, but MainComponent has no default:
     * build throws an IllegalStateException if mainComponent was never called.
     */
    public SettingsComponent build() {
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new SettingsComponentImpl(settingsModule, repositoriesModule, mainComponent);
    }
  }

  // Holds one provider per dependency; none is reassigned after the constructor runs, and the
  // DoubleCheck wrapper is the one place in this class that caches a result.
  public static final class SettingsComponentImpl implements SettingsComponent {
    private final SettingsComponentImpl settingsComponentImpl = this;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<PincodePiviRequester> pincodePiviRequesterProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<ProfilesRepository> profilesRepositoryProvider;

    private Provider<AliveRunner> aliveRunnerProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<Navigator> navigatorProvider;

    /**
     * Factory for the concrete presenter; inject never reads it directly, only through the module
     * binding below.
     */
    private Provider<SettingsPresenterImpl> settingsPresenterImplProvider;

    /**
     * Scoped binding: because it is wrapped in DoubleCheck, repeated inject calls on one component
     * share a single presenter.
     */
    private Provider<SettingsPresenter> provideSettingsPresenterProvider;

    private SettingsComponentImpl(SettingsModule settingsModuleParam,
        RepositoriesModule repositoriesModuleParam, MainComponent mainComponentParam) {

      initialize(settingsModuleParam, repositoriesModuleParam, mainComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsModule settingsModuleParam,
        final RepositoriesModule repositoriesModuleParam, final MainComponent mainComponentParam) {
      // Order matters: each factory receives the provider fields as they stand when it is
      // constructed, so every dependency provider is assigned before the factory that consumes it;
      // moving a factory above its inputs would hand it a null provider.
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      this.okHttpProvider = new OkHttpProviderProvider(mainComponentParam);
      // The Pivi client is built from the HTTP provider and preferences, then feeds the pincode
      // requester, which in turn becomes one input of the profiles repository.
      this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(okHttpProvider, preferencesManagerProvider);
      this.pincodePiviRequesterProvider = new PincodePiviRequester_Factory(piviRetrofitClientProvider);
      this.deviceIdProvider = new DeviceIdProviderProvider(mainComponentParam);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      // The repository factory takes the module instance plus the version info, user controller,
      // pincode requester, device id and cache manager providers.
      this.profilesRepositoryProvider = new RepositoriesModule_ProfilesRepositoryFactory(repositoriesModuleParam, versionInfoProvider, userControllerProvider, pincodePiviRequesterProvider, deviceIdProvider, cacheManagerProvider);
      this.aliveRunnerProvider = new AliveRunnerProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      // The same userControllerProvider and preferencesManagerProvider objects serve both the
      // repository chain and the presenter, and each resolves through MainComponent separately.
      this.settingsPresenterImplProvider = new SettingsPresenterImpl_Factory(preferencesManagerProvider, profilesRepositoryProvider, aliveRunnerProvider, stringResourceWrapperProvider, rocketProvider, userControllerProvider, navigatorProvider);
      // DoubleCheck stores the first result, so the first get builds the whole chain and later
      // calls return that same instance.
      this.provideSettingsPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsPresenterFactory.create(settingsModuleParam, settingsPresenterImplProvider));
    }

    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // Each fragment injected through the same component receives the same presenter instance.
      instance.mPresenter = provideSettingsPresenterProvider.get();
      return instance;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      // The helper's return value is discarded, which its CanIgnoreReturnValue annotation permits.
      injectSettingsFragment(fragment);
    }

    /**
     * Forwards to MainComponent on every get, without caching here, so the result is whatever
     * MainComponent returns at that moment.
     */
    public static final class PreferencesManagerProvider implements dagger.internal.Provider<PreferencesManager> {
      private final MainComponent mainComponent;

      public PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PreferencesManager get() {
        // A null from MainComponent throws a NullPointerException here instead of reaching the
        // factories.
        return Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager());
      }
    }

    /**
     * Same forwarding pattern, reading MainComponent's versionInfoProvider accessor.
     */
    public static final class VersionInfoProviderProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      }
    }

    public static final class UserControllerProvider implements dagger.internal.Provider<UserController> {
      private final MainComponent mainComponent;

      public UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.userController());
      }
    }

    /**
     * Same forwarding pattern; the HTTP provider it returns is only consumed by the Pivi client
     * factory.
     */
    public static final class OkHttpProviderProvider implements dagger.internal.Provider<OkHttpHolder.OkHttpProvider> {
      private final MainComponent mainComponent;

      public OkHttpProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public OkHttpHolder.OkHttpProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.okHttpProvider());
      }
    }

    public static final class DeviceIdProviderProvider implements dagger.internal.Provider<DeviceIdProvider> {
      private final MainComponent mainComponent;

      public DeviceIdProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DeviceIdProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.deviceIdProvider());
      }
    }

    public static final class CacheManagerProvider implements dagger.internal.Provider<ICacheManager> {
      private final MainComponent mainComponent;

      public CacheManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ICacheManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.cacheManager());
      }
    }

    /**
     * Same forwarding pattern; the AliveRunner, string wrapper, Rocket and Navigator adapters
     * below are inputs only to the presenter factory.
     */
    public static final class AliveRunnerProvider implements dagger.internal.Provider<AliveRunner> {
      private final MainComponent mainComponent;

      public AliveRunnerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AliveRunner get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.aliveRunner());
      }
    }

    public static final class StringResourceWrapperProvider implements dagger.internal.Provider<StringResourceWrapper> {
      private final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public StringResourceWrapper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      }
    }

    public static final class RocketProvider implements dagger.internal.Provider<Rocket> {
      private final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Rocket get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.rocket());
      }
    }

    public static final class NavigatorProvider implements dagger.internal.Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.navigator());
      }
    }
  }
}
