/*
 * Wires the dependencies of the TV subscription-management screen and injects its presenter into
 * ManagingSubscriptionFragment. A Builder collects a RepositoriesModule, which gets a default when
 * absent, plus a required ManagingSubscriptionModule and MainComponent, and passes them to
 * ManagingSubscriptionComponentImpl. Its initialize step links providers into a graph: nested
 * provider classes read shared services from MainComponent accessors, and factories build the
 * repositories, interactors and presenter implementation from those providers. Objects are
 * requested only when inject calls get on the presenter provider. The subscription id, the pincode
 * flag and the presenter are each cached once per component instance.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingManager;
import ru.valvonex.billing.interactors.PlayChangeSubscriptionInteractor;
import ru.valvonex.billing.interactors.PlayChangeSubscriptionInteractor_Factory;
import ru.valvonex.billing.interactors.PlayProductIdBySkuInteractor;
import ru.valvonex.billing.interactors.PlayProductIdBySkuInteractor_Factory;
import ru.valvonex.billing.interactors.PlayPurchaseTokenBySkuInteractor;
import ru.valvonex.billing.interactors.PlayPurchaseTokenBySkuInteractor_Factory;
import ru.valvonex.billing.interactors.PlayPurchaser;
import ru.valvonex.billing.interactors.PlayPurchaser_Factory;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.groot.SubscriptionManagementRocketInteractor;
import ru.valvonex.client.screens.groot.SubscriptionManagementRocketInteractor_Factory;
import ru.valvonex.client.screens.interactor.GetSubscriptionManagementStateInteractor;
import ru.valvonex.client.screens.interactor.GetSubscriptionManagementStateInteractor_Factory;
import ru.valvonex.client.tv.presentation.presenter.subscription.ManagingSubscriptionPresenter;
import ru.valvonex.client.tv.presentation.presenter.subscription.ManagingSubscriptionPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.subscription.ManagingSubscriptionPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.subscription.ManagingSubscriptionFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSubscriptionRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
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
 * Holds only the static builder entry point, and its private constructor stops instances, so every
 * component must be made through builder().
 */
@DaggerGenerated
public final class DaggerManagingSubscriptionComponent {
    private DaggerManagingSubscriptionComponent() {
    }

    /**
     * Each call returns a new, empty Builder. The 0 argument only selects the public constructor,
     * which ignores it.
     */
    public static Builder builder() {
        return new Builder(0);
    }

    /**
     * Collects modules before build. Calling build twice gives two independent components, each
     * with its own cached presenter; they share the RepositoriesModule instance once the first
     * build has defaulted it.
     */
    public static final class Builder {
        private RepositoriesModule repositoriesModule;

        private ManagingSubscriptionModule managingSubscriptionModule;

        private MainComponent mainComponent;

        /**
         * The int parameter is unused. It only gives the outer class a public way to reach the
         * private no-argument constructor.
         */
        public Builder(int i) {
            this();
        }

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException from checkNotNull, so a bad argument
         * fails here rather than in build. It returns this for chaining, and a second call
         * replaces the first module.
         */
        public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }

        /**
         * This module is mandatory, and a null is rejected here. Skipping the call instead makes
         * build fail.
         */
        public Builder managingSubscriptionModule(ManagingSubscriptionModule managingSubscriptionModule) {
            this.managingSubscriptionModule = Preconditions.checkNotNull(managingSubscriptionModule);
            return this;
        }

        /**
         * The parent component supplies every shared service that the nested providers below read.
         * A null is rejected immediately.
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Validates the collected modules and returns a new component. No state is reset, so the
         * Builder still holds the same modules afterwards.
         */
        public ManagingSubscriptionComponent build() {
            // RepositoriesModule is the only optional input. For example,
            // builder().managingSubscriptionModule(m).mainComponent(c).build() creates one with
            // new RepositoriesModule() and stores it back in the Builder.
            if (repositoriesModule == null) {
                this.repositoriesModule = new RepositoriesModule();
            }
            // checkBuilderRequirement throws IllegalStateException naming the missing class when
            // either required input was never set. Both checks run before the component is
            // constructed, so nothing is wired on failure.
            Preconditions.checkBuilderRequirement(managingSubscriptionModule, ManagingSubscriptionModule.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new ManagingSubscriptionComponentImpl(repositoriesModule, managingSubscriptionModule, mainComponent, 0);
        }
    }

