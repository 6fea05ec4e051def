/*
 * Builds the provider graph for the activate, success, error and add-card certificate presenters
 * on top of a MainComponent that supplies shared app services. The constructor creates every
 * provider once, in dependency order: adapters over MainComponent accessors, then repository
 * factories, then use case factories, then presenter factories. Each presenter factory is wrapped
 * first by its CertificateModule factory and then by DoubleCheck, so each public presenter
 * provider yields one cached instance for the life of this component. The campaign id is cached
 * the same way. The nested classes adapt single MainComponent accessors to Provider and reject
 * null results.
 */
package ru.valvonex.client.tv.di.profile.certificate;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.billing.GetAddCardUrlUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.certificate.ActivateCertificateUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.certificate.activate.ActivateCertificatePresenter;
import ru.valvonex.client.tv.presentation.presenter.certificate.activate.ActivateCertificatePresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.certificate.card.AddCertificateCardPresenter;
import ru.valvonex.client.tv.presentation.presenter.certificate.card.AddCertificateCardPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.certificate.error.ActivateCertificateErrorPresenter;
import ru.valvonex.client.tv.presentation.presenter.certificate.error.ActivateCertificateErrorPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.certificate.success.ActivateSuccessCertificatePresenter;
import ru.valvonex.client.tv.presentation.presenter.certificate.success.ActivateSuccessCertificatePresenterImpl_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerCertificateComponent$CertificateComponentImpl {
    /**
     * The parent component passed to the constructor; each nested adapter also keeps its own
     * reference to it.
     */
    public final MainComponent mainComponent;
    /**
     * Public presenter providers; each is DoubleCheck-wrapped, so every get() after the first
     * returns the same presenter object.
     */
    public Provider<ActivateSuccessCertificatePresenter> provideActivateSuccessCertificatePresenterProvider;
    public Provider<ActivateCertificatePresenter> provideActivateCertificatePresenterProvider;
    public Provider<AddCertificateCardPresenter> provideAddCertificateCardPresenterProvider;
    public Provider<ActivateCertificateErrorPresenter> provideActivateCertificateErrorPresenterProvider;
    /**
     * DoubleCheck-wrapped as well, so every consumer receives one shared Integer object.
     */
    public Provider<Integer> getCampaignIdProvider;


    /**
     * Implementation factories that feed the CertificateModule factories; the public providers
     * above are their cached, null-checked form.
     */
    public ActivateSuccessCertificatePresenterImpl_Factory activateSuccessCertificatePresenterImplProvider;

    public ActivateCertificatePresenterImpl_Factory activateCertificatePresenterImplProvider;

    public AddCertificateCardPresenterImpl_Factory addCertificateCardPresenterImplProvider;

    public ActivateCertificateErrorPresenterImpl_Factory activateCertificateErrorPresenterImplProvider;

    /**
     * Content repository factory built from the module and the cache manager adapter; in this
     * class only the certificate activation use case consumes it.
     */
    public RepositoriesModule_ProvideContentRepositoryImplFactory provideContentRepositoryImplProvider;

    public RepositoriesModule_ProvideBillingRepositoryFactory provideBillingRepositoryProvider;

    /**
     * Adapters over MainComponent, each created once and handed to several factories; none caches,
     * so each get() calls MainComponent again.
     */
    public VersionInfoProviderProvider versionInfoProvider;

    public AppStatesGraphProvider appStatesGraphProvider;

    public ResultProviderProvider resultProvider;

    public UserSettingsProvider userSettingsProvider;

    public StringResourceWrapperProvider stringResourceWrapperProvider;

    public UserControllerProvider userControllerProvider;

    public NavigatorProvider navigatorProvider;

    public CacheManagerProvider cacheManagerProvider;

    public RocketProvider rocketProvider;

    public PreferencesManagerProvider preferencesManagerProvider;

    public ActivateCertificateUseCase_Factory activateCertificateUseCaseProvider;

    public GetAddCardUrlUseCase_Factory getAddCardUrlUseCaseProvider;

    public DaggerCertificateComponent$CertificateComponentImpl(RepositoriesModule repositoriesModuleParam, CertificateModule certificateModuleParam, MainComponent mainComponentParam) {
        this.mainComponent = mainComponentParam;

        this.navigatorProvider = new NavigatorProvider(mainComponentParam);
        this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
        this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
        this.userControllerProvider = new UserControllerProvider(mainComponentParam);
        this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
        // Needs the cache manager and version info providers already set; the Homer, Profit and
        // Hermes requesters share one Pivi client. The same billing provider feeds both use cases
        // and the card presenter.
        final PiviRetrofitClient_Factory piviRetrofitClientProvider =
                new PiviRetrofitClient_Factory(mainComponentParam::okHttpProvider, mainComponentParam::preferencesManager);
        // The ::get method references bind to the adapter objects at this point, so a field still
        // null here would throw NullPointerException while building the component, not later.
        this.provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModuleParam,
                cacheManagerProvider::get, versionInfoProvider::get,
                new HomerPiviRequester_Factory(piviRetrofitClientProvider),
                new ProfitPiviRequester_Factory(piviRetrofitClientProvider),
                new HermesPiviRequester_Factory(piviRetrofitClientProvider));
        // Receives the adapter object itself rather than a method reference, unlike the billing
        // factory above.
        this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModuleParam, cacheManagerProvider);
        this.activateCertificateUseCaseProvider = new ActivateCertificateUseCase_Factory(provideBillingRepositoryProvider, provideContentRepositoryImplProvider);
        this.getAddCardUrlUseCaseProvider = new GetAddCardUrlUseCase_Factory(provideBillingRepositoryProvider, 0);
        // The rocket, result and preferences adapters are created here because the activate
        // presenter factory below is their first consumer.
        this.rocketProvider= new RocketProvider(mainComponentParam);
        this.resultProvider = new ResultProviderProvider(mainComponentParam);
        this.preferencesManagerProvider= new PreferencesManagerProvider(mainComponentParam);
        // DoubleCheck makes the boxing happen once; later get() calls return the cached Integer.
        this.getCampaignIdProvider = DoubleCheck.provider(new CertificateModule_GetCampaignIdFactory(certificateModuleParam));
        // Ten providers are passed by position, so their order must match the factory's parameter
        // list exactly.
        this.activateCertificatePresenterImplProvider = new ActivateCertificatePresenterImpl_Factory(navigatorProvider, versionInfoProvider,
                stringResourceWrapperProvider, activateCertificateUseCaseProvider, getAddCardUrlUseCaseProvider, rocketProvider, userControllerProvider,
                resultProvider, preferencesManagerProvider, getCampaignIdProvider);
        // The chain is DoubleCheck, then the module factory, then the implementation factory; the
        // first get() builds and null-checks the presenter, and later calls return that cached
        // instance.
        this.provideActivateCertificatePresenterProvider = DoubleCheck.provider(new CertificateModule_ProvideActivateCertificatePresenterFactory(certificateModuleParam, activateCertificatePresenterImplProvider));
        // Only the success and error presenter factories use the app states graph, and only the
        // success factory uses user settings, so both adapters are created just before them.
        this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
        this.userSettingsProvider= new UserSettingsProvider(mainComponentParam);
        // Reuses the rocket, string resource, navigator and result adapters already built for the
        // activate presenter.
        this.activateSuccessCertificatePresenterImplProvider = new ActivateSuccessCertificatePresenterImpl_Factory(appStatesGraphProvider, rocketProvider, userSettingsProvider, stringResourceWrapperProvider, navigatorProvider, resultProvider);
        this.provideActivateSuccessCertificatePresenterProvider = DoubleCheck.provider(new CertificateModule_ProvideActivateSuccessCertificatePresenterFactory(certificateModuleParam, activateSuccessCertificatePresenterImplProvider));
        // The error presenter depends only on the app states graph and rocket adapters.
        this.activateCertificateErrorPresenterImplProvider = new ActivateCertificateErrorPresenterImpl_Factory(appStatesGraphProvider, rocketProvider);
        this.provideActivateCertificateErrorPresenterProvider = DoubleCheck.provider(new CertificateModule_ProvideActivateCertificateErrorPresenterFactory(certificateModuleParam, activateCertificateErrorPresenterImplProvider));
        // Takes the billing repository factory directly rather than a use case, along with the
        // shared navigator, result, string resource and version info adapters.
        this.addCertificateCardPresenterImplProvider = new AddCertificateCardPresenterImpl_Factory(navigatorProvider, resultProvider,
                stringResourceWrapperProvider, provideBillingRepositoryProvider, versionInfoProvider);
        this.provideAddCertificateCardPresenterProvider = DoubleCheck.provider(new CertificateModule_ProvideAddCertificateCardPresenterFactory(certificateModuleParam, addCertificateCardPresenterImplProvider));
    }

    /**
     * Calls mainComponent.navigator() on every get() and throws NullPointerException with the
     * message below if it returns null.
     */
    public static final class NavigatorProvider implements dagger.internal.Provider<Navigator> {
        public final MainComponent mainComponent;

        public NavigatorProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final Navigator get() {
            Navigator navigator = mainComponent.navigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    /**
     * Supplies the VersionInfoProvider.Runner that the billing repository factory receives through
     * versionInfoProvider::get and the presenter factories receive as this adapter.
     */
    public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
        public final MainComponent mainComponent;

        public VersionInfoProviderProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final VersionInfoProvider.Runner get() {
            VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
            Objects.requireNonNull(runner, "Cannot return null from a non-@Nullable component method");
            return runner;
        }
    }

    /**
     * Implements the raw Provider type, so get() is declared to return Object although it returns
     * the StringResourceWrapper fetched on each call.
     */
    public static final class StringResourceWrapperProvider implements Provider {
        public final MainComponent mainComponent;

        public StringResourceWrapperProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final Object get() {
            StringResourceWrapper wrapper = mainComponent.stringResourceWrapper();
            Objects.requireNonNull(wrapper, "Cannot return null from a non-@Nullable component method");
            return wrapper;
        }
    }

    /**
     * Feeds both repository factories; the billing one reaches it through
     * cacheManagerProvider::get, the content one through this object.
     */
    public static final class CacheManagerProvider implements dagger.internal.Provider<ICacheManager> {
        public final MainComponent mainComponent;

        public CacheManagerProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final ICacheManager get() {
            ICacheManager manager = mainComponent.cacheManager();
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    /**
     * Returns a ScreenResultProvider typed as Object; the activate, success and add-card presenter
     * factories all receive this one adapter.
     */
    public static final class ResultProviderProvider implements Provider {
        public final MainComponent mainComponent;

        public ResultProviderProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final Object get() {
            ScreenResultProvider provider = mainComponent.resultProvider();
            Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
            return provider;
        }
    }

    /**
     * Fetches the AppStatesGraph on each call; the success and error presenter factories share
     * this adapter.
     */
    public static final class AppStatesGraphProvider implements Provider {
        public final MainComponent mainComponent;

        public AppStatesGraphProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final Object get() {
            AppStatesGraph graph = mainComponent.appStatesGraph();
            Objects.requireNonNull(graph, "Cannot return null from a non-@Nullable component method");
            return graph;
        }
    }

    /**
     * Only the activate presenter factory receives this adapter; a null controller from
     * MainComponent throws NullPointerException.
     */
    public static final class UserControllerProvider implements Provider {
        public final MainComponent mainComponent;

        public UserControllerProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final Object get() {
            UserController controller = mainComponent.userController();
            Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable component method");
            return controller;
        }
    }

    /**
     * Consumed only by the success presenter factory; each get() asks MainComponent again.
     */
    public static final class UserSettingsProvider implements Provider {
        public final MainComponent mainComponent;

        public UserSettingsProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final Object get() {
            UserSettings settings = mainComponent.userSettings();
            Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
            return settings;
        }
    }
    /**
     * Shared by the activate, success and error presenter factories; each get() fetches the Rocket
     * anew and rejects null.
     */
    public static final class RocketProvider implements Provider {
        public final MainComponent mainComponent;

        public RocketProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final Object get() {
            Rocket rocket = mainComponent.rocket();
            Objects.requireNonNull(rocket, "Cannot return null from a non-@Nullable component method");
            return rocket;
        }
    }

    /**
     * Used only by the activate presenter factory; the Pivi client is given
     * mainComponentParam::preferencesManager directly, so its lookups skip this null check.
     */
    public static final class PreferencesManagerProvider implements Provider {
        public final MainComponent mainComponent;

        public PreferencesManagerProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final Object get() {
            PreferencesManager manager = mainComponent.preferencesManager();
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }
}
