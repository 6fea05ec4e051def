/*
 * Wires a choose-quality screen to its dependencies using Dagger: a caller obtains a Builder,
 * supplies a MainComponent and a ChooseQualityModule (a RepositoriesModule is optional), and
 * build() constructs ChooseQualityComponentImpl. The implementation's constructor builds a graph
 * of providers once: leaf providers pull shared objects from MainComponent, and factories combine
 * them into a retrofit client, requesters, repositories, use cases and finally a presenter.
 * inject() then reads the memoized presenter provider and writes the result into the fragment's
 * field. Object creation is lazy, so nothing beyond the provider objects themselves is built until
 * the first inject() call.
 */
package ru.valvonex.client.tv.di.billing;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsReplicasUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsReplicasUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetSeasonUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetSeasonUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.billing.ChooseQualityPresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.ChooseQualityPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.billing.ChooseQualityPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.billing.ChooseQualityFragment;
import ru.valvonex.client.utils.ContentCapabilitiesChecker;
import ru.valvonex.client.utils.ContentCapabilitiesChecker_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideMovieDetailsRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Holds only the static builder entry point and the nested component and builder types; it carries
 * no state of its own.
 */
@DaggerGenerated
public final class DaggerChooseQualityComponent
{
    /**
     * Private so the type cannot be instantiated; components are obtained only through builder().
     */
    private DaggerChooseQualityComponent()
    {
    }