    /**
     * Holds every provider for one screen instance. Fields are filled once, in initialize, and
     * then only read by inject.
     */
    public static final class ManagingSubscriptionComponentImpl implements ManagingSubscriptionComponent {
        private final ManagingSubscriptionComponentImpl managingSubscriptionComponentImpl = this;

        private Provider<LandingRepository> provideSubscriptionRepositoryProvider;

        private Provider<UserRepository> provideUserRepositoryProvider;

        private Provider<BillingRepository> provideBillingRepositoryProvider;

        private Provider<SubscriptionController> subscriptionControllerProvider;

        private Provider<Rocket> rocketProvider;

        private Provider<StringResourceWrapper> stringResourceWrapperProvider;

        private Provider<GetSubscriptionManagementStateInteractor> getSubscriptionManagementStateInteractorProvider;

        private Provider<SubscriptionManagementRocketInteractor> subscriptionManagementRocketInteractorProvider;

        /**
         * Wrapped in DoubleCheck, so the module's subscription id is computed on first use and
         * then reused by every presenter built from this component.
         */
        private Provider<Integer> provideSubscriptionIdProvider;

        /**
         * Cached in the same way as the subscription id, so the pincode flag keeps its first value
         * for the component's lifetime.
         */
        private Provider<Boolean> providePincodeEnableSubscriptionProvider;

        private Provider<PlayPurchaser> playPurchaserProvider;

        private Provider<PlayChangeSubscriptionInteractor> playChangeSubscriptionInteractorProvider;

        private Provider<ManagingSubscriptionPresenterImpl> managingSubscriptionPresenterImplProvider;

        private Provider<ICacheManager> cacheManagerProvider;

        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

        private Provider<PreferencesManager> preferencesManagerProvider;

        private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

        private Provider<HomerPiviRequester> homerPiviRequesterProvider;

        private Provider<ProfitPiviRequester> profitPiviRequesterProvider;

        private Provider<Navigator> navigatorProvider;

        private Provider<UserController> userControllerProvider;

        private Provider<DeviceIdProvider> deviceIdProvider;

        private Provider<ResourcesWrapper> resourcesWrapperProvider;

        private Provider<BillingManager> billingManagerProvider;

        private Provider<PlayProductIdBySkuInteractor> playProductIdBySkuInteractorProvider;

        private Provider<PlayPurchaseTokenBySkuInteractor> playPurchaseTokenBySkuInteractorProvider;

        /**
         * Holds the TimeProvider returned by MainComponent.serverTimeSynchronizer; the presenter
         * implementation is its only consumer here.
         */
        private Provider<TimeProvider> serverTimeSynchronizerProvider;

        /**
         * Final provider read by inject. It is cached, so repeated injections on one component
         * receive the same presenter object.
         */
        private Provider<ManagingSubscriptionPresenter> provideSubscriptionManagementPresenterProvider;

        /**
         * The int parameter is ignored. This constructor exists so Builder.build, outside this
         * class's private scope, can reach the private constructor.
         */
        public ManagingSubscriptionComponentImpl(RepositoriesModule repositoriesModuleParam,
                                                 ManagingSubscriptionModule managingSubscriptionModuleParam,
                                                 MainComponent mainComponentParam, int i) {
            this(repositoriesModuleParam, managingSubscriptionModuleParam, mainComponentParam);
        }

        private ManagingSubscriptionComponentImpl(RepositoriesModule repositoriesModuleParam,
                                                  ManagingSubscriptionModule managingSubscriptionModuleParam,
                                                  MainComponent mainComponentParam) {

            initialize(repositoriesModuleParam, managingSubscriptionModuleParam, mainComponentParam);

        }

