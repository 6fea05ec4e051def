/*
 * Builds the object graph for the certificate screens from a parent MainComponent, and fills the
 * presenter fields of the three certificate fragments. The Builder requires a MainComponent to be
 * set, and the constructor then runs initialize once. initialize wires small adapter classes,
 * which pull services from the parent, into factories for repositories, use cases and presenters.
 * Each presenter factory is wrapped in DoubleCheck, so one component instance hands the same
 * presenter to every fragment of a kind that it injects. The inject methods read those cached
 * providers and write straight into fragment fields, and the success fragment also receives the
 * parent's string wrapper.
 */
package ru.valvonex.client.tv.di.certificate;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.billing.GetRedirectUrlUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.certificate.ActivateCertificateUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.activate.ActivateCertificatePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.activate.ActivateCertificatePresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.card.AddCertificateCardPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.card.AddCertificateCardPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.error.ActivateCertificateErrorPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.error.ActivateCertificateErrorPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.success.ActivateSuccessCertificatePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.success.ActivateSuccessCertificatePresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.certificate.ActivateCertificateErrorFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.certificate.ActivateCertificateFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.certificate.ActivateCertificateSuccessFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideCardBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;

/**
 * Holds every provider in a field so that each inject call reuses the graph built in initialize.
 * The fields are written only there, so a component can inject as soon as build() returns.
 */
public final class DaggerCertificateComponent implements CertificateComponent {
    private MainComponentNavigator navigatorProvider;
    private MainComponentVersionInfoProvider versionInfoProvider;
    private MainComponentStringResourceWrapper stringResourceWrapperProvider;
    private MainComponentCacheManager cacheManagerProvider;
    private MainComponentUserController userControllerProvider;
    private MainComponentDeviceIdProvider deviceIdProvider;
    private RepositoriesModule_ProvideUserRepositoryFactory provideUserRepositoryProvider;
    private Provider<PostExecutionThread> providePostExecutionThreadProvider;
    private ActivateCertificateUseCase_Factory activateCertificateUseCaseProvider;
    private MainComponentRocket rocketProvider;
    private ActivateCertificatePresenterImpl_Factory activateCertificatePresenterImplProvider;
    private Provider<ActivateCertificatePresenter> provideActivateCertificatePresenterProvider;
    private MainComponentAppStatesGraph appStatesGraphProvider;
    private ActivateSuccessCertificatePresenterImpl_Factory activateSuccessCertificatePresenterImplProvider;
    private Provider<ActivateSuccessCertificatePresenter> provideActivateSuccessCertificatePresenterProvider;
    private MainComponent mainComponent;
    private ActivateCertificateErrorPresenterImpl_Factory activateCertificateErrorPresenterImplProvider;
    private Provider<ActivateCertificateErrorPresenter> provideActivateCertificateErrorPresenterProvider;
    private MainComponentResultProvider resultProvider;
    private RepositoriesModule_ProvideCardBillingRepositoryFactory provideCardBillingRepositoryProvider;
    private GetRedirectUrlUseCase_Factory getRedirectUrlUseCaseProvider;
    private MainComponentContext contextProvider;
    private AddCertificateCardPresenterImpl_Factory addCertificateCardPresenterImplProvider;
    private Provider<AddCertificateCardPresenter> provideAddCertificateCardPresenterProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that
     * mainComponent is set.
     */
    private DaggerCertificateComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Typical use is builder().mainComponent(parent).build(). The repositories module needs no
     * setting, because build() supplies it.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The raw (Provider) casts below let each presenter Impl factory be wrapped as a provider of
     * its presenter interface. This annotation silences their unchecked warnings.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Order matters in this method: each factory receives provider objects in its constructor,
        // so a field must be assigned before any factory that takes it. Reading a field earlier
        // would hand that factory null. The adapters created here query the parent on every get()
        // rather than once.
        this.navigatorProvider = new MainComponentNavigator(builder.mainComponent);
        this.versionInfoProvider = new MainComponentVersionInfoProvider(builder.mainComponent);
        this.stringResourceWrapperProvider = new MainComponentStringResourceWrapper(builder.mainComponent);
        this.cacheManagerProvider = new MainComponentCacheManager(builder.mainComponent);

