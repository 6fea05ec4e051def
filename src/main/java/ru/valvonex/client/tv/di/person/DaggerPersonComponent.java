/*
 * Builds the object graph for the person screen and fills the fields of a PersonFragment. The
 * builder collects a MainComponent and two modules. The constructor then wires providers in
 * dependency order: wrappers that pull shared objects from MainComponent, one UI-thread executor,
 * a person repository over the cache manager, two use cases over that repository and executor, and
 * a presenter factory fed by all of them. The presenter is memoized, so every inject call on one
 * component hands out the same presenter. The string wrapper is read from MainComponent again at
 * each call.
 */
package ru.valvonex.client.tv.di.person;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.person.GetPersonInfoUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.person.GetPersonVideosBlockUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.person.PersonPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.person.PersonPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.person.PersonFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvidePersonRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerPersonComponent implements PersonComponent {
    /**
     * Used only by inject after construction, which reads the string wrapper from it directly
     * rather than through stringResourceWrapperProvider.
     */
    private MainComponent mainComponent;
    /**
     * Each Main*Provider field holds a wrapper that asks MainComponent afresh on every get(), so
     * nothing is fetched from MainComponent until a factory further down needs it.
     */
    private MainVersionInfoProvider versionInfoProvider;
    private MainStringResourceWrapperProvider stringResourceWrapperProvider;
    private MainUserControllerProvider userControllerProvider;
    private MainNavigatorProvider navigatorProvider;
    /**
     * Wrapped in DoubleCheck, so both use cases share one executor instance for the life of this
     * component.
     */
    private Provider<PostExecutionThread> providePostExecutionThreadProvider;
    private MainCacheManagerProvider cacheManagerProvider;
    private RepositoriesModule_ProvidePersonRepositoryFactory providePersonRepositoryProvider;
    private GetPersonInfoUseCase_Factory getPersonInfoUseCaseProvider;
    private GetPersonVideosBlockUseCase_Factory getPersonVideosBlockUseCaseProvider;
    private MainRocketProvider rocketProvider;
    private PersonPresenterImpl_Factory personPresenterImplProvider;
    /**
     * Memoized presenter provider: the first get() builds the presenter and its whole graph, and
     * later calls return that same instance.
     */
    private Provider<PersonPresenter> providePersonPagePresenterProvider;

    public DaggerPersonComponent(Builder builder, byte b) {
        this(builder);
    }

    /**
     * Order matters here because each factory keeps the provider objects passed to it at
     * construction. Every field must be assigned before a later line passes it on; moving the
     * repository line below the use-case lines, for example, would hand them null.
     * builder.mainComponent is non-null here because build() checks it first.
     */
    private DaggerPersonComponent(Builder builder) {
        this.versionInfoProvider = new MainVersionInfoProvider(builder.mainComponent);
        this.stringResourceWrapperProvider = new MainStringResourceWrapperProvider(builder.mainComponent);
        this.userControllerProvider = new MainUserControllerProvider(builder.mainComponent);
        this.navigatorProvider = new MainNavigatorProvider(builder.mainComponent);
        // The raw Provider cast lets the UIThread factory stand in as a
        // Provider<PostExecutionThread>. DoubleCheck makes the first get() create the executor and
        // return it on every later call.
        this.providePostExecutionThreadProvider = DoubleCheck.provider((Provider) UIThread_Factory.create());
        this.cacheManagerProvider = new MainCacheManagerProvider(builder.mainComponent);
        // Built from the builder's RepositoriesModule and the lazy cache-manager wrapper, so the
        // cache manager is first fetched when the repository itself is first requested.
        this.providePersonRepositoryProvider =
                new RepositoriesModule_ProvidePersonRepositoryFactory(
                        builder.repositoriesModule, this.cacheManagerProvider);
        // Both use cases receive the same executor provider and the same repository provider
        // objects.
        this.getPersonInfoUseCaseProvider =
                new GetPersonInfoUseCase_Factory(
                        providePostExecutionThreadProvider, providePersonRepositoryProvider);
        this.getPersonVideosBlockUseCaseProvider =
                new GetPersonVideosBlockUseCase_Factory(
                        providePostExecutionThreadProvider, providePersonRepositoryProvider);
        this.rocketProvider = new MainRocketProvider(builder.mainComponent);
        // This factory is not memoized itself; the single presenter instance comes from the
        // DoubleCheck wrapper applied one step later.
        this.personPresenterImplProvider =
                new PersonPresenterImpl_Factory(
                        versionInfoProvider,
                        stringResourceWrapperProvider,
                        userControllerProvider,
                        navigatorProvider,
                        getPersonInfoUseCaseProvider,
                        getPersonVideosBlockUseCaseProvider,
                        rocketProvider);
        // DoubleCheck wraps the module factory rather than the impl factory, so the object exposed
        // as PersonPresenter is created once per component.
        this.providePersonPagePresenterProvider =
                DoubleCheck.provider(
                        new PersonModule_ProvidePersonPagePresenterFactory(
                                builder.personModule, personPresenterImplProvider));
        this.mainComponent = builder.mainComponent;
    }

    @Override
    public void inject(PersonFragment fragment) {
        // The first call triggers creation of the presenter graph; any later call assigns the same
        // presenter again.
        fragment.mPersonPresenter = providePersonPagePresenterProvider.get();
        // Throws NullPointerException with this message if MainComponent returns null, rather than
        // leaving mStrings null.
        fragment.mStrings =
                Preconditions.checkNotNull(
                        mainComponent.stringResourceWrapper(),
                        "Cannot return null from a non-@Nullable component method");
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the component's inputs. The three fields are public, so they can also be set
     * directly, which bypasses the setters' null checks.
     */
    public static final class Builder {
        public RepositoriesModule repositoriesModule;
        public PersonModule personModule;
        public MainComponent mainComponent;

        public Builder(byte b) {
            this();
        }

        private Builder() {
        }

        public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
            // Rejects null at once with NullPointerException, so a bad argument is reported here
            // rather than deep inside the graph; the other two setters do the same.
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }

        public Builder personModule(PersonModule personModule) {
            this.personModule = Preconditions.checkNotNull(personModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * mainComponent is required; a module left unset is created with its default
         * constructor.
         */
        public DaggerPersonComponent build() {
            if (repositoriesModule == null) {
                repositoriesModule = new RepositoriesModule();
            }
            if (personModule == null) {
                personModule = new PersonModule();
            }
            // Throws IllegalStateException when mainComponent is null, before any provider is
            // built; unlike the modules, it has no default.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new DaggerPersonComponent(this);
        }
    }

    /**
     * Shared pattern for the Main*Provider classes below. Each keeps the MainComponent, calls one
     * accessor on every get(), and throws NullPointerException with the message if that accessor
     * returns null. Nothing is cached here, so repeated get() calls return whatever MainComponent
     * returns at that moment.
     */
    static final class MainVersionInfoProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
        private final MainComponent mainComponent;

        MainVersionInfoProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public VersionInfoProvider.Runner get() {
            return Preconditions.checkNotNull(
                    mainComponent.versionInfoProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class MainStringResourceWrapperProvider implements dagger.internal.Provider<StringResourceWrapper> {
        private final MainComponent mainComponent;

        MainStringResourceWrapperProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public StringResourceWrapper get() {
            return Preconditions.checkNotNull(
                    mainComponent.stringResourceWrapper(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class MainUserControllerProvider implements dagger.internal.Provider<UserController> {
        private final MainComponent mainComponent;

        MainUserControllerProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public UserController get() {
            return Preconditions.checkNotNull(
                    mainComponent.userController(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class MainNavigatorProvider implements dagger.internal.Provider<Navigator> {
        private final MainComponent mainComponent;

        MainNavigatorProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Navigator get() {
            return Preconditions.checkNotNull(
                    mainComponent.navigator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read only by the person repository factory.
     */
    static final class MainCacheManagerProvider implements dagger.internal.Provider<ICacheManager> {
        private final MainComponent mainComponent;

        MainCacheManagerProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public ICacheManager get() {
            return Preconditions.checkNotNull(
                    mainComponent.cacheManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the presenter factory.
     */
    static final class MainRocketProvider implements dagger.internal.Provider<Rocket> {
        private final MainComponent mainComponent;

        MainRocketProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Rocket get() {
            return Preconditions.checkNotNull(
                    mainComponent.rocket(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