        /**
         * Order matters because each factory receives the provider objects stored in these fields
         * at construction time. A field used before it is assigned would pass null, or, for the
         * method references below, throw NullPointerException when the reference is evaluated.
         */
        private void initialize(final RepositoriesModule repositoriesModuleParam,
                                final ManagingSubscriptionModule managingSubscriptionModuleParam,
                                final MainComponent mainComponentParam) {

            this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);

            this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);

            this.okHttpProvider = new OkHttpProviderProvider(mainComponentParam);

            this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);

            // Both inputs come from MainComponent. The retrofit client factory is not wrapped in
            // DoubleCheck here, so this component does not cache its results.
            this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(okHttpProvider, preferencesManagerProvider);

            this.homerPiviRequesterProvider = new HomerPiviRequester_Factory(piviRetrofitClientProvider);

            this.profitPiviRequesterProvider = new ProfitPiviRequester_Factory(piviRetrofitClientProvider);

            // Each ::get reference captures its provider now, so the four providers it names and
            // piviRetrofitClientProvider must already be set. The HermesPiviRequester_Factory is
            // created inline and is reachable only through this billing repository provider.
            this.provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModuleParam,
                    cacheManagerProvider::get, versionInfoProvider::get, homerPiviRequesterProvider::get, profitPiviRequesterProvider::get,
                new HermesPiviRequester_Factory(piviRetrofitClientProvider::get));

            this.navigatorProvider = new NavigatorProvider(mainComponentParam);

            this.userControllerProvider = new UserControllerProvider(mainComponentParam);

            this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);

            this.rocketProvider = new RocketProvider(mainComponentParam);

            this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);

            this.resourcesWrapperProvider = new ResourcesWrapperProvider(mainComponentParam);

            // Built from RepositoriesModule with only version info, and typed as LandingRepository
            // although the field is named for subscriptions.
            this.provideSubscriptionRepositoryProvider = new RepositoriesModule_ProvideSubscriptionRepositoryFactory(repositoriesModuleParam, versionInfoProvider);

            this.deviceIdProvider = new DeviceIdProviderProvider(mainComponentParam);

            // Needs five earlier providers, including userControllerProvider and deviceIdProvider,
            // so it must follow their assignment.
            this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(repositoriesModuleParam,
                    cacheManagerProvider, versionInfoProvider, userControllerProvider, deviceIdProvider, preferencesManagerProvider);

            // Combines resources, version info, the three repository providers and the
            // subscription controller. Each get on this factory is not cached by this component.
            this.getSubscriptionManagementStateInteractorProvider = new GetSubscriptionManagementStateInteractor_Factory(resourcesWrapperProvider, versionInfoProvider, provideSubscriptionRepositoryProvider,
                    provideBillingRepositoryProvider, provideUserRepositoryProvider, subscriptionControllerProvider);

            this.subscriptionManagementRocketInteractorProvider = new SubscriptionManagementRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider);

            // The module factory receives the module captured here, so the id depends on the
            // ManagingSubscriptionModule given to the Builder.
            this.provideSubscriptionIdProvider = DoubleCheck.provider(ManagingSubscriptionModule_ProvideSubscriptionIdFactory.create(managingSubscriptionModuleParam));

            this.providePincodeEnableSubscriptionProvider = DoubleCheck.provider(ManagingSubscriptionModule_ProvidePincodeEnableSubscriptionFactory.create(managingSubscriptionModuleParam));

            // asDaggerProvider adapts the billing repository provider to the provider type this
            // factory's constructor takes.
            this.playProductIdBySkuInteractorProvider = new PlayProductIdBySkuInteractor_Factory(dagger.internal.Providers.asDaggerProvider(provideBillingRepositoryProvider));

            this.billingManagerProvider = new BillingManagerProvider(mainComponentParam);

            this.playPurchaserProvider = new PlayPurchaser_Factory(billingManagerProvider, versionInfoProvider, stringResourceWrapperProvider);

            this.playPurchaseTokenBySkuInteractorProvider = new PlayPurchaseTokenBySkuInteractor_Factory(billingManagerProvider);

            // Depends on playProductIdBySkuInteractorProvider, playPurchaserProvider and
            // playPurchaseTokenBySkuInteractorProvider, so all three are assigned above first.
            this.playChangeSubscriptionInteractorProvider = new PlayChangeSubscriptionInteractor_Factory(stringResourceWrapperProvider, playProductIdBySkuInteractorProvider
                    , playPurchaserProvider, playPurchaseTokenBySkuInteractorProvider);

            this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);

            // Twelve dependencies, in the order the factory's constructor declares them.
            // Reordering arguments of the same type, such as the two cached values, would be
            // checked only by their Integer and Boolean types.
            this.managingSubscriptionPresenterImplProvider = new ManagingSubscriptionPresenterImpl_Factory(provideBillingRepositoryProvider, navigatorProvider, userControllerProvider,
                    subscriptionControllerProvider, rocketProvider, stringResourceWrapperProvider, getSubscriptionManagementStateInteractorProvider, subscriptionManagementRocketInteractorProvider
                    , provideSubscriptionIdProvider,
                    providePincodeEnableSubscriptionProvider, playChangeSubscriptionInteractorProvider, serverTimeSynchronizerProvider);

            // The module receives the implementation provider rather than an instance and decides
            // what it returns. DoubleCheck then keeps that single result for this component.
            this.provideSubscriptionManagementPresenterProvider = DoubleCheck.provider(ManagingSubscriptionModule_ProvideSubscriptionManagementPresenterFactory.create(managingSubscriptionModuleParam,
                    managingSubscriptionPresenterImplProvider));
        }

        /**
         * Only entry point used after construction. It delegates so the helper can return the
         * fragment, and that return value is dropped here.
         */
        @Override
        public void inject(ManagingSubscriptionFragment fragment) {
            injectManagingSubscriptionFragment(fragment);
        }

        @CanIgnoreReturnValue
        private ManagingSubscriptionFragment injectManagingSubscriptionFragment(
                ManagingSubscriptionFragment fragment) {
            // Assigns the field directly, so mSubscriptionPresenter must stay non-private. The
            // first call triggers creation of the whole presenter graph, for example repositories,
            // then the retrofit client, then the OkHttp provider from MainComponent.
            fragment.mSubscriptionPresenter = provideSubscriptionManagementPresenterProvider.get();
            return fragment;
        }

        /**
         * Each nested provider follows one pattern: it keeps the parent component and calls its
         * accessor on every get without caching, so the parent decides whether the instance is
         * shared.
         */
        public static final class CacheManagerProvider implements dagger.internal.Provider<ICacheManager> {
            private final MainComponent mainComponent;

            public CacheManagerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public ICacheManager get() {
                ICacheManager manager = mainComponent.cacheManager();
                // Throws NullPointerException if the parent component returns null, because this
                // binding is not marked nullable.
                Preconditions.checkNotNullFromComponent(manager);
                return manager;
            }
        }

        /**
         * Supplies version info to the billing, subscription and user repositories, the state
         * interactor and PlayPurchaser.
         */
        public static final class VersionInfoProviderProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
            private final MainComponent mainComponent;

            public VersionInfoProviderProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public VersionInfoProvider.Runner get() {
                VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
                Preconditions.checkNotNullFromComponent(runner);
                return runner;
            }
        }

        /**
         * Feeds only the retrofit client factory, together with preferences.
         */
        public static final class OkHttpProviderProvider implements dagger.internal.Provider<OkHttpHolder.OkHttpProvider> {
            private final MainComponent mainComponent;

            public OkHttpProviderProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public OkHttpHolder.OkHttpProvider get() {
                OkHttpHolder.OkHttpProvider provider = mainComponent.okHttpProvider();
                Preconditions.checkNotNullFromComponent(provider);
                return provider;
            }
        }

        /**
         * Used by both the retrofit client and the user repository, so the two receive whatever
         * instance MainComponent returns on each call.
         */
        public static final class PreferencesManagerProvider implements dagger.internal.Provider<PreferencesManager> {
            private final MainComponent mainComponent;

            public PreferencesManagerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public PreferencesManager get() {
                PreferencesManager manager = mainComponent.preferencesManager();
                Preconditions.checkNotNullFromComponent(manager);
                return manager;
            }
        }

        /**
         * Passed straight to the presenter implementation; no other factory here uses it.
         */
        public static final class NavigatorProvider implements dagger.internal.Provider<Navigator> {
            private final MainComponent mainComponent;

            public NavigatorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Navigator get() {
                Navigator navigator = mainComponent.navigator();
                Preconditions.checkNotNullFromComponent(navigator);
                return navigator;
            }
        }

        /**
         * Read by the user repository and the presenter implementation.
         */
        public static final class UserControllerProvider implements dagger.internal.Provider<UserController> {
            private final MainComponent mainComponent;

            public UserControllerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public UserController get() {
                UserController controller = mainComponent.userController();
                Preconditions.checkNotNullFromComponent(controller);
                return controller;
            }
        }

        /**
         * Used by the state interactor and the presenter implementation.
         */
        public static final class SubscriptionControllerProvider implements dagger.internal.Provider<SubscriptionController> {
            private final MainComponent mainComponent;

            public SubscriptionControllerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public SubscriptionController get() {
                SubscriptionController controller = mainComponent.subscriptionController();
                Preconditions.checkNotNullFromComponent(controller);
                return controller;
            }
        }

        /**
         * Only the user repository consumes this value.
         */
        public static final class DeviceIdProviderProvider implements dagger.internal.Provider<DeviceIdProvider> {
            private final MainComponent mainComponent;

            public DeviceIdProviderProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public DeviceIdProvider get() {
                DeviceIdProvider provider = mainComponent.deviceIdProvider();
                Preconditions.checkNotNullFromComponent(provider);
                return provider;
            }
        }

        /**
         * Feeds SubscriptionManagementRocketInteractor and the presenter implementation.
         */
        public static final class RocketProvider implements dagger.internal.Provider<Rocket> {
            private final MainComponent mainComponent;

            public RocketProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Rocket get() {
                Rocket rocket = mainComponent.rocket();
                Preconditions.checkNotNullFromComponent(rocket);
                return rocket;
            }
        }

        /**
         * Shared by the rocket interactor, PlayPurchaser, the change-subscription interactor and
         * the presenter implementation.
         */
        public static final class StringResourceWrapperProvider implements dagger.internal.Provider<StringResourceWrapper> {
            private final MainComponent mainComponent;

            public StringResourceWrapperProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public StringResourceWrapper get() {
                StringResourceWrapper wrapper = mainComponent.stringResourceWrapper();
                Preconditions.checkNotNullFromComponent(wrapper);
                return wrapper;
            }
        }

        /**
         * Only GetSubscriptionManagementStateInteractor takes this wrapper.
         */
        public static final class ResourcesWrapperProvider implements dagger.internal.Provider<ResourcesWrapper> {
            private final MainComponent mainComponent;

            public ResourcesWrapperProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public ResourcesWrapper get() {
                ResourcesWrapper wrapper = mainComponent.resourcesWrapper();
                Preconditions.checkNotNullFromComponent(wrapper);
                return wrapper;
            }
        }

        /**
         * Wraps the serverTimeSynchronizer accessor under the TimeProvider type that the presenter
         * implementation expects.
         */
        public static final class ServerTimeSynchronizerProvider implements dagger.internal.Provider<TimeProvider> {
            private final MainComponent mainComponent;

            public ServerTimeSynchronizerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public TimeProvider get() {
                TimeProvider provider = mainComponent.serverTimeSynchronizer();
                Preconditions.checkNotNullFromComponent(provider);
                return provider;
            }
        }

        /**
         * Supplies both PlayPurchaser and the purchase-token interactor, each asking MainComponent
         * afresh on every get.
         */
        public static final class BillingManagerProvider implements dagger.internal.Provider<BillingManager> {
            private final MainComponent mainComponent;

            public BillingManagerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public BillingManager get() {
                BillingManager manager = mainComponent.billingManager();
                Preconditions.checkNotNullFromComponent(manager);
                return manager;
            }
        }
    }
}
