/*
 * Builds the object graph for the pages screen: a Builder collects a PagesModule, a MainComponent
 * and an optional RepositoriesModule, and PagesComponentImpl wires them into provider fields whose
 * get() calls build presenters, use cases and repositories on demand. Most leaf dependencies come
 * from MainComponent through small Provider adapters that call one accessor on each get() and
 * reject a null result. Page id, tab id, page type, category id, query, the voice-search flag and
 * the final PagesPresenter are cached with DoubleCheck, so each component hands out one instance
 * of each. Fields are filled in two passes during construction, and the second pass reads fields
 * set by the first. inject() then fills a BasePagesFragment, creating fresh view helpers on every
 * call but reusing the cached presenter.
 */
package ru.valvonex.client.tv.di.pages;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.interactor.pages.MenuInteractor_Factory;
import ru.valvonex.client.tv.domain.usecase.pages.GetCatalogTabsUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetCatalogTabsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseFactory;
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseFactory_Factory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper_Factory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesPresenter;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesRocketSender;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesRocketSender_Factory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesRowsCreator;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesRowsCreator_Factory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesUtils;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesUtils_Factory;
import ru.valvonex.client.tv.ui.components.presenter.common.ShowAllViewPresenter;
import ru.valvonex.client.tv.ui.components.presenter.myivi.WatchLaterViewPresenter;
import ru.valvonex.client.tv.ui.fragment.pages.BasePagesFragment;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.client.uikit.ColumnsCountHelper_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_BlocksRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_BroadcastsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_CategoriesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.di.RepositoriesModule_ProvideNotificationRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvidePersonRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSubscriptionRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideTvChannelsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.PullerPiviRequester_Factory;
import ru.valvonex.modelrepository.rx.BlocksRepository;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.modelrepository.rx.PersonRepository;
import ru.valvonex.modelrepository.rx.TvChannelsRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Entry point of the graph; callers reach it only through builder(), which returns the nested
 * Builder.
 */
@DaggerGenerated
public final class DaggerPagesComponent {
    /**
     * Private so the class serves only as a holder for builder() and the nested types.
     */
    private DaggerPagesComponent() {}

    /**
     * Returns a Builder with no modules set; pagesModule and mainComponent must be supplied before
     * build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder(0);
    }

    /**
     * Each setter rejects null with a NullPointerException from checkNotNull and returns the same
     * builder for chaining; calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private PagesModule pagesModule;

        private RepositoriesModule repositoriesModule;

        private MainComponent mainComponent;

        /**
         * The int argument is not read; it only gives builder() a public constructor with a
         * signature distinct from the private no-argument one.
         */
        public Builder(int ignored) {
            this();
        }

        private Builder() {}

        public Builder pagesModule(PagesModule pagesModule) {
            this.pagesModule = Preconditions.checkNotNull(pagesModule);
            return this;
        }

        public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Each call creates a new PagesComponentImpl, so two build() calls yield two components
         * with separate DoubleCheck caches and therefore two separate PagesPresenter instances.
         */
        public PagesComponent build() {
            if (this.repositoriesModule == null) {
                this.repositoriesModule = new RepositoriesModule();
            }
            // RepositoriesModule was defaulted just above, so only these two checks can fail; each
            // throws IllegalStateException naming the missing class, for example
            // builder().mainComponent(m).build() fails on PagesModule.
            Preconditions.checkBuilderRequirement(pagesModule, PagesModule.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new PagesComponentImpl(repositoriesModule, pagesModule, mainComponent, 0);
        }
    }

    /**
     * Holds one provider per dependency; plain factories are not wrapped in DoubleCheck, so
     * nothing in this component caches their results, while the DoubleCheck fields keep their
     * first value for the component's lifetime.
     */
    public static final class PagesComponentImpl implements PagesComponent {
        private final MainComponent mainComponent;

        private final PagesComponentImpl pagesComponentImpl = this;

        /**
         * Every provider field is assigned once, in initialize or initialize2, and not reassigned;
         * a factory is handed the field's value at construction, so a field read before it is
         * assigned would pass null into that factory.
         */
        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        private Provider<UserController> userControllerProvider;