        this.userControllerProvider = new MainComponentUserController(builder.mainComponent);

                // The device id adapter is passed only to the user repository factory below.
                this.deviceIdProvider = new MainComponentDeviceIdProvider(builder.mainComponent);

                // Wired from four adapters plus a method reference.
                // builder.mainComponent::preferencesManager binds the parent instance at this
                // point and calls preferencesManager() on each get(), without the checkNotNull
                // wrapper the adapter classes apply.
                this.provideUserRepositoryProvider =
                new RepositoriesModule_ProvideUserRepositoryFactory(
                                builder.repositoriesModule,
                                cacheManagerProvider,
                                versionInfoProvider,
                                userControllerProvider,
                                deviceIdProvider, builder.mainComponent::preferencesManager);

                // DoubleCheck keeps the first UIThread it creates, so a single PostExecutionThread
                // is shared within this component. The redirect-url use case below receives this
                // cached provider.
                this.providePostExecutionThreadProvider =
                DoubleCheck.provider((Provider) UIThread_Factory.create());


                // Takes the billing and content repositories its constructor declares; the billing
                // repository is built as the profile certificate component builds it.
                final PiviRetrofitClient_Factory piviRetrofitClientProvider =
                new PiviRetrofitClient_Factory(builder.mainComponent::okHttpProvider, builder.mainComponent::preferencesManager);
                // The Homer, Profit and Hermes requester factories share the one local Retrofit
                // client factory. The billing and content repository factories are created inline
                // rather than stored in fields, so no other binding in this component reuses them.
                this.activateCertificateUseCaseProvider =
                new ActivateCertificateUseCase_Factory(
                                (Provider) new RepositoriesModule_ProvideBillingRepositoryFactory(builder.repositoriesModule,
                                                cacheManagerProvider, versionInfoProvider,
                                                new HomerPiviRequester_Factory(piviRetrofitClientProvider),
                                                new ProfitPiviRequester_Factory(piviRetrofitClientProvider),
                                                new HermesPiviRequester_Factory(piviRetrofitClientProvider)),
                                new RepositoriesModule_ProvideContentRepositoryImplFactory(builder.repositoriesModule, cacheManagerProvider));

        // Rocket goes to all three activation-flow presenter factories: activate, success and
        // error.
        this.rocketProvider = new MainComponentRocket(builder.mainComponent);

                // The argument order must match the factory constructor: navigator, version info,
                // strings, activation use case, rocket, user controller.
                this.activateCertificatePresenterImplProvider =
                new ActivateCertificatePresenterImpl_Factory(
                                navigatorProvider,
                                versionInfoProvider,
                                stringResourceWrapperProvider,
                                activateCertificateUseCaseProvider,
                                rocketProvider,
                                userControllerProvider);

                // Example: if one component injects two ActivateCertificateFragment instances, the
                // first get() asks the wrapped factory for a presenter, and the second returns
                // that same object. Presenter state is therefore shared for the component's
                // lifetime.
                this.provideActivateCertificatePresenterProvider =
                DoubleCheck.provider(
                        (Provider) activateCertificatePresenterImplProvider);

                // The app states graph feeds both the success and the error presenter factories,
                // which take the same two inputs in the same order.
                this.appStatesGraphProvider = new MainComponentAppStatesGraph(builder.mainComponent);

                this.activateSuccessCertificatePresenterImplProvider =
                new ActivateSuccessCertificatePresenterImpl_Factory(
                                appStatesGraphProvider,
                                rocketProvider);

                this.provideActivateSuccessCertificatePresenterProvider =
                DoubleCheck.provider(
                        (Provider) activateSuccessCertificatePresenterImplProvider);


                // Stored so that injectActivateCertificateSuccessFragment can ask the parent for
                // the string wrapper directly, instead of going through
                // stringResourceWrapperProvider.
                this.mainComponent = builder.mainComponent;




                this.activateCertificateErrorPresenterImplProvider =
                new ActivateCertificateErrorPresenterImpl_Factory(
                                appStatesGraphProvider,
                                rocketProvider);

