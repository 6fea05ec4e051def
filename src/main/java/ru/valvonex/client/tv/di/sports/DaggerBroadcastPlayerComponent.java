/*
 * Builds the object graph that supplies BroadcastPlayerFragment with its player presenter. Builder
 * collects a BroadcastPlayerModule, a MainComponent and an optional RepositoriesModule, and
 * build() checks them and hands them to BroadcastPlayerComponentImpl. Its initialize method chains
 * providers: MainComponent adapters feed the broadcasts repository, the repository feeds two
 * interactors, and those feed the presenter implementation, which the module turns into the cached
 * presenter. inject then assigns that cached presenter to the fragment's field.
 */
package ru.valvonex.client.tv.di.sports;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor;
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor_Factory;
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStreamInteractor;
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStreamInteractor_Factory;
import ru.valvonex.client.live.LiveStatistics;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastPlayerPresenter;
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastPlayerPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastPlayerPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.sport.fragment.BroadcastPlayerFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_BroadcastsRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * A Dagger dependency injection component to aid field injection into {@link BroadcastPlayerFragment}.
 */
@DaggerGenerated
public final class DaggerBroadcastPlayerComponent {
  private DaggerBroadcastPlayerComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so settings never carry over between components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder for {@link BroadcastPlayerComponent}; its setters supply the required dependencies.
   */
  public static final class Builder {
    private BroadcastPlayerModule broadcastPlayerModule;

    private MainComponent mainComponent;

    private RepositoriesModule repositoriesModule;

    private Builder() {
    }

    /**
     * checkNotNull throws at once on a null argument, so a bad value fails here rather than later
     * in build().
     */
    public Builder broadcastPlayerModule(BroadcastPlayerModule broadcastPlayerModule) {
      this.broadcastPlayerModule = Preconditions.checkNotNull(broadcastPlayerModule);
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
     * Construct an instance of {@link BroadcastPlayerComponent} from the supplied builder.
     *
     * @return an instance of {@link BroadcastPlayerComponent}
     * @throws IllegalStateException if any required module or component (without a default
     *     constructor) was not set.
     */
    public BroadcastPlayerComponent build() {
      // Only this dependency has a fallback: when unset, a new RepositoriesModule is created. The
      // other two have none and must be supplied.
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the missing class when the
      // field is still null.
      Preconditions.checkBuilderRequirement(broadcastPlayerModule, BroadcastPlayerModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new BroadcastPlayerComponentImpl(repositoriesModule, broadcastPlayerModule, mainComponent);
    }
  }

  public static final class BroadcastPlayerComponentImpl implements BroadcastPlayerComponent {
    private final BroadcastPlayerComponentImpl broadcastPlayerComponentImpl =
        this;

    /**
     * Shared by the repository factory, both interactor factories and the presenter factory, so
     * all of them read the version info through the same MainComponent adapter.
     */
    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<BroadcastsRepository> broadcastsRepositoryProvider;

    private Provider<GetBroadcastStreamInteractor> getBroadcastStreamInteractorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<GetBroadcastStatusInteractor> getBroadcastStatusInteractorProvider;

    private Provider<LiveStatistics> liveStatisticsProvider;

    /**
     * Wrapped in DoubleCheck below, so the broadcast id the module gives is fixed for the life of
     * this component.
     */
    private Provider<Integer> getBroadcastIdProvider;

    private Provider<KeepScreenController> keepScreenControllerProvider;

    private Provider<PixelStatistics> pixelStatisticsProvider;

    private Provider<EmbeddedPlayer> embeddedPlayerProvider;

    private Provider<BroadcastPlayerPresenterImpl> broadcastPlayerPresenterImplProvider;

    /**
     * The only provider that inject reads. Every other field exists to feed it.
     */
    private Provider<BroadcastPlayerPresenter> provideBroadcastPlayerPresenterProvider;

    private BroadcastPlayerComponentImpl(RepositoriesModule repositoriesModuleParam,
        BroadcastPlayerModule broadcastPlayerModuleParam, MainComponent mainComponentParam) {

      initialize(repositoriesModuleParam, broadcastPlayerModuleParam, mainComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final BroadcastPlayerModule broadcastPlayerModuleParam,
        final MainComponent mainComponentParam) {
      // Order matters: each factory captures the provider references it is given when it is
      // constructed. Moving, say, the repository line above this one would hand it a null
      // versionInfoProvider and fail only when a value is requested.
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      // Not wrapped in DoubleCheck, so this component does not cache the repository. Any reuse
      // depends on the factory itself.
      this.broadcastsRepositoryProvider = new RepositoriesModule_BroadcastsRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
      this.getBroadcastStreamInteractorProvider = new GetBroadcastStreamInteractor_Factory(broadcastsRepositoryProvider, versionInfoProvider);
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.getBroadcastStatusInteractorProvider = new GetBroadcastStatusInteractor_Factory(broadcastsRepositoryProvider, versionInfoProvider);
      this.liveStatisticsProvider = new LiveStatisticsProvider(mainComponentParam);
      // DoubleCheck runs the module's factory on the first get and returns the stored value after
      // that.
      this.getBroadcastIdProvider = DoubleCheck.provider(BroadcastPlayerModule_GetBroadcastIdFactory.create(broadcastPlayerModuleParam));
      this.keepScreenControllerProvider = new KeepScreenControllerProvider(mainComponentParam);
      this.pixelStatisticsProvider = new PixelStatisticsProvider(mainComponentParam);
      this.embeddedPlayerProvider = new EmbeddedPlayerProvider(mainComponentParam);
      // Nine providers are passed in the order the factory's create method declares. Swapping two
      // of the same type, such as the two interactor providers, would still compile.
      this.broadcastPlayerPresenterImplProvider = BroadcastPlayerPresenterImpl_Factory.create(getBroadcastStreamInteractorProvider, versionInfoProvider, navigatorProvider, getBroadcastStatusInteractorProvider, liveStatisticsProvider, getBroadcastIdProvider, keepScreenControllerProvider, pixelStatisticsProvider, embeddedPlayerProvider);
      // Caching happens here. The first get builds a BroadcastPlayerPresenterImpl through the
      // module, and each later get returns that same presenter. For example, two fragments
      // injected by one component share one presenter.
      this.provideBroadcastPlayerPresenterProvider = DoubleCheck.provider(BroadcastPlayerModule_ProvideBroadcastPlayerPresenterFactory.create(broadcastPlayerModuleParam, broadcastPlayerPresenterImplProvider));
    }

    @CanIgnoreReturnValue
    private BroadcastPlayerFragment injectBroadcastPlayerFragment(
        BroadcastPlayerFragment instance) {
      // The field is assigned directly, so it must be reachable from this package. Any earlier
      // value in it is replaced.
      instance.mPlayerPresenter = provideBroadcastPlayerPresenterProvider.get();
      return instance;
    }

    @Override
    public void inject(BroadcastPlayerFragment broadcastPlayerFragment) {
      // The returned instance is discarded, since the fragment is changed in place.
      injectBroadcastPlayerFragment(broadcastPlayerFragment);
    }

    /**
     * Adapts a MainComponent accessor to a Provider. The component is asked again on every get,
     * not once at construction.
     */
    public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponentParam;

      public VersionInfoProviderProvider(MainComponent mainComponentParam) {
        this.mainComponentParam = mainComponentParam;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        // checkNotNullFromComponent throws NullPointerException if MainComponent returns null.
        // Because the lookup waits for get, that failure shows up when the presenter is first
        // built, not when the component is built.
        return Preconditions.checkNotNullFromComponent(mainComponentParam.versionInfoProvider());
      }
    }

    public static final class CacheManagerProvider implements Provider<ICacheManager> {
      private final MainComponent mainComponentParam;

      public CacheManagerProvider(MainComponent mainComponentParam) {
        this.mainComponentParam = mainComponentParam;
      }

      @Override
      public ICacheManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponentParam.cacheManager());
      }
    }