        private Provider<StringResourceWrapper> stringResourceWrapperProvider;

        private Provider<ICacheManager> cacheManagerProvider;

        private Provider<NotificationsRepository> provideNotificationRepositoryProvider;

        private Provider<AppStatesGraph> appStatesGraphProvider;

        private Provider<Navigator> navigatorProvider;

        private Provider<Rocket> rocketProvider;

        private Provider<SubscriptionController> subscriptionControllerProvider;

        private Provider<UserSettings> userSettingsProvider;

        private Provider<SuperVpkController> superVpkControllerProvider;

        private Provider<MenuInteractor> menuInteractorProvider;

        private Provider<GetMenuUseCase> getMenuUseCaseProvider;

        private Provider<BlocksRepository> blocksRepositoryProvider;

        private Provider<Context> contextProvider;

        private Provider<ColumnsCountHelper> columnsCountHelperProvider;

        private Provider<GetPagesUseCase> getPagesUseCaseProvider;

        private Provider<GetCatalogTabsUseCase> getCatalogTabsUseCaseProvider;

        private Provider<TvChannelsRepository> provideTvChannelsRepositoryProvider;

        private Provider<ContentRepository> provideContentRepositoryImplProvider;

        private Provider<CategoriesRepository> categoriesRepositoryProvider;

        private Provider<PersonRepository> providePersonRepositoryProvider;

        private Provider<DeviceIdProvider> deviceIdProvider;

        private Provider<PreferencesManager> preferencesManagerProvider;

        private Provider<UserRepository> provideUserRepositoryProvider;

        private Provider<BroadcastsRepository> broadcastsRepositoryProvider;

        /**
         * Typed as TimeProvider although filled from MainComponent.serverTimeSynchronizer(); it
         * reaches PagesUseCaseFactory only.
         */
        private Provider<TimeProvider> serverTimeSynchronizerProvider;

        private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

        /**
         * Typed as LandingRepository while built by the subscription repository factory; it is
         * passed to PagesUseCaseFactory in that slot.
         */
        private Provider<LandingRepository> provideSubscriptionRepositoryProvider;

        private Provider<PerfSettingsController> perfSettingsControllerProvider;

        private Provider<PagesUseCaseFactory> pagesUseCaseFactoryProvider;

        private Provider<PagesRowsCreator> pagesRowsCreatorProvider;

        private Provider<ScreenResultProvider> resultProvider;

        private Provider<DialogNavigator> dialogNavigatorProvider;

        private Provider<LongTapGuideController> longTapGuideControllerProvider;

        private Provider<PagesClickHelper> pagesClickHelperProvider;

        /**
         * DoubleCheck-wrapped, so the page type is read from PagesModule once per component and
         * the same value goes to both PagesRocketSender and PagesPresenterImpl.
         */
        private Provider<Integer> providePageTypeProvider;

        private Provider<PagesUtils> pagesUtilsProvider;

        private Provider<PagesRocketSender> pagesRocketSenderProvider;

        private Provider<Integer> providePageIdProvider;

        private Provider<Integer> provideTabIdProvider;

        private Provider<Integer> provideCategoryIdProvider;

        private Provider<String> provideQueryProvider;

        private Provider<Boolean> provideIsVoiceSearchProvider;

        private Provider<PagesPresenterImpl> pagesPresenterImplProvider;

        /**
         * The only binding inject() reads from the provider graph; the other fields exist to feed
         * it.
         */
        private Provider<PagesPresenter> providePagesPresenterProvider;

        /**
         * The int argument is not read; like Builder's, it only separates this public signature
         * from the private constructor.
         */
        public PagesComponentImpl(RepositoriesModule repositoriesModuleParam,
                PagesModule pagesModuleParam, MainComponent mainComponentParam, int ignored) {
            this(repositoriesModuleParam, pagesModuleParam, mainComponentParam);
        }

