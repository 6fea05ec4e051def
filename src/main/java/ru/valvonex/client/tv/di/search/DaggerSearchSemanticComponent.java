/*
 * Assembles the object graph behind the semantic search screen and injects it into a
 * SearchSemanticFragment. A Builder collects a SearchSemanticModule, which carries the query, and
 * a MainComponent, which supplies shared services; a RepositoriesModule is optional. The Builder
 * then creates a SearchSemanticComponentImpl. Its constructor wires a chain of providers:
 * MainComponent services feed the content repository and the use case, navigation services feed
 * PagesClickHelper, and everything meets in the presenter. inject then pulls one cached presenter
 * plus freshly built poster and loading selectors into the fragment's fields.
 */
package ru.valvonex.client.tv.di.search;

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
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.tv.domain.usecase.search.SearchSemanticUseCase;
import ru.valvonex.client.tv.domain.usecase.search.SearchSemanticUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper_Factory;
import ru.valvonex.client.tv.presentation.presenter.search.SearchSemanticPresenter;
import ru.valvonex.client.tv.presentation.presenter.search.SearchSemanticPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.search.SearchSemanticPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.search.SearchSemanticFragment;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.client.uikit.ColumnsCountHelper_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.content.SearchResultSemanticQuery;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Only a namespace for builder(); the private constructor below means no instance of this outer
 * class is ever created.
 */
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerSearchSemanticComponent {
    private DaggerSearchSemanticComponent() {
    }

    // Each call returns a new, empty Builder, so two screens never share module or parent
    // settings.
    public static DaggerSearchSemanticComponent.Builder builder() {
        return new Builder();
    }

    // Setters can be called in any order and return this for chaining; nothing is checked for
    // completeness until build().
    public static final class Builder {
        private RepositoriesModule repositoriesModule;

        private SearchSemanticModule searchSemanticModule;

        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * Passing null fails at once with a NullPointerException from checkNotNull, not later at
         * build time; the same holds for the two setters below.
         */
        public DaggerSearchSemanticComponent.Builder repositoriesModule(
                RepositoriesModule repositoriesModule) {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }

        public DaggerSearchSemanticComponent.Builder searchSemanticModule(
                SearchSemanticModule searchSemanticModule) {
            this.searchSemanticModule = Preconditions.checkNotNull(searchSemanticModule);
            return this;
        }

        public DaggerSearchSemanticComponent.Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * For example, builder().searchSemanticModule(m).mainComponent(mc).build() succeeds and
         * uses a default RepositoriesModule. Leaving out either m or mc makes
         * checkBuilderRequirement throw IllegalStateException. Every build() yields a new
         * component with its own cached query and presenter.
         */
        public SearchSemanticComponent build() {
            if (this.repositoriesModule == null) {
                this.repositoriesModule = new RepositoriesModule();
            }
            Preconditions.checkBuilderRequirement(searchSemanticModule, SearchSemanticModule.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new DaggerSearchSemanticComponent.SearchSemanticComponentImpl(repositoriesModule, searchSemanticModule, mainComponent);
        }
    }

    // Owns the provider graph for one screen instance; scoped objects are cached per instance of
    // this class, not across instances.
    public static final class SearchSemanticComponentImpl implements SearchSemanticComponent {
        /**
         * Kept so the selector factory methods can read context, strings and subscriptions
         * directly rather than through the provider fields.
         */
        private final MainComponent mainComponent;

        private final SearchSemanticComponentImpl searchSemanticComponentImpl = this;

        /**
         * All provider fields are assigned once in initialize and not reassigned afterwards.
         */
        private Provider<UserController> userControllerProvider;

        private Provider<SubscriptionController> subscriptionControllerProvider;

        private Provider<StringResourceWrapper> stringResourceWrapperProvider;

        private Provider<ICacheManager> cacheManagerProvider;

        private Provider<ContentRepository> provideContentRepositoryImplProvider;

        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        private Provider<SearchSemanticUseCase> searchSemanticUseCaseProvider;

        private Provider<Rocket> rocketProvider;

        /**
         * Wrapped in DoubleCheck in initialize, so the query is taken from the module once and
         * reused for this component.
         */
        private Provider<SearchResultSemanticQuery> provideQueryProvider;

        private Provider<SearchSemanticPresenterImpl> searchSemanticPresenterImplProvider;

        private Provider<Navigator> navigatorProvider;

        private Provider<ScreenResultProvider> resultProvider;

        private Provider<AppStatesGraph> appStatesGraphProvider;

        private Provider<DialogNavigator> dialogNavigatorProvider;

        private Provider<LongTapGuideController> longTapGuideControllerProvider;

        private Provider<PagesClickHelper> pagesClickHelperProvider;

        private Provider<Context> contextProvider;

        private Provider<ColumnsCountHelper> columnsCountHelperProvider;

        /**
         * The presenter provider is DoubleCheck-wrapped, so every fragment injected through this
         * component receives the same presenter instance.
         */
        private Provider<SearchSemanticPresenter> provideSearchSemanticPresenterProvider;

        /**
         * mainComponent must be stored before or alongside initialize because the selector methods
         * rely on the field, while the providers capture the parameter.
         */
        private SearchSemanticComponentImpl(RepositoriesModule repositoriesModuleParam, SearchSemanticModule searchSemanticModuleParam, MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            initialize(repositoriesModuleParam, searchSemanticModuleParam, mainComponentParam);
        }

        /**
         * The order matters: each provider must exist before it is passed to a factory that
         * consumes it, e.g. cacheManagerProvider before the content repository factory and
         * pagesClickHelperProvider before the presenter factory. Building provider objects here
         * makes no MainComponent call, because the nested providers below call it only inside
         * get().
         */
        private void initialize(RepositoriesModule repositoriesModuleParam, final SearchSemanticModule searchSemanticModuleParam, final MainComponent mainComponentParam) {
            this.userControllerProvider = new UserControllerProvider(mainComponentParam);
            this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
            this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
            this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
            // The content repository is built from the RepositoriesModule (default or supplied)
            // and the cache manager taken from MainComponent.
            this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModuleParam, cacheManagerProvider);
            this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
            // The use case depends on the repository and on the version runner; neither provider
            // is cached here.
            this.searchSemanticUseCaseProvider = SearchSemanticUseCase_Factory.create(provideContentRepositoryImplProvider, versionInfoProvider);
            this.rocketProvider = new RocketProvider(mainComponentParam);
            this.provideQueryProvider = DoubleCheck.provider(SearchSemanticModule_ProvideQueryFactory.create(searchSemanticModuleParam));
            this.navigatorProvider = new NavigatorProvider(mainComponentParam);
            this.resultProvider = new ResultProviderProvider(mainComponentParam);
            this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
            this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
            this.longTapGuideControllerProvider = new LongTapGuideControllerProvider(mainComponentParam);
            // PagesClickHelper receives navigation, screen results, app state, dialogs, the
            // long-tap guide and subscriptions, all delegating to MainComponent.
            this.pagesClickHelperProvider = PagesClickHelper_Factory.create(navigatorProvider, resultProvider, appStatesGraphProvider, dialogNavigatorProvider, longTapGuideControllerProvider, subscriptionControllerProvider);
            this.contextProvider = new ContextProvider(mainComponentParam);
            // Context is the only input to the columns helper.
            this.columnsCountHelperProvider = new ColumnsCountHelper_Factory(contextProvider);
            // The presenter implementation gathers every provider above;
            // subscriptionControllerProvider is shared with PagesClickHelper.
            this.searchSemanticPresenterImplProvider = SearchSemanticPresenterImpl_Factory.create(userControllerProvider, subscriptionControllerProvider, stringResourceWrapperProvider, searchSemanticUseCaseProvider, rocketProvider, provideQueryProvider, pagesClickHelperProvider, columnsCountHelperProvider);
            // Exposes the implementation under the SearchSemanticPresenter interface through the
            // module, then caches the result for the life of this component.
            this.provideSearchSemanticPresenterProvider = DoubleCheck.provider(SearchSemanticModule_ProvideSearchSemanticPresenterFactory.create(searchSemanticModuleParam, searchSemanticPresenterImplProvider));
        }

        /**
         * Writes straight into the fragment's fields, so those fields must stay non-private and
         * keep these types. Injecting twice into the same component gives the same presenter but
         * new selector objects.
         */
        @CanIgnoreReturnValue
        private SearchSemanticFragment injectSearchSemanticFragment(
                SearchSemanticFragment instance) {
            instance.mPresenter = provideSearchSemanticPresenterProvider.get();
            // A new selector is built on every injection, unlike the presenter.
            instance.mPosterPresenterSelector = posterPresenterSelector();
            instance.mLoadingPresenterSelector = loadingPresenterSelector();
            return instance;
        }

        /**
         * Reads context from mainComponent on each call; a null context raises
         * NullPointerException from checkNotNullFromComponent.
         */
        private LoadingPresenterSelector loadingPresenterSelector() {
            return new LoadingPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()));
        }

        /**
         * Takes context, string resources and the subscription controller directly from
         * mainComponent, bypassing the provider fields; any null value throws
         * NullPointerException.
         */
        private PosterPresenterSelector posterPresenterSelector() {
            return new PosterPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController()));
        }

        /**
         * Sole entry point from the fragment; must be called before the fragment uses mPresenter
         * or either selector.
         */
        @Override
        public void inject(SearchSemanticFragment fragment) {
            injectSearchSemanticFragment(fragment);
        }

        /**
         * Each nested provider class below, including this one, calls the matching MainComponent
         * accessor on every get() without caching, and throws NullPointerException if that
         * accessor returns null.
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
         * Used by both PagesClickHelper and the presenter; the poster selector instead calls
         * mainComponent.subscriptionController() itself.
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
         * Yields VersionInfoProvider.Runner, which is what the use case consumes.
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
         * Feeds only ColumnsCountHelper; the selector methods fetch context from mainComponent
         * themselves.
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
    }
}
