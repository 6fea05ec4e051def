/*
 * Assembles the dependency graph for the MyIvi screen and injects its presenter into
 * MyIviFragment. The Builder collects a MainComponent plus two modules. The constructor wires
 * providers in dependency order: small adapter classes read shared objects from the MainComponent
 * on demand, those feed repository factories, the repositories feed use-case factories, and the
 * use cases feed the presenter factory. Nothing is built until inject runs, because every field
 * holds a provider rather than an instance. The post-execution thread and the presenter are
 * wrapped in DoubleCheck, so each is created once per component and shared by everything that asks
 * for it.
 */
package ru.valvonex.client.tv.di.redesign.myivi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.content.CollectionUseCaseFactory_Factory;
import ru.valvonex.client.tv.domain.usecase.content.PromoUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.GetContinueWatchUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.GetUserFiltersUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.GetWatchLaterUseCase_Factory;
import ru.valvonex.client.tv.presentation.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils_Factory;
import ru.valvonex.appcore.entity.YearsProvider_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.myivi.MyIviPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.myivi.MyIviPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.myivi.MyIviFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.StringResourceWrapper;

public final class DaggerMyIviComponent implements MyIviComponent {
    private MainComponentVersionInfoProvider versionInfoProvider;
    private MainComponentNavigator navigatorProvider;
    private MainComponentUserController userControllerProvider;
    private MainComponentStringResourceWrapper stringResourceWrapperProvider;
    private MainComponentAppStatesGraph appStatesGraphProvider;
    private MainComponentRocket rocketProvider;
    private Provider<PostExecutionThread> providePostExecutionThreadProvider;
    private RepositoriesModule_ProvideContentRepositoryImplFactory provideContentRepositoryImplProvider;
    private PromoUseCase_Factory promoUseCaseProvider;
    private MainComponentCache cacheProvider;
    private RepositoriesModule_ProvideUserRepositoryFactory provideUserRepositoryProvider;
    private GetContinueWatchUseCase_Factory getContinueWatchUseCaseProvider;
    private GetWatchLaterUseCase_Factory getWatchLaterUseCaseProvider;
    private CollectionUseCaseFactory_Factory collectionUseCaseFactoryProvider;
    private MainComponentFiltersUtils filtersUtilsProvider;
    private GetUserFiltersUseCase_Factory getUserFiltersUseCaseProvider;
    private MyIviPresenterImpl_Factory myIviPresenterImplProvider;
    /**
     * The only provider inject reads; the whole chain above it is pulled through this one when the
     * fragment is injected.
     */
    private Provider<MyIviPresenter> provideMainPagePresenterProvider;

    /**
     * The entry point the screen builds this component from.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the inputs for one component; each setter rejects null with a NullPointerException
     * and returns the builder so calls can chain.
     */
    public static final class Builder {
        public MainComponent mainComponent;
        public MyIviModule myIviModule;
        public RepositoriesModule repositoriesModule;

        /**
         * Delegates to the private no-argument constructor; the byte argument is ignored.
         */
        public Builder(byte b) {
            this();
        }

        private Builder() {}

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public Builder myIviModule(MyIviModule myIviModule) {
            this.myIviModule = Preconditions.checkNotNull(myIviModule);
            return this;
        }

        public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }

        /**
         * mainComponent is required; a module left unset is created with its default constructor.
         */
        public DaggerMyIviComponent build() {
            // Both modules are optional: MyIviModule holds no state, and RepositoriesModule is
            // constructed with no arguments when absent.
            if (myIviModule == null) {
                myIviModule = new MyIviModule();
            }
            if (repositoriesModule == null) {
                repositoriesModule = new RepositoriesModule();
            }
            // Throws IllegalStateException naming MainComponent when it was never set, so a
            // missing parent fails here rather than at first injection.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new DaggerMyIviComponent(this);
        }
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    public DaggerMyIviComponent(final Builder builder, byte b) {
        this(builder);
    }