        private PagesComponentImpl(RepositoriesModule repositoriesModuleParam,
                PagesModule pagesModuleParam, MainComponent mainComponentParam) {
            // Assigned first because inject and the private helper methods read this field; the
            // initialize methods use the parameter instead.
            this.mainComponent = mainComponentParam;
            initialize(repositoriesModuleParam, pagesModuleParam, mainComponentParam);
            // Must run after initialize: for example, pagesUseCaseFactoryProvider reads
            // versionInfoProvider, cacheManager-backed repositories and menuInteractorProvider,
            // all set in the first pass, so swapping the calls would hand those factories null
            // providers.
            initialize2(repositoriesModuleParam, pagesModuleParam, mainComponentParam);
        }

        /**
         * Builds a new ColumnsCountHelper on every call from MainComponent.context();
         * checkNotNullFromComponent throws NullPointerException if the context is null. The graph
         * itself uses columnsCountHelperProvider instead.
         */
        private ColumnsCountHelper columnsCountHelper() {
            return new ColumnsCountHelper(Preconditions.checkNotNullFromComponent(mainComponent.context()));
        }

        @SuppressWarnings("unchecked")
        private void initialize(final RepositoriesModule repositoriesModuleParam,
                final PagesModule pagesModuleParam, final MainComponent mainComponentParam) {
            // The adapters created here hold only the MainComponent reference and look nothing up
            // until get(). The notification repository factory below is raw-cast to Provider,
            // which is why this method suppresses unchecked warnings; its requester chain reads
            // okHttpProvider and preferencesManager through method references that call those
            // MainComponent accessors on each get().
            this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
            this.userControllerProvider = new UserControllerProvider(mainComponentParam);
            this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
            this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
            this.deviceIdProvider = new DeviceIdProviderProvider(mainComponentParam);
            // Depends on the version, user controller and device id providers, so it must stay below them.
            this.provideNotificationRepositoryProvider = (Provider) new RepositoriesModule_ProvideNotificationRepositoryFactory(repositoriesModuleParam, versionInfoProvider,
                    new PullerPiviRequester_Factory(new PiviRetrofitClient_Factory(mainComponentParam::okHttpProvider, mainComponentParam::preferencesManager)),
                    userControllerProvider, deviceIdProvider);
            // These adapters must precede menuInteractorProvider, which captures all of them.
            this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
            this.navigatorProvider = new NavigatorProvider(mainComponentParam);
            this.rocketProvider = new RocketProvider(mainComponentParam);
            this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
            this.userSettingsProvider = new UserSettingsProvider(mainComponentParam);
            this.superVpkControllerProvider = new SuperVpkControllerProvider(mainComponentParam);
            // Needs twelve MainComponent-backed providers. Arguments are positional and must match
            // the order of the MenuInteractor_Factory constructor.
            this.menuInteractorProvider = new MenuInteractor_Factory(versionInfoProvider, userControllerProvider, stringResourceWrapperProvider, mainComponentParam::notificationsController, appStatesGraphProvider, navigatorProvider, rocketProvider, subscriptionControllerProvider, mainComponentParam::userAccountsController, mainComponentParam::userDonorController, userSettingsProvider, superVpkControllerProvider);
            // Neither this nor menuInteractorProvider is DoubleCheck-wrapped, so each get() here
            // asks the interactor factory again; the same menuInteractorProvider is also handed to
            // PagesUseCaseFactory in initialize2.
            this.getMenuUseCaseProvider = new GetMenuUseCase_Factory(menuInteractorProvider);
            this.blocksRepositoryProvider = new RepositoriesModule_BlocksRepositoryFactory(repositoriesModuleParam);
            // Assigned before columnsCountHelperProvider on the next line, which captures it.
            this.contextProvider = new ContextProvider(mainComponentParam);
            this.columnsCountHelperProvider = new ColumnsCountHelper_Factory(contextProvider);
            // Gets the ColumnsCountHelper factory rather than the private columnsCountHelper()
            // method, so the helper it receives is built through contextProvider.
            this.getPagesUseCaseProvider = new GetPagesUseCase_Factory(blocksRepositoryProvider, versionInfoProvider, userControllerProvider, columnsCountHelperProvider);
            this.getCatalogTabsUseCaseProvider = new GetCatalogTabsUseCase_Factory(versionInfoProvider, userControllerProvider, stringResourceWrapperProvider, blocksRepositoryProvider);
            // The repository factories from here on share cacheManagerProvider and
            // versionInfoProvider, both set at the top of this method.
            this.provideTvChannelsRepositoryProvider = new RepositoriesModule_ProvideTvChannelsRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
            this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModuleParam, cacheManagerProvider);
            this.categoriesRepositoryProvider = new RepositoriesModule_CategoriesRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
            this.providePersonRepositoryProvider = new RepositoriesModule_ProvidePersonRepositoryFactory(repositoriesModuleParam, cacheManagerProvider);
            // Set just before the user repository factory that needs it; deviceIdProvider, its
            // other late dependency, was assigned at the top of this method.
            this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
            this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(repositoriesModuleParam, cacheManagerProvider, versionInfoProvider, userControllerProvider, deviceIdProvider, preferencesManagerProvider);
        }

