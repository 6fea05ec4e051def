/*
 * Assembles, with Dagger's generated wiring, the objects the movie detail screen needs and injects
 * them into a MovieDetailFragment. The Builder collects two optional modules and a required
 * MainComponent, and build() passes them to MovieDetailComponentImpl. That constructor wires a
 * fixed graph of Provider fields in two passes: small adapter classes forward single accessors of
 * the main component with a null check, and use case, repository and helper factories are built on
 * top of those adapters. inject() then fills the fragment's fields, taking the presenter from the
 * one memoized provider and the rest from fresh helper objects or directly from the main
 * component.
 */
package ru.valvonex.client.tv.di.detail;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.GetVideoDescriptorInteractor;
import ru.valvonex.client.appcore.interactor.GetVideoDescriptorInteractor_Factory;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.tv.domain.usecase.detail.CancelPreorderUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.CancelPreorderUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetCompilationSeasonContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetCompilationSeasonContentUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentCollectionsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentCollectionsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentCreatorsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentCreatorsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentRecommendationsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentRecommendationsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetPaymentExplanationUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetPaymentExplanationUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenter;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailRocketSender;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailRocketSender_Factory;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailsHelper;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailsHelper_Factory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper_Factory;
import ru.valvonex.client.tv.ui.fragment.moviedetail.MovieDetailFragment;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.tv.ui.utils.PaymentExplanationTipGuideController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_CompilationsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideMovieDetailsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSubscriptionRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideVideoDescriptorRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.modelrepository.rx.VideoDescriptorRepository;
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepository;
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
 * Holds no state itself. The private constructor leaves builder() as the only way in, and each
 * build() call yields an independent component with its own provider graph, so presenters are
 * never shared between two components.
 */
@DaggerGenerated
public final class DaggerMovieDetailComponent {
    private DaggerMovieDetailComponent() {
    }

    /**
     * Returns a new Builder on every call, so configuring one builder has no effect on another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters may be called in any order and more than once. Each one overwrites its field, so the
     * last non-null value wins, and nothing is validated until build() runs.
     */
    public static final class Builder {
        private MovieDetailModule movieDetailModule;

        private MainComponent mainComponent;

        private RepositoriesModule repositoriesModule;

        private Builder() {
        }

        /**
         * Creates default modules with their no-argument constructors only for modules left unset,
         * then throws through checkBuilderRequirement if mainComponent was never supplied, because
         * every adapter reads from it. Calling build() twice on one builder gives two components
         * that reuse the same module objects, since the defaults are stored back into the fields,
         * but have separate provider graphs and therefore separate presenters.
         */
        public MovieDetailComponent build() {
            if (movieDetailModule == null) {
                movieDetailModule = new MovieDetailModule();
            }
            if (repositoriesModule == null) {
                repositoriesModule = new RepositoriesModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new MovieDetailComponentImpl(repositoriesModule, movieDetailModule, mainComponent);
        }

        /**
         * A null argument throws here at once rather than falling back to the default at build
         * time; to get the default module, leave this setter uncalled.
         */
        public Builder movieDetailModule(MovieDetailModule movieDetailModule) {
            this.movieDetailModule = Preconditions.checkNotNull(movieDetailModule);
            return this;
        }

        /**
         * The only mandatory input. A null argument is rejected here, and never calling this
         * setter makes build() throw instead.
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Same null rule as the other setters. The instance given here is passed to every
         * RepositoriesModule factory in both wiring passes, so one module object backs all
         * repositories of this component.
         */
        public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }
    }

    /**
     * Each Provider field below either adapts one MainComponent accessor or wraps a factory built
     * from other fields. Only the two private initialize passes, run from the constructor, assign
     * them, so the graph is fixed once construction returns.
     */
    public static final class MovieDetailComponentImpl implements MovieDetailComponent {
        private final MovieDetailComponentImpl movieDetailComponentImpl = this;

        private Provider<ICacheManager> cacheManagerProvider;