    /**
     * Each factory is given providers already assigned above it; moving a line so that a field is
     * read before its assignment would pass null into a factory.
     */
    private DaggerMyIviComponent(final Builder builder) {
        // These adapters only hold the MainComponent; its accessors are not called until some get
        // runs.
        versionInfoProvider = new MainComponentVersionInfoProvider(builder.mainComponent);
        navigatorProvider = new MainComponentNavigator(builder.mainComponent);
        userControllerProvider = new MainComponentUserController(builder.mainComponent);
        stringResourceWrapperProvider = new MainComponentStringResourceWrapper(builder.mainComponent);
        appStatesGraphProvider = new MainComponentAppStatesGraph(builder.mainComponent);
        rocketProvider = new MainComponentRocket(builder.mainComponent);
        // DoubleCheck memoizes the UI thread, so the promo, continue-watch, watch-later and
        // user-filters use cases all receive the same instance; the raw cast adapts the factory to
        // Provider<PostExecutionThread>.
        providePostExecutionThreadProvider = DoubleCheck.provider((Provider) UIThread_Factory.create());

        // The method reference binds the MainComponent now but calls cacheManager only when the
        // factory asks for it, so the cache manager is fetched lazily, and the adapter classes'
        // null check is not applied here.
        provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(builder.repositoriesModule, builder.mainComponent::cacheManager);

        promoUseCaseProvider = new PromoUseCase_Factory(providePostExecutionThreadProvider, provideContentRepositoryImplProvider);

        cacheProvider = new MainComponentCache(builder.mainComponent);
        // The user repository mixes both styles: the user controller comes through its
        // null-checking adapter, while cache manager, version info, device id and preferences are
        // bound method references read on demand.
        provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(builder.repositoriesModule, builder.mainComponent::cacheManager,
        builder.mainComponent::versionInfoProvider, userControllerProvider, builder.mainComponent::deviceIdProvider,
        builder.mainComponent::preferencesManager);

        // Continue-watch and watch-later take the same three inputs, so both share the memoized UI
        // thread and the same user-repository factory.
        getContinueWatchUseCaseProvider = new GetContinueWatchUseCase_Factory(providePostExecutionThreadProvider, userControllerProvider, provideUserRepositoryProvider);
        getWatchLaterUseCaseProvider = new GetWatchLaterUseCase_Factory(providePostExecutionThreadProvider, userControllerProvider, provideUserRepositoryProvider);
        // Unlike the other use cases, the collection factory gets a fresh UIThread_Factory rather
        // than the memoized thread provider.
        collectionUseCaseFactoryProvider = CollectionUseCaseFactory_Factory.create(provideContentRepositoryImplProvider, UIThread_Factory.create());

        // The user-filters use case is the only consumer of this FilterUtils adapter.
        filtersUtilsProvider = new MainComponentFiltersUtils(builder.mainComponent);
        getUserFiltersUseCaseProvider = GetUserFiltersUseCase_Factory.create(providePostExecutionThreadProvider, userControllerProvider, provideUserRepositoryProvider, filtersUtilsProvider);

        // The presenter implementation factory receives eleven providers and no instances; the
        // arguments must stay in the order of MyIviPresenterImpl_Factory's constructor.
        myIviPresenterImplProvider = new MyIviPresenterImpl_Factory(versionInfoProvider, navigatorProvider, userControllerProvider, stringResourceWrapperProvider, appStatesGraphProvider, rocketProvider, promoUseCaseProvider, getContinueWatchUseCaseProvider, getWatchLaterUseCaseProvider, collectionUseCaseFactoryProvider, getUserFiltersUseCaseProvider
        );
        // Scoping is applied to the module's interface-typed factory, not to the impl factory: the
        // first get creates the presenter, and later gets return that same object.
        this.provideMainPagePresenterProvider = DoubleCheck.provider(new MyIviModule_ProvideMainPagePresenterFactory(builder.myIviModule, myIviPresenterImplProvider));
    }

    @Override
    public void inject(MyIviFragment myIviFragment) {
        // Field injection: calling inject twice on one component, or on two fragments, hands both
        // the same presenter, while a new component gives a new one.
        myIviFragment.mMyIviPresenter = provideMainPagePresenterProvider.get();
    }

    /**
     * Each adapter below calls its MainComponent accessor on every get and caches nothing; it
     * turns a null result into a NullPointerException that carries the message shown.
     */
    static final class MainComponentUserController implements dagger.internal.Provider<UserController> {
        private final MainComponent mainComponent;

        MainComponentUserController(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public UserController get() {
            return Preconditions.checkNotNull(mainComponent.userController(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class MainComponentAppStatesGraph implements dagger.internal.Provider<AppStatesGraph> {
        private final MainComponent mainComponent;

        MainComponentAppStatesGraph(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public AppStatesGraph get() {
            return Preconditions.checkNotNull(mainComponent.appStatesGraph(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class MainComponentRocket implements dagger.internal.Provider<Rocket> {
        private final MainComponent mainComponent;

        MainComponentRocket(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Rocket get() {
            return Preconditions.checkNotNull(mainComponent.rocket(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class MainComponentStringResourceWrapper implements dagger.internal.Provider<StringResourceWrapper> {
        private final MainComponent mainComponent;

        MainComponentStringResourceWrapper(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public StringResourceWrapper get() {
            return Preconditions.checkNotNull(mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class MainComponentNavigator implements dagger.internal.Provider<Navigator> {
        private final MainComponent mainComponent;

        MainComponentNavigator(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Navigator get() {
            return Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies a VersionInfoProvider.Runner, the type that the main component's
     * versionInfoProvider accessor returns.
     */
    static final class MainComponentVersionInfoProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
        private final MainComponent mainComponent;

        MainComponentVersionInfoProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public VersionInfoProvider.Runner get() {
            return Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class MainComponentCache implements dagger.internal.Provider<ICache> {
        private final MainComponent mainComponent;

        MainComponentCache(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public ICache get() {
            return Preconditions.checkNotNull(mainComponent.cache(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Unlike its siblings, this adapter does not hand back an object from the main component and
     * has no null check; each get assembles a new FilterUtils.
     */
    static final class MainComponentFiltersUtils implements dagger.internal.Provider<FilterUtils> {
        private final MainComponent mainComponent;

        MainComponentFiltersUtils(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public FilterUtils get() {
            // The redesign FilterUtils (the main component gives the presentation one), built by its
      // factory from the main component's strings and a years provider over its server time.
      return new FilterUtils_Factory(mainComponent::stringResourceWrapper,
          new YearsProvider_Factory(mainComponent::serverTimeSynchronizer, mainComponent::appBuildConfiguration)).get();
        }
    }
}
