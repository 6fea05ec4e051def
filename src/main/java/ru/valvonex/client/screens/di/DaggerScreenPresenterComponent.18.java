package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.appcore.interactor.ApprovalGdprInteractor;
import ru.valvonex.client.appcore.interactor.ApprovalGdprInteractor_Factory;
import ru.valvonex.client.appcore.interactor.GetVideoDescriptorInteractor;
import ru.valvonex.client.appcore.interactor.GetVideoDescriptorInteractor_Factory;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor;
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor_Factory;
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor;
import ru.valvonex.client.screens.interactor.InformerInteractor;
import ru.valvonex.client.screens.interactor.InformerInteractor_Factory;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;
import ru.valvonex.client.screens.repository.CompilationWatchTimeRepository;
import ru.valvonex.client.screens.repository.CompilationWatchTimeRepository_Factory;
import ru.valvonex.client.screens.repository.VideoWatchTimeRepository;
import ru.valvonex.client.screens.repository.VideoWatchTimeRepository_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.RecommendationsRequestInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.RecommendationsRequestInteractor_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CreatorsRequestRepository;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CreatorsRequestRepository_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.repository.RecommendationsRequestRepository;
import ru.valvonex.client.screensimpl.fadedcontent.repository.RecommendationsRequestRepository_Factory;
import ru.valvonex.client.screensimpl.fadedcontent.repository.VideoInfoRepository;
import ru.valvonex.client.screensimpl.fadedcontent.repository.VideoInfoRepository_Factory;
import ru.valvonex.client.screensimpl.gdpragreement.GdprAgreementScreenPresenter;
import ru.valvonex.client.screensimpl.gdpragreement.GdprAgreementScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprAgreementNavigationInteractor;
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprRocketInteractor;
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.profileonboarding.ProfileOnBoardingScreenPresenter;
import ru.valvonex.client.screensimpl.profileonboarding.ProfileOnBoardingScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.OnBoardingLikeInteractor;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.OnBoardingLikeInteractor_Factory;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.OnBoardingRecommendationsInteractor;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.OnBoardingRecommendationsInteractor_Factory;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.ProfileOnBoardingNavigationInteractor;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.ProfileOnBoardingNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.ProfileOnBoardingRocketInteractor;
import ru.valvonex.client.screensimpl.profileonboarding.interactor.ProfileOnBoardingRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.profileonboarding.repository.OnBoardingRecommendationsRepository;
import ru.valvonex.client.screensimpl.profileonboarding.repository.OnBoardingRecommendationsRepository_Factory;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingPresenter;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingPresenter_Factory;
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor;
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingRocketInteractor;
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideVideoDescriptorRepositoryFactory;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.ProfilesRepository;
import ru.valvonex.modelrepository.rx.VideoDescriptorRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Outer holder for the screen presenter component; all provider state lives in the nested
 * implementation class.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerScreenPresenterComponent {
  // Each field holds the provider for one binding and stays null until its assignment runs. A
  // factory keeps the provider references it is given, so a provider passed in while its field is
  // still null stays null inside that factory and only fails when get() is later called.
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * Fields are listed by name, not by dependency. The order that matters is the assignment order
     * inside the initialize method.
     */
    private Provider<AliveRunner> aliveRunnerProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<ApprovalGdprInteractor> approvalGdprInteractorProvider;

    private Provider<Auth> authProvider;

    private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider;

    private Provider<CompilationWatchTimeRepository> compilationWatchTimeRepositoryProvider;

    private Provider<ContentCardInteractor> contentCardInteractorProvider;

    private Provider<ContentNavigationInteractor> contentNavigationInteractorProvider;

    private Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider;

    private Provider<ContentWatchTimeInteractor> contentWatchTimeInteractorProvider;

    private Provider<CreatorsRequestInteractor> creatorsRequestInteractorProvider;

    private Provider<CreatorsRequestRepository> creatorsRequestRepositoryProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<DownloadStorageHandler> downloadStorageProvider;

    private Provider<GdprAgreementNavigationInteractor> gdprAgreementNavigationInteractorProvider;

    private Provider<GdprAgreementScreenPresenter> gdprAgreementScreenPresenterProvider;

    private Provider<GdprRocketInteractor> gdprRocketInteractorProvider;

    private Provider<GetSerialEpisodesInteractor> getSerialEpisodesInteractorProvider;

    private Provider<GetVideoDescriptorInteractor> getVideoDescriptorInteractorProvider;

    private Provider<InformerInteractor> informerInteractorProvider;

    private Provider<UiKitLoaderController> loaderControllerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<OnBoardingLikeInteractor> onBoardingLikeInteractorProvider;

    private Provider<OnBoardingRecommendationsInteractor> onBoardingRecommendationsInteractorProvider;

    private Provider<OnBoardingRecommendationsRepository> onBoardingRecommendationsRepositoryProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<Prefetcher> prefetcherProvider;

    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    private Provider<ProfileOnBoardingNavigationInteractor> profileOnBoardingNavigationInteractorProvider;

    private Provider<ProfileOnBoardingRocketInteractor> profileOnBoardingRocketInteractorProvider;

    private Provider<ProfileOnBoardingScreenPresenter> profileOnBoardingScreenPresenterProvider;

    private Provider<ProfilesInteractor> profilesInteractorProvider;

    private Provider<ProfilesRepository> profilesRepositoryFlowProvider;

    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<ru.valvonex.modelrepository.rx.LandingRepository> provideSubscriptionRepositoryProvider;

    private Provider<ru.valvonex.modelrepository.rx.UserRepository> provideUserRepositoryProvider;

    private Provider<VideoDescriptorRepository> provideVideoDescriptorRepositoryProvider;

    private Provider<RecommendationsRequestInteractor> recommendationsRequestInteractorProvider;

    private Provider<RecommendationsRequestRepository> recommendationsRequestRepositoryProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<ConnectionAwareResultRetrier> retrierProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<UserSettings> userSettingsProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<VideoInfoRepository> videoInfoRepositoryProvider;

    private Provider<VideoWatchTimeRepository> videoWatchTimeRepositoryProvider;

    private Provider<WhoIsWatchingNavigationInteractor> whoIsWatchingNavigationInteractorProvider;

    private Provider<WhoIsWatchingPresenter> whoIsWatchingPresenterProvider;

    private Provider<WhoIsWatchingRocketInteractor> whoIsWatchingRocketInteractorProvider;

    // Builds the gdpr, profile onboarding, who-is-watching and content card providers.
    private void initialize22(final RepositoriesModule repositoriesModule,
        final LongClickOnBoardingModule longClickOnBoardingModule,
        final MainComponent mainComponent) {
      // Unscoped, so every get() builds a new ApprovalGdprInteractor. It must be assigned before
      // the presenter factory below captures it. Fields read in this method but not assigned here,
      // such as screenResultProvider, rocketProvider or versionInfoProvider, must already be set
      // when the method runs.
      this.approvalGdprInteractorProvider = new ApprovalGdprInteractor_Factory(provideUserRepositoryProvider, aliveRunnerProvider, retrierProvider, versionInfoProvider);
      // DoubleCheck.provider creates the instance on the first get() and returns that same
      // instance afterwards, with locking so that concurrent first calls still share one object.
      // The cache sits in this field, so there is one instance per component object.
      this.gdprRocketInteractorProvider = DoubleCheck.provider(new GdprRocketInteractor_Factory(rocketProvider));
      // Scoped, so every request through this component gets the same
      // GdprAgreementScreenPresenter. Its unscoped approval interactor is therefore resolved only
      // once for it.
      this.gdprAgreementScreenPresenterProvider = DoubleCheck.provider(new GdprAgreementScreenPresenter_Factory(screenResultProvider, navigatorProvider, presenterErrorHandlerProvider, gdprAgreementNavigationInteractorProvider, approvalGdprInteractorProvider, gdprRocketInteractorProvider, appStatesGraphProvider, userControllerProvider));
      this.profileOnBoardingNavigationInteractorProvider = DoubleCheck.provider(new ProfileOnBoardingNavigationInteractor_Factory(navigatorProvider));
      this.profileOnBoardingRocketInteractorProvider = DoubleCheck.provider(new ProfileOnBoardingRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Unscoped repository. The scoped recommendations interactor below keeps the single instance
      // it receives on first creation, while any other consumer would get a fresh one.
      this.onBoardingRecommendationsRepositoryProvider = new OnBoardingRecommendationsRepository_Factory(versionInfoProvider, cacheManagerProvider);
      this.onBoardingRecommendationsInteractorProvider = DoubleCheck.provider(new OnBoardingRecommendationsInteractor_Factory(onBoardingRecommendationsRepositoryProvider, prefetcherProvider));
      this.onBoardingLikeInteractorProvider = DoubleCheck.provider(new OnBoardingLikeInteractor_Factory(provideUserRepositoryProvider, versionInfoProvider));
      // Needs its navigation, rocket, recommendations and like interactor providers assigned
      // first, which the preceding lines do. Moving this line above them would hand the factory
      // null providers.
      this.profileOnBoardingScreenPresenterProvider = DoubleCheck.provider(new ProfileOnBoardingScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, profileOnBoardingNavigationInteractorProvider, stringResourceWrapperProvider, profileOnBoardingRocketInteractorProvider, onBoardingRecommendationsInteractorProvider, onBoardingLikeInteractorProvider, loaderControllerProvider));
      this.whoIsWatchingNavigationInteractorProvider = DoubleCheck.provider(new WhoIsWatchingNavigationInteractor_Factory(navigatorProvider));
      this.whoIsWatchingRocketInteractorProvider = DoubleCheck.provider(new WhoIsWatchingRocketInteractor_Factory(rocketProvider, userControllerProvider, stringResourceWrapperProvider, subscriptionControllerProvider));
      // Arguments are positional and must follow the factory constructor's parameter order. The
      // navigation and rocket interactor providers are assigned just above. The rest must be set
      // outside this method.
      this.whoIsWatchingPresenterProvider = DoubleCheck.provider(new WhoIsWatchingPresenter_Factory(aliveRunnerProvider, appBuildConfigurationProvider, appStatesGraphProvider, authProvider, whoIsWatchingNavigationInteractorProvider, preferencesManagerProvider, profilesInteractorProvider, profilesRepositoryFlowProvider, resourcesWrapperProvider, serverTimeSynchronizerProvider, userControllerProvider, userSettingsProvider, versionInfoProvider, whoIsWatchingRocketInteractorProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      // Scoped, unlike the compilation watch-time repository on the next line. Both read the same
      // version info and cache manager providers.
      this.videoWatchTimeRepositoryProvider = DoubleCheck.provider(new VideoWatchTimeRepository_Factory(versionInfoProvider, cacheManagerProvider));
      this.compilationWatchTimeRepositoryProvider = new CompilationWatchTimeRepository_Factory(versionInfoProvider, cacheManagerProvider);
      // Both watch-time repository providers must be assigned before this line. The compilation
      // one is unscoped, so this scoped interactor holds the single instance it got on creation.
      this.contentWatchTimeInteractorProvider = DoubleCheck.provider(new ContentWatchTimeInteractor_Factory(videoWatchTimeRepositoryProvider, compilationWatchTimeRepositoryProvider));
      this.videoInfoRepositoryProvider = DoubleCheck.provider(new VideoInfoRepository_Factory(versionInfoProvider, cacheManagerProvider));
      this.recommendationsRequestRepositoryProvider = DoubleCheck.provider(new RecommendationsRequestRepository_Factory(versionInfoProvider));
      this.recommendationsRequestInteractorProvider = DoubleCheck.provider(new RecommendationsRequestInteractor_Factory(recommendationsRequestRepositoryProvider));
      // Each get() asks repositoriesModule for a repository using the preferences manager. No
      // result is cached here, so callers may receive different instances.
      this.provideVideoDescriptorRepositoryProvider = new RepositoriesModule_ProvideVideoDescriptorRepositoryFactory(repositoriesModule, preferencesManagerProvider);
      // Unscoped, so each get() yields a new interactor. It depends on the descriptor repository
      // provider assigned on the line above.
      this.getVideoDescriptorInteractorProvider = new GetVideoDescriptorInteractor_Factory(versionInfoProvider, provideVideoDescriptorRepositoryProvider);
      this.informerInteractorProvider = new InformerInteractor_Factory(provideSubscriptionRepositoryProvider);
      // Takes ten providers. Five of them are assigned earlier in this method: watch time, video
      // info, recommendations, video descriptor and informer. The version info, content safe
      // request, billing, serial episodes and favourite check providers must already be set
      // elsewhere. Because this interactor is scoped, the unscoped descriptor and informer
      // interactors are created only once for it.
      this.contentCardInteractorProvider = DoubleCheck.provider(new ContentCardInteractor_Factory(versionInfoProvider, contentSafeRequestInteractorProvider, provideBillingRepositoryProvider, contentWatchTimeInteractorProvider, videoInfoRepositoryProvider, getSerialEpisodesInteractorProvider, checkInFavouriteRepositoryProvider, recommendationsRequestInteractorProvider, getVideoDescriptorInteractorProvider, informerInteractorProvider));
      this.creatorsRequestRepositoryProvider = DoubleCheck.provider(new CreatorsRequestRepository_Factory(versionInfoProvider, cacheManagerProvider));
      // The creators repository provider must be assigned first, as the previous line does.
      this.creatorsRequestInteractorProvider = DoubleCheck.provider(new CreatorsRequestInteractor_Factory(creatorsRequestRepositoryProvider, appBuildConfigurationProvider));
      // Reads only providers that are not assigned in this method, so they must all be non-null
      // before it runs.
      this.contentNavigationInteractorProvider = DoubleCheck.provider(new ContentNavigationInteractor_Factory(navigatorProvider, dialogsControllerProvider, downloadStorageProvider, stringResourceWrapperProvider, appBuildConfigurationProvider));
    }
  }
}
