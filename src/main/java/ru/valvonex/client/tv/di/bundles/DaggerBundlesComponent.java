/*
 * Builds the object graph for the bundles screen and fills a BundlesFragment's fields from it. The
 * Builder collects a BundlesModule and a MainComponent, which are both required, and a
 * RepositoriesModule, which gets a default instance if none is given. BundlesComponentImpl then
 * wires every provider once, in its constructor. Most shared objects come from MainComponent
 * through small adapter providers that reject null. The presenter and the collection ID are
 * wrapped in DoubleCheck, so each component instance yields one of each. The other factories add
 * no caching of their own. In initialize, each factory receives providers assigned on earlier
 * lines, so the order of those lines matters.
 */
package ru.valvonex.client.tv.di.bundles;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.tv.domain.usecase.billing.CollectionProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.CollectionProductOptionsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsMultiUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsMultiUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.pages.GetCollectionUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetCollectionUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.bundles.BundlesPresenter;
import ru.valvonex.client.tv.presentation.presenter.bundles.BundlesPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.bundles.BundlesPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.bundles.BundlesFragment;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.client.uikit.ColumnsCountHelper_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.ContentRepository;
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

/**
 * The constructor is private, so the only way to get a component is builder() followed by build().
 */
@DaggerGenerated
public final class DaggerBundlesComponent {
    private DaggerBundlesComponent() {
    }

    /**
     * Each call returns a fresh Builder with all three modules unset.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters reject null at once and return this, so calls can be chained in any order before
     * build().
     */
    public static final class Builder {
        private BundlesModule bundlesModule;
        private MainComponent mainComponent;
        private RepositoriesModule repositoriesModule;

        private Builder() {
        }

        /**
         * Without a RepositoriesModule, a no-arg instance is created here and kept in the builder.
         * If bundlesModule or mainComponent was never set, checkBuilderRequirement throws
         * IllegalStateException. Every call returns a new BundlesComponentImpl with its own
         * DoubleCheck caches, so two builds from one builder give two separate presenters.
         */
        public BundlesComponent build() {
            if (this.repositoriesModule == null) {
                this.repositoriesModule = new RepositoriesModule();
            }
            Preconditions.checkBuilderRequirement(this.bundlesModule, BundlesModule.class);
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new BundlesComponentImpl(this.repositoriesModule, this.bundlesModule, this.mainComponent);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for a null argument instead of
         * deferring the failure to build().
         */
        public Builder bundlesModule(BundlesModule bundlesModule) {
            this.bundlesModule = Preconditions.checkNotNull(bundlesModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Optional; a module set here replaces the default that build() would otherwise create.
         */
        public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }
    }

    /**
     * Holds the wired providers and performs field injection into BundlesFragment. All provider
     * fields are assigned only inside initialize, which the constructor calls.
     */
    public static final class BundlesComponentImpl implements BundlesComponent {
        private final BundlesComponentImpl bundlesComponentImpl;
        private Provider<BundlesPresenterImpl> bundlesPresenterImplProvider;
        private Provider<ICacheManager> cacheManagerProvider;
        private Provider<CollectionProductOptionsUseCase> collectionProductOptionsUseCaseProvider;
        private Provider<ColumnsCountHelper> columnsCountHelperProvider;
        private Provider<Context> contextProvider;
        private Provider<GetCollectionUseCase> getCollectionUseCaseProvider;
        private Provider<HomerPiviRequester> homerPiviRequesterProvider;
        /**
         * Kept so that posterPresenterSelector and injectBundlesFragment can query the parent
         * directly, bypassing the provider fields.
         */
        private final MainComponent mainComponent;
        private Provider<Navigator> navigatorProvider;
        private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;
        private Provider<PiviRetrofitClient> piviRetrofitClientProvider;
        private Provider<PreferencesManager> preferencesManagerProvider;
        private Provider<ProductOptionsMultiUseCase> productOptionsMultiUseCaseProvider;
        private Provider<ProfitPiviRequester> profitPiviRequesterProvider;
        private Provider<BillingRepository> provideBillingRepositoryProvider;
        /**
         * A DoubleCheck provider, so the first get() builds the presenter and every later get() on
         * this component returns that same object.
         */
        private Provider<BundlesPresenter> provideBundlesPresenterProvider;
        /**
         * A DoubleCheck provider, so the ID is taken from BundlesModule once, on first use, and
         * then reused.
         */
        private Provider<Integer> provideCollectionIDProvider;
        private Provider<ContentRepository> provideContentRepositoryImplProvider;
        private Provider<Rocket> rocketProvider;
        private Provider<StringResourceWrapper> stringResourceWrapperProvider;
        private Provider<UserController> userControllerProvider;
        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        /**
         * Adapts MainComponent.cacheManager() to a Provider. Every get() asks the parent again,
         * with no caching here, and checkNotNullFromComponent throws NullPointerException if the
         * parent returns null. The seven adapter classes that follow use the same pattern for
         * other MainComponent accessors.
         */
        public static final class CacheManagerProvider implements Provider<ICacheManager> {
            private final MainComponent mainComponent;

            public CacheManagerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public ICacheManager get() {
                ICacheManager cacheManager = this.mainComponent.cacheManager();
                Preconditions.checkNotNullFromComponent(cacheManager);
                return cacheManager;
            }
        }

        /**
         * Supplies the Context consumed by ColumnsCountHelper_Factory.
         */
        public static final class ContextProvider implements Provider<Context> {
            private final MainComponent mainComponent;

            public ContextProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Context get() {
                Context context = this.mainComponent.context();
                Preconditions.checkNotNullFromComponent(context);
                return context;
            }
        }

        /**
         * Supplies the Navigator passed as the first argument to the presenter factory.
         */
        public static final class NavigatorProvider implements Provider<Navigator> {
            private final MainComponent mainComponent;

            public NavigatorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Navigator get() {
                Navigator navigator = this.mainComponent.navigator();
                Preconditions.checkNotNullFromComponent(navigator);
                return navigator;
            }
        }

        /**
         * Feeds PiviRetrofitClient_Factory together with PreferencesManagerProvider.
         */
        public static final class OkHttpProviderProvider implements Provider<OkHttpHolder.OkHttpProvider> {
            private final MainComponent mainComponent;

            public OkHttpProviderProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public OkHttpHolder.OkHttpProvider get() {
                OkHttpHolder.OkHttpProvider okHttpProvider = this.mainComponent.okHttpProvider();
                Preconditions.checkNotNullFromComponent(okHttpProvider);
                return okHttpProvider;
            }
        }

        public static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
            private final MainComponent mainComponent;

            public PreferencesManagerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public PreferencesManager get() {
                PreferencesManager preferencesManager = this.mainComponent.preferencesManager();
                Preconditions.checkNotNullFromComponent(preferencesManager);
                return preferencesManager;
            }
        }

        /**
         * Supplies the Rocket handed to the presenter factory.
         */
        public static final class RocketProvider implements Provider<Rocket> {
            private final MainComponent mainComponent;

            public RocketProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Rocket get() {
                Rocket rocket = this.mainComponent.rocket();
                Preconditions.checkNotNullFromComponent(rocket);
                return rocket;
            }
        }

        public static final class StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
            private final MainComponent mainComponent;

            public StringResourceWrapperProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public StringResourceWrapper get() {
                StringResourceWrapper stringResourceWrapper = this.mainComponent.stringResourceWrapper();
                Preconditions.checkNotNullFromComponent(stringResourceWrapper);
                return stringResourceWrapper;
            }
        }