    public static final class NavigatorProvider implements Provider<Navigator> {
      private final MainComponent mainComponentParam;

      public NavigatorProvider(MainComponent mainComponentParam) {
        this.mainComponentParam = mainComponentParam;
      }

      @Override
      public Navigator get() {
        return Preconditions.checkNotNullFromComponent(mainComponentParam.navigator());
      }
    }

    /**
     * Unlike the adapters that call checkNotNullFromComponent, this one applies no null check.
     */
    public static final class LiveStatisticsProvider implements Provider<LiveStatistics> {
      private final MainComponent mainComponentParam;

      public LiveStatisticsProvider(MainComponent mainComponentParam) {
        this.mainComponentParam = mainComponentParam;
      }

      @Override
      public LiveStatistics get() {
        // The accessor's result is cast to LiveStatistics. A null passes through unchecked, and an
        // object of another type throws ClassCastException at this point.
        return (LiveStatistics) mainComponentParam.liveStatistics();
      }
    }

    public static final class KeepScreenControllerProvider implements Provider<KeepScreenController> {
      private final MainComponent mainComponentParam;

      public KeepScreenControllerProvider(MainComponent mainComponentParam) {
        this.mainComponentParam = mainComponentParam;
      }

      @Override
      public KeepScreenController get() {
        return Preconditions.checkNotNullFromComponent(mainComponentParam.keepScreenController());
      }
    }

    public static final class PixelStatisticsProvider implements Provider<PixelStatistics> {
      private final MainComponent mainComponentParam;

      public PixelStatisticsProvider(MainComponent mainComponentParam) {
        this.mainComponentParam = mainComponentParam;
      }

      @Override
      public PixelStatistics get() {
        // Like the LiveStatistics adapter, this casts without a null check, so a null reaches the
        // presenter factory.
        return (PixelStatistics) mainComponentParam.pixelStatistics();
      }
    }

    public static final class EmbeddedPlayerProvider implements Provider<EmbeddedPlayer> {
      private final MainComponent mainComponentParam;

      public EmbeddedPlayerProvider(MainComponent mainComponentParam) {
        this.mainComponentParam = mainComponentParam;
      }

      @Override
      public EmbeddedPlayer get() {
        // Returned as-is, with neither a cast nor a null check.
        return mainComponentParam.embeddedPlayer();
      }
    }
  }
}