    /**
     * Returns a fresh, empty Builder on each call, so separate callers never share builder state.
     */
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Each instance owns its own provider graph, so two components built from separate build()
     * calls share nothing except what MainComponent and the supplied modules hand out.
     */
    public static final class ChooseQualityComponentImpl
            implements ChooseQualityComponent
    {
        private Provider<Navigator> navigatorProvider;

        private Provider<Rocket> rocketProvider;

        private Provider<Context> contextProvider;

        private Provider<StringResourceWrapper> stringResourceWrapperProvider;

        private Provider<ContentCapabilitiesChecker> contentCapabilitiesCheckerProvider;

        private Provider<ColorResourceWrapper> colorWrapperProvider;

        /**
         * Read by the billing repository and by all four use case factories, so a change to what
         * MainComponent returns here reaches every one of them.
         */
        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        private Provider<ICacheManager> cacheManagerProvider;

        private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

        private Provider<PreferencesManager> preferencesManagerProvider;

        /**
         * Neither this field nor the factory wrapping it is memoized, so nothing in this class
         * forces the requesters to share one client.
         */
        private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

        private Provider<HomerPiviRequester> homerPiviRequesterProvider;

        private Provider<ProfitPiviRequester> profitPiviRequesterProvider;

        /**
         * The repository factory reads its requester dependencies through method references taken
         * when the graph is built, so this field must be assigned after those providers exist.
         */
        private Provider<BillingRepository> provideBillingRepositoryProvider;

        private Provider<ProductOptionsUseCase> productOptionsUseCaseProvider;

        private Provider<ProductOptionsReplicasUseCase> productOptionsReplicasUseCaseProvider;

        private Provider<MovieDetailsRepository> provideMovieDetailsRepositoryProvider;

        private Provider<GetContentUseCase> getContentUseCaseProvider;

        private Provider<GetSeasonUseCase> getSeasonUseCaseProvider;

        /**
         * Wrapped in DoubleCheck, so the presenter and anything else reading this provider inside
         * one component see the same IContent instance.
         */
        private Provider<IContent> provideIContentProvider;

        private Provider<UserController> userControllerProvider;

        private Provider<ResourcesWrapper> resourcesWrapperProvider;

        /**
         * Read only by the memoized presenter provider below, so in practice this factory is asked
         * for at most one presenter per component.
         */
        private Provider<ChooseQualityPresenterImpl> chooseQualityPresenterImplProvider;

        /**
         * The provider inject() reads; memoized, so repeated inject() calls on the same component
         * hand every fragment the same presenter object.
         */
        private Provider<ChooseQualityPresenter> provideQualityPresenterProvider;

        private final ChooseQualityComponentImpl chooseQualityComponentImpl = this;

        /**
         * Private, so the only way to reach it is Builder.build(), which has already checked or
         * defaulted all three arguments.
         */
        private ChooseQualityComponentImpl(RepositoriesModule repositoriesModuleParam,
                                           ChooseQualityModule chooseQualityModuleParam,
                                           MainComponent mainComponentParam)
        {
            initialize(
                    repositoriesModuleParam,
                    chooseQualityModuleParam,
                    mainComponentParam
                      );
        }

        /**
         * The order of assignments matters because each factory receives the provider objects as
         * they stand when it is constructed. If a dependent factory were built before its input
         * field was set, it would capture null and fail later on get(). For the method references
         * used for the billing repository, it would fail at once, since Java evaluates the
         * receiver of a method reference when the reference is created.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final RepositoriesModule repositoriesModuleParam,
                                final ChooseQualityModule chooseQualityModuleParam,
                                final MainComponent mainComponentParam)
        {

            // Each MainComponent-backed provider below calls the main component on every get() and
            // keeps no cached copy, so any sharing of these objects is decided by MainComponent.
            this.stringResourceWrapperProvider = new StringResourceWrapperProvider(
                    mainComponentParam
            );

            this.userControllerProvider = new UserControllerProvider(
                    mainComponentParam
            );

            this.resourcesWrapperProvider = new ResourcesWrapperProvider(
                    mainComponentParam
            );

            this.navigatorProvider = new NavigatorProvider(
                    mainComponentParam
            );

            this.rocketProvider = new RocketProvider(
                    mainComponentParam
            );

            this.contextProvider = new ContextProvider(
                    mainComponentParam
            );

            // Built after the context and string wrapper providers because it captures both; a new
            // checker is produced on each get().
            this.contentCapabilitiesCheckerProvider = new ContentCapabilitiesChecker_Factory(
                    contextProvider,
                    stringResourceWrapperProvider
            );

            this.colorWrapperProvider = new ColorWrapperProvider(
                    mainComponentParam
            );

            this.versionInfoProvider = new VersionInfoProviderProvider(
                    mainComponentParam
            );

            this.cacheManagerProvider = new CacheManagerProvider(
                    mainComponentParam
            );

            this.okHttpProvider = new OkHttpProviderProvider(
                    mainComponentParam
            );

            this.preferencesManagerProvider = new PreferencesManagerProvider(
                    mainComponentParam
            );

            // Combines the OkHttp provider and preferences manager into the client used by all
            // three requesters below.
            this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(
                    okHttpProvider,
                    preferencesManagerProvider
            );

            // The Homer and Profit requester factories both read the same client provider field.
            this.homerPiviRequesterProvider = new HomerPiviRequester_Factory(
                    piviRetrofitClientProvider
            );

            this.profitPiviRequesterProvider = new ProfitPiviRequester_Factory(
                    piviRetrofitClientProvider
            );

            // The ::get method references adapt the stored providers to the parameter types this
            // factory constructor takes. The Hermes requester factory is built inline and kept
            // nowhere else, so the billing repository is its only consumer in this graph.
            this.provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(
                    repositoriesModuleParam,
                    cacheManagerProvider::get,
                    versionInfoProvider::get,
                    homerPiviRequesterProvider::get,
                    profitPiviRequesterProvider::get,
                new HermesPiviRequester_Factory(piviRetrofitClientProvider::get));

            // Both product option use cases read the same billing repository provider; with no
            // memoization on that provider, each use case instance may receive its own repository.
            this.productOptionsUseCaseProvider = new ProductOptionsUseCase_Factory(
                    versionInfoProvider,
                    provideBillingRepositoryProvider
            );

            this.productOptionsReplicasUseCaseProvider = new ProductOptionsReplicasUseCase_Factory(
                    provideBillingRepositoryProvider,
                    versionInfoProvider
            );

            // Providers.asDaggerProvider wraps the cache manager provider for this factory's
            // constructor; the cache manager itself still comes from MainComponent on each
            // request.
            this.provideMovieDetailsRepositoryProvider = new RepositoriesModule_ProvideMovieDetailsRepositoryFactory(
                    repositoriesModuleParam,
                    dagger.internal.Providers.asDaggerProvider(cacheManagerProvider)
            );

            this.getContentUseCaseProvider = new GetContentUseCase_Factory(
                    provideMovieDetailsRepositoryProvider,
                    versionInfoProvider
            );

            this.getSeasonUseCaseProvider = new GetSeasonUseCase_Factory(
                    provideMovieDetailsRepositoryProvider,
                    versionInfoProvider
            );

            // Scoped to this component: the module is asked for the content once, on the first
            // get(), and that result is reused after that.
            this.provideIContentProvider = DoubleCheck.provider(
                    ChooseQualityModule_ProvideIContentFactory.create(chooseQualityModuleParam));

            // Takes twelve providers rather than instances, so the presenter factory decides when
            // each dependency is actually created, at the moment a presenter is built.
            this.chooseQualityPresenterImplProvider = new ChooseQualityPresenterImpl_Factory(
                    stringResourceWrapperProvider,
                    userControllerProvider,
                    resourcesWrapperProvider,
                    navigatorProvider,
                    rocketProvider,
                    contentCapabilitiesCheckerProvider,
                    colorWrapperProvider,
                    productOptionsUseCaseProvider,
                    productOptionsReplicasUseCaseProvider,
                    getContentUseCaseProvider,
                    getSeasonUseCaseProvider,
                    provideIContentProvider
            );

            // The module receives the implementation provider and returns the
            // ChooseQualityPresenter the fragment sees. DoubleCheck ensures the module method runs
            // only once, even when get() is called from several threads.
            this.provideQualityPresenterProvider = DoubleCheck.provider(
                    ChooseQualityModule_ProvideQualityPresenterFactory.create(
                            chooseQualityModuleParam,
                            chooseQualityPresenterImplProvider));

        }

        /**
         * Returns its argument so calls can be chained; inject() ignores the result, which is why
         * the return value may be dropped.
         */
        @CanIgnoreReturnValue
        private ChooseQualityFragment injectChooseQualityFragment(
                ChooseQualityFragment chooseQualityFragmentParam)
        {

            // Assigns directly to the fragment field, so that field must stay visible to this
            // class; making it private would stop this line from compiling.
            chooseQualityFragmentParam.mChooseQualityPresenter = provideQualityPresenterProvider.get();

            return chooseQualityFragmentParam;
        }

        /**
         * Implements the ChooseQualityComponent contract; the first call triggers creation of the
         * whole presenter graph, and later calls reuse the memoized presenter.
         */
        @Override
        public void inject(final ChooseQualityFragment object)
        {
            injectChooseQualityFragment(object);
        }

        /**
         * Each adapter class below follows one pattern: keep the MainComponent reference and, on
         * get(), forward to one accessor and reject a null result.
         */
        public static final class StringResourceWrapperProvider
                implements Provider<StringResourceWrapper>
        {
            private final MainComponent mainComponent;

            public StringResourceWrapperProvider(MainComponent mainComponent)
            {
                this.mainComponent = mainComponent;
            }

            @Override
            public StringResourceWrapper get()
            {
                StringResourceWrapper provided = mainComponent.stringResourceWrapper();
                // A null from the main component raises NullPointerException here, rather than
                // passing null deeper into the graph.
                Preconditions.checkNotNullFromComponent(provided);
                return provided;
            }
        }

        public static final class UserControllerProvider
                implements Provider<UserController>
        {
            private final MainComponent mainComponent;

            public UserControllerProvider(MainComponent mainComponent)
            {
                this.mainComponent = mainComponent;
            }

            @Override
            public UserController get()
            {
                UserController provided = mainComponent.userController();
                Preconditions.checkNotNullFromComponent(provided);
                return provided;
            }
        }

        public static final class ResourcesWrapperProvider
                implements Provider<ResourcesWrapper>
        {
            private final MainComponent mainComponent;

            public ResourcesWrapperProvider(MainComponent mainComponent)
            {
                this.mainComponent = mainComponent;
            }

            @Override
            public ResourcesWrapper get()
            {
                ResourcesWrapper provided = mainComponent.resourcesWrapper();
                Preconditions.checkNotNullFromComponent(provided);
                return provided;
            }
        }

        public static final class NavigatorProvider
                implements Provider<Navigator>
        {
            private final MainComponent mainComponent;

            public NavigatorProvider(MainComponent mainComponent)
            {
                this.mainComponent = mainComponent;
            }

            @Override
            public Navigator get()
            {
                Navigator provided = mainComponent.navigator();
                Preconditions.checkNotNullFromComponent(provided);
                return provided;
            }
        }

        public static final class RocketProvider
                implements Provider<Rocket>
        {
            private final MainComponent mainComponent;

            public RocketProvider(MainComponent mainComponent)
            {
                this.mainComponent = mainComponent;
            }

            @Override
            public Rocket get()
            {
                Rocket provided = mainComponent.rocket();
                Preconditions.checkNotNullFromComponent(provided);
                return provided;
            }
        }

        public static final class ContextProvider
                implements Provider<Context>
        {
            private final MainComponent mainComponent;

            public ContextProvider(MainComponent mainComponent)
            {
                this.mainComponent = mainComponent;
            }

            @Override
            public Context get()
            {
                Context provided = mainComponent.context();
                Preconditions.checkNotNullFromComponent(provided);
                return provided;
            }
        }

        public static final class ColorWrapperProvider
                implements Provider<ColorResourceWrapper>
        {
            private final MainComponent mainComponent;

            public ColorWrapperProvider(MainComponent mainComponent)
            {
                this.mainComponent = mainComponent;
            }

            @Override
            public ColorResourceWrapper get()
            {
                ColorResourceWrapper provided = mainComponent.colorWrapper();
                Preconditions.checkNotNullFromComponent(provided);
                return provided;
            }
        }

        /**
         * Adapts MainComponent.versionInfoProvider(), which returns a VersionInfoProvider.Runner,
         * into the provider type used by the billing, product option and content use case
         * factories.
         */
        public static final class VersionInfoProviderProvider
                implements Provider<VersionInfoProvider.Runner>
        {
            private final MainComponent mainComponent;

            public VersionInfoProviderProvider(MainComponent mainComponent)
            {
                this.mainComponent = mainComponent;
            }

            @Override
            public VersionInfoProvider.Runner get()
            {
                VersionInfoProvider.Runner provided = mainComponent.versionInfoProvider();
                Preconditions.checkNotNullFromComponent(provided);
                return provided;
            }
        }

        public static final class CacheManagerProvider
                implements Provider<ICacheManager>
        {
            private final MainComponent mainComponent;

            public CacheManagerProvider(MainComponent mainComponent)
            {
                this.mainComponent = mainComponent;
            }

            @Override
            public ICacheManager get()
            {
                ICacheManager provided = mainComponent.cacheManager();
                Preconditions.checkNotNullFromComponent(provided);
                return provided;
            }
        }

        /**
         * Feeds only the retrofit client factory; each get() forwards to
         * MainComponent.okHttpProvider().
         */
        public static final class OkHttpProviderProvider
                implements Provider<OkHttpHolder.OkHttpProvider>
        {
            private final MainComponent mainComponent;

            public OkHttpProviderProvider(MainComponent mainComponent)
            {
                this.mainComponent = mainComponent;
            }

            @Override
            public OkHttpHolder.OkHttpProvider get()
            {
                OkHttpHolder.OkHttpProvider provided = mainComponent.okHttpProvider();
                Preconditions.checkNotNullFromComponent(provided);
                return provided;
            }
        }

        public static final class PreferencesManagerProvider
                implements Provider<PreferencesManager>
        {
            private final MainComponent mainComponent;

            public PreferencesManagerProvider(MainComponent mainComponent)
            {
                this.mainComponent = mainComponent;
            }

            @Override
            public PreferencesManager get()
            {
                PreferencesManager provided = mainComponent.preferencesManager();
                Preconditions.checkNotNullFromComponent(provided);
                return provided;
            }
        }
    }

