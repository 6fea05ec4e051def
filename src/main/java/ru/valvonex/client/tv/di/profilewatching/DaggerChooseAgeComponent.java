/*
 * Builds the object graph for the age-choosing screen and injects its presenter into
 * ChooseAgeFragment. A Builder collects a required MainComponent and ChooseAgeModule plus an
 * optional RepositoriesModule, and build() hands them to ChooseAgeComponentImpl. Its initialize
 * step links providers in dependency order: most forward to one MainComponent accessor, some build
 * the network client, pincode requester and profiles repository from those, and two cache their
 * first result with DoubleCheck. inject(ChooseAgeFragment) then asks the cached presenter provider
 * for its instance and stores it in the fragment's field.
 */
package ru.valvonex.client.tv.di.profilewatching;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAgePresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAgePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAgePresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.profilewatching.ChooseAgeFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProfilesRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ProfilesRepository;
import ru.valvonex.models.profilewatching.ChildSettingsData;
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
public final class DaggerChooseAgeComponent {
  /**
   * The constructor is private, so builder() is the only way in; the class itself holds no state.
   */
  private DaggerChooseAgeComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required: build() fails if this is never set.
     */
    private ChooseAgeModule chooseAgeModule;

    /**
     * Required parent graph; every provider below that reads shared objects such as Navigator or
     * UserController calls into it.
     */
    private MainComponent mainComponent;

    /**
     * Optional: build() creates a default RepositoriesModule when none is supplied.
     */
    private RepositoriesModule repositoriesModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null argument here with a NullPointerException, so a missing module
     * is caught at the setter call rather than later inside the graph.
     */
    public Builder chooseAgeModule(ChooseAgeModule chooseAgeModule) {
      this.chooseAgeModule = Preconditions.checkNotNull(chooseAgeModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * The repositories default is filled in first, then the two required values are checked;
     * checkBuilderRequirement throws IllegalStateException naming the missing class if either
     * setter was skipped. Each call returns a new component with its own DoubleCheck caches, so
     * two builds yield two different presenters.
     */
    public ChooseAgeComponent build() {
      if (this.repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      Preconditions.checkBuilderRequirement(chooseAgeModule, ChooseAgeModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new ChooseAgeComponentImpl(repositoriesModule, chooseAgeModule, mainComponent);
    }

    /**
     * Replaces the default RepositoriesModule that build() would otherwise create; it can be
     * called in any order relative to the other setters.
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }
  }

  /**
   * Holds one provider per dependency; they are all assigned once in initialize, called from the
   * constructor, and only read afterwards.
   */
  public static final class ChooseAgeComponentImpl implements ChooseAgeComponent {
    private final ChooseAgeComponentImpl chooseAgeComponentImpl = this;

    private Provider<UserController> userControllerProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<PincodePiviRequester> pincodePiviRequesterProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<ProfilesRepository> profilesRepositoryProvider;

    /**
     * Wrapped in DoubleCheck, so the module's ChildSettingsData is made once per component and
     * shared by every presenter this component creates.
     */
    private Provider<ChildSettingsData> provideChildSettingsDataProvider;

    private Provider<ProfilesController> profilesControllerProvider;

    private Provider<ChooseAgePresenterImpl> chooseAgePresenterImplProvider;

    /**
     * Also wrapped in DoubleCheck: the first get() builds the presenter, and each later inject on
     * the same component receives that same instance.
     */
    private Provider<ChooseAgePresenter> provideChooseAgePresenterProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<AliveRunner> aliveRunnerProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private ChooseAgeComponentImpl(RepositoriesModule repositoriesModuleParam,
        ChooseAgeModule chooseAgeModuleParam, MainComponent mainComponentParam) {

      initialize(repositoriesModuleParam, chooseAgeModuleParam, mainComponentParam);

    }

    /**
     * Assignment order matters because factories receive provider fields by value: okHttpProvider
     * and preferencesManagerProvider must exist before the Retrofit client factory, which must
     * exist before the pincode requester, which must exist before the profiles repository, which
     * the presenter factory needs. Moving a line above the provider it reads would pass null into
     * that factory.
     */
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final ChooseAgeModule chooseAgeModuleParam, final MainComponent mainComponentParam) {
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      // The module method is consulted through DoubleCheck, so it runs at most once for this
      // component, on first request.
      this.provideChildSettingsDataProvider = DoubleCheck.provider(ChooseAgeModule_ProvideChildSettingsDataFactory.create(chooseAgeModuleParam));
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      this.aliveRunnerProvider = new AliveRunnerProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      this.okHttpProvider = new OkHttpProviderProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      // The client is assembled from two parent-graph objects, the OkHttp provider and
      // PreferencesManager; it is not taken directly from MainComponent.
      this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(okHttpProvider, preferencesManagerProvider);
      this.pincodePiviRequesterProvider = new PincodePiviRequester_Factory(piviRetrofitClientProvider);
      this.deviceIdProvider = new DeviceIdProviderProvider(mainComponentParam);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      // The repository comes from RepositoriesModule using five inputs; userControllerProvider is
      // the same instance later handed to the presenter factory, so both read the same
      // parent-graph object.
      this.profilesRepositoryProvider = new RepositoriesModule_ProfilesRepositoryFactory(repositoriesModuleParam, versionInfoProvider, userControllerProvider, pincodePiviRequesterProvider, deviceIdProvider, cacheManagerProvider);
      this.profilesControllerProvider = new ProfilesControllerProvider(mainComponentParam);
      this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);
      // Ten providers feed the presenter implementation; the argument order must match the
      // factory's constructor, since several share no type that would catch a swap at compile time
      // only if types differ.
      this.chooseAgePresenterImplProvider = new ChooseAgePresenterImpl_Factory(navigatorProvider, stringResourceWrapperProvider, provideChildSettingsDataProvider, rocketProvider, resultProvider, aliveRunnerProvider, profilesRepositoryProvider, profilesControllerProvider, userControllerProvider, serverTimeSynchronizerProvider);
      // The module maps ChooseAgePresenterImpl to the ChooseAgePresenter interface; DoubleCheck
      // makes that mapping happen once, so the chain behind it (repository, Retrofit client,
      // requester) is built on the first get and not at component construction.
      this.provideChooseAgePresenterProvider = DoubleCheck.provider(ChooseAgeModule_ProvideChooseAgePresenterFactory.create(chooseAgeModuleParam, chooseAgePresenterImplProvider));
    }

    @CanIgnoreReturnValue
    private ChooseAgeFragment injectChooseAgeFragment(ChooseAgeFragment instance) {
      // The first injection triggers the whole lazy chain above; repeated injections reuse the
      // cached presenter and build nothing new.
      instance.mChooseAgePresenter = provideChooseAgePresenterProvider.get();
      return instance;
    }

    @Override
    public void inject(ChooseAgeFragment chooseAgeFragment) {
      // Public entry point from ChooseAgeComponent; the fragment must be injected before it
      // touches mChooseAgePresenter, otherwise the field is unset.
      injectChooseAgeFragment(chooseAgeFragment);
    }

    /**
     * Each nested provider wraps one MainComponent accessor without caching, so every get() calls
     * the parent again; checkNotNullFromComponent throws NullPointerException if the parent
     * returns null.
     */
    public static final class NavigatorProvider implements Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        Navigator navigator = mainComponent.navigator();
        Preconditions.checkNotNullFromComponent(navigator);
        return navigator;
      }
    }

    /**
     * Forwards to the parent graph's string resource accessor, used only by the presenter factory.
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
     * Supplies Rocket from the parent graph for the presenter.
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

    /**
     * Supplies the parent's ScreenResultProvider; the field name resultProvider mirrors the
     * accessor it calls.
     */
    public static final class ResultProviderProvider implements Provider<ScreenResultProvider> {
      private final MainComponent mainComponent;

      public ResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ScreenResultProvider get() {
        ScreenResultProvider resultProvider = mainComponent.resultProvider();
        Preconditions.checkNotNullFromComponent(resultProvider);
        return resultProvider;
      }
    }

    /**
     * Supplies the parent's AliveRunner to the presenter.
     */
    public static final class AliveRunnerProvider implements Provider<AliveRunner> {
      private final MainComponent mainComponent;

      public AliveRunnerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AliveRunner get() {
        AliveRunner aliveRunner = mainComponent.aliveRunner();
        Preconditions.checkNotNullFromComponent(aliveRunner);
        return aliveRunner;
      }
    }

    /**
     * Feeds the profiles repository, not the presenter; returns VersionInfoProvider.Runner from
     * the parent graph.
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
     * Read by both the profiles repository and the presenter factory.
     */
    public static final class UserControllerProvider implements Provider<UserController> {
      private final MainComponent mainComponent;

      public UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserController get() {
        UserController userController = mainComponent.userController();
        Preconditions.checkNotNullFromComponent(userController);
        return userController;
      }
    }

    /**
     * Source of the OkHttp provider from which the Retrofit client is built.
     */
    public static final class OkHttpProviderProvider implements Provider<OkHttpHolder.OkHttpProvider> {
      private final MainComponent mainComponent;

      public OkHttpProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public OkHttpHolder.OkHttpProvider get() {
        OkHttpHolder.OkHttpProvider okHttpProvider = mainComponent.okHttpProvider();
        Preconditions.checkNotNullFromComponent(okHttpProvider);
        return okHttpProvider;
      }
    }

    /**
     * Second input of the Retrofit client, next to the OkHttp provider.
     */
    public static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
      private final MainComponent mainComponent;

      public PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PreferencesManager get() {
        PreferencesManager preferencesManager = mainComponent.preferencesManager();
        Preconditions.checkNotNullFromComponent(preferencesManager);
        return preferencesManager;
      }
    }

