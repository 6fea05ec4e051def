/*
 * Builds the object graph that injects a TV channel screen's fragment. A builder collects two
 * modules and the main component. The component then wires providers that read shared services
 * from the main component, feed them into a repository, then into use cases, and finally into a
 * presenter factory. Only the presenter binding is cached, so one component instance hands the
 * same presenter to every fragment it injects, while the other bindings are resolved again on each
 * get. Injection fills two fragment fields: the presenter and the lifecycle provider taken from
 * the main component.
 */
package ru.valvonex.client.tv.di.tvchannels;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetAllTvChannelsUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetAllTvChannelsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelCastUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelCastUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelInfoUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelInfoUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelPurchaseOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelPurchaseOptionsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelStreamsUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelStreamsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsCategoriesUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsCategoriesUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.tvchannels.TvChannelsRocketInteractor;
import ru.valvonex.client.tv.domain.usecase.tvchannels.TvChannelsRocketInteractor_Factory;
import ru.valvonex.client.tv.presentation.presenter.tvchannels.TvChannelPresenter;
import ru.valvonex.client.tv.presentation.presenter.tvchannels.TvChannelPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.tvchannels.TvChannelPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.tvchannels.TvChannelFragment;
import ru.valvonex.client.tvchannels.ChannelsStatistics;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideTvChannelsRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.TvChannelsRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerTvChannelComponent {
  private DaggerTvChannelComponent() {
  }

  // Each call returns a new builder with nothing set, so separate builds share no modules or
  // state.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Left null until set; build() substitutes a default instance when no module was supplied.
     */
    private RepositoriesModule repositoriesModule;

    private TvChannelModule tvChannelModule;

    /**
     * Required: unlike the two modules it has no default, and build() fails if it was never set.
     */
    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, so a missing module fails here rather than during
     * wiring; calling the setter again replaces the earlier value.
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder tvChannelModule(TvChannelModule tvChannelModule) {
      this.tvChannelModule = Preconditions.checkNotNull(tvChannelModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Defaults apply only to the two modules. For example, builder().mainComponent(main).build()
     * uses a new RepositoriesModule and TvChannelModule, while builder().build() stops at
     * checkBuilderRequirement with an exception naming MainComponent.
     */
    public TvChannelComponent build() {
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (tvChannelModule == null) {
        this.tvChannelModule = new TvChannelModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Each build yields a separate component with its own providers and therefore its own cached
      // presenter.
      return new TvChannelComponentImpl(repositoriesModule, tvChannelModule, mainComponent);
    }
  }

  // Holds one provider per dependency; all of them are set once by initialize inside the
  // constructor, and the graph does not change afterwards.
  public static final class TvChannelComponentImpl implements TvChannelComponent {
    /**
     * Kept so injection can read the lifecycle provider directly, since no provider field exists
     * for it.
     */
    private final MainComponent mainComponent;

    private final TvChannelComponentImpl tvChannelComponentImpl = this;

    /**
     * The bridge providers assigned to fields like this one keep no value themselves; they ask the
     * main component on each get.
     */
    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<ChannelsStatistics> channelStatisticsProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    /**
     * Built from the repositories module plus the version info and cache manager providers, and
     * shared by the six use case factories. It has no caching wrapper here, so each use case get
     * asks the repository factory again.
     */
    private Provider<TvChannelsRepository> provideTvChannelsRepositoryProvider;

    private Provider<GetTvChannelsCategoriesUseCase> getTvChannelsCategoriesUseCaseProvider;

    private Provider<GetAllTvChannelsUseCase> getAllTvChannelsUseCaseProvider;

    private Provider<GetTvChannelInfoUseCase> getTvChannelInfoUseCaseProvider;

    private Provider<GetTvChannelCastUseCase> getTvChannelCastUseCaseProvider;

    private Provider<GetTvChannelStreamsUseCase> getTvChannelStreamsUseCaseProvider;

    private Provider<GetTvChannelPurchaseOptionsUseCase> getTvChannelPurchaseOptionsUseCaseProvider;

    private Provider<PixelStatistics> pixelStatisticsProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<EmbeddedPlayer> embeddedPlayerProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<TvChannelsRocketInteractor> tvChannelsRocketInteractorProvider;

    private Provider<AliveRunner> aliveRunnerProvider;

    private Provider<TvChannelPresenterImpl> tvChannelPresenterImplProvider;

    /**
     * The only DoubleCheck-wrapped provider: the first get builds the presenter, and later gets
     * return that same object.
     */
    private Provider<TvChannelPresenter> provideTvChannelPresenterProvider;

    private TvChannelComponentImpl(RepositoriesModule repositoriesModuleParam,
        TvChannelModule tvChannelModuleParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      // Runs inside the constructor so every provider exists before inject can be called.
      initialize(repositoriesModuleParam, tvChannelModuleParam, mainComponentParam);
    }

    /**
     * Order matters. Each factory stores the provider objects passed to it at construction, so a
     * provider field must be assigned before any factory that takes it. Moving the repository
     * factory line above the cache manager line, for instance, would hand that factory a null
     * field.
     */
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final TvChannelModule tvChannelModuleParam, final MainComponent mainComponentParam) {
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.whoAmIProvider = new WhoAmIProviderProvider(mainComponentParam);
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.channelStatisticsProvider = new ChannelStatisticsProvider(mainComponentParam);
      this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      // Takes versionInfoProvider and cacheManagerProvider, both assigned just above, together
      // with the module whose method creates the repository.
      this.provideTvChannelsRepositoryProvider = new RepositoriesModule_ProvideTvChannelsRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
      this.getTvChannelsCategoriesUseCaseProvider = new GetTvChannelsCategoriesUseCase_Factory(provideTvChannelsRepositoryProvider);
      this.getAllTvChannelsUseCaseProvider = new GetAllTvChannelsUseCase_Factory(provideTvChannelsRepositoryProvider);
      this.getTvChannelInfoUseCaseProvider = new GetTvChannelInfoUseCase_Factory(provideTvChannelsRepositoryProvider);
      this.getTvChannelCastUseCaseProvider = new GetTvChannelCastUseCase_Factory(provideTvChannelsRepositoryProvider);
      this.getTvChannelStreamsUseCaseProvider = new GetTvChannelStreamsUseCase_Factory(provideTvChannelsRepositoryProvider);
      this.getTvChannelPurchaseOptionsUseCaseProvider = new GetTvChannelPurchaseOptionsUseCase_Factory(provideTvChannelsRepositoryProvider);
      this.pixelStatisticsProvider = new PixelStatisticsProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.deviceIdProvider = new DeviceIdProviderProvider(mainComponentParam);
      this.embeddedPlayerProvider = new EmbeddedPlayerProvider(mainComponentParam);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      // Combines the rocket, string resource and server time providers; the same time provider
      // also goes straight to the presenter factory.
      this.tvChannelsRocketInteractorProvider = new TvChannelsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider, serverTimeSynchronizerProvider);
      this.aliveRunnerProvider = new AliveRunnerProvider(mainComponentParam);
      // Receives providers rather than instances, so nothing is built until get is called. It must
      // be assigned before the module factory below, which wraps it.
      this.tvChannelPresenterImplProvider = new TvChannelPresenterImpl_Factory(versionInfoProvider, whoAmIProvider, navigatorProvider, channelStatisticsProvider, serverTimeSynchronizerProvider, getTvChannelsCategoriesUseCaseProvider, getAllTvChannelsUseCaseProvider, getTvChannelInfoUseCaseProvider, getTvChannelCastUseCaseProvider, getTvChannelCastUseCaseProvider, getTvChannelStreamsUseCaseProvider, getTvChannelPurchaseOptionsUseCaseProvider, pixelStatisticsProvider, rocketProvider, deviceIdProvider, embeddedPlayerProvider, subscriptionControllerProvider, preferencesManagerProvider, tvChannelsRocketInteractorProvider, aliveRunnerProvider);
      // DoubleCheck keeps the first presenter returned through the module factory, which makes the
      // binding a single instance for this component, in line with the presenter scope.
      this.provideTvChannelPresenterProvider = DoubleCheck.provider(TvChannelModule_ProvideTvChannelPresenterFactory.create(tvChannelModuleParam, tvChannelPresenterImplProvider));
    }

    @CanIgnoreReturnValue
    private TvChannelFragment injectTvChannelFragment(TvChannelFragment instance) {
      // Comes from the cached provider, so every fragment injected by this component gets the same
      // presenter.
      instance.mTvChannelPresenter = provideTvChannelPresenterProvider.get();
      // If the main component returns null, checkNotNullFromComponent throws here instead of
      // leaving the field null.
      instance.mActivityCallbacksProvider = Preconditions.checkNotNullFromComponent(mainComponent.lifecycleProvider());
      return instance;
    }

    @Override
    public void inject(TvChannelFragment tvChannelFragment) {
      injectTvChannelFragment(tvChannelFragment);
    }

    /**
     * Like each bridge class below, it holds only the main component and reads from it on every
     * get, so the value is whatever the main component returns at that moment.
     * checkNotNullFromComponent turns a null into an exception.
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

    public static final class WhoAmIProviderProvider implements Provider<VersionInfoProvider.WhoAmIRunner> {
      private final MainComponent mainComponent;

      public WhoAmIProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.WhoAmIRunner get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.whoAmIProvider());
      }
    }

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

    public static final class ChannelStatisticsProvider implements Provider<ChannelsStatistics> {
      private final MainComponent mainComponent;

      public ChannelStatisticsProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ChannelsStatistics get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.channelStatistics());
      }
    }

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

    public static final class PixelStatisticsProvider implements Provider<PixelStatistics> {
      private final MainComponent mainComponent;

      public PixelStatisticsProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PixelStatistics get() {
        // Cast on return with no null check, so a null from the main component passes through to
        // the presenter; an object of another type fails the cast with ClassCastException.
        return (PixelStatistics) mainComponent.pixelStatistics();
      }
    }

    public static final class RocketProvider implements Provider<Rocket> {
      private final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Rocket get() {
        // This provider feeds both the rocket interactor and the presenter factory, so each gets
        // its value through a separate call to the main component.
        return Preconditions.checkNotNullFromComponent(mainComponent.rocket());
      }
    }

    public static final class DeviceIdProviderProvider implements Provider<DeviceIdProvider> {
      private final MainComponent mainComponent;

      public DeviceIdProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DeviceIdProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.deviceIdProvider());
      }
    }

    public static final class EmbeddedPlayerProvider implements Provider<EmbeddedPlayer> {
      private final MainComponent mainComponent;

      public EmbeddedPlayerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public EmbeddedPlayer get() {
        // No null check here: whatever the main component returns, null included, goes straight to
        // the presenter factory.
        return mainComponent.embeddedPlayer();
      }
    }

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

    public static final class AliveRunnerProvider implements Provider<AliveRunner> {
      private final MainComponent mainComponent;

      public AliveRunnerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AliveRunner get() {
        // Used only by the presenter factory; no other binding in this component takes the alive
        // runner.
        return Preconditions.checkNotNullFromComponent(mainComponent.aliveRunner());
      }
    }
  }
}