        private Provider<MovieDetailsRepository> provideMovieDetailsRepositoryProvider;

        private Provider<VersionInfoProvider.Runner> versionInfoProvider;

        private Provider<GetContentCreatorsUseCase> getContentCreatorsUseCaseProvider;

        private Provider<GetContentCollectionsUseCase> getContentCollectionsUseCaseProvider;

        private Provider<GetContentRecommendationsUseCase> getContentRecommendationsUseCaseProvider;

        private Provider<CompilationsRepository> compilationsRepositoryProvider;

        private Provider<GetCompilationSeasonContentUseCase> getCompilationSeasonContentUseCaseProvider;

        private Provider<ChangeContentQueueStatusUseCase> changeContentQueueStatusUseCaseProvider;

        /**
         * Typed as LandingRepository but named after the module's subscription repository method;
         * GetVideoForPlayUseCase is its only consumer in this component.
         */
        private Provider<LandingRepository> provideSubscriptionRepositoryProvider;

        private Provider<SubscriptionController> subscriptionControllerProvider;

        private Provider<StringResourceWrapper> stringResourceWrapperProvider;

        private Provider<MovieDetailsHelper> movieDetailsHelperProvider;

        private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

        private Provider<PreferencesManager> preferencesManagerProvider;

        private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

        private Provider<HomerPiviRequester> homerPiviRequesterProvider;

        private Provider<ProfitPiviRequester> profitPiviRequesterProvider;

        private Provider<BillingRepository> provideBillingRepositoryProvider;

        private Provider<GetVideoForPlayUseCase> getVideoForPlayUseCaseProvider;

        private Provider<CancelPreorderUseCase> cancelPreorderUseCaseProvider;

        private Provider<VideoDescriptorRepository> provideVideoDescriptorRepositoryProvider;

        private Provider<GetVideoDescriptorInteractor> getVideoDescriptorInteractorProvider;

        private Provider<UserController> userControllerProvider;

        private Provider<Navigator> navigatorProvider;

        private Provider<GetContentUseCase> getContentUseCaseProvider;

        private Provider<ResourcesWrapper> resourcesWrapperProvider;

        private Provider<Rocket> rocketProvider;

        private Provider<MovieDetailRocketSender> movieDetailRocketSenderProvider;

        private Provider<Context> contextProvider;

        private Provider<EmbeddedPlayer> embeddedPlayerProvider;

        private Provider<ScreenResultProvider> resultProvider;

        private Provider<AppStatesGraph> appStatesGraphProvider;

        private Provider<DialogNavigator> dialogNavigatorProvider;

        private Provider<LongTapGuideController> longTapGuideControllerProvider;

        private Provider<PagesClickHelper> pagesClickHelperProvider;

        private Provider<PaymentExplanationTipGuideController> paymentExplanationTipGuideControllerProvider;

        private Provider<DeviceIdProvider> deviceIdProvider;

        private Provider<UserRepository> provideUserRepositoryProvider;

        private Provider<TimeProvider> serverTimeSynchronizerProvider;

        private Provider<GetPaymentExplanationUseCase> getPaymentExplanationUseCaseProvider;

        /**
         * Unscoped factory for the concrete presenter. It is read only through
         * provideMovieDetailPresenterProvider, so the fragment gets the module's result typed as
         * the MovieDetailPresenter interface, never this provider directly.
         */
        private Provider<MovieDetailPresenterImpl> movieDetailPresenterImplProvider;

        /**
         * The only provider wrapped in DoubleCheck, which makes the presenter binding the single
         * object this component caches.
         */
        private Provider<MovieDetailPresenter> provideMovieDetailPresenterProvider;

        /**
         * Kept after construction because the per-injection helpers and injectMovieDetailFragment
         * query the main component directly instead of going through the adapter providers.
         */
        private final MainComponent mainComponent;

