package ru.valvonex.client.screens.di;
import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ReferralProgramController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.CaptchaProvider;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.VerifyCaptchaTokenInteractor;
import ru.valvonex.client.appcore.interactor.VerifyCaptchaTokenInteractor_Factory;
import ru.valvonex.client.appcore.interactor.badadvice.CheckInBadAdviceListInteractor;
import ru.valvonex.client.appcore.interactor.badadvice.CheckInBadAdviceListInteractor_Factory;
import ru.valvonex.client.appcore.interactor.broadcasts.BroadcastAdditionalMaterialsInteractor;
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor;
import ru.valvonex.client.appcore.repository.VerifyCaptchaTokenRepository;
import ru.valvonex.client.appcore.repository.VerifyCaptchaTokenRepository_Factory;
import ru.valvonex.client.appcore.repository.badadvice.CheckInBadAdviceListRepository;
import ru.valvonex.client.appcore.repository.badadvice.CheckInBadAdviceListRepository_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CollectionItemsRepositoryFlow;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CollectionItemsRepositoryFlow_Factory;
import ru.valvonex.client.live.LiveStatistics;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor_Factory;
import ru.valvonex.client.screens.interactor.ContentRequestRepository;
import ru.valvonex.client.screens.interactor.PlayerModeInteractor;
import ru.valvonex.client.screens.repository.CheckContentRateRepository;
import ru.valvonex.client.screens.repository.CheckContentRateRepository_Factory;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;
import ru.valvonex.client.screensimpl.broadcast.BroadcastPlayerScreenPresenter;
import ru.valvonex.client.screensimpl.broadcast.BroadcastPlayerScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.broadcast.BroadcastScreenPresenter;
import ru.valvonex.client.screensimpl.broadcast.BroadcastScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastNavigationInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastScreenInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastUpdatingInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.ElseBroadcastsInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastButtonRocketInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastMaterialsRocketInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastPageInteractor_Factory;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastShareRocketInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.ElseBroadcastsRocketInteractor;
import ru.valvonex.client.screensimpl.captcha.CaptchaScreenPresenter;
import ru.valvonex.client.screensimpl.captcha.CaptchaScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.captcha.interactor.CaptchaRocketInteractor;
import ru.valvonex.client.screensimpl.captcha.interactor.CaptchaRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.CheckContentRateInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.CheckContentRateInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentCardInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentCardInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentNavigationInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickDropdownStatesInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickDropdownStatesInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentDropdownClicksRocketInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentDropdownClicksRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRateInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRateInteractor_Factory;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRocketSectionInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRocketSectionInteractor_Factory;
import ru.valvonex.client.screensimpl.screenreferralprogram.ReferralProgramScreenPresenter;
import ru.valvonex.client.screensimpl.screenreferralprogram.ReferralProgramScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramNavigationInteractor;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramRocketInteractor;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactor.SubscriptionsManagementRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactor.SubscriptionsManagementRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Entry point for the screen presenter graph. All wiring lives in the nested implementation; this
 * outer class holds no state of its own.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {
  /**
   * Each field is a provider that a later factory is built from. A factory keeps the provider
   * object it was given at construction, so a field that is still null at that moment stays null
   * inside that factory.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<View> activityContentViewProvider;

    private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

    private Provider<BroadcastAdditionalMaterialsInteractor> broadcastAdditionalMaterialsInteractorProvider;

    private Provider<BroadcastButtonRocketInteractor> broadcastButtonRocketInteractorProvider;

    private Provider<BroadcastMaterialsRocketInteractor> broadcastMaterialsRocketInteractorProvider;

    private Provider<BroadcastNavigationInteractor> broadcastNavigationInteractorProvider;

    private Provider<BroadcastPlayerScreenPresenter> broadcastPlayerScreenPresenterProvider;

    private Provider<BroadcastScreenInteractor> broadcastScreenInteractorProvider;

    private Provider<BroadcastScreenPresenter> broadcastScreenPresenterProvider;

    private Provider<BroadcastShareRocketInteractor> broadcastShareRocketInteractorProvider;

    private Provider<BroadcastUpdatingInteractor> broadcastUpdatingInteractorProvider;

    private Provider<BroadcastsRepository> broadcastsRepositoryProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<CaptchaProvider> captchaProvider;

    private Provider<CaptchaRocketInteractor> captchaRocketInteractorProvider;

    private Provider<CaptchaScreenPresenter> captchaScreenPresenterProvider;

    private Provider<CheckContentRateInteractor> checkContentRateInteractorProvider;

    private Provider<CheckContentRateRepository> checkContentRateRepositoryProvider;

    private Provider<CheckInBadAdviceListInteractor> checkInBadAdviceListInteractorProvider;

    private Provider<CheckInBadAdviceListRepository> checkInBadAdviceListRepositoryProvider;

    private Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider;

    private Provider<CollectionItemsRepositoryFlow> collectionItemsRepositoryFlowProvider;

    private Provider<ConnectionController> connectionControllerProvider;

    private Provider<ContentRequestInteractor> contentRequestInteractorProvider;

    private Provider<ContentRequestRepository> contentRequestRepositoryProvider;

    private Provider<ElseBroadcastsInteractor> elseBroadcastsInteractorProvider;

    private Provider<ElseBroadcastsRocketInteractor> elseBroadcastsRocketInteractorProvider;

    private Provider<EmbeddedPlayer> embeddedPlayerProvider;

    private Provider<GetBroadcastStatusInteractor> getBroadcastStatusInteractorProvider;

    private Provider<KeepScreenController> keepScreenControllerProvider;

    private Provider<LiveStatistics> liveStatisticsProvider;

    private Provider<LongClickContentCardInteractor> longClickContentCardInteractorProvider;

    private Provider<LongClickContentDropdownClicksRocketInteractor> longClickContentDropdownClicksRocketInteractorProvider;

    private Provider<LongClickContentNavigationInteractor> longClickContentNavigationInteractorProvider;

    private Provider<LongClickContentRateInteractor> longClickContentRateInteractorProvider;

    private Provider<LongClickContentRocketSectionInteractor> longClickContentRocketSectionInteractorProvider;

    private Provider<LongClickDropdownStatesInteractor> longClickDropdownStatesInteractorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<PixelStatistics> pixelStatisticsProvider;

    private Provider<PlayerModeInteractor> playerModeInteractorProvider;

    private Provider<ru.valvonex.modelrepository.rx.LandingRepository> provideSubscriptionRepositoryProvider;

    private Provider<ReferralProgramController> referralProgramControllerProvider;

    private Provider<ReferralProgramNavigationInteractor> referralProgramNavigationInteractorProvider;

    private Provider<ReferralProgramRocketInteractor> referralProgramRocketInteractorProvider;

    private Provider<ReferralProgramScreenPresenter> referralProgramScreenPresenterProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<SubscriptionsManagementRocketInteractor> subscriptionsManagementRocketInteractorProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<VerifyCaptchaTokenInteractor> verifyCaptchaTokenInteractorProvider;

    private Provider<VerifyCaptchaTokenRepository> verifyCaptchaTokenRepositoryProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

    /**
     * Fields read here but never assigned here, such as rocketProvider, navigatorProvider and
     * versionInfoProvider, must already be set before this method runs. Otherwise the factories
     * built here capture null. Within the method, each provider is assigned before the first line
     * that passes it on.
     */
    private void initialize27(RepositoriesModule repositoriesModuleParam,
        final LongClickOnBoardingModule longClickOnBoardingModuleParam,
        final MainComponent mainComponentParamParam) {
      // DoubleCheck memoizes the presenter, so every get() on this component returns the same
      // instance. BroadcastPageInteractor_Factory.create() takes no dependencies and is passed
      // inline because no other factory here uses it.
      this.broadcastScreenPresenterProvider = DoubleCheck.provider(new BroadcastScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, resourcesWrapperProvider, broadcastNavigationInteractorProvider, elseBroadcastsInteractorProvider, userControllerProvider, broadcastScreenInteractorProvider, broadcastUpdatingInteractorProvider, broadcastAdditionalMaterialsInteractorProvider, BroadcastPageInteractor_Factory.create(), broadcastButtonRocketInteractorProvider, broadcastMaterialsRocketInteractorProvider, elseBroadcastsRocketInteractorProvider, broadcastShareRocketInteractorProvider, versionInfoProvider, subscriptionControllerProvider));
      // Must come before the broadcast player presenter factory below, which captures this field.
      // If it were moved after that line, the factory would hold null.
      this.liveStatisticsProvider = new LiveStatisticsProvider(mainComponentParamParam);
      // Scoped like the other presenters. The player, keep-screen and statistics dependencies are
      // resolved only on the first get(), not here.
      this.broadcastPlayerScreenPresenterProvider = DoubleCheck.provider(new BroadcastPlayerScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, pixelStatisticsProvider, broadcastsRepositoryProvider, playerModeInteractorProvider, getBroadcastStatusInteractorProvider, navigatorProvider, liveStatisticsProvider, versionInfoProvider, keepScreenControllerProvider, embeddedPlayerProvider));
      // Assigned before the captcha presenter factory that reads it. The value comes from the main
      // component rather than being built in this graph.
      this.captchaProvider = new CaptchaProviderProvider(mainComponentParamParam);
      // Unscoped, so each get() builds a new repository. The interactor on the next line therefore
      // gets a fresh one whenever it is itself created.
      this.verifyCaptchaTokenRepositoryProvider = new VerifyCaptchaTokenRepository_Factory(versionInfoProvider);
      // Depends on the repository provider set just above, so these two lines must keep this
      // order.
      this.verifyCaptchaTokenInteractorProvider = new VerifyCaptchaTokenInteractor_Factory(verifyCaptchaTokenRepositoryProvider);
      this.captchaRocketInteractorProvider = new CaptchaRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider);
      // Reads captchaProvider, verifyCaptchaTokenInteractorProvider and
      // captchaRocketInteractorProvider, which are all set earlier in this method. Moving this
      // line above any of them would wire in null.
      this.captchaScreenPresenterProvider = DoubleCheck.provider(new CaptchaScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, navigatorProvider, captchaProvider, verifyCaptchaTokenInteractorProvider, captchaRocketInteractorProvider, connectionControllerProvider));
      // Scoped, so all users in this component share one instance and therefore one view of the
      // collection items.
      this.collectionItemsRepositoryFlowProvider = DoubleCheck.provider(new CollectionItemsRepositoryFlow_Factory(versionInfoProvider, cacheManagerProvider));
      // Scoped, unlike the other rocket interactors in this method, which are created anew per
      // injection.
      this.subscriptionsManagementRocketInteractorProvider = DoubleCheck.provider(new SubscriptionsManagementRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // The navigation and rocket interactors for the referral screen must both be set before the
      // presenter factory two lines down.
      this.referralProgramNavigationInteractorProvider = new ReferralProgramNavigationInteractor_Factory(navigatorProvider);
      this.referralProgramRocketInteractorProvider = new ReferralProgramRocketInteractor_Factory(rocketProvider);
      this.referralProgramScreenPresenterProvider = DoubleCheck.provider(new ReferralProgramScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, stringResourceWrapperProvider, referralProgramNavigationInteractorProvider, referralProgramRocketInteractorProvider, referralProgramControllerProvider, userControllerProvider, subscriptionControllerProvider, provideSubscriptionRepositoryProvider));
      // Nothing else in this method reads this provider, so its position among these lines is free
      // as long as it stays inside the method.
      this.longClickContentNavigationInteractorProvider = new LongClickContentNavigationInteractor_Factory(navigatorProvider);
      // This chain has a fixed order: the rate repository, then the rate interactor, then the
      // bad-advice repository and interactor, and finally the dropdown states interactor that
      // takes both interactors.
      this.checkContentRateRepositoryProvider = new CheckContentRateRepository_Factory(versionInfoProvider, cacheManagerProvider);
      this.checkContentRateInteractorProvider = new CheckContentRateInteractor_Factory(checkContentRateRepositoryProvider);
      this.checkInBadAdviceListRepositoryProvider = new CheckInBadAdviceListRepository_Factory(versionInfoProvider);
      this.checkInBadAdviceListInteractorProvider = new CheckInBadAdviceListInteractor_Factory(checkInBadAdviceListRepositoryProvider);
      // checkInFavouriteRepositoryProvider is not set in this method, so it must be assigned
      // before this method runs.
      this.longClickDropdownStatesInteractorProvider = new LongClickDropdownStatesInteractor_Factory(checkInFavouriteRepositoryProvider, checkContentRateInteractorProvider, checkInBadAdviceListInteractorProvider);
      // Unscoped, so each injection gets its own card interactor, built from whoAmIProvider and
      // contentRequestRepositoryProvider, which must already be set.
      this.longClickContentCardInteractorProvider = new LongClickContentCardInteractor_Factory(whoAmIProvider, contentRequestRepositoryProvider);
      // Scoped, so one ContentRequestInteractor is shared per component even though the card
      // interactor above is unscoped.
      this.contentRequestInteractorProvider = DoubleCheck.provider(new ContentRequestInteractor_Factory(versionInfoProvider, cacheManagerProvider));
      // Unscoped, and passed to the two factories below. Each get() creates a new section
      // interactor, so the dropdown-clicks and rate interactors never share one instance.
      this.longClickContentRocketSectionInteractorProvider = new LongClickContentRocketSectionInteractor_Factory(rocketProvider);
      // Must follow the section interactor provider above, which it captures as a dependency.
      this.longClickContentDropdownClicksRocketInteractorProvider = new LongClickContentDropdownClicksRocketInteractor_Factory(rocketProvider, longClickContentRocketSectionInteractorProvider, stringResourceWrapperProvider);
      this.longClickContentRateInteractorProvider = new LongClickContentRateInteractor_Factory(rocketProvider, stringResourceWrapperProvider, longClickContentRocketSectionInteractorProvider);
      // Taken from the main component. Nothing in this method reads it, so its place at the end
      // matters only to anything that uses the field after this method returns.
      this.activityContentViewProvider = new ActivityContentViewProvider(mainComponentParamParam);
    }
  }
}