        @SuppressWarnings("unchecked")
        private void initialize2(final RepositoriesModule repositoriesModuleParam,
                final PagesModule pagesModuleParam, final MainComponent mainComponentParam) {
            // Broadcasts, time, build configuration, subscription and perf-settings providers are
            // set first in this pass because pagesUseCaseFactoryProvider below captures them.
            this.broadcastsRepositoryProvider = new RepositoriesModule_BroadcastsRepositoryFactory(repositoriesModuleParam, versionInfoProvider, cacheManagerProvider);
            this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);
            this.appBuildConfigurationProvider = new AppBuildConfigurationProvider(mainComponentParam);
            this.provideSubscriptionRepositoryProvider = new RepositoriesModule_ProvideSubscriptionRepositoryFactory(repositoriesModuleParam, versionInfoProvider);
            this.perfSettingsControllerProvider = new PerfSettingsControllerProvider(mainComponentParam);
            // Takes seventeen providers by position, mixing fields from both passes; reordering
            // any argument would bind a provider to the wrong constructor slot, or fail to compile
            // where the types differ.
            this.pagesUseCaseFactoryProvider = new PagesUseCaseFactory_Factory(versionInfoProvider, provideTvChannelsRepositoryProvider, provideContentRepositoryImplProvider, categoriesRepositoryProvider, providePersonRepositoryProvider, provideUserRepositoryProvider, broadcastsRepositoryProvider, serverTimeSynchronizerProvider, appBuildConfigurationProvider, userControllerProvider, stringResourceWrapperProvider, provideNotificationRepositoryProvider, appStatesGraphProvider, provideSubscriptionRepositoryProvider, subscriptionControllerProvider, menuInteractorProvider, perfSettingsControllerProvider);
            // Shares getMenuUseCaseProvider and columnsCountHelperProvider with the rest of the
            // graph rather than owning separate copies.
            this.pagesRowsCreatorProvider = new PagesRowsCreator_Factory(columnsCountHelperProvider, getMenuUseCaseProvider);
            this.resultProvider = new ResultProviderProvider(mainComponentParam);
            this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
            this.longTapGuideControllerProvider = new LongTapGuideControllerProvider(mainComponentParam);
            // The result, dialog and long-tap providers are assigned just above because this
            // factory captures them.
            this.pagesClickHelperProvider = new PagesClickHelper_Factory(navigatorProvider, resultProvider, appStatesGraphProvider, dialogNavigatorProvider, longTapGuideControllerProvider, subscriptionControllerProvider);
            // DoubleCheck caches the first value the module returns; it must be assigned before
            // pagesRocketSenderProvider, which captures it two lines down.
            this.providePageTypeProvider = DoubleCheck.provider(PagesModule_ProvidePageTypeFactory.create(pagesModuleParam));
            this.pagesUtilsProvider = new PagesUtils_Factory(stringResourceWrapperProvider);
            this.pagesRocketSenderProvider = new PagesRocketSender_Factory(rocketProvider, stringResourceWrapperProvider, providePageTypeProvider, pagesUtilsProvider);
            // Page id, tab id, category id, query and voice-search flag are each read from
            // PagesModule at most once per component, then reused by every presenter get().
            this.providePageIdProvider = DoubleCheck.provider(PagesModule_ProvidePageIdFactory.create(pagesModuleParam));
            this.provideTabIdProvider = DoubleCheck.provider(PagesModule_ProvideTabIdFactory.create(pagesModuleParam));
            this.provideCategoryIdProvider = DoubleCheck.provider(PagesModule_ProvideCategoryIdFactory.create(pagesModuleParam));
            this.provideQueryProvider = DoubleCheck.provider(PagesModule_ProvideQueryFactory.create(pagesModuleParam));
            this.provideIsVoiceSearchProvider = DoubleCheck.provider(PagesModule_ProvideIsVoiceSearchFactory.create(pagesModuleParam));
            // Twenty-one providers by position; page type is passed after tab id here, unlike the
            // field order, so argument order must follow the PagesPresenterImpl_Factory
            // constructor, not the field list.
            this.pagesPresenterImplProvider = new PagesPresenterImpl_Factory(getMenuUseCaseProvider, getPagesUseCaseProvider, getCatalogTabsUseCaseProvider, pagesUseCaseFactoryProvider, pagesRowsCreatorProvider, stringResourceWrapperProvider, pagesClickHelperProvider, resultProvider, navigatorProvider, userControllerProvider, subscriptionControllerProvider, pagesRocketSenderProvider, pagesUtilsProvider, longTapGuideControllerProvider, perfSettingsControllerProvider, providePageIdProvider, provideTabIdProvider, providePageTypeProvider, provideCategoryIdProvider, provideQueryProvider, provideIsVoiceSearchProvider);
            // PagesModule receives pagesPresenterImplProvider, and DoubleCheck caches whatever it
            // returns, so every fragment injected through this component gets the same
            // PagesPresenter.
            this.providePagesPresenterProvider = DoubleCheck.provider(PagesModule_ProvidePagesPresenterFactory.create(pagesModuleParam, pagesPresenterImplProvider));
        }

        /**
         * Fills the fragment's fields in place; the helper's return value is not needed here.
         */
        @Override
        public void inject(BasePagesFragment basePagesFragment) {
            injectBasePagesFragment(basePagesFragment);
        }

        @CanIgnoreReturnValue
        private BasePagesFragment injectBasePagesFragment(BasePagesFragment instance) {
            // Values taken straight from MainComponent fail with NullPointerException if the
            // accessor returns null, before later fields are set.
            instance.mStrings = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
            instance.mTimeProvider = Preconditions.checkNotNullFromComponent(mainComponent.serverTimeSynchronizer());
            // These four helpers are new objects on every injection: injecting two fragments with
            // one component gives two PosterPresenterSelector instances but a single
            // mPagesPresenter.
            instance.mPosterPresenterSelector = posterPresenterSelector();
            instance.mWatchLaterViewPresenter = watchLaterViewPresenter();
            instance.mShowAllViewPresenter = showAllViewPresenter();
            instance.mLoadingPresenterSelector = loadingPresenterSelector();
            // The first get() builds the whole PagesPresenterImpl graph, so a null from any
            // MainComponent accessor used inside it surfaces as an exception here.
            instance.mPagesPresenter = providePagesPresenterProvider.get();
            // The helper is not stored; building it still checks that the context is available
            columnsCountHelper();
            instance.mSubscriptionController = Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
            instance.mLongTapGuideController = Preconditions.checkNotNullFromComponent(mainComponent.longTapGuideController());
            return instance;
        }

        /**
         * Each helper below builds a new instance from MainComponent values on every call and
         * throws NullPointerException if a required value is null.
         */
        private LoadingPresenterSelector loadingPresenterSelector() {
            return new LoadingPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()));
        }

        private PosterPresenterSelector posterPresenterSelector() {
            return new PosterPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController()));
        }

        private ShowAllViewPresenter showAllViewPresenter() {
            return new ShowAllViewPresenter(Preconditions.checkNotNullFromComponent(mainComponent.context()));
        }

        private WatchLaterViewPresenter watchLaterViewPresenter() {
            return new WatchLaterViewPresenter(Preconditions.checkNotNullFromComponent(mainComponent.context()), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController()));
        }

        /**
         * Adapter for the version info runner; it is the most shared leaf, captured by the menu
         * interactor, both page use cases, most repository factories and PagesUseCaseFactory.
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

        /**
         * Adapter captured by the menu interactor, the use cases, the user and notification
         * repositories and the presenter; each get() asks MainComponent again rather than keeping
         * a copy.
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
         * Feeds the menu interactor, catalog tabs, PagesUtils, PagesRocketSender and the
         * presenter; inject reads the same accessor directly instead of through this adapter.
         */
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

        /**
         * Only repository factories use this adapter; each one receives it at construction and
         * calls get() as it needs.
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
         * Captured by the menu interactor, PagesUseCaseFactory and PagesClickHelper.
         */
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

        /**
         * Shared by the menu interactor, PagesClickHelper and the presenter.
         */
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

        /**
         * Used by the menu interactor and PagesRocketSender.
         */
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

        /**
         * Feeds the menu interactor, PagesUseCaseFactory, PagesClickHelper and the presenter;
         * inject and the view helpers call the same accessor directly.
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
         * Used only by the menu interactor.
         */
        public static final class UserSettingsProvider implements Provider<UserSettings> {
            private final MainComponent mainComponent;

            public UserSettingsProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public UserSettings get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.userSettings());
            }
        }

        /**
         * Used only by the menu interactor.
         */
        public static final class SuperVpkControllerProvider implements Provider<SuperVpkController> {
            private final MainComponent mainComponent;

            public SuperVpkControllerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public SuperVpkController get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.superVpkController());
            }
        }

        /**
         * Backs columnsCountHelperProvider; the private helper methods call
         * mainComponent.context() directly instead.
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

        /**
         * Used by the notification and user repository factories.
         */
        public static final class DeviceIdProviderProvider implements Provider<DeviceIdProvider> {
            private final MainComponent mainComponent;

            public DeviceIdProviderProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public DeviceIdProvider get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.deviceIdProvider());
            }
        }

        /**
         * Used by the user repository factory; the notification requester chain reads
         * preferencesManager through a method reference instead.
         */
        public static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
            private final MainComponent mainComponent;

            public PreferencesManagerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public PreferencesManager get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager());
            }
        }

        /**
         * Exposes serverTimeSynchronizer() under the TimeProvider type that PagesUseCaseFactory
         * expects.
         */
        public static final class ServerTimeSynchronizerProvider implements Provider<TimeProvider> {
            private final MainComponent mainComponent;

            public ServerTimeSynchronizerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public TimeProvider get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.serverTimeSynchronizer());
            }
        }

        /**
         * Used only by PagesUseCaseFactory.
         */
        public static final class AppBuildConfigurationProvider implements Provider<AppBuildConfiguration> {
            private final MainComponent mainComponent;

            public AppBuildConfigurationProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public AppBuildConfiguration get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration());
            }
        }

        /**
         * Shared by PagesUseCaseFactory and the presenter.
         */
        public static final class PerfSettingsControllerProvider implements Provider<PerfSettingsController> {
            private final MainComponent mainComponent;

            public PerfSettingsControllerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public PerfSettingsController get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.perfSettingsController());
            }
        }

        /**
         * Shared by PagesClickHelper and the presenter, so both obtain screen results from the
         * same MainComponent accessor.
         */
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

        /**
         * Used only by PagesClickHelper.
         */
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
         * Feeds PagesClickHelper and the presenter; inject sets the fragment's
         * mLongTapGuideController from the same accessor directly.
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