        /**
         * The two passes must run in this order. initialize2 hands factories fields that only
         * initialize assigns, such as provideMovieDetailsRepositoryProvider, versionInfoProvider
         * and navigatorProvider. Java passes a field's current value at the call, so swapping the
         * calls would give those factories null providers.
         */
        private MovieDetailComponentImpl(RepositoriesModule repositoriesModuleParam,
                MovieDetailModule movieDetailModuleParam, MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            initialize(repositoriesModuleParam, movieDetailModuleParam, mainComponentParam);
            initialize2(repositoriesModuleParam, movieDetailModuleParam, mainComponentParam);
        }

        /**
         * Builds a new helper from the main component's Context on every call, so each injected
         * fragment gets its own instance. A null Context throws before the constructor runs.
         */
        private ColumnsCountHelper columnsCountHelper() {
            Context context = mainComponent.context();
            Preconditions.checkNotNullFromComponent(context);
            return new ColumnsCountHelper(context);
        }

        /**
         * Follows the same pattern as columnsCountHelper: it is unscoped, rebuilt for each
         * injection, and takes only the Context.
         */
        private LoadingPresenterSelector loadingPresenterSelector() {
            Context context = mainComponent.context();
            Preconditions.checkNotNullFromComponent(context);
            return new LoadingPresenterSelector(context);
        }

        /**
         * Reads three dependencies straight from the main component and checks each for null in
         * turn, so the first missing one throws and the later accessors are never called. It calls
         * the same accessors as the StringResourceWrapperProvider and
         * SubscriptionControllerProvider adapters but bypasses them.
         */
        private PosterPresenterSelector posterPresenterSelector() {
            Context context = mainComponent.context();
            Preconditions.checkNotNullFromComponent(context);
            StringResourceWrapper stringResourceWrapper = mainComponent.stringResourceWrapper();
            Preconditions.checkNotNullFromComponent(stringResourceWrapper);
            SubscriptionController subscriptionController = mainComponent.subscriptionController();
            Preconditions.checkNotNullFromComponent(subscriptionController);
            return new PosterPresenterSelector(context, stringResourceWrapper, subscriptionController);
        }

