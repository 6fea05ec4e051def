/*
 * Assembles the objects the collection screen needs and injects them into a CollectionFragment. A
 * Builder collects a required MainComponent and CollectionModule and an optional
 * RepositoriesModule, then build() creates CollectionComponentImpl. Its constructor wires a graph
 * of providers once in initialize(), and no object is created until a provider's get() is called.
 * Most upstream objects come from MainComponent through small adapter providers that null-check
 * each result. The collection info, filter model and presenter bindings are wrapped in
 * DoubleCheck, so one component instance hands out a single copy of each.
 */
package ru.valvonex.client.tv.di.collection;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.repository.SortRepository;
import ru.valvonex.client.appcore.repository.SortRepository_Factory;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.tv.domain.usecase.pages.GetCollectionUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetCollectionUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.collection.CollectionPresenter;
import ru.valvonex.client.tv.presentation.presenter.collection.CollectionPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.collection.CollectionPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper_Factory;
import ru.valvonex.client.tv.ui.fragment.collections.CollectionFragment;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.client.uikit.ColumnsCountHelper_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@SuppressWarnings("all")
@DaggerGenerated
public final class DaggerCollectionComponent {
  /**
   * Private so that instances come only from builder() and build(), never by direct construction.
   */
  private DaggerCollectionComponent() {
  }

  /**
   * Each call returns a new, empty Builder, and each build() on it yields a separate component
   * with its own cached presenter.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * May stay null until build(), which then falls back to a module made with the no-argument
     * constructor.
     */
    private RepositoriesModule repositoriesModule;

    /**
     * Required: build() rejects a builder where this was never set.
     */
    private CollectionModule collectionModule;

    /**
     * Required, and the source of nearly every upstream dependency; build() rejects a builder
     * without it.
     */
    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws at the call, so a null module fails here rather than later inside
     * build().
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public Builder collectionModule(CollectionModule collectionModule) {
      this.collectionModule = Preconditions.checkNotNull(collectionModule);
      return this;
    }

    /**
     * The two checkBuilderRequirement calls throw if collectionModule or mainComponent was never
     * supplied; only repositoriesModule has a default.
     */
    public CollectionComponent build() {
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      Preconditions.checkBuilderRequirement(collectionModule, CollectionModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new CollectionComponentImpl(repositoriesModule, collectionModule, mainComponent);
    }
  }

  /**
   * Holds the provider graph for one collection screen; the scoped providers make each instance
   * share one presenter, collection info and filter model.
   */
  public static final class CollectionComponentImpl implements CollectionComponent {
    /**
     * Kept so the injection helpers below can call MainComponent directly, without going through a
     * provider.
     */
    private final MainComponent mainComponent;

    private final CollectionComponentImpl collectionComponentImpl = this;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<ContentRepository> provideContentRepositoryImplProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<GetCollectionUseCase> getCollectionUseCaseProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<LongTapGuideController> longTapGuideControllerProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<DialogNavigator> dialogNavigatorProvider;

    private Provider<PagesClickHelper> pagesClickHelperProvider;

    private Provider<Context> contextProvider;

    private Provider<ColumnsCountHelper> columnsCountHelperProvider;

    private Provider<SortRepository> sortRepositoryProvider;

    private Provider<FilterUtils> filtersUtilsProvider;

    private Provider<CollectionInfo> provideCollectionInfoProvider;

    private Provider<Filter> provideFilterModelProvider;

    /**
     * Unscoped, but it is read only through the scoped presenter provider below, so the
     * DoubleCheck there limits how often it is reached.
     */
    private Provider<CollectionPresenterImpl> collectionPresenterImplProvider;

    /**
     * Scoped binding that the fragment actually receives; the implementation provider above feeds
     * it.
     */
    private Provider<CollectionPresenter> provideCollectionPresenterProvider;

    /**
     * mainComponent is stored before initialize(); the helper methods used during injection depend
     * on that field, not on the providers.
     */
    private CollectionComponentImpl(RepositoriesModule repositoriesModuleParam,
        CollectionModule collectionModuleParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;

      initialize(repositoriesModuleParam, collectionModuleParam, mainComponentParam);

    }

    /**
     * Builds a new ColumnsCountHelper on every call, so the fragment's helper is a separate
     * instance from the one the presenter gets via columnsCountHelperProvider.
     */
    private ColumnsCountHelper columnsCountHelper() {
      return new ColumnsCountHelper(Preconditions.checkNotNullFromComponent(mainComponent.context()));
    }