                // Cached like the other presenters, so an error fragment that is injected again by
                // the same component gets the presenter it had before.
                this.provideActivateCertificateErrorPresenterProvider =
                DoubleCheck.provider(
                        (Provider) activateCertificateErrorPresenterImplProvider);

        // The result provider, card billing repository, redirect-url use case and context below
        // feed only the add-card presenter chain built last.
        this.resultProvider = new MainComponentResultProvider(builder.mainComponent);

                // Besides the module, the card billing repository factory takes only the cache
                // manager.
                this.provideCardBillingRepositoryProvider =
                new RepositoriesModule_ProvideCardBillingRepositoryFactory(
                                builder.repositoriesModule,
                                cacheManagerProvider);

                // Receives the DoubleCheck-wrapped UI thread provider, so every get() of this use
                // case factory sees the same PostExecutionThread.
                this.getRedirectUrlUseCaseProvider =
                new GetRedirectUrlUseCase_Factory(
                                providePostExecutionThreadProvider,
                                provideCardBillingRepositoryProvider);

        this.contextProvider = new MainComponentContext(builder.mainComponent);

                this.addCertificateCardPresenterImplProvider =
                new AddCertificateCardPresenterImpl_Factory(
                                navigatorProvider,
                                resultProvider,
                                getRedirectUrlUseCaseProvider,
                                contextProvider);