    /**
     * Device id source passed into the profiles repository.
     */
    public static final class DeviceIdProviderProvider implements Provider<DeviceIdProvider> {
      private final MainComponent mainComponent;

      public DeviceIdProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DeviceIdProvider get() {
        DeviceIdProvider deviceIdProvider = mainComponent.deviceIdProvider();
        Preconditions.checkNotNullFromComponent(deviceIdProvider);
        return deviceIdProvider;
      }
    }

    /**
     * Cache manager passed into the profiles repository.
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
     * Parent-graph ProfilesController handed to the presenter alongside the locally built
     * repository.
     */
    public static final class ProfilesControllerProvider implements Provider<ProfilesController> {
      private final MainComponent mainComponent;

      public ProfilesControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ProfilesController get() {
        ProfilesController profilesController = mainComponent.profilesController();
        Preconditions.checkNotNullFromComponent(profilesController);
        return profilesController;
      }
    }

    /**
     * Binds the parent's serverTimeSynchronizer accessor to the TimeProvider type the presenter
     * factory asks for.
     */
    public static final class ServerTimeSynchronizerProvider implements Provider<TimeProvider> {
      private final MainComponent mainComponent;

      public ServerTimeSynchronizerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public TimeProvider get() {
        TimeProvider serverTimeSynchronizer = mainComponent.serverTimeSynchronizer();
        Preconditions.checkNotNullFromComponent(serverTimeSynchronizer);
        return serverTimeSynchronizer;
      }
    }
  }
}