    /**
     * Collects the component's three inputs; the setters can be called in any order and any number
     * of times, and the last value set for each one wins.
     */
    public static final class Builder
    {
        /**
         * Optional: left null, build() fills it with a new RepositoriesModule before constructing
         * the component.
         */
        private RepositoriesModule repositoriesModule;

        private ChooseQualityModule chooseQualityModule;

        private MainComponent mainComponent;

        private Builder()
        {
        }

        /**
         * Validates the inputs and then constructs a component. For example, after only
         * mainComponent(...) has been set, the RepositoriesModule default is filled in first, and
         * then the ChooseQualityModule check throws, so no component is created.
         */
        public ChooseQualityComponent build()
        {
            // The default is written back into the field, so a second build() on the same builder
            // reuses that module instead of making another.
            if (repositoriesModule == null)
            {
                this.repositoriesModule = new RepositoriesModule();
            }

            // Unlike the repositories module, these two have no default and must be supplied
            // through their setters.
            Preconditions.checkBuilderRequirement(chooseQualityModule, ChooseQualityModule.class);

            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);

            // Each call creates a new component with its own memoized presenter and content, even
            // when called on the same builder.
            return new ChooseQualityComponentImpl(
                    repositoriesModule,
                    chooseQualityModule,
                    mainComponent
            );
        }

        /**
         * Rejects null at once with NullPointerException; supplying a module here replaces the
         * default build() would otherwise create.
         */
        public Builder repositoriesModule(RepositoriesModule repositoriesModule)
        {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }

        /**
         * Required by build(); passing null fails here instead of at build time.
         */
        public Builder chooseQualityModule(ChooseQualityModule chooseQualityModule)
        {
            this.chooseQualityModule = Preconditions.checkNotNull(chooseQualityModule);
            return this;
        }

        /**
         * Required by build(); the given component backs every leaf provider in the graph, so it
         * must be able to supply all eleven objects those providers request.
         */
        public Builder mainComponent(MainComponent mainComponent)
        {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
