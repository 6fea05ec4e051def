/*
 * Assembles the objects behind the broadcast detail screen and injects them into a
 * BroadcastDetailFragment. The Builder collects a BroadcastDetailModule and a MainComponent, and
 * defaults the RepositoriesModule. It hands all three to BroadcastDetailComponentImpl, whose
 * initialize wires providers in dependency order: MainComponent accessors feed the retrofit client
 * and requesters, those feed the billing and broadcasts repositories, those feed the two use
 * cases, and the use cases plus the module's BroadcastInfo feed the presenter. Only the
 * BroadcastInfo and presenter providers are wrapped in DoubleCheck, so one component hands out a
 * single presenter to every fragment it injects.
 */
package ru.valvonex.client.tv.di.sports;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.tv.domain.usecase.broadcasts.GetBroadcastInfoUseCase;
import ru.valvonex.client.tv.domain.usecase.broadcasts.GetBroadcastInfoUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.broadcasts.GetBroadcastsUseCase;
import ru.valvonex.client.tv.domain.usecase.broadcasts.GetBroadcastsUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastDetailPresenter;
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastDetailPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastDetailPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.sport.fragment.BroadcastDetailFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_BroadcastsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class DaggerBroadcastDetailComponent {
  /**
   * Private constructor: instances come only from builder(), never from this class directly.
   */
  private DaggerBroadcastDetailComponent() {}

  /**
   * Each call returns a fresh Builder, so separate screens can build independent components, each
   * with its own cached presenter and BroadcastInfo.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields stay null until their setter runs; build() decides which nulls are allowed.
   */
  public static final class Builder {
    private BroadcastDetailModule broadcastDetailModule;

    private MainComponent mainComponent;

    private RepositoriesModule repositoriesModule;

    private Builder() {
    }

    /**
     * Required: build() throws IllegalStateException if this was never set. Passing null fails at
     * once with NullPointerException instead of leaving the field unset.
     */
    public Builder broadcastDetailModule(BroadcastDetailModule broadcastDetailModule) {
      this.broadcastDetailModule = Preconditions.checkNotNull(broadcastDetailModule);
      return this;
    }

    /**
     * Required as well; it supplies every shared service this component does not build itself,
     * such as the navigator, cache manager and server time source.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Optional; a later call on any setter replaces the value from an earlier one.
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * Fills in a default RepositoriesModule before checking the two required modules, so omitting
     * it never fails. A missing BroadcastDetailModule or MainComponent throws
     * IllegalStateException here rather than later during injection.
     */
    public BroadcastDetailComponent build() {
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      Preconditions.checkBuilderRequirement(broadcastDetailModule, BroadcastDetailModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new BroadcastDetailComponentImpl(repositoriesModule, broadcastDetailModule, mainComponent);
    }
  }

  /**
   * Holds one provider per dependency; the fields are assigned once in initialize and then only
   * read, so the graph is fixed after construction.
   */
  public static final class BroadcastDetailComponentImpl implements BroadcastDetailComponent {
    private final MainComponent mainComponent;

    private final BroadcastDetailComponentImpl broadcastDetailComponentImpl = this;

    private Provider<HomerPiviRequester> homerPiviRequesterProvider;

    private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<ProfitPiviRequester> profitPiviRequesterProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<BillingRepository> provideBillingRepositoryProvider;

    private Provider<BroadcastsRepository> broadcastsRepositoryProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<GetBroadcastInfoUseCase> getBroadcastInfoUseCaseProvider;

    private Provider<GetBroadcastsUseCase> getBroadcastsUseCaseProvider;

    /**
     * Wrapped in DoubleCheck, so the module's BroadcastInfo is produced at most once per component
     * and the same object is returned on every later get().
     */
    private Provider<BroadcastInfo> provideBroadcastInfoProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<UserController> userControllerProvider;

    /**
     * Passed only to the module's presenter factory, which is itself wrapped in DoubleCheck.
     */
    private Provider<BroadcastDetailPresenterImpl> broadcastDetailPresenterImplProvider;

    /**
     * Exposed to the fragment as the BroadcastDetailPresenter interface, not as the Impl type.
     */
    private Provider<BroadcastDetailPresenter> provideBroadcastDetailPresenterProvider;

    private BroadcastDetailComponentImpl(RepositoriesModule repositoriesModuleParam,
        BroadcastDetailModule broadcastDetailModuleParam, MainComponent mainComponentParam) {
      // Kept for the fragment's direct lookups and for loadingPresenterSelector, which bypass the
      // provider fields.
      this.mainComponent = mainComponentParam;
      // initialize must finish inside the constructor before any inject call, since the provider
      // fields are null until then.
      initialize(repositoriesModuleParam, broadcastDetailModuleParam, mainComponentParam);
    }

    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final BroadcastDetailModule broadcastDetailModuleParam,
        final MainComponent mainComponentParam) {
      // Wrapper providers come first because each factory below captures the provider objects
      // passed to it at construction. Passing a field before it is assigned would hand the factory
      // null.
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.okHttpProvider = new OkHttpProviderProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      // The retrofit client needs the OkHttp and preferences providers, and both requesters below
      // share this one client provider, which is not wrapped in DoubleCheck.
      this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(okHttpProvider, preferencesManagerProvider);
      this.homerPiviRequesterProvider = new HomerPiviRequester_Factory(piviRetrofitClientProvider);
      this.profitPiviRequesterProvider = new ProfitPiviRequester_Factory(piviRetrofitClientProvider);
      // The Hermes requester factory is built inline and kept only inside the billing factory, as
      // no other provider here needs it.
      this.provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModuleParam, cacheManagerProvider, versionInfoProvider, homerPiviRequesterProvider, profitPiviRequesterProvider,
                new HermesPiviRequester_Factory(piviRetrofitClientProvider));
      this.broadcastsRepositoryProvider = new RepositoriesModule_BroadcastsRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.resourcesWrapperProvider = new ResourcesWrapperProvider(mainComponentParam);
      this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      // Takes seven providers; the billing and broadcasts repositories come from
      // RepositoriesModule, while the rest come straight from MainComponent.
      this.getBroadcastInfoUseCaseProvider = GetBroadcastInfoUseCase_Factory.create(provideBillingRepositoryProvider, broadcastsRepositoryProvider, versionInfoProvider, stringResourceWrapperProvider, resourcesWrapperProvider, serverTimeSynchronizerProvider, subscriptionControllerProvider);
      // Needs only the broadcasts repository, so it shares that provider with the info use case.
      this.getBroadcastsUseCaseProvider = GetBroadcastsUseCase_Factory.create(broadcastsRepositoryProvider);
      // Cached so the BroadcastInfo from the module stays fixed for this component's life.
      this.provideBroadcastInfoProvider = DoubleCheck.provider(BroadcastDetailModule_ProvideBroadcastInfoFactory.create(broadcastDetailModuleParam));
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      // Gathers the navigator, both use cases, the cached BroadcastInfo, Rocket, the user
      // controller and the subscription controller; the subscription controller provider is shared
      // with GetBroadcastInfoUseCase.
      this.broadcastDetailPresenterImplProvider = BroadcastDetailPresenterImpl_Factory.create(navigatorProvider, getBroadcastInfoUseCaseProvider, getBroadcastsUseCaseProvider, provideBroadcastInfoProvider, rocketProvider, userControllerProvider, subscriptionControllerProvider);
      // Assigned last because it depends on broadcastDetailPresenterImplProvider, which must
      // already be set when this factory captures it.
      this.provideBroadcastDetailPresenterProvider = DoubleCheck.provider(BroadcastDetailModule_ProvideBroadcastDetailPresenterFactory.create(broadcastDetailModuleParam, broadcastDetailPresenterImplProvider));
    }

    /**
     * Built fresh on each call from the MainComponent context, so each injected fragment gets its
     * own selector; a null context throws NullPointerException.
     */
    private LoadingPresenterSelector loadingPresenterSelector() {
      return new LoadingPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()));
    }

    /**
     * Assigns the fragment's fields directly, so those fields cannot be private. The presenter
     * comes from the cached provider, while the time provider, subscription controller and strings
     * are read from MainComponent at this moment, not through the provider fields above.
     */
    @CanIgnoreReturnValue
    private BroadcastDetailFragment injectBroadcastDetailFragment(
        BroadcastDetailFragment instance) {
      // Example: injecting two fragments from one component gives both the same presenter, since
      // DoubleCheck builds it on the first get() only.
      instance.mPresenter = provideBroadcastDetailPresenterProvider.get();
      // Any of these MainComponent accessors returning null throws NullPointerException here,
      // leaving the fragment partly injected: fields set on earlier lines stay set.
      instance.mTimeProvider = Preconditions.checkNotNullFromComponent(mainComponent.serverTimeSynchronizer());
      instance.mLoadingPresenterSelector = loadingPresenterSelector();
      instance.mSubscriptionController = Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
      instance.mStrings = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      return instance;
    }

    /**
     * The component's only injection method; the helper's return value is dropped because the
     * fragment is changed in place.
     */
    @Override
    public void inject(BroadcastDetailFragment fragment) {
      injectBroadcastDetailFragment(fragment);
    }

    /**
     * Adapts MainComponent.navigator() to a Provider so the presenter factory can take it. Each
     * get() calls the accessor again and throws NullPointerException on null, with any caching
     * left to MainComponent.
     */
    public static final class NavigatorProvider implements Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.navigator());
      }
    }

    /**
     * Shared by the billing and broadcasts repository factories.
     */
    public static final class CacheManagerProvider implements Provider<ICacheManager> {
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
     * Feeds three factories: the billing repository, the broadcasts repository and
     * GetBroadcastInfoUseCase.
     */
    public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      }
    }

    /**
     * Consumed only by the retrofit client factory, together with the preferences provider.
     */
    public static final class OkHttpProviderProvider implements Provider<OkHttpHolder.OkHttpProvider> {
      private final MainComponent mainComponent;

      public OkHttpProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public OkHttpHolder.OkHttpProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.okHttpProvider());
      }
    }

    /**
     * Second input of the retrofit client factory.
     */
    public static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
      private final MainComponent mainComponent;

      public PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PreferencesManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager());
      }
    }

    /**
     * Used by GetBroadcastInfoUseCase; the fragment's mStrings is fetched from MainComponent
     * directly instead.
     */
    public static final class StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
      private final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public StringResourceWrapper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      }
    }

    /**
     * Used only by GetBroadcastInfoUseCase.
     */
    public static final class ResourcesWrapperProvider implements Provider<ResourcesWrapper> {
      private final MainComponent mainComponent;

      public ResourcesWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ResourcesWrapper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper());
      }
    }

    /**
     * Returns the server time synchronizer as a plain TimeProvider for GetBroadcastInfoUseCase;
     * the fragment's mTimeProvider comes from the same MainComponent accessor, called directly.
     */
    public static final class ServerTimeSynchronizerProvider implements Provider<TimeProvider> {
      private final MainComponent mainComponent;

      public ServerTimeSynchronizerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.serverTimeSynchronizer());
      }
    }

    /**
     * Shared by GetBroadcastInfoUseCase and the presenter factory; the fragment reads the same
     * accessor directly.
     */
    public static final class SubscriptionControllerProvider implements Provider<SubscriptionController> {
      private final MainComponent mainComponent;

      public SubscriptionControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SubscriptionController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
      }
    }

    /**
     * Feeds only the presenter factory.
     */
    public static final class RocketProvider implements Provider<Rocket> {
      private final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Rocket get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.rocket());
      }
    }

    /**
     * Feeds only the presenter factory, alongside RocketProvider.
     */
    public static final class UserControllerProvider implements Provider<UserController> {
      private final MainComponent mainComponent;

      public UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.userController());
      }
    }
  }
}