    /**
     * Assignment order matters: each provider must be assigned before it is passed to a factory.
     * For example, getCollectionUseCaseProvider needs the content repository and version providers
     * above it; moving it earlier would hand the factory null fields.
     */
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final CollectionModule collectionModuleParam, final MainComponent mainComponentParam) {
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      // The cache manager provider is adapted with asDaggerProvider before being passed to the
      // repository factory; the repository is unscoped, so each get() goes back through that
      // factory.
      this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModuleParam, dagger.internal.Providers.asDaggerProvider(cacheManagerProvider));
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      // Unscoped: each get() on this provider builds a use case from the current repository and
      // version runner providers.
      this.getCollectionUseCaseProvider = GetCollectionUseCase_Factory.create(provideContentRepositoryImplProvider, versionInfoProvider);
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.longTapGuideControllerProvider = new LongTapGuideControllerProvider(mainComponentParam);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
      this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
      // The click helper draws on six upstream providers, all of which must already be assigned at
      // this point; it is unscoped like the use case.
      this.pagesClickHelperProvider = PagesClickHelper_Factory.create(navigatorProvider, resultProvider, appStatesGraphProvider, dialogNavigatorProvider, longTapGuideControllerProvider, subscriptionControllerProvider);
      this.contextProvider = new ContextProvider(mainComponentParam);
      // The ColumnsCountHelper that goes to the presenter, built from contextProvider rather than
      // from the columnsCountHelper() method.
      this.columnsCountHelperProvider = new ColumnsCountHelper_Factory(contextProvider);
      // A method reference is passed instead of the field, so the factory gets a provider whose
      // get() delegates to stringResourceWrapperProvider.get().
      this.sortRepositoryProvider = new SortRepository_Factory(stringResourceWrapperProvider::get);
      this.filtersUtilsProvider = new FiltersUtilsProvider(mainComponentParam);
      // DoubleCheck caches the first result, so the module's collection info is produced once per
      // component and then reused.
      this.provideCollectionInfoProvider = DoubleCheck.provider(CollectionModule_ProvideCollectionInfoFactory.create(collectionModuleParam));
      // Same caching as the collection info: one filter model per component.
      this.provideFilterModelProvider = DoubleCheck.provider(CollectionModule_ProvideFilterModelFactory.create(collectionModuleParam));
      // Fourteen providers are passed positionally; their order has to match the factory's
      // parameter order, or the wrong provider lands in a slot of the same type.
      this.collectionPresenterImplProvider = CollectionPresenterImpl_Factory.create(navigatorProvider, userControllerProvider, subscriptionControllerProvider, getCollectionUseCaseProvider, rocketProvider, stringResourceWrapperProvider, longTapGuideControllerProvider, pagesClickHelperProvider, columnsCountHelperProvider, resultProvider, sortRepositoryProvider, filtersUtilsProvider, provideCollectionInfoProvider, provideFilterModelProvider);
      // The module maps the implementation provider to the CollectionPresenter binding;
      // DoubleCheck makes repeated injections through this component receive the same presenter.
      this.provideCollectionPresenterProvider = DoubleCheck.provider(CollectionModule_ProvideCollectionPresenterFactory.create(collectionModuleParam, collectionPresenterImplProvider));
    }

    /**
     * Field injection: the presenter comes from the scoped provider, while strings and the
     * long-tap guide controller are read directly from MainComponent on each call. The two
     * selectors and the column helper are new instances each call. The returned instance can be
     * ignored, as inject() does.
     */
    @CanIgnoreReturnValue
    private CollectionFragment injectCollectionFragment(CollectionFragment instance) {
      instance.mPresenter = provideCollectionPresenterProvider.get();
      instance.mStrings = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      instance.mPosterPresenterSelector = posterPresenterSelector();
      instance.mLoadingPresenterSelector = loadingPresenterSelector();
      instance.mLongTapGuideController = Preconditions.checkNotNullFromComponent(mainComponent.longTapGuideController());
      instance.mColumnsCountHelper = columnsCountHelper();
      return instance;
    }

    /**
     * New selector per call, built from the null-checked context of MainComponent.
     */
    private LoadingPresenterSelector loadingPresenterSelector() {
      return new LoadingPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()));
    }

    /**
     * Each of the three arguments is null-checked separately, so a null context, string wrapper or
     * subscription controller from MainComponent throws here.
     */
    private PosterPresenterSelector posterPresenterSelector() {
      return new PosterPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController()));
    }

    /**
     * The fragment's injected fields are filled only once this is called; injecting the same
     * fragment twice reuses the cached presenter but replaces the selectors and column helper.
     */
    @Override
    public void inject(CollectionFragment collectionFragment) {
      injectCollectionFragment(collectionFragment);
    }

    /**
     * Adapter over MainComponent: every get() asks the parent again instead of caching, and
     * checkNotNullFromComponent throws if the parent returns null.
     */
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
     * Same adapter pattern for the version runner consumed by the collection use case.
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

    /**
     * Adapter for the navigator, shared by the click helper and the presenter.
     */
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

    /**
     * Adapter for the user controller, used only by the presenter factory.
     */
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
     * Adapter for the subscription controller; the poster selector bypasses it and calls
     * MainComponent directly.
     */
    public static final class SubscriptionControllerProvider implements dagger.internal.Provider<SubscriptionController> {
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
     * Adapter for Rocket, passed only to the presenter factory.
     */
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

    /**
     * Adapter for the string wrapper; the sort repository reaches it through the method reference
     * in initialize().
     */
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

    /**
     * Adapter for the long-tap guide controller, used by both the click helper and the presenter,
     * while the fragment reads it from MainComponent directly.
     */
    public static final class LongTapGuideControllerProvider implements dagger.internal.Provider<LongTapGuideController> {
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
     * Adapter for the screen result provider, given to both the click helper and the presenter.
     */
    public static final class ResultProviderProvider implements dagger.internal.Provider<ScreenResultProvider> {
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
     * Adapter for the app states graph, consumed by the click helper.
     */
    public static final class AppStatesGraphProvider implements dagger.internal.Provider<AppStatesGraph> {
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
     * Adapter for the dialog navigator, consumed by the click helper.
     */
    public static final class DialogNavigatorProvider implements dagger.internal.Provider<DialogNavigator> {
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
     * Adapter for the context behind the presenter's column helper; the fragment-side helpers call
     * mainComponent.context() themselves.
     */
    public static final class ContextProvider implements dagger.internal.Provider<Context> {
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
     * Adapter for the filter utilities passed to the presenter; get() calls
     * mainComponent.filtersUtils() and null-checks its result like the other adapters.
     */
    public static final class FiltersUtilsProvider implements dagger.internal.Provider<FilterUtils> {
      private final MainComponent mainComponent;

      public FiltersUtilsProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public FilterUtils get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.filtersUtils());
      }
    }
  }
}