        /**
         * First wiring pass. Each statement may rely only on fields assigned above it.
         * cacheManagerProvider and versionInfoProvider come first because the repository and use
         * case factories take them, and piviRetrofitClientProvider must exist before the three
         * requester factories that share it.
         */
        private void initialize(final RepositoriesModule repositoriesModuleParam,
                final MovieDetailModule movieDetailModuleParam,
                final MainComponent mainComponentParam) {
            this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
            // Most detail use cases in both passes take this repository provider, and the
            // compilations repository is built on top of it.
            this.provideMovieDetailsRepositoryProvider = new RepositoriesModule_ProvideMovieDetailsRepositoryFactory(repositoriesModuleParam, cacheManagerProvider);
            this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
            this.getContentCreatorsUseCaseProvider = GetContentCreatorsUseCase_Factory.create(provideMovieDetailsRepositoryProvider, versionInfoProvider);
            this.getContentCollectionsUseCaseProvider = GetContentCollectionsUseCase_Factory.create(provideMovieDetailsRepositoryProvider, versionInfoProvider);
            this.getContentRecommendationsUseCaseProvider = new GetContentRecommendationsUseCase_Factory(provideMovieDetailsRepositoryProvider, versionInfoProvider);
            // The compilations repository is derived from the movie details repository rather than
            // from the cache manager, so this assignment has to follow that repository's.
            this.compilationsRepositoryProvider = new RepositoriesModule_CompilationsRepositoryFactory(repositoriesModuleParam, provideMovieDetailsRepositoryProvider);
            this.getCompilationSeasonContentUseCaseProvider = GetCompilationSeasonContentUseCase_Factory.create(compilationsRepositoryProvider, versionInfoProvider);
            this.changeContentQueueStatusUseCaseProvider = ChangeContentQueueStatusUseCase_Factory.create(provideMovieDetailsRepositoryProvider, versionInfoProvider);
            this.provideSubscriptionRepositoryProvider = new RepositoriesModule_ProvideSubscriptionRepositoryFactory(repositoriesModuleParam, versionInfoProvider);
            this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
            this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
            // The adapters passed here hold only the main component reference, so nothing is
            // fetched from it yet. Its accessors run each time get() is called on these providers.
            this.movieDetailsHelperProvider = MovieDetailsHelper_Factory.create(subscriptionControllerProvider, stringResourceWrapperProvider);
            this.okHttpProvider = new OkHttpProviderProvider(mainComponentParam);
            this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
            // One retrofit client provider is shared by the Homer, Profit and Hermes requester
            // factories. It is built from the OkHttp and preferences adapters, which are assigned
            // just before it.
            this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(okHttpProvider, preferencesManagerProvider);
            this.homerPiviRequesterProvider = new HomerPiviRequester_Factory(piviRetrofitClientProvider);
            this.profitPiviRequesterProvider = new ProfitPiviRequester_Factory(piviRetrofitClientProvider);
            // The Hermes requester factory is created inline and kept in no field because nothing
            // else here uses it. The two stored requester providers likewise feed only this
            // billing repository.
            this.provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModuleParam, cacheManagerProvider, versionInfoProvider, homerPiviRequesterProvider, profitPiviRequesterProvider,
                new HermesPiviRequester_Factory(piviRetrofitClientProvider));
            // Needs version info, the movie details, subscription and billing repositories and the
            // details helper, so it can only be assigned after all of them in this pass.
            this.getVideoForPlayUseCaseProvider = GetVideoForPlayUseCase_Factory.create(versionInfoProvider, provideMovieDetailsRepositoryProvider, provideSubscriptionRepositoryProvider, movieDetailsHelperProvider, provideBillingRepositoryProvider);
            this.cancelPreorderUseCaseProvider = CancelPreorderUseCase_Factory.create(provideMovieDetailsRepositoryProvider, versionInfoProvider);
            // Depends only on preferences, not on the cache manager, and
            // GetVideoDescriptorInteractor on the next line is its only consumer here.
            this.provideVideoDescriptorRepositoryProvider = new RepositoriesModule_ProvideVideoDescriptorRepositoryFactory(repositoriesModuleParam, preferencesManagerProvider);
            this.getVideoDescriptorInteractorProvider = new GetVideoDescriptorInteractor_Factory(versionInfoProvider, provideVideoDescriptorRepositoryProvider);
            // These two adapters are set in the first pass but consumed only in the second, by the
            // user repository, the pages click helper and the presenter factory.
            this.userControllerProvider = new UserControllerProvider(mainComponentParam);
            this.navigatorProvider = new NavigatorProvider(mainComponentParam);
        }