                // Wrapped like the activation presenters, so repeated get() calls return one
                // AddCertificateCardPresenter per component.
                this.provideAddCertificateCardPresenterProvider =
                DoubleCheck.provider(
                        (Provider) addCertificateCardPresenterImplProvider);
    }

    /**
     * Each public overload delegates to a private helper. The helper returns the fragment, and
     * that return value is ignored here.
     */
    @Override
    public final void inject(ActivateCertificateFragment activateCertificateFragment) {
        injectActivateCertificateFragment(activateCertificateFragment);
    }

    @Override
    public final void inject(ActivateCertificateSuccessFragment activateCertificateSuccessFragment) {
        injectActivateCertificateSuccessFragment(activateCertificateSuccessFragment);
    }

    @Override
    public final void inject(ActivateCertificateErrorFragment activateCertificateErrorFragment) {
        injectActivateCertificateErrorFragment(activateCertificateErrorFragment);
    }

    /**
     * The first get() on the cached provider asks the wrapped factory to build the presenter;
     * later calls return that instance.
     */
    private ActivateCertificateFragment injectActivateCertificateFragment(ActivateCertificateFragment instance) {
        injectPresenter(instance, provideActivateCertificatePresenterProvider.get());
        return instance;
    }

    /**
     * Plain field assignment: the fragment keeps whatever presenter instance the cached provider
     * returned.
     */
    private void injectPresenter(ActivateCertificateFragment instance, ActivateCertificatePresenter presenter) {
        instance.mPresenter = presenter;
    }

    private ActivateCertificateSuccessFragment injectActivateCertificateSuccessFragment(ActivateCertificateSuccessFragment instance) {
        injectSuccessPresenter(instance, provideActivateSuccessCertificatePresenterProvider.get());
        // The string wrapper is fetched from the parent on every injection and checked here. A
        // null from stringResourceWrapper() makes injection fail with a NullPointerException
        // carrying this message.
        injectStrings(instance, Preconditions.checkNotNull(mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private void injectSuccessPresenter(ActivateCertificateSuccessFragment instance, ActivateSuccessCertificatePresenter successPresenter) {
        instance.mPresenter = successPresenter;
    }

    private void injectStrings(ActivateCertificateSuccessFragment instance, StringResourceWrapper stringResourceWrapper) {
        instance.mStrings = stringResourceWrapper;
    }

    /**
     * The error fragment receives only its presenter. Unlike the success fragment, it gets no
     * string wrapper.
     */
    private ActivateCertificateErrorFragment injectActivateCertificateErrorFragment(ActivateCertificateErrorFragment instance) {
        injectErrorPresenter(instance, provideActivateCertificateErrorPresenterProvider.get());
        return instance;
    }

    private void injectErrorPresenter(ActivateCertificateErrorFragment instance, ActivateCertificateErrorPresenter presenter) {
        instance.mPresenter = presenter;
    }

    /**
     * Adapts the parent's navigator() accessor to a Provider. get() asks the parent each time with
     * no caching, and turns a null result into a NullPointerException with the message shown. The
     * other MainComponent adapter classes below follow the same pattern for their own accessors.
     */
    static final class MainComponentNavigator implements dagger.internal.Provider<Navigator> {
        private final MainComponent mainComponent;

        MainComponentNavigator(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final Navigator get() {
            return Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the nested VersionInfoProvider.Runner type, not VersionInfoProvider itself. It is
     * used by the user repository, billing repository and activate presenter factories.
     */
    static final class MainComponentVersionInfoProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
        private final MainComponent mainComponent;

        MainComponentVersionInfoProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final VersionInfoProvider.Runner get() {
            return Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class MainComponentStringResourceWrapper implements dagger.internal.Provider<StringResourceWrapper> {
        private final MainComponent mainComponent;

        MainComponentStringResourceWrapper(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final StringResourceWrapper get() {
            return Preconditions.checkNotNull(mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The cache manager feeds the user, billing, content and card billing repository factories.
     */
    static final class MainComponentCacheManager implements dagger.internal.Provider<ICacheManager> {
        private final MainComponent mainComponent;

        MainComponentCacheManager(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final ICacheManager get() {
            return Preconditions.checkNotNull(mainComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The user controller is taken by the user repository factory and by the activate presenter
     * factory.
     */
    static final class MainComponentUserController implements dagger.internal.Provider<UserController> {
        private final MainComponent mainComponent;

        MainComponentUserController(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final UserController get() {
            return Preconditions.checkNotNull(mainComponent.userController(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class MainComponentDeviceIdProvider implements dagger.internal.Provider<DeviceIdProvider> {
        private final MainComponent mainComponent;

        MainComponentDeviceIdProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final DeviceIdProvider get() {
            return Preconditions.checkNotNull(mainComponent.deviceIdProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class MainComponentRocket implements dagger.internal.Provider<Rocket> {
        private final MainComponent mainComponent;

        MainComponentRocket(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final Rocket get() {
            return Preconditions.checkNotNull(mainComponent.rocket(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class MainComponentAppStatesGraph implements dagger.internal.Provider<AppStatesGraph> {
        private final MainComponent mainComponent;

        MainComponentAppStatesGraph(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final AppStatesGraph get() {
            return Preconditions.checkNotNull(mainComponent.appStatesGraph(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes the parent's resultProvider() as a ScreenResultProvider. Only the add-card presenter
     * factory takes it.
     */
    static final class MainComponentResultProvider implements dagger.internal.Provider<ScreenResultProvider> {
        private final MainComponent mainComponent;

        MainComponentResultProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final ScreenResultProvider get() {
            return Preconditions.checkNotNull(mainComponent.resultProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Android Context from the parent. Only the add-card presenter factory takes it.
     */
    static final class MainComponentContext implements dagger.internal.Provider<Context> {
        private final MainComponent mainComponent;

        MainComponentContext(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final Context get() {
            return Preconditions.checkNotNull(mainComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects inputs before construction. There is no setter for repositoriesModule, so build()
     * always creates a default RepositoriesModule.
     */
    public static final class Builder {
        RepositoriesModule repositoriesModule;
        MainComponent mainComponent;

        private Builder() {
        }

        /**
         * Rejects null at once through checkNotNull. Calling this again replaces the earlier
         * parent.
         */
        public final Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Example: builder().build() without mainComponent throws IllegalStateException whose
         * message is MainComponent's canonical name followed by " must be set". With the parent
         * set, the constructor wires the graph once and returns the component.
         */
        public final CertificateComponent build() {
            if (repositoriesModule == null) {
                this.repositoriesModule = new RepositoriesModule();
            }
            if (mainComponent == null) {
                throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCertificateComponent(this);
        }
    }
}
