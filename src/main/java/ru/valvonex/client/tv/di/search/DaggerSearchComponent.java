/*
 * Builds the object graph for the search screen and injects a SearchFragment with it. Builder
 * collects two optional modules and a required MainComponent. build() fills in default modules and
 * hands all three to SearchComponentImpl, which wires providers in two passes. Nested adapter
 * classes and method references pull shared objects from MainComponent, and factories chain those
 * into use cases, a page click helper, a menu interactor and finally the search presenter.
 * inject(SearchFragment) then writes the cached presenter and a user controller into the
 * fragment's fields.
 */
package ru.valvonex.client.tv.di.search;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.interactor.pages.MenuInteractor_Factory;
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.search.SearchAutoCompleteUseCase;
import ru.valvonex.client.tv.domain.usecase.search.SearchAutoCompleteUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.search.SearchPresetsUseCase;
import ru.valvonex.client.tv.domain.usecase.search.SearchPresetsUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper_Factory;
import ru.valvonex.client.tv.presentation.presenter.search.SearchPresenter;
import ru.valvonex.client.tv.presentation.presenter.search.SearchPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.search.SearchPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.search.SearchFragment;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.client.uikit.ColumnsCountHelper_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.pivi.PullerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.di.RepositoriesModule_BlocksRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.di.RepositoriesModule_ProvideNotificationRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BlocksRepository;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Holds only the static builder() entry point; the private constructor blocks instances. The
 * suppressed raw and unchecked warnings cover the raw Provider cast used for the notification
 * repository binding.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSearchComponent {
  private DaggerSearchComponent() {
  }

  // Each call returns a fresh Builder, so separate builds never share fields, and each built
  // component keeps its own cached presenter.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The three builder fields stay null until their setter runs; build() supplies defaults for
     * the two modules but not for mainComponent.
     */
    private SearchModule searchModule;

    private RepositoriesModule repositoriesModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once on a null argument, so a bad value fails
     * here rather than inside build(); calling a setter again replaces the earlier value.
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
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
     * Missing modules are replaced with no-argument instances and stored back on the builder, so a
     * second build() reuses those same module objects. A missing mainComponent has no default, and
     * checkBuilderRequirement throws IllegalStateException.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new SearchComponentImpl(searchModule, repositoriesModule, mainComponent);
    }
  }

  // Owns every provider for one search screen graph; the fields are assigned once while the
  // constructor runs and are read later by inject().
  public static final class SearchComponentImpl implements SearchComponent {
    /**
     * Kept after construction because injectSearchFragment asks it for the user controller
     * directly instead of going through userControllerProvider.
     */
    private final MainComponent mainComponent;

    private final SearchComponentImpl searchComponentImpl = this;

    /**
     * Provider fields are not final because the two initialize methods assign them rather than the
     * constructor body.
     */
    private Provider<Navigator> navigatorProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<ColorResourceWrapper> colorWrapperProvider;

    private Provider<PermissionManager> permisionManagerProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<DialogNavigator> dialogNavigatorProvider;

    private Provider<LongTapGuideController> longTapGuideControllerProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<PagesClickHelper> pagesClickHelperProvider;

    private Provider<SearchPresenterImpl> searchPresenterImplProvider;

    private Provider<SearchPresenter> provideSearchPresenterProvider;

    private Provider<MenuInteractor> menuInteractorProvider;

    private Provider<GetMenuUseCase> getMenuUseCaseProvider;

    private Provider<BlocksRepository> blocksRepositoryProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<Context> contextProvider;

    private Provider<ColumnsCountHelper> columnsCountHelperProvider;

    private Provider<GetPagesUseCase> getPagesUseCaseProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<ContentRepository> provideContentRepositoryImplProvider;

    private Provider<SearchAutoCompleteUseCase> searchAutoCompleteUseCaseProvider;

    private Provider<SearchPresetsUseCase> searchPresetsUseCaseProvider;

    private Provider<SuperVpkController> superVpkControllerProvider;

    private Provider<NotificationsRepository> provideNotificationRepositoryProvider;

    private Provider<UserSettings> userSettingsProvider;

    private SearchComponentImpl(SearchModule searchModuleParam, RepositoriesModule repositoriesModuleParam,
        MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;

      // Order matters: initialize2 passes menuInteractorProvider, pagesClickHelperProvider and the
      // use case providers into further factories. A factory stores whatever the field holds at
      // that moment, so a field read before it is assigned would be stored as null and fail only
      // on a later get().
      initialize(searchModuleParam, repositoriesModuleParam, mainComponentParam);
      initialize2(searchModuleParam, repositoriesModuleParam, mainComponentParam);
    }

    private void initialize(final SearchModule searchModuleParam,
        final RepositoriesModule repositoriesModuleParam, final MainComponent mainComponentParam) {
      // Each adapter only stores mainComponentParam; MainComponent is asked for the object on each
      // get() call.
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.colorWrapperProvider = new ColorWrapperProvider(mainComponentParam);
      this.permisionManagerProvider = new PermisionManagerProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
      this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
      this.longTapGuideControllerProvider = new LongTapGuideControllerProvider(mainComponentParam);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      // All six providers passed here must already be assigned above this line, because the
      // factory keeps the references it receives.
      this.pagesClickHelperProvider = PagesClickHelper_Factory.create(navigatorProvider, resultProvider, appStatesGraphProvider, dialogNavigatorProvider, longTapGuideControllerProvider, subscriptionControllerProvider);
      // Built from the module instance given to the builder, so a RepositoriesModule supplied
      // through repositoriesModule() changes where blocks come from.
      this.blocksRepositoryProvider = new RepositoriesModule_BlocksRepositoryFactory(repositoriesModuleParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      this.contextProvider = new ContextProvider(mainComponentParam);
      // Page layout column counts depend only on the Context supplied by MainComponent.
      this.columnsCountHelperProvider = new ColumnsCountHelper_Factory(contextProvider);
      this.getPagesUseCaseProvider = GetPagesUseCase_Factory.create(blocksRepositoryProvider, versionInfoProvider, userControllerProvider, columnsCountHelperProvider);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      // The same content repository provider object feeds both search use cases on the next two
      // lines.
      this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModuleParam, cacheManagerProvider);
      this.searchAutoCompleteUseCaseProvider = SearchAutoCompleteUseCase_Factory.create(provideContentRepositoryImplProvider, versionInfoProvider);
      this.searchPresetsUseCaseProvider = SearchPresetsUseCase_Factory.create(provideContentRepositoryImplProvider, versionInfoProvider);
      this.superVpkControllerProvider = new SuperVpkControllerProvider(mainComponentParam);
      // versionInfoProvider::get adapts the existing provider, and the pivi requester is built
      // from a Retrofit client factory fed by MainComponent's HTTP and preferences accessors.
      // These method references call MainComponent on every get() without the
      // checkNotNullFromComponent step used by the nested adapter classes.
      this.provideNotificationRepositoryProvider = (Provider) new RepositoriesModule_ProvideNotificationRepositoryFactory(repositoriesModuleParam, versionInfoProvider::get,
            new PullerPiviRequester_Factory(new PiviRetrofitClient_Factory(mainComponentParam::okHttpProvider, mainComponentParam::preferencesManager)),
            mainComponentParam::userController, mainComponentParam::deviceIdProvider);
      this.userSettingsProvider = new UserSettingsProvider(mainComponentParam);
      // The twelve-argument order must match the MenuInteractor constructor parameter order. Several
      // arguments would still compile if swapped, so check by name, not by type.
      this.menuInteractorProvider = new MenuInteractor_Factory(versionInfoProvider, userControllerProvider, stringResourceWrapperProvider, mainComponentParam::notificationsController, appStatesGraphProvider, navigatorProvider, rocketProvider, subscriptionControllerProvider, mainComponentParam::userAccountsController, mainComponentParam::userDonorController, userSettingsProvider, superVpkControllerProvider);
    }

    private void initialize2(final SearchModule searchModuleParam,
        final RepositoriesModule repositoriesModuleParam, final MainComponent mainComponentParam) {
      // Depends on menuInteractorProvider, which is the last field assigned in initialize.
      this.getMenuUseCaseProvider = GetMenuUseCase_Factory.create(menuInteractorProvider);
      // As with MenuInteractor, the argument order must match the SearchPresenterImpl constructor,
      // and several neighbours share a type.
      this.searchPresenterImplProvider = SearchPresenterImpl_Factory.create(navigatorProvider, resultProvider, stringResourceWrapperProvider, colorWrapperProvider, permisionManagerProvider, rocketProvider, pagesClickHelperProvider, getPagesUseCaseProvider, searchAutoCompleteUseCaseProvider, searchPresetsUseCaseProvider, superVpkControllerProvider, getMenuUseCaseProvider);
      // DoubleCheck makes the first get() build the presenter through the module's provide method
      // and return that same instance on every later call, guarded against concurrent first calls.
      // It is the only binding this component caches itself.
      this.provideSearchPresenterProvider = DoubleCheck.provider(SearchModule_ProvideSearchPresenterFactory.create(searchModuleParam, searchPresenterImplProvider));
    }

    /**
     * Returns the same instance it was given so calls can chain; inject() discards the result.
     */
    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      // Every fragment injected by this component gets the same presenter object; for example, two
      // SearchFragments injected in turn share one presenter.
      instance.mSearchPresenter = provideSearchPresenterProvider.get();
      // Read fresh from MainComponent on each injection; a null result throws NullPointerException
      // instead of leaving the field empty.
      instance.mUserController = Preconditions.checkNotNullFromComponent(mainComponent.userController());
      return instance;
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    /**
     * Feeds PagesClickHelper, MenuInteractor and SearchPresenterImpl.
     */
    public static final class NavigatorProvider implements Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        // checkNotNullFromComponent throws NullPointerException if MainComponent returns null, so
        // a missing navigator surfaces on this get() call.
        return Preconditions.checkNotNullFromComponent(mainComponent.navigator());
      }
    }

    /**
     * Feeds PagesClickHelper and SearchPresenterImpl with the shared screen result channel.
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

    /**
     * Feeds MenuInteractor and SearchPresenterImpl.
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
     * Used only by SearchPresenterImpl.
     */
    public static final class ColorWrapperProvider implements Provider<ColorResourceWrapper> {
      private final MainComponent mainComponent;

      public ColorWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ColorResourceWrapper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.colorWrapper());
      }
    }

    /**
     * Used only by SearchPresenterImpl; the class and accessor names keep the spelling used by
     * MainComponent.
     */
    public static final class PermisionManagerProvider implements Provider<PermissionManager> {
      private final MainComponent mainComponent;

      public PermisionManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PermissionManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.permisionManager());
      }
    }

    /**
     * Feeds MenuInteractor and SearchPresenterImpl.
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
     * Feeds PagesClickHelper and MenuInteractor.
     */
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

    /**
     * Used only by PagesClickHelper.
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

    /**
     * Used only by PagesClickHelper.
     */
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
     * Feeds PagesClickHelper and MenuInteractor.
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
     * The most shared adapter: GetPagesUseCase, both search use cases, MenuInteractor and the
     * notification repository factory all read it.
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
     * Feeds GetPagesUseCase and MenuInteractor; fragment injection bypasses it and calls
     * MainComponent directly.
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

    /**
     * Used only by ColumnsCountHelper.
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
     * Used only by the content repository factory, which passes it the cache manager.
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
     * Feeds MenuInteractor and SearchPresenterImpl.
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

    /**
     * Used only by MenuInteractor.
     */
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
  }
}
