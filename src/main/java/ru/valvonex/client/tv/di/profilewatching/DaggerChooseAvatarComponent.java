/*
 * Wires the dependency graph for the avatar-choosing screen and injects its fragment. A Builder
 * collects a RepositoriesModule, which is optional and defaults to a new instance, plus a
 * ChooseAvatarModule and a MainComponent, which are both required. The component constructor then
 * runs initialize and initialize2 in that order, creating one Provider per dependency. Each
 * Provider either forwards to a MainComponent getter, wraps a module factory, or builds a use case
 * or presenter from other providers. Only the isChild flag and the presenter are cached per
 * component; inject(ChooseAvatarFragment) then assigns the fragment's fields from these providers
 * and from MainComponent.
 */
package ru.valvonex.client.tv.di.profilewatching;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.interactor.pages.MenuInteractor_Factory;
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseFactory;
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseFactory_Factory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesRowsCreator;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesRowsCreator_Factory;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAvatarPresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAvatarPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAvatarPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.profilewatching.ChooseAvatarFragment;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.client.uikit.ColumnsCountHelper_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.pivi.PullerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.di.RepositoriesModule_BlocksRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_BroadcastsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_CategoriesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.di.RepositoriesModule_ProvideNotificationRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvidePersonRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSubscriptionRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideTvChannelsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BlocksRepository;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.modelrepository.rx.PersonRepository;
import ru.valvonex.modelrepository.rx.TvChannelsRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Holder for the builder and implementation; the class itself carries no state and can't be
 * instantiated, so all use goes through builder().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerChooseAvatarComponent {
  // Private so that callers must go through builder(); there is no static create() shortcut
  // because two modules have no default.
  private DaggerChooseAvatarComponent() {
  }

  // Returns a fresh Builder each call; builders share nothing, so two builds yield two independent
  // graphs with separate cached presenters.
  public static Builder builder() {
    return new Builder();
  }

  // Mutable, single-threaded accumulator: setters may be called in any order and repeatedly, with
  // the last value winning, and build() may be called more than once.
  public static final class Builder {
    /**
     * Left null when never set; build() then supplies a default instance, which is why it is the
     * only module with no builder requirement check.
     */
    private RepositoriesModule repositoriesModule;

    private ChooseAvatarModule chooseAvatarModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      // checkNotNull fails fast with a NullPointerException at the setter, so a null module is
      // reported here rather than later in build().
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder chooseAvatarModule(ChooseAvatarModule chooseAvatarModule) {
      this.chooseAvatarModule = Preconditions.checkNotNull(chooseAvatarModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Validates and freezes the builder's current values into a new ChooseAvatarComponentImpl; the
     * builder keeps its fields, so a second build() reuses the same module objects.
     */
    public ChooseAvatarComponent build() {
      // A default module is created only for repositoriesModule; note this writes back into the
      // builder, so later builds share that default instance.
      if(this.repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule() ;
      }
      // checkBuilderRequirement throws IllegalStateException naming the missing class when
      // chooseAvatarModule or mainComponent was never set, since neither has a default.
      Preconditions.checkBuilderRequirement(chooseAvatarModule, ChooseAvatarModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new ChooseAvatarComponentImpl(repositoriesModule, chooseAvatarModule, mainComponent);
    }
  }

  // The concrete graph: a set of Provider fields that are filled once in the constructor and never
  // reassigned, plus the single inject entry point.
  public static final class ChooseAvatarComponentImpl implements ChooseAvatarComponent {
    private final ChooseAvatarComponentImpl chooseAvatarComponentImpl = this;

    /**
     * Retained beyond construction because injectChooseAvatarFragment and loadingPresenterSelector
     * query MainComponent directly at injection time instead of going through the providers.
     */
    private final MainComponent mainComponent;

    /**
     * Every Provider field below is assigned exactly once by initialize or initialize2; a field
     * read before its assignment would hand null to whatever factory captures it.
     */
    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<SuperVpkController> superVpkControllerProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<NotificationsRepository> provideNotificationRepositoryProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<UserSettings> userSettingsProvider;

    private Provider<MenuInteractor> menuInteractorProvider;

    private Provider<PerfSettingsController> perfSettingsControllerProvider;

    private Provider<TvChannelsRepository> provideTvChannelsRepositoryProvider;

    private Provider<ContentRepository> provideContentRepositoryImplProvider;

    private Provider<CategoriesRepository> categoriesRepositoryProvider;

    private Provider<PersonRepository> providePersonRepositoryProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<BroadcastsRepository> broadcastsRepositoryProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<LandingRepository> provideSubscriptionRepositoryProvider;

    private Provider<PagesUseCaseFactory> pagesUseCaseFactoryProvider;

    private Provider<GetPagesUseCase> getPagesUseCaseProvider;

    private Provider<Context> contextProvider;

    private Provider<ColumnsCountHelper> columnsCountHelperProvider;

    private Provider<GetMenuUseCase> getMenuUseCaseProvider;

    private Provider<PagesRowsCreator> pagesRowsCreatorProvider;

    private Provider<DialogNavigator> dialogNavigatorProvider;

    /**
     * Holds the isChild flag from ChooseAvatarModule; assigned in initialize2 behind DoubleCheck,
     * so the module is asked once per component.
     */
    private Provider<Boolean> provideIsChildProvider;

    private Provider<ChooseAvatarPresenterImpl> chooseAvatarPresenterImplProvider;

    /**
     * Presenter binding exposed as the ChooseAvatarPresenter interface; wrapped in DoubleCheck, so
     * every injection from this component receives the same presenter object.
     */
    private Provider<ChooseAvatarPresenter> provideChooseAvatarPresenterProvider;

    private Provider<BlocksRepository> blocksRepositoryProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * mainComponent is stored first, then initialize must run before initialize2, because
     * initialize2 builds factories from providers that initialize has already assigned.
     */
    private ChooseAvatarComponentImpl(RepositoriesModule repositoriesModuleParam,
        ChooseAvatarModule chooseAvatarModuleParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      initialize(repositoriesModuleParam, chooseAvatarModuleParam, mainComponentParam);
      initialize2(repositoriesModuleParam, chooseAvatarModuleParam, mainComponentParam);
    }

    /**
     * Assignment order inside this method matters: each factory constructor receives the current
     * field values, so a provider must be set before any line that passes it on, e.g.
     * contextProvider before columnsCountHelperProvider.
     */
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final ChooseAvatarModule chooseAvatarModuleParam, final MainComponent mainComponentParam) {
      this.blocksRepositoryProvider = new RepositoriesModule_BlocksRepositoryFactory(repositoriesModuleParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      this.contextProvider = new ContextProvider(mainComponentParam);
      // Depends on contextProvider assigned on the previous line; swapping the two lines would
      // pass null into the helper factory.
      this.columnsCountHelperProvider = new ColumnsCountHelper_Factory(contextProvider);
      // Combines the blocks repository, version info, user controller and column helper providers;
      // all four are assigned above, which is why this line sits after them.
      this.getPagesUseCaseProvider = GetPagesUseCase_Factory.create(blocksRepositoryProvider, versionInfoProvider, userControllerProvider, columnsCountHelperProvider);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      this.provideTvChannelsRepositoryProvider = new RepositoriesModule_ProvideTvChannelsRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
      this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModuleParam, cacheManagerProvider);
      this.categoriesRepositoryProvider = new RepositoriesModule_CategoriesRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
      this.providePersonRepositoryProvider = new RepositoriesModule_ProvidePersonRepositoryFactory(repositoriesModuleParam, cacheManagerProvider);
      this.deviceIdProvider = new DeviceIdProviderProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      // Needs deviceIdProvider and preferencesManagerProvider from the two lines above, in
      // addition to the cache manager, version info and user controller providers.
      this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(repositoriesModuleParam, cacheManagerProvider, versionInfoProvider, userControllerProvider, deviceIdProvider, preferencesManagerProvider);
      this.broadcastsRepositoryProvider = new RepositoriesModule_BroadcastsRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
      this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);
      this.appBuildConfigurationProvider = new AppBuildConfigurationProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      // Unlike the other bindings, these dependencies are passed as method references:
      // versionInfoProvider::get binds the provider assigned earlier, and the mainComponentParam
      // references call MainComponent on each get() without the checkNotNullFromComponent wrapper.
      // The raw cast to Provider is covered by the class-level unchecked and rawtypes
      // suppressions.
      this.provideNotificationRepositoryProvider = (Provider) new RepositoriesModule_ProvideNotificationRepositoryFactory(repositoriesModuleParam, versionInfoProvider::get,
            new PullerPiviRequester_Factory(new PiviRetrofitClient_Factory(mainComponentParam::okHttpProvider, mainComponentParam::preferencesManager)),
            mainComponentParam::userController, mainComponentParam::deviceIdProvider);
      this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
      this.provideSubscriptionRepositoryProvider = new RepositoriesModule_ProvideSubscriptionRepositoryFactory(repositoriesModuleParam, versionInfoProvider);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.userSettingsProvider = new UserSettingsProvider(mainComponentParam);
    }

    /**
     * Second half of the setup; it reads versionInfoProvider, userControllerProvider,
     * stringResourceWrapperProvider, appStatesGraphProvider, navigatorProvider, rocketProvider,
     * subscriptionControllerProvider and userSettingsProvider from initialize, so it must run
     * after it.
     */
    private void initialize2(final RepositoriesModule repositoriesModuleParam,
        final ChooseAvatarModule chooseAvatarModuleParam, final MainComponent mainComponentParam) {
      this.superVpkControllerProvider = new SuperVpkControllerProvider(mainComponentParam);
      // superVpkControllerProvider must be set on the line above; the notifications, accounts and
      // donor controllers come in as direct MainComponent method references instead of dedicated
      // provider classes.
      this.menuInteractorProvider = new MenuInteractor_Factory(versionInfoProvider, userControllerProvider, stringResourceWrapperProvider, mainComponentParam::notificationsController, appStatesGraphProvider, navigatorProvider, rocketProvider, subscriptionControllerProvider, mainComponentParam::userAccountsController, mainComponentParam::userDonorController, userSettingsProvider, superVpkControllerProvider);
      this.perfSettingsControllerProvider = new PerfSettingsControllerProvider(mainComponentParam);
      this.pagesUseCaseFactoryProvider = PagesUseCaseFactory_Factory.create(versionInfoProvider, provideTvChannelsRepositoryProvider, provideContentRepositoryImplProvider, categoriesRepositoryProvider, providePersonRepositoryProvider, provideUserRepositoryProvider, broadcastsRepositoryProvider, serverTimeSynchronizerProvider, appBuildConfigurationProvider, userControllerProvider, stringResourceWrapperProvider, provideNotificationRepositoryProvider, appStatesGraphProvider, provideSubscriptionRepositoryProvider, subscriptionControllerProvider, menuInteractorProvider, perfSettingsControllerProvider);
      this.getMenuUseCaseProvider = GetMenuUseCase_Factory.create(menuInteractorProvider);
      this.pagesRowsCreatorProvider = PagesRowsCreator_Factory.create(columnsCountHelperProvider, getMenuUseCaseProvider);
      this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
      // DoubleCheck computes the flag on the first get() and returns that same Boolean afterwards,
      // so the module's answer is fixed for this component's lifetime.
      this.provideIsChildProvider = DoubleCheck.provider(ChooseAvatarModule_ProvideIsChildFactory.create(chooseAvatarModuleParam));
      // Gathers the pages, rows, dialog, analytics and isChild providers; not wrapped in
      // DoubleCheck here, because caching happens one level up in the module binding.
      this.chooseAvatarPresenterImplProvider = ChooseAvatarPresenterImpl_Factory.create(getPagesUseCaseProvider, pagesUseCaseFactoryProvider, pagesRowsCreatorProvider, dialogNavigatorProvider, rocketProvider, provideIsChildProvider);
      // The module turns the implementation provider into the interface binding; DoubleCheck makes
      // the presenter a per-component single instance shared by every fragment injected with this
      // component.
      this.provideChooseAvatarPresenterProvider = DoubleCheck.provider(ChooseAvatarModule_ProvideChooseAvatarPresenterFactory.create(chooseAvatarModuleParam, chooseAvatarPresenterImplProvider));
    }

    /**
     * Assigns the fragment's four fields; the return value is just the same instance, which inject
     * discards, hence CanIgnoreReturnValue.
     */
    @CanIgnoreReturnValue
    private ChooseAvatarFragment injectChooseAvatarFragment(ChooseAvatarFragment instance) {
      // Fetched straight from MainComponent on each injection; checkNotNullFromComponent throws
      // NullPointerException if MainComponent returns null for the navigator.
      instance.mNavigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
      // Returns the cached presenter; the first injection triggers creation of the whole presenter
      // graph through the factories assigned in initialize2.
      instance.mChooseAvatarPresenter = provideChooseAvatarPresenterProvider.get();
      instance.mResultProvider = Preconditions.checkNotNullFromComponent(mainComponent.resultProvider());
      // A new selector on every injection, since this binding has no caching.
      instance.mLoadingPresenterSelector = loadingPresenterSelector();
      return instance;
    }

    /**
     * Builds the selector from MainComponent's context; a null context makes
     * checkNotNullFromComponent throw before the constructor runs.
     */
    private LoadingPresenterSelector loadingPresenterSelector() {
      return new LoadingPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()));
    }

    /**
     * Public entry point declared by ChooseAvatarComponent; the fragment must call it before using
     * its injected fields, which stay unset until then.
     */
    @Override
    public void inject(ChooseAvatarFragment fragment) {
      injectChooseAvatarFragment(fragment);
    }

    /**
     * Adapter that exposes one MainComponent getter as a Provider; like the other nested classes
     * below, it keeps no cache, so each get() calls MainComponent again.
     */
    public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        // checkNotNullFromComponent throws NullPointerException when MainComponent returns null,
        // so consumers of this provider never receive a null Runner.
        return Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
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

    /**
     * Feeds ColumnsCountHelper_Factory; the fragment's loading selector reads the context from
     * MainComponent directly instead of through this provider.
     */
    public static final class ContextProvider implements Provider<Context> {
      private final MainComponent mainComponent;

      public ContextProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.context());
      }
    }

    /**
     * Shared input of the TV channels, content, categories, person, user and broadcasts repository
     * factories set up in initialize.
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

    /**
     * Exposed to the pages use case factory as a TimeProvider, although the value comes from
     * MainComponent's serverTimeSynchronizer getter.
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

    public static final class AppBuildConfigurationProvider implements Provider<AppBuildConfiguration> {
      private final MainComponent mainComponent;

      public AppBuildConfigurationProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AppBuildConfiguration get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration());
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
     * Used only as a dependency of the menu interactor; fragment injection reads the navigator
     * from MainComponent itself.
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
     * Passed to both the menu interactor and the presenter implementation; each get() asks
     * MainComponent again.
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

    public static final class UserSettingsProvider implements Provider<UserSettings> {
      private final MainComponent mainComponent;

      public UserSettingsProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserSettings get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.userSettings());
      }
    }

    /**
     * Added in initialize2 just before the menu interactor, which is its only consumer in this
     * graph.
     */
    public static final class SuperVpkControllerProvider implements Provider<SuperVpkController> {
      private final MainComponent mainComponent;

      public SuperVpkControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SuperVpkController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.superVpkController());
      }
    }

    public static final class PerfSettingsControllerProvider implements Provider<PerfSettingsController> {
      private final MainComponent mainComponent;

      public PerfSettingsControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PerfSettingsController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.perfSettingsController());
      }
    }

    /**
     * Assigned in initialize2 and consumed only by the presenter implementation factory; null
     * results from MainComponent are rejected with NullPointerException.
     */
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
  }
}
