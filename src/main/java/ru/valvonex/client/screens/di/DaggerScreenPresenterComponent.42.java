package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.SubscriptionOnboardingController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CollectionItemsRepositoryFlow;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.UnsubscribeSvpkFlowResultScreenPresenter;
import ru.valvonex.client.screensimpl.screensharingerrorresult.SharingErrorResultScreenPresenter;
import ru.valvonex.client.screensimpl.screensharingonboarding.SharingOnboardingScreenPresenter;
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.SharingOnboardingFromStbScreenPresenter;
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.SharingWhoIsAcceptingScreenPresenter;
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionScreenPresenter;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.SomethingWentWrongScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscription.SubscriptionScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.SubscriptionOnboardingScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.CollectionsInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.MetaGenresInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.OnboardingContentUserPreferenceInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.RecommendsInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SubscriptionOnboardingNavigationInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SuggestionsInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.MetaGenresRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.RecommendsRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SubscriptionOnboardingRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SubscriptionResultRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SuggestionsRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.SubscriptionsManagementScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactor.SubscriptionsManagementRocketInteractor;
import ru.valvonex.client.screensimpl.screensupervpk.SuperVpkScreenPresenter;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.UnsubscribeSvpkPollScreenPresenter;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribeSvpkPollScreenRocketInteractor;
import ru.valvonex.client.screensimpl.screenwebview.WebViewScreenPresenter;
import ru.valvonex.client.screensimpl.screenwebview.interactors.WebViewNavigationInteractor;
import ru.valvonex.client.screensimpl.settings.SettingsScreenPresenter;
import ru.valvonex.client.screensimpl.sharecontent.ShareContentScreenPresenter;
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreenPresenter;
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreenPresenter;
import ru.valvonex.client.screensimpl.supervpkstories.SuperVpkStoriesScreenPresenter;
import ru.valvonex.client.screensimpl.supportphones.SupportPhonesScreenPresenter;
import ru.valvonex.client.screensimpl.targetstorageselection.TargetStorageSelectionScreenPresenter;
import ru.valvonex.client.screensimpl.targetstorageselection.interactor.MemoryInfoInteractor;
import ru.valvonex.client.screensimpl.targetstorageselection.interactor.TargetStorageNavigationInteractor;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenPresenter;
import ru.valvonex.client.screensimpl.userdevices.UserDevicesScreenPresenter;
import ru.valvonex.client.screensimpl.watchlater.WatchLaterScreenPresenter;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingPresenter;
import ru.valvonex.client.screensimple.screensessiondied.SessionDiedScreenPresenter;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.modelrepository.flow.PollRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Dagger-generated wiring for the screen presenters. Every object comes either from MainComponent
 * or from a provider field of the nested implementation, so a constructor change in a presenter
 * has to be matched here.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

    public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {

        /**
         * Presenters and interactors that are handed out through these providers are obtained with
         * get(). Whether each call gives a fresh object depends on the provider behind the field,
         * not on this class.
         */
        private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;
        private Provider<CollectionItemsRepositoryFlow> collectionItemsRepositoryFlowProvider;
        private Provider<CollectionsInteractor> collectionsInteractorProvider;
        private Provider<MetaGenresInteractor> metaGenresInteractorProvider;
        private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;
        private Provider<SessionDiedScreenPresenter> sessionDiedScreenPresenterProvider;
        private Provider<SettingsScreenPresenter> settingsScreenPresenterProvider;
        private Provider<ShareContentScreenPresenter> shareContentScreenPresenterProvider;
        private Provider<SharingErrorResultScreenPresenter> sharingErrorResultScreenPresenterProvider;
        private Provider<SharingOnboardingFromStbScreenPresenter> sharingOnboardingFromStbScreenPresenterProvider;
        private Provider<SharingOnboardingScreenPresenter> sharingOnboardingScreenPresenterProvider;
        private Provider<SharingWhoIsAcceptingScreenPresenter> sharingWhoIsAcceptingScreenPresenterProvider;
        private Provider<SimultaneousViewsRestrictionScreenPresenter> simultaneousViewsRestrictionScreenPresenterProvider;
        private Provider<SomethingWentWrongScreenPresenter> somethingWentWrongScreenPresenterProvider;
        private Provider<StatementPopupScreenPresenter> statementPopupScreenPresenterProvider;
        private Provider<SubscriptionScreenPresenter> subscriptionScreenPresenterProvider;
        private Provider<SubscriptionsManagementRocketInteractor> subscriptionsManagementRocketInteractorProvider;
        private Provider<SuggestionsInteractor> suggestionsInteractorProvider;
        private Provider<SuperVpkModernScreenPresenter> superVpkModernScreenPresenterProvider;
        private Provider<SuperVpkScreenPresenter> superVpkScreenPresenterProvider;
        private Provider<SuperVpkStoriesScreenPresenter> superVpkStoriesScreenPresenterProvider;
        private Provider<TvChannelPlayerScreenPresenter> tvChannelPlayerScreenPresenterProvider;
        private Provider<UnsubscribeSvpkFlowResultScreenPresenter> unsubscribeSvpkFlowResultScreenPresenterProvider;
        private Provider<UnsubscribeSvpkPollScreenRocketInteractor> unsubscribeSvpkPollScreenRocketInteractorProvider;
        private Provider<UserDevicesScreenPresenter> userDevicesScreenPresenterProvider;
        private Provider<WatchLaterScreenPresenter> watchLaterScreenPresenterProvider;
        private Provider<WhoIsWatchingPresenter> whoIsWatchingPresenterProvider;
        /**
         * Sole link to the parent component. Every dependency below that isn't a provider field or
         * a local helper is fetched through it on each call.
         */
        private final MainComponent mainComponent;

        @Override
        public SessionDiedScreenPresenter sessionDiedScreenPresenter() {
            return sessionDiedScreenPresenterProvider.get();
        }

        @Override
        public SettingsScreenPresenter settingsScreenPresenter() {
            return settingsScreenPresenterProvider.get();
        }

        @Override
        public ShareContentScreenPresenter shareContentScreenPresenter() {
            return shareContentScreenPresenterProvider.get();
        }

        /**
         * The name comes from the interface, but what it returns is the SharingOnboardingFromStb
         * presenter. Callers asking for the "accept subscription invitation from STB" screen get
         * that type.
         */
        @Override
        public SharingOnboardingFromStbScreenPresenter sharingAcceptSubscriptionInvitationFromStbScreenPresenter() {
            return sharingOnboardingFromStbScreenPresenterProvider.get();
        }

        /**
         * The interface name refers to accepting an invitation; the object returned is
         * SharingOnboardingScreenPresenter.
         */
        @Override
        public SharingOnboardingScreenPresenter sharingAcceptSubscriptionInvitationScreenPresenter() {
            return sharingOnboardingScreenPresenterProvider.get();
        }

        @Override
        public SharingErrorResultScreenPresenter sharingErrorResultScreenPresenter() {
            return sharingErrorResultScreenPresenterProvider.get();
        }

        @Override
        public SharingWhoIsAcceptingScreenPresenter sharingWhoIsAcceptingScreenPresenter() {
            return sharingWhoIsAcceptingScreenPresenterProvider.get();
        }

        @Override
        public SimultaneousViewsRestrictionScreenPresenter simultaneousViewsRestrictionScreenPresenter() {
            return simultaneousViewsRestrictionScreenPresenterProvider.get();
        }

        @Override
        public SomethingWentWrongScreenPresenter somethingWentWrongScreenPresenter() {
            return somethingWentWrongScreenPresenterProvider.get();
        }

        @Override
        public StatementPopupScreenPresenter statementPopupScreenPresenter() {
            return statementPopupScreenPresenterProvider.get();
        }

        @Override
        public SubscriptionScreenPresenter subscriptionScreenPresenter() {
            return subscriptionScreenPresenterProvider.get();
        }

        /**
         * Unlike the provider-backed methods above, this builds a new presenter with `new` on
         * every call. Two calls never share an instance, and each call queries MainComponent
         * again.
         */
        @Override
        public SubscriptionsManagementScreenPresenter subscriptionsManagementScreenPresenter() {
            ScreenResultProvider resultProvider = mainComponent.screenResultProvider();
            // Dagger's check throws NullPointerException if MainComponent handed back null. The
            // check sits right after each fetch, so the failure names the first missing dependency
            // and no presenter is built.
            Preconditions.checkNotNullFromComponent(resultProvider);
            PresenterErrorHandler errorHandler = presenterErrorHandlerProvider.get();
            AppBuildConfiguration buildConfiguration = mainComponent.appBuildConfiguration();
            Preconditions.checkNotNullFromComponent(buildConfiguration);
            // billingRepository2, landingRepository2 and turkDiziStateInteractor are methods of
            // this class rather than MainComponent getters. That is why no null check follows
            // them.
            BillingRepository billingRepository = billingRepository2();
            CollectionItemsRepositoryFlow collectionItemsRepository = collectionItemsRepositoryFlowProvider.get();
            LandingRepository landingRepository = landingRepository2();
            Prefetcher prefetcher = mainComponent.prefetcher();
            Preconditions.checkNotNullFromComponent(prefetcher);
            SubscriptionsManagementRocketInteractor rocketInteractor = subscriptionsManagementRocketInteractorProvider.get();
            StringResourceWrapper stringResourceWrapper = mainComponent.stringResourceWrapper();
            Preconditions.checkNotNullFromComponent(stringResourceWrapper);
            SubscriptionController subscriptionController = mainComponent.subscriptionController();
            Preconditions.checkNotNullFromComponent(subscriptionController);
            UserController userController = mainComponent.userController();
            Preconditions.checkNotNullFromComponent(userController);
            Navigator navigator = mainComponent.navigator();
            Preconditions.checkNotNullFromComponent(navigator);
            TurkDiziStateInteractor turkDiziStateInteractor = turkDiziStateInteractor();
            // Arguments are positional and must follow the constructor's parameter order exactly.
            // Types differ here, so the compiler catches a swap, but not a reorder within
            // same-typed parameters elsewhere.
            return new SubscriptionsManagementScreenPresenter(resultProvider, errorHandler, buildConfiguration,
                    billingRepository, collectionItemsRepository, landingRepository, prefetcher, rocketInteractor,
                    stringResourceWrapper, subscriptionController, userController, navigator, turkDiziStateInteractor);
        }

        @Override
        public SuperVpkModernScreenPresenter superVpkModernScreenPresenter() {
            return superVpkModernScreenPresenterProvider.get();
        }

        /**
         * The interface calls this the popup presenter; it returns SuperVpkScreenPresenter.
         */
        @Override
        public SuperVpkScreenPresenter superVpkPopupScreenPresenter() {
            return superVpkScreenPresenterProvider.get();
        }

        @Override
        public SuperVpkStoriesScreenPresenter superVpkStoriesScreenPresenter() {
            return superVpkStoriesScreenPresenterProvider.get();
        }

        /**
         * Built fresh per call. BaseScreenDependencies comes from the shared provider, while the
         * navigation interactor comes from this class's own helper and is not null-checked.
         */
        @Override
        public SupportPhonesScreenPresenter supportPhonesScreenPresenter() {
            Rocket rocket = mainComponent.rocket();
            Preconditions.checkNotNullFromComponent(rocket);
            ScreenResultProvider resultProvider = mainComponent.screenResultProvider();
            Preconditions.checkNotNullFromComponent(resultProvider);
            BaseScreenDependencies dependencies = baseScreenDependenciesProvider.get();
            BaseNavigationInteractor navigationInteractor = baseNavigationInteractor();
            SupportInfoInteractor supportInfoInteractor = mainComponent.supportInfoInteractor();
            Preconditions.checkNotNullFromComponent(supportInfoInteractor);
            IntentStarter intentStarter = mainComponent.intentStarter();
            Preconditions.checkNotNullFromComponent(intentStarter);
            return new SupportPhonesScreenPresenter(rocket, resultProvider, dependencies, navigationInteractor,
                    supportInfoInteractor, intentStarter);
        }

        /**
         * New presenter per call. Its two interactors come from local helpers; the remaining five
         * MainComponent dependencies are each checked for null before construction.
         */
        @Override
        public TargetStorageSelectionScreenPresenter targetStorageSelectionScreenPresenter() {
            Rocket rocket = mainComponent.rocket();
            Preconditions.checkNotNullFromComponent(rocket);
            ScreenResultProvider resultProvider = mainComponent.screenResultProvider();
            Preconditions.checkNotNullFromComponent(resultProvider);
            TargetStorageNavigationInteractor navigationInteractor = targetStorageNavigationInteractor();
            MemoryInfoInteractor memoryInfoInteractor = memoryInfoInteractor();
            DownloadsSettingsProvider downloadsSettingsProvider = mainComponent.downloadSettingsProvider();
            Preconditions.checkNotNullFromComponent(downloadsSettingsProvider);
            PreferencesManager preferencesManager = mainComponent.preferencesManager();
            Preconditions.checkNotNullFromComponent(preferencesManager);
            StringResourceWrapper stringResourceWrapper = mainComponent.stringResourceWrapper();
            Preconditions.checkNotNullFromComponent(stringResourceWrapper);
            BaseScreenDependencies dependencies = baseScreenDependenciesProvider.get();
            return new TargetStorageSelectionScreenPresenter(rocket, resultProvider, navigationInteractor,
                    memoryInfoInteractor, downloadsSettingsProvider, preferencesManager, stringResourceWrapper,
                    dependencies);
        }

        /**
         * Returns SubscriptionOnboardingScreenPresenter despite the interface name. It takes
         * twenty-three constructor arguments, so argument order is the main risk when editing.
         */
        @Override
        public SubscriptionOnboardingScreenPresenter trialOnboardingScreenPresenter() {
            Rocket rocket = mainComponent.rocket();
            Preconditions.checkNotNullFromComponent(rocket);
            ScreenResultProvider resultProvider = mainComponent.screenResultProvider();
            Preconditions.checkNotNullFromComponent(resultProvider);
            BaseScreenDependencies dependencies = baseScreenDependenciesProvider.get();
            SubscriptionOnboardingNavigationInteractor navigationInteractor = subscriptionOnboardingNavigationInteractor();
            ResourcesWrapper resourcesWrapper = mainComponent.resourcesWrapper();
            Preconditions.checkNotNullFromComponent(resourcesWrapper);
            // These three come from provider fields, unlike the rocket interactors below, which
            // are created by local helper methods on every call.
            MetaGenresInteractor metaGenresInteractor = metaGenresInteractorProvider.get();
            SuggestionsInteractor suggestionsInteractor = suggestionsInteractorProvider.get();
            CollectionsInteractor collectionsInteractor = collectionsInteractorProvider.get();
            UiKitInformerController informerController = mainComponent.provideUiKitInformerController();
            Preconditions.checkNotNullFromComponent(informerController);
            OnboardingContentUserPreferenceInteractor userPreferenceInteractor = onboardingContentUserPreferenceInteractor();
            RecommendsInteractor recommendsInteractor = recommendsInteractor();
            UserController userController = mainComponent.userController();
            Preconditions.checkNotNullFromComponent(userController);
            AppBuildConfiguration buildConfiguration = mainComponent.appBuildConfiguration();
            Preconditions.checkNotNullFromComponent(buildConfiguration);
            // screenResultProvider() is called a second time on purpose: the constructor takes a
            // ScreenResultProvider in two positions (second and fourteenth). Both have the same
            // type, so swapping resultProvider and resultProvider2 compiles silently.
            ScreenResultProvider resultProvider2 = mainComponent.screenResultProvider();
            Preconditions.checkNotNullFromComponent(resultProvider2);
            SubscriptionOnboardingRocketInteractor onboardingRocketInteractor = subscriptionOnboardingRocketInteractor();
            MetaGenresRocketInteractor metaGenresRocketInteractor = metaGenresRocketInteractor();
            SuggestionsRocketInteractor suggestionsRocketInteractor = suggestionsRocketInteractor();
            RecommendsRocketInteractor recommendsRocketInteractor = recommendsRocketInteractor();
            SubscriptionResultRocketInteractor resultRocketInteractor = subscriptionResultRocketInteractor();
            // The getter is named saveOnboardingPassedController, but its type is
            // SubscriptionOnboardingController. The local name follows the type.
            SubscriptionOnboardingController onboardingController = mainComponent.saveOnboardingPassedController();
            Preconditions.checkNotNullFromComponent(onboardingController);
            Navigator navigator = mainComponent.navigator();
            Preconditions.checkNotNullFromComponent(navigator);
            SubscriptionController subscriptionController = mainComponent.subscriptionController();
            Preconditions.checkNotNullFromComponent(subscriptionController);
            AbTestsManager abTestsManager = mainComponent.abTestsManager();
            Preconditions.checkNotNullFromComponent(abTestsManager);
            // The order here mirrors the constructor. Moving either ScreenResultProvider or any
            // same-typed pair would not be caught at compile time.
            return new SubscriptionOnboardingScreenPresenter(rocket, resultProvider, dependencies, navigationInteractor,
                    resourcesWrapper, metaGenresInteractor, suggestionsInteractor, collectionsInteractor,
                    informerController, userPreferenceInteractor, recommendsInteractor, userController,
                    buildConfiguration, resultProvider2, onboardingRocketInteractor, metaGenresRocketInteractor,
                    suggestionsRocketInteractor, recommendsRocketInteractor, resultRocketInteractor,
                    onboardingController, navigator, subscriptionController, abTestsManager);
        }

        @Override
        public TvChannelPlayerScreenPresenter tvChannelPlayerScreenPresenter() {
            return tvChannelPlayerScreenPresenterProvider.get();
        }

        @Override
        public UnsubscribeSvpkFlowResultScreenPresenter unsubscribeSvpkFlowResultScreenPresenter() {
            return unsubscribeSvpkFlowResultScreenPresenterProvider.get();
        }

        /**
         * New presenter per call. The rocket interactor comes from a provider field while
         * PollRepository comes from a local helper; only the MainComponent values get null checks.
         */
        @Override
        public UnsubscribeSvpkPollScreenPresenter unsubscribeSvpkPollScreenPresenter() {
            // Fetched before the MainComponent lookups. If a later check throws, this interactor
            // has already been obtained but is simply dropped.
            UnsubscribeSvpkPollScreenRocketInteractor rocketInteractor = unsubscribeSvpkPollScreenRocketInteractorProvider.get();
            ScreenResultProvider resultProvider = mainComponent.screenResultProvider();
            Preconditions.checkNotNullFromComponent(resultProvider);
            PresenterErrorHandler errorHandler = presenterErrorHandlerProvider.get();
            Navigator navigator = mainComponent.navigator();
            Preconditions.checkNotNullFromComponent(navigator);
            SubscriptionController subscriptionController = mainComponent.subscriptionController();
            Preconditions.checkNotNullFromComponent(subscriptionController);
            AppStatesGraph appStatesGraph = mainComponent.appStatesGraph();
            Preconditions.checkNotNullFromComponent(appStatesGraph);
            PollRepository pollRepository = pollRepository();
            return new UnsubscribeSvpkPollScreenPresenter(rocketInteractor, resultProvider, errorHandler, navigator,
                    subscriptionController, appStatesGraph, pollRepository);
        }

        @Override
        public UserDevicesScreenPresenter userDevicesScreenPresenter() {
            return userDevicesScreenPresenterProvider.get();
        }

        @Override
        public WatchLaterScreenPresenter watchLaterScreenPresenter() {
            return watchLaterScreenPresenterProvider.get();
        }

        /**
         * New presenter per call. LoginRepository and the navigation interactor are built by this
         * class, and the other five values come from MainComponent or the shared base-dependencies
         * provider.
         */
        @Override
        public WebViewScreenPresenter webViewPresenter() {
            UserController userController = mainComponent.userController();
            Preconditions.checkNotNullFromComponent(userController);
            LoginRepository loginRepository = loginRepository();
            WebViewNavigationInteractor navigationInteractor = webViewNavigationInteractor();
            Rocket rocket = mainComponent.rocket();
            Preconditions.checkNotNullFromComponent(rocket);
            ScreenResultProvider resultProvider = mainComponent.screenResultProvider();
            Preconditions.checkNotNullFromComponent(resultProvider);
            BaseScreenDependencies dependencies = baseScreenDependenciesProvider.get();
            ConnectionController connectionController = mainComponent.connectionController();
            Preconditions.checkNotNullFromComponent(connectionController);
            // userController comes first and connectionController last, matching the constructor.
            // Reordering the locals above is harmless, but reordering these arguments is not.
            return new WebViewScreenPresenter(userController, loginRepository, navigationInteractor, rocket,
                    resultProvider, dependencies, connectionController);
        }

        /**
         * The interface method is whoIsWatching; it returns WhoIsWatchingPresenter from its
         * provider field.
         */
        @Override
        public WhoIsWatchingPresenter whoIsWatching() {
            return whoIsWatchingPresenterProvider.get();
        }

        /**
         * Adapters that expose a MainComponent getter as a Dagger Provider, so other bindings can
         * pull the value lazily. Nothing is cached: every get() calls MainComponent again.
         */
        public static final class AppStatesGraphProvider implements Provider {
            public final MainComponent mainComponent;

            public AppStatesGraphProvider(MainComponent component) {
                this.mainComponent = component;
            }

            /**
             * Raw Provider, so get() returns Object. A consumer that expects a different type only
             * fails when it casts the result.
             */
            @Override
            public final Object get() {
                // Null from MainComponent throws NullPointerException here, at lookup time,
                // instead of later inside the consumer.
                AppStatesGraph entity = mainComponent.appStatesGraph();
                Preconditions.checkNotNullFromComponent(entity);
                return entity;
            }
        }

        public static final class ConnectionControllerProvider implements Provider {
            public final MainComponent mainComponent;

            public ConnectionControllerProvider(MainComponent component) {
                this.mainComponent = component;
            }

            @Override
            public final Object get() {
                // Same pattern: a fresh lookup and null check on each get(), with no instance kept
                // in the adapter.
                ConnectionController entity = mainComponent.connectionController();
                Preconditions.checkNotNullFromComponent(entity);
                return entity;
            }
        }

        public static final class NavigatorProvider implements Provider {
            public final MainComponent mainComponent;

            public NavigatorProvider(MainComponent component) {
                this.mainComponent = component;
            }

            @Override
            public final Object get() {
                // A Navigator is re-fetched on each get(), so whatever MainComponent returns at
                // that moment is what the consumer receives.
                Navigator entity = mainComponent.navigator();
                Preconditions.checkNotNullFromComponent(entity);
                return entity;
            }
        }

        public static final class VersionInfoProviderProvider implements Provider {
            public final MainComponent mainComponent;

            public VersionInfoProviderProvider(MainComponent component) {
                this.mainComponent = component;
            }

            /**
             * Despite the class name, this hands out VersionInfoProvider.Runner, not
             * VersionInfoProvider. Consumers must expect the Runner type.
             */
            @Override
            public final Object get() {
                VersionInfoProvider.Runner entity = mainComponent.versionInfoProvider();
                Preconditions.checkNotNullFromComponent(entity);
                return entity;
            }
        }

        public static final class CacheManagerProvider implements Provider {
            public final MainComponent mainComponent;

            public CacheManagerProvider(MainComponent component) {
                this.mainComponent = component;
            }

            @Override
            public final Object get() {
                // MainComponent's cacheManager() is held only as Object here. The adapter performs
                // no type check beyond rejecting null.
                Object entity = mainComponent.cacheManager();
                Preconditions.checkNotNullFromComponent(entity);
                return entity;
            }
        }
    }
}