        public static final class UserControllerProvider implements Provider<UserController> {
            private final MainComponent mainComponent;

            public UserControllerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public UserController get() {
                UserController userController = this.mainComponent.userController();
                Preconditions.checkNotNullFromComponent(userController);
                return userController;
            }
        }

        /**
         * Shared by three consumers: GetCollectionUseCase, the billing repository and
         * ProductOptionsMultiUseCase.
         */
        public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
            private final MainComponent mainComponent;

            public VersionInfoProviderProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public VersionInfoProvider.Runner get() {
                VersionInfoProvider.Runner versionInfoProvider = this.mainComponent.versionInfoProvider();
                Preconditions.checkNotNullFromComponent(versionInfoProvider);
                return versionInfoProvider;
            }
        }

        /**
         * The parent is stored before initialize runs, though initialize reads its parameter
         * rather than the field.
         */
        private BundlesComponentImpl(RepositoriesModule repositoriesModule, BundlesModule bundlesModule, MainComponent mainComponent) {
            this.bundlesComponentImpl = this;
            this.mainComponent = mainComponent;
            initialize(repositoriesModule, bundlesModule, mainComponent);
        }

        /**
         * Assignments follow dependency order: the adapters come first, then repositories built on
         * them, then use cases, and finally the presenter. Moving a line above the provider it
         * reads would pass null into a factory constructor.
         */
        private void initialize(RepositoriesModule repositoriesModule, BundlesModule bundlesModule, MainComponent mainComponent) {
            this.navigatorProvider = new NavigatorProvider(mainComponent);
            this.userControllerProvider = new UserControllerProvider(mainComponent);
            CacheManagerProvider cacheManagerProvider = new CacheManagerProvider(mainComponent);
            this.cacheManagerProvider = cacheManagerProvider;
            // The local cacheManagerProvider is the same object stored in the field just above.
            // This factory adds no caching, so whether repositories are shared depends on the
            // module method.
            this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModule, cacheManagerProvider);
            VersionInfoProviderProvider versionInfoProviderProvider = new VersionInfoProviderProvider(mainComponent);
            this.versionInfoProvider = versionInfoProviderProvider;
            // The use case needs the content repository from the line above and the version-info
            // adapter.
            this.getCollectionUseCaseProvider = new GetCollectionUseCase_Factory(this.provideContentRepositoryImplProvider, versionInfoProviderProvider);
            this.okHttpProvider = new OkHttpProviderProvider(mainComponent);
            this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponent);
            // A single client provider is given to all three requester factories below. Since it
            // is not wrapped in DoubleCheck, each requester's get() goes through the client
            // factory anew.
            this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(this.okHttpProvider, this.preferencesManagerProvider);
            this.homerPiviRequesterProvider = new HomerPiviRequester_Factory(this.piviRetrofitClientProvider);
            // Kept in both a local and a field; the local is what is passed to the billing
            // repository factory.
            ProfitPiviRequester_Factory create = new ProfitPiviRequester_Factory(this.piviRetrofitClientProvider);
            this.profitPiviRequesterProvider = create;
            // Takes the cache manager, version info and three requester providers in this argument
            // order. The HermesPiviRequester factory is created inline and not stored in a field.
            this.provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModule, this.cacheManagerProvider, this.versionInfoProvider, this.homerPiviRequesterProvider, create,
                    new HermesPiviRequester_Factory(this.piviRetrofitClientProvider));
            // Both billing use cases read the same billing repository provider, which is assigned
            // on the line above.
            this.collectionProductOptionsUseCaseProvider = new CollectionProductOptionsUseCase_Factory(this.provideBillingRepositoryProvider);
            this.productOptionsMultiUseCaseProvider = new ProductOptionsMultiUseCase_Factory(this.provideBillingRepositoryProvider, this.versionInfoProvider);
            // BundlesModule_ProvideCollectionIDFactory reads from the supplied bundlesModule, and
            // DoubleCheck makes that lookup happen only once.
            this.provideCollectionIDProvider = DoubleCheck.provider(BundlesModule_ProvideCollectionIDFactory.create(bundlesModule));
            this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponent);
            this.rocketProvider = new RocketProvider(mainComponent);
            ContextProvider contextProvider = new ContextProvider(mainComponent);
            this.contextProvider = contextProvider;
            // The helper factory gets the Context adapter and is also passed, as the last
            // argument, to the presenter factory.
            ColumnsCountHelper_Factory columnsCountHelperFactory = new ColumnsCountHelper_Factory(contextProvider);
            this.columnsCountHelperProvider = columnsCountHelperFactory;
            // Nine providers are passed positionally, so their order must match the factory's
            // constructor parameters. Only the collection ID provider among them is cached.
            BundlesPresenterImpl_Factory bundlesPresenterFactory = new BundlesPresenterImpl_Factory(this.navigatorProvider, this.userControllerProvider, this.getCollectionUseCaseProvider, this.collectionProductOptionsUseCaseProvider, this.productOptionsMultiUseCaseProvider, this.provideCollectionIDProvider, this.stringResourceWrapperProvider, this.rocketProvider, columnsCountHelperFactory);
            this.bundlesPresenterImplProvider = bundlesPresenterFactory;
            // The module's presenter method receives the raw implementation factory, and
            // DoubleCheck caches whatever it returns. Every fragment injected by this component
            // therefore gets the same BundlesPresenter instance.
            this.provideBundlesPresenterProvider = DoubleCheck.provider(BundlesModule_ProvideBundlesPresenterFactory.create(bundlesModule, bundlesPresenterFactory));
        }

        /**
         * Builds a new selector on every call from three direct MainComponent lookups, each
         * null-checked. The SubscriptionController is fetched only here and has no provider field.
         */
        private PosterPresenterSelector posterPresenterSelector() {
            Context context = this.mainComponent.context();
            Preconditions.checkNotNullFromComponent(context);
            StringResourceWrapper stringResourceWrapper = this.mainComponent.stringResourceWrapper();
            Preconditions.checkNotNullFromComponent(stringResourceWrapper);
            SubscriptionController subscriptionController = this.mainComponent.subscriptionController();
            Preconditions.checkNotNullFromComponent(subscriptionController);
            return new PosterPresenterSelector(context, stringResourceWrapper, subscriptionController);
        }

        /**
         * Sets the presenter first, then the strings wrapper, then a freshly built poster
         * selector. A null from the parent for the strings wrapper, or for any selector
         * dependency, throws before the remaining fields are set.
         */
        @CanIgnoreReturnValue
        private BundlesFragment injectBundlesFragment(BundlesFragment bundlesFragment) {
            bundlesFragment.mBundlesPresenter = this.provideBundlesPresenterProvider.get();
            StringResourceWrapper stringResourceWrapper = this.mainComponent.stringResourceWrapper();
            Preconditions.checkNotNullFromComponent(stringResourceWrapper);
            bundlesFragment.mStrings = stringResourceWrapper;
            bundlesFragment.mPosterPresenterSelector = posterPresenterSelector();
            return bundlesFragment;
        }

        /**
         * The public entry point; it drops the returned fragment, which CanIgnoreReturnValue on
         * the helper permits.
         */
        @Override // ru.valvonex.client.tv.di.bundles.BundlesComponent
        public void inject(BundlesFragment bundlesFragment) {
            injectBundlesFragment(bundlesFragment);
        }
    }
}
