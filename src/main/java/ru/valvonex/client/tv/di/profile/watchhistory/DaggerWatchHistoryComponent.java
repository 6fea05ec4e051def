/*
 * Builds the Dagger object graph for the watch-history screen and injects
 * WatchHistoryGridFragment. The Builder collects two optional modules and a required
 * MainComponent, and build() passes them to WatchHistoryComponentImpl, whose initialize() wires
 * providers leaves-first. Leaf dependencies come from small nested providers that call a
 * MainComponent accessor on each get() and reject null. The user repository, use case, click
 * helper and presenter impl are composed from those leaves. Only the presenter binding is
 * memoized, so fragments injected by one component instance share one presenter.
 */
package ru.valvonex.client.tv.di.profile.watchhistory;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchHistoryUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchHistoryUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper_Factory;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.WatchHistoryPresenter;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.WatchHistoryPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.WatchHistoryPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.components.presenter.userlists.WatchHistoryCardPresenter;
import ru.valvonex.client.tv.ui.fragment.profile.userlists.WatchHistoryGridFragment;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class DaggerWatchHistoryComponent {
  /**
   * Not instantiable; the only entry point is builder().
   */
  private DaggerWatchHistoryComponent() {
  }

  /**
   * Each call returns a fresh Builder, and each component it builds holds its own memoized
   * presenter.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The fields stay null until a setter runs; build() treats null as "use the default" for both
   * modules.
   */
  public static final class Builder {
    private RepositoriesModule repositoriesModule;

    private WatchHistoryPresenterModule watchHistoryPresenterModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      // checkNotNull throws NullPointerException on a null argument, so a setter cannot reset a
      // module back to the default once it has been set.
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder watchHistoryPresenterModule(
        WatchHistoryPresenterModule watchHistoryPresenterModule) {
      this.watchHistoryPresenterModule = Preconditions.checkNotNull(watchHistoryPresenterModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * For example, builder().mainComponent(m).build() creates both modules with their no-arg
     * constructors, while omitting mainComponent makes build() fail.
     */
    public WatchHistoryComponent build() {
      // RepositoriesModule and WatchHistoryPresenterModule have no-arg constructors, so the
      // builder can create them when the caller supplied none.
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (watchHistoryPresenterModule == null) {
        this.watchHistoryPresenterModule = new WatchHistoryPresenterModule();
      }
      // MainComponent has no default; checkBuilderRequirement throws IllegalStateException when it
      // was never set.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new WatchHistoryComponentImpl(repositoriesModule, watchHistoryPresenterModule, mainComponent);
    }
  }

  /**
   * Holds the provider graph built once in the constructor. Each later inject() call only reads
   * from these providers.
   */
  public static final class WatchHistoryComponentImpl implements WatchHistoryComponent {
    private final WatchHistoryComponentImpl watchHistoryComponentImpl = this;

    /**
     * Each provider field is assigned exactly once, in initialize(), and is not reassigned after
     * construction.
     */
    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<GetUserWatchHistoryUseCase> getUserWatchHistoryUseCaseProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<LongTapGuideController> longTapGuideControllerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<DialogNavigator> dialogNavigatorProvider;

    private Provider<PagesClickHelper> pagesClickHelperProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<WatchHistoryPresenterImpl> watchHistoryPresenterImplProvider;

    /**
     * The only memoized binding in this component; the other providers return whatever their
     * factory or MainComponent accessor yields on each call.
     */
    private Provider<WatchHistoryPresenter> provideWatchHistoryPresenterProvider;

    /**
     * Kept for inject-time lookups that skip the provider fields: the string wrapper and context
     * used in the inject methods below.
     */
    private final MainComponent mainComponent;

    private WatchHistoryComponentImpl(RepositoriesModule repositoriesModuleParam,
        WatchHistoryPresenterModule watchHistoryPresenterModuleParam,
        MainComponent mainComponentParam) {
      // Assigned before initialize() so the field is set even though initialize() works from the
      // parameter.
      this.mainComponent = mainComponentParam;
      initialize(repositoriesModuleParam, watchHistoryPresenterModuleParam, mainComponentParam);
    }

    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final WatchHistoryPresenterModule watchHistoryPresenterModuleParam,
        final MainComponent mainComponentParam) {
      // Creation order matters. A factory captures the provider references it is handed, so every
      // provider must exist before the factory that takes it; for example, the repository factory
      // needs the five providers assigned just above it.
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.deviceIdProvider = new DeviceIdProviderProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      // Builds the user repository from the cache manager, version info, user controller, device
      // id and preferences providers. The binding is not memoized here, so the module method runs
      // on each get().
      this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(repositoriesModuleParam, cacheManagerProvider, versionInfoProvider, userControllerProvider, deviceIdProvider, preferencesManagerProvider);
      // The use case depends on both the repository and the same version-info provider that the
      // repository receives.
      this.getUserWatchHistoryUseCaseProvider = GetUserWatchHistoryUseCase_Factory.create(provideUserRepositoryProvider, versionInfoProvider);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
      this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
      this.longTapGuideControllerProvider = new LongTapGuideControllerProvider(mainComponentParam);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      // Combines six MainComponent-backed providers into the click helper that the presenter impl
      // receives.
      this.pagesClickHelperProvider = PagesClickHelper_Factory.create(navigatorProvider, resultProvider, appStatesGraphProvider, dialogNavigatorProvider, longTapGuideControllerProvider, subscriptionControllerProvider);
      // Unscoped factory for the presenter impl; on its own it would construct a new presenter per
      // request.
      this.watchHistoryPresenterImplProvider = WatchHistoryPresenterImpl_Factory.create(navigatorProvider, userControllerProvider, getUserWatchHistoryUseCaseProvider, rocketProvider, stringResourceWrapperProvider, pagesClickHelperProvider);
      // DoubleCheck memoizes. The first get() builds the impl through the module method, and later
      // calls return that same object, so two fragments injected by this component receive one
      // presenter.
      this.provideWatchHistoryPresenterProvider = DoubleCheck.provider(WatchHistoryPresenterModule_ProvideWatchHistoryPresenterFactory.create(watchHistoryPresenterModuleParam, watchHistoryPresenterImplProvider));
    }

    @Override
    public void inject(WatchHistoryGridFragment fragment) {
      // Delegates to the private helper; the helper's return value exists only for chaining and is
      // dropped.
      injectWatchHistoryGridFragment(fragment);
    }

    @CanIgnoreReturnValue
    private WatchHistoryGridFragment injectWatchHistoryGridFragment(
        WatchHistoryGridFragment instance) {
      // Fields are set in this order; the presenter comes from the memoized provider, so
      // reinjecting a fragment does not create a new one.
      instance.mPresenter = provideWatchHistoryPresenterProvider.get();
      // Reads the string wrapper directly from MainComponent rather than through
      // stringResourceWrapperProvider; both paths reject null the same way.
      instance.mStrings = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      // The selector and the card presenter are built fresh for every injection and are not shared
      // between fragments.
      instance.mLoadingPresenterSelector = loadingPresenterSelector();
      instance.mWatchHistoryCardPresenter = watchHistoryCardPresenter();
      return instance;
    }

    private LoadingPresenterSelector loadingPresenterSelector() {
      // Fails with NullPointerException if MainComponent returns a null context.
      return new LoadingPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()));
    }

    private WatchHistoryCardPresenter watchHistoryCardPresenter() {
      // Needs both the context and the string wrapper from MainComponent, each checked for null
      // separately.
      return new WatchHistoryCardPresenter(Preconditions.checkNotNullFromComponent(mainComponent.context()), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()));
    }

    /**
     * Each nested provider like this defers the MainComponent lookup until get(), repeats the
     * lookup on every call without caching, and throws if the accessor returns null.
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
     * Supplies the nested VersionInfoProvider.Runner type, which both the repository factory and
     * the use case receive.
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
     * Feeds the presenter impl; the fragment's own mStrings field bypasses this provider and calls
     * MainComponent directly.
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
     * Adapts MainComponent.resultProvider() to the ScreenResultProvider dependency of the click
     * helper.
     */
    public static final class ResultProviderProvider implements Provider<ScreenResultProvider> {
      private final MainComponent mainComponent;

      public ResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ScreenResultProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.resultProvider());
      }
    }

    public static final class AppStatesGraphProvider implements Provider<AppStatesGraph> {
      private final MainComponent mainComponent;

      public AppStatesGraphProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AppStatesGraph get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.appStatesGraph());
      }
    }

    public static final class DialogNavigatorProvider implements Provider<DialogNavigator> {
      private final MainComponent mainComponent;

      public DialogNavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DialogNavigator get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.dialogNavigator());
      }
    }

    public static final class LongTapGuideControllerProvider implements Provider<LongTapGuideController> {
      private final MainComponent mainComponent;

      public LongTapGuideControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public LongTapGuideController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.longTapGuideController());
      }
    }

    /**
     * Like the other click-helper inputs, this reaches MainComponent only when the click helper is
     * first constructed.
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
  }
}
