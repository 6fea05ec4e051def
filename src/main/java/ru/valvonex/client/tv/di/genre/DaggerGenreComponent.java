/*
 * Builds the object graph for the genre screens. A builder gathers the modules and the main
 * component, and the component wires its providers once, at construction, then fills the fields of
 * either genre fragment on inject. Most dependencies come from MainComponent through small
 * provider classes that call its accessors on each request and reject nulls. The filter model and
 * both genre presenters are memoised per component, so every inject on the same component hands
 * out the same presenter instances. Selectors and helpers are created anew on each inject.
 */
package ru.valvonex.client.tv.di.genre;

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
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.repository.SortRepository;
import ru.valvonex.client.appcore.repository.SortRepository_Factory;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.tv.domain.usecase.catalog.GetCatalogUseCase;
import ru.valvonex.client.tv.domain.usecase.catalog.GetCatalogUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.client.tv.presentation.presenter.genre.GenrePresenter;
import ru.valvonex.client.tv.presentation.presenter.genre.GenrePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.genre.GenrePresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper_Factory;
import ru.valvonex.client.tv.ui.fragment.genre.GenreFragment;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.content.Filter;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerGenreComponent {
  private DaggerGenreComponent() {
  }

  // build() needs genreModule and mainComponent to be set first, while repositoriesModule is
  // optional.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until set, and build() replaces it with a default RepositoriesModule when the
     * caller gave none.
     */
    private RepositoriesModule repositoriesModule;

    private GenreModule genreModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * Each setter throws NullPointerException at once on null and returns the builder for
     * chaining, and calling a setter twice keeps the last value.
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder genreModule(GenreModule genreModule) {
      this.genreModule = Preconditions.checkNotNull(genreModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public GenreComponent build() {
      // Only the repositories module has a default, so a missing genre module or main component
      // makes build() throw IllegalStateException naming the missing class.
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      Preconditions.checkBuilderRequirement(genreModule, GenreModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Every build() call creates a separate component, and memoised values live per component,
      // so two components built this way do not share presenters.
      return new GenreComponentImpl(repositoriesModule, genreModule, mainComponent);
    }
  }

  // Holds the wired providers; every non-final provider field is assigned in initialize and only
  // read afterwards by the inject methods.
  public static final class GenreComponentImpl implements GenreComponent {
    private final GenreComponentImpl genreComponentImpl = this;

    private Provider<ContentRepository> provideContentRepositoryImplProvider;

    private final MainComponent mainComponent;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<GetCatalogUseCase> getCatalogUseCaseProvider;

    private Provider<SortRepository> sortRepositoryProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<FilterUtils> filtersUtilsProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<DialogNavigator> dialogNavigatorProvider;

    private Provider<LongTapGuideController> longTapGuideControllerProvider;

    private Provider<PagesClickHelper> pagesClickHelperProvider;

    private Provider<Filter> provideFilterModelProvider;

    private Provider<GenrePresenterImpl> genrePresenterImplProvider;

    private Provider<GenrePresenter> provideGenrePresenterProvider;

    private Provider<ru.valvonex.client.tv.redesign.presentaion.presenter.genre.GenrePresenterImpl> redesignGenrePresenterProvider;

    private GenreComponentImpl(RepositoriesModule repositoriesModuleParam,
        GenreModule genreModuleParam, MainComponent mainComponentParam) {
      // mainComponent must be assigned before initialize runs, because initialize hands the field,
      // not the parameter, to every provider wrapper and lambda. With these two lines swapped,
      // each wrapper would hold a null component and fail on its first get().
      this.mainComponent = mainComponentParam;
      initialize(repositoriesModuleParam, genreModuleParam, mainComponentParam);

    }

    private ColumnsCountHelper columnsCountHelper() {
      // Creates a new helper on every call from the main component's context and throws
      // NullPointerException if that context is null.
      return new ColumnsCountHelper(Preconditions.checkNotNullFromComponent(mainComponent.context()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final GenreModule genreModuleParam, final MainComponent mainComponentParam) {
      // Providers are assigned in dependency order. A factory captures the provider object when it
      // is constructed, so one built before its dependency field is set would hold null and fail
      // only when first asked.
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponent);
      this.navigatorProvider = new NavigatorProvider(mainComponent);
      this.resultProvider = new ResultProviderProvider(mainComponent);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponent);
      this.rocketProvider = new RocketProvider(mainComponent);
      this.userControllerProvider = new UserControllerProvider(mainComponent);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponent);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponent);
      // The content repository factory takes the cache manager provider set just above; it is not
      // wrapped in DoubleCheck here, so any sharing of the repository depends on that factory or
      // the module.
      this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModuleParam, cacheManagerProvider);
      this.getCatalogUseCaseProvider = GetCatalogUseCase_Factory.create(provideContentRepositoryImplProvider, versionInfoProvider);
      this.sortRepositoryProvider = new SortRepository_Factory(stringResourceWrapperProvider);
      this.filtersUtilsProvider = new FiltersUtilsProvider(mainComponent);
      this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponent);
      this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponent);
      this.longTapGuideControllerProvider = new LongTapGuideControllerProvider(mainComponent);
      // The click helper draws on six providers, and all of them must already be assigned at this
      // point.
      this.pagesClickHelperProvider = PagesClickHelper_Factory.create(navigatorProvider, resultProvider, appStatesGraphProvider, dialogNavigatorProvider, longTapGuideControllerProvider, subscriptionControllerProvider);
      // DoubleCheck memoises the filter: the first get() calls the module and later calls return
      // that same object, so the old and the redesigned presenter share one Filter.
      this.provideFilterModelProvider = DoubleCheck.provider(GenreModule_ProvideFilterModelFactory.create(genreModuleParam));
      // The impl provider itself is unscoped, but it is read only through the memoised interface
      // provider on the next line, so at most one impl is created per component.
      this.genrePresenterImplProvider = GenrePresenterImpl_Factory.create(versionInfoProvider, navigatorProvider, resultProvider, stringResourceWrapperProvider, rocketProvider, userControllerProvider, subscriptionControllerProvider, getCatalogUseCaseProvider, sortRepositoryProvider, filtersUtilsProvider, pagesClickHelperProvider, longTapGuideControllerProvider, provideFilterModelProvider);
      this.provideGenrePresenterProvider = DoubleCheck.provider(GenreModule_ProvideGenrePresenterFactory.create(genreModuleParam, genrePresenterImplProvider));
      // The redesigned genre screen's presenter: the catalogue through the content repository and
      // the saved filters through the user repository, both on the UI thread; the filter and the
      // save flag from the module.
      final ru.valvonex.client.tv.redesign.presentaion.executor.UIThread uiThread = new ru.valvonex.client.tv.redesign.presentaion.executor.UIThread();
      // The device id and preferences reach the user repository through lambdas, so the main
      // component is asked for them, and the results null-checked, only when the repository is
      // requested, not while the component is built.
      final ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory userRepositoryProvider = new ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory(
          repositoriesModuleParam, cacheManagerProvider, versionInfoProvider, userControllerProvider,
          () -> Preconditions.checkNotNullFromComponent(mainComponent.deviceIdProvider()),
          () -> Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager()));
      // Years for the redesigned filter utils come from the server time synchronizer and the build
      // configuration, again fetched lazily and throwing NullPointerException on a null accessor
      // result.
      final ru.valvonex.appcore.entity.YearsProvider_Factory yearsProvider = new ru.valvonex.appcore.entity.YearsProvider_Factory(
          () -> Preconditions.checkNotNullFromComponent(mainComponent.serverTimeSynchronizer()),
          () -> Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration()));
      // Memoised, so every redesigned fragment injected by this component gets the same presenter;
      // both use-case factories receive the one uiThread object created above, and the filter
      // comes from the same memoised provider the old presenter uses.
      this.redesignGenrePresenterProvider = DoubleCheck.provider(new ru.valvonex.client.tv.redesign.presentaion.presenter.genre.GenrePresenterImpl_Factory(
          versionInfoProvider, navigatorProvider, resultProvider, stringResourceWrapperProvider, rocketProvider, userControllerProvider,
          ru.valvonex.client.tv.domain.usecase.content.CatalogUseCase_Factory.create(() -> uiThread, provideContentRepositoryImplProvider, versionInfoProvider),
          new ru.valvonex.client.tv.domain.usecase.user.SaveUserFiltersUseCase_Factory(() -> uiThread, userRepositoryProvider, versionInfoProvider),
          new ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils_Factory(stringResourceWrapperProvider, yearsProvider),
          provideFilterModelProvider, new GenreModule_ProvideIsNeedSaveFilterFactory(genreModuleParam)));
    }

    @Override
    public void inject(ru.valvonex.client.tv.redesign.ui.fragment.genre.GenreFragment fragment) {
      // Repeated injects on this component reuse the one memoised presenter, while the strings
      // wrapper is fetched from the main component on each inject and must be non-null.
      fragment.mGenrePresenter = redesignGenrePresenterProvider.get();
      fragment.mStrings = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
    }

    @Override
    public void inject(GenreFragment genreFragment) {
      injectGenreFragment(genreFragment);
    }

    @CanIgnoreReturnValue
    private GenreFragment injectGenreFragment(GenreFragment instance) {
      // Fields are set one after another, so if a main-component accessor returns null partway,
      // the NullPointerException leaves the earlier fields already assigned.
      instance.mPresenter = provideGenrePresenterProvider.get();
      instance.mStrings = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      // Both selectors and the columns helper are new objects on each inject, unlike the memoised
      // presenter.
      instance.mPosterPresenterSelector = posterPresenterSelector();
      instance.mLoadingPresenterSelector = loadingPresenterSelector();
      // The long-tap controller is read straight from the main component here rather than through
      // longTapGuideControllerProvider; both paths call the same accessor.
      instance.mLongTapGuideController = Preconditions.checkNotNullFromComponent(mainComponent.longTapGuideController());
      instance.mColumnsHelper = columnsCountHelper();
      // The subscription controller is only verified here, the fragment does not keep it
      Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
      return instance;
    }

    private LoadingPresenterSelector loadingPresenterSelector() {
      return new LoadingPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()));
    }

    private PosterPresenterSelector posterPresenterSelector() {
      // Each call asks the main component three times and null-checks every result before building
      // the selector.
      return new PosterPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController()));
    }

    /**
     * Each wrapper class below adapts one MainComponent accessor to a Provider. It holds the
     * component and calls the accessor on every get(), caching nothing, so the object returned is
     * whatever the main component gives at that moment.
     */
    public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        // A null from the accessor becomes a NullPointerException here, at get() time, not when
        // the provider was created.
        return Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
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
     * Used by the click helper and by the old presenter, and each of them triggers its own
     * accessor call.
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
     * Feeds both the content repository factory and the user repository factory built in
     * initialize.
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
     * Returns the main component's FilterUtils for the old presenter; the redesigned presenter
     * gets a separate FilterUtils type built from the strings wrapper and the years provider.
     */
    public static final class FiltersUtilsProvider implements Provider<FilterUtils> {
      private final MainComponent mainComponent;

      public FiltersUtilsProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public FilterUtils get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.filtersUtils());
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

    /**
     * Used by the click helper and the old presenter, while the old fragment reads the controller
     * from the main component directly.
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
  }
}