        /**
         * Second wiring pass, continuing from the fields initialize set. It ends with the two
         * presenter providers, which draw on fields from both passes and so must come last.
         */
        private void initialize2(final RepositoriesModule repositoriesModuleParam,
                final MovieDetailModule movieDetailModuleParam,
                final MainComponent mainComponentParam) {
            this.getContentUseCaseProvider = GetContentUseCase_Factory.create(provideMovieDetailsRepositoryProvider, versionInfoProvider);
            this.resourcesWrapperProvider = new ResourcesWrapperProvider(mainComponentParam);
            this.rocketProvider = new RocketProvider(mainComponentParam);
            // The same rocketProvider is also handed to the payment explanation use case and
            // directly to the presenter, so all three reach one main component accessor.
            this.movieDetailRocketSenderProvider = MovieDetailRocketSender_Factory.create(rocketProvider, stringResourceWrapperProvider);
            this.contextProvider = new ContextProvider(mainComponentParam);
            this.embeddedPlayerProvider = new EmbeddedPlayerProvider(mainComponentParam);
            this.resultProvider = new ResultProviderProvider(mainComponentParam);
            this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
            this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
            // Goes to both the pages click helper and the presenter factory. The fragment's own
            // field is filled separately, straight from the main component during injection.
            this.longTapGuideControllerProvider = new LongTapGuideControllerProvider(mainComponentParam);
            this.pagesClickHelperProvider = PagesClickHelper_Factory.create(navigatorProvider, resultProvider, appStatesGraphProvider, dialogNavigatorProvider, longTapGuideControllerProvider, subscriptionControllerProvider);
            this.paymentExplanationTipGuideControllerProvider = new PaymentExplanationTipGuideControllerProvider(mainComponentParam);
            this.deviceIdProvider = new DeviceIdProviderProvider(mainComponentParam);
            // Built from the module and five providers from both passes: cache, version info, user
            // controller and preferences from initialize, and the device id adapter assigned just
            // above.
            this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(repositoriesModuleParam, cacheManagerProvider, versionInfoProvider, userControllerProvider, deviceIdProvider, preferencesManagerProvider);
            this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);
            // Must follow provideUserRepositoryProvider and serverTimeSynchronizerProvider, the
            // two inputs assigned immediately before it. The remaining five inputs come from the
            // first pass or from rocketProvider.
            this.getPaymentExplanationUseCaseProvider = GetPaymentExplanationUseCase_Factory.create(versionInfoProvider, provideUserRepositoryProvider, preferencesManagerProvider, serverTimeSynchronizerProvider, subscriptionControllerProvider, stringResourceWrapperProvider, rocketProvider);
            // Receives the providers wired above, not instances, in the positional order the
            // factory's create method declares. A change to the presenter's dependencies has to be
            // matched here, argument for argument.
            this.movieDetailPresenterImplProvider = MovieDetailPresenterImpl_Factory.create(getContentCreatorsUseCaseProvider, getContentCollectionsUseCaseProvider, getContentRecommendationsUseCaseProvider, getCompilationSeasonContentUseCaseProvider, changeContentQueueStatusUseCaseProvider, getVideoForPlayUseCaseProvider, cancelPreorderUseCaseProvider, getVideoDescriptorInteractorProvider, userControllerProvider, subscriptionControllerProvider, navigatorProvider, getContentUseCaseProvider, resourcesWrapperProvider, stringResourceWrapperProvider, movieDetailRocketSenderProvider, contextProvider, embeddedPlayerProvider, movieDetailsHelperProvider, pagesClickHelperProvider, longTapGuideControllerProvider, paymentExplanationTipGuideControllerProvider, rocketProvider, getPaymentExplanationUseCaseProvider, deviceIdProvider);
            // Memoizes the module's presenter binding for the life of this component. The first
            // get() runs the module factory built from movieDetailModuleParam and the impl
            // provider, and every later get() returns that same object, so re-injecting a
            // recreated fragment with this component keeps the earlier presenter.
            this.provideMovieDetailPresenterProvider = DoubleCheck.provider(MovieDetailModule_ProvideMovieDetailPresenterFactory.create(movieDetailModuleParam, movieDetailPresenterImplProvider));
        }

        /**
         * Entry point for the fragment. It delegates to the private helper and drops that helper's
         * return value, which the CanIgnoreReturnValue annotation allows.
         */
        @Override
        public void inject(MovieDetailFragment movieDetailFragment) {
            injectMovieDetailFragment(movieDetailFragment);
        }

        /**
         * Writes the fragment's fields directly, so they must be public for this class in another
         * package to assign them. The presenter is set first. The selectors and column helper are
         * new objects on every call, while the remaining values are whatever the main component
         * accessors return.
         */
        @CanIgnoreReturnValue
        private MovieDetailFragment injectMovieDetailFragment(
                MovieDetailFragment instance) {
            instance.mPresenter = provideMovieDetailPresenterProvider.get();
            // checkNotNullFromComponent throws a NullPointerException before the field is
            // assigned, so a failure leaves the earlier fields set and the later ones untouched.
            StringResourceWrapper stringResourceWrapper = mainComponent.stringResourceWrapper();
            Preconditions.checkNotNullFromComponent(stringResourceWrapper);
            instance.mStrings = stringResourceWrapper;
            instance.mPosterPresenterSelector = posterPresenterSelector();
            instance.mLoadingPresenterSelector = loadingPresenterSelector();
            instance.mColumnsHelper = columnsCountHelper();
            LongTapGuideController longTapGuideController = mainComponent.longTapGuideController();
            Preconditions.checkNotNullFromComponent(longTapGuideController);
            instance.mLongTapGuideController = longTapGuideController;
            // The fragment's other injected fields come straight from the main component too.
            PaymentExplanationTipGuideController paymentExplanationTipGuideController = mainComponent.paymentExplanationTipGuideController();
            Preconditions.checkNotNullFromComponent(paymentExplanationTipGuideController);
            instance.mPaymentExplanationTipGuideController = paymentExplanationTipGuideController;
            TimeProvider timeProvider = mainComponent.serverTimeSynchronizer();
            Preconditions.checkNotNullFromComponent(timeProvider);
            instance.mTime = timeProvider;
            // No adapter provider exists for DrawableResourceWrapper because none of the factories
            // take it; it is read only here.
            DrawableResourceWrapper drawableResourceWrapper = mainComponent.drawableWrapper();
            Preconditions.checkNotNullFromComponent(drawableResourceWrapper);
            instance.mDrawables = drawableResourceWrapper;
            // Returned only for chaining; inject ignores it.
            return instance;
        }

        /**
         * Turns a main component accessor into a Provider so factories can depend on it. It caches
         * nothing, so every get() asks the main component again and throws if the result is null.
         * This one feeds the movie details, billing and user repository factories.
         */
        public static final class CacheManagerProvider implements Provider<ICacheManager> {
            private final MainComponent mainComponent;

            public CacheManagerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public ICacheManager get() {
                ICacheManager instance = mainComponent.cacheManager();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Every use case factory in this component takes this adapter, as do the video descriptor
         * interactor and the billing, subscription and user repository factories.
         */
        public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
            private final MainComponent mainComponent;

            public VersionInfoProviderProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public VersionInfoProvider.Runner get() {
                VersionInfoProvider.Runner instance = mainComponent.versionInfoProvider();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Used by the details helper, pages click helper, payment explanation use case and
         * presenter factories; posterPresenterSelector reads the same accessor without going
         * through this adapter.
         */
        public static final class SubscriptionControllerProvider implements Provider<SubscriptionController> {
            private final MainComponent mainComponent;

            public SubscriptionControllerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public SubscriptionController get() {
                SubscriptionController instance = mainComponent.subscriptionController();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Feeds the details helper, rocket sender, payment explanation use case and presenter
         * factories. Injection reads the strings for the fragment directly instead.
         */
        public static final class StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
            private final MainComponent mainComponent;

            public StringResourceWrapperProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public StringResourceWrapper get() {
                StringResourceWrapper instance = mainComponent.stringResourceWrapper();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Consumed only by the retrofit client factory.
         */
        public static final class OkHttpProviderProvider implements Provider<OkHttpHolder.OkHttpProvider> {
            private final MainComponent mainComponent;

            public OkHttpProviderProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public OkHttpHolder.OkHttpProvider get() {
                OkHttpHolder.OkHttpProvider instance = mainComponent.okHttpProvider();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Consumed by the retrofit client, video descriptor repository, user repository and
         * payment explanation factories, making it one of the most widely shared adapters here.
         */
        public static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
            private final MainComponent mainComponent;

            public PreferencesManagerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public PreferencesManager get() {
                PreferencesManager instance = mainComponent.preferencesManager();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        public static final class UserControllerProvider implements Provider<UserController> {
            private final MainComponent mainComponent;

            public UserControllerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public UserController get() {
                UserController instance = mainComponent.userController();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        public static final class NavigatorProvider implements Provider<Navigator> {
            private final MainComponent mainComponent;

            public NavigatorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Navigator get() {
                Navigator instance = mainComponent.navigator();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Consumed only by the presenter factory.
         */
        public static final class ResourcesWrapperProvider implements Provider<ResourcesWrapper> {
            private final MainComponent mainComponent;

            public ResourcesWrapperProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public ResourcesWrapper get() {
                ResourcesWrapper instance = mainComponent.resourcesWrapper();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        public static final class RocketProvider implements Provider<Rocket> {
            private final MainComponent mainComponent;

            public RocketProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Rocket get() {
                Rocket instance = mainComponent.rocket();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Used only by the presenter factory. The three view helpers above call
         * mainComponent.context() themselves instead.
         */
        public static final class ContextProvider implements Provider<Context> {
            private final MainComponent mainComponent;

            public ContextProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Context get() {
                Context instance = mainComponent.context();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Unlike the other adapters, get() returns the main component's value without a null
         * check. A null player is therefore handed on as null to whoever called get(), instead of
         * throwing here.
         */
        public static final class EmbeddedPlayerProvider implements Provider<EmbeddedPlayer> {
            private final MainComponent mainComponent;

            public EmbeddedPlayerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public EmbeddedPlayer get() {
                return mainComponent.embeddedPlayer();
            }
        }

        /**
         * Consumed only by the pages click helper factory.
         */
        public static final class ResultProviderProvider implements Provider<ScreenResultProvider> {
            private final MainComponent mainComponent;

            public ResultProviderProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public ScreenResultProvider get() {
                ScreenResultProvider instance = mainComponent.resultProvider();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Consumed only by the pages click helper factory.
         */
        public static final class AppStatesGraphProvider implements Provider<AppStatesGraph> {
            private final MainComponent mainComponent;

            public AppStatesGraphProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public AppStatesGraph get() {
                AppStatesGraph instance = mainComponent.appStatesGraph();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Consumed only by the pages click helper factory.
         */
        public static final class DialogNavigatorProvider implements Provider<DialogNavigator> {
            private final MainComponent mainComponent;

            public DialogNavigatorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public DialogNavigator get() {
                DialogNavigator instance = mainComponent.dialogNavigator();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        public static final class LongTapGuideControllerProvider implements Provider<LongTapGuideController> {
            private final MainComponent mainComponent;

            public LongTapGuideControllerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public LongTapGuideController get() {
                LongTapGuideController instance = mainComponent.longTapGuideController();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Passed only to the presenter factory. Injection sets the fragment's matching field from
         * the main component directly, not through this adapter.
         */
        public static final class PaymentExplanationTipGuideControllerProvider implements Provider<PaymentExplanationTipGuideController> {
            private final MainComponent mainComponent;

            public PaymentExplanationTipGuideControllerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public PaymentExplanationTipGuideController get() {
                PaymentExplanationTipGuideController instance = mainComponent.paymentExplanationTipGuideController();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Shared by the user repository and presenter factories.
         */
        public static final class DeviceIdProviderProvider implements Provider<DeviceIdProvider> {
            private final MainComponent mainComponent;

            public DeviceIdProviderProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public DeviceIdProvider get() {
                DeviceIdProvider instance = mainComponent.deviceIdProvider();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }

        /**
         * Named after the main component's serverTimeSynchronizer accessor but typed as
         * TimeProvider. Only the payment explanation use case takes it, while the fragment's time
         * field is read directly during injection.
         */
        public static final class ServerTimeSynchronizerProvider implements Provider<TimeProvider> {
            private final MainComponent mainComponent;

            public ServerTimeSynchronizerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public TimeProvider get() {
                TimeProvider instance = mainComponent.serverTimeSynchronizer();
                Preconditions.checkNotNullFromComponent(instance);
                return instance;
            }
        }
    }
}
