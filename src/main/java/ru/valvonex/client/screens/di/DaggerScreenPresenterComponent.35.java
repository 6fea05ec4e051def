package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.GetPurchasesInteractor;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.WatchTimeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.WatchTimeInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.WatchLaterDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.WatchLaterDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.repository.ContentCardInfoRepository;
import ru.valvonex.client.screensimpl.contentcard.repository.ContentCardInfoRepository_Factory;
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodeInfoRepository;
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodeInfoRepository_Factory;
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodesRepository;
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodesRepository_Factory;
import ru.valvonex.client.screensimpl.screenpurchases.PurchasesScreenPresenter;
import ru.valvonex.client.screensimpl.screenpurchases.PurchasesScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenpurchases.interactor.PurchasesScreenRocketInteractor;
import ru.valvonex.client.screensimpl.screenpurchases.interactor.PurchasesScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenpurchases.interactors.PurchasesNavigationInteractor;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Holds the scoped object graph for screen presenters and the content card screen; every object
 * comes from the component instance that owns its provider.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Provider fields start null and are filled by the initializeN methods; a factory stores the
   * provider it is given, so a field must be set before any factory that uses it is built.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {

    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<PurchasesNavigationInteractor> purchasesNavigationInteractorProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

    private Provider<ContentParamsHolder> contentParamsHolderProvider;

    private Provider<CurrentEpisodeInteractor> currentEpisodeInteractorProvider;

    private Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider;

    private Provider<AliveRunner> aliveRunnerProvider;

    private Provider<PurchasesScreenPresenter> purchasesScreenPresenterProvider;

    private Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

    private Provider<SeasonDataInteractor> seasonDataInteractorProvider;

    private Provider<ContentCardInfoRepository> contentCardInfoRepositoryProvider;

    private Provider<EpisodeInfoInteractor> episodeInfoInteractorProvider;

    private Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

    private Provider<CastBlockInteractor> castBlockInteractorProvider;

    private Provider<TrailerDataInteractor> trailerDataInteractorProvider;

    private Provider<TrailerRocketInteractor> trailerRocketInteractorProvider;

    private Provider<WatchLaterDataInteractor> watchLaterDataInteractorProvider;

    private Provider<EpisodesRepository> episodesRepositoryProvider;

    private Provider<PurchasesScreenRocketInteractor> purchasesScreenRocketInteractorProvider;

    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<GetPurchasesInteractor> getPurchasesInteractorProvider;

    private Provider<EpisodeInfoRepository> episodeInfoRepositoryProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ActionsInteractor> actionsInteractorProvider;

    private Provider<ActionsRocketInteractor> actionsRocketInteractorProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<ActionsStateInteractor> actionsStateInteractorProvider;

    private Provider<WatchTimeInteractor> watchTimeInteractorProvider;

    private Provider<SubscribeDataInteractor> subscribeDataInteractorProvider;

    private Provider<AbTestsManager> abTestsManagerProvider;

    private Provider<ActionsNavigationInteractor> actionsNavigationInteractorProvider;

    private Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

    /**
     * Not wrapped in DoubleCheck, so every get() goes to mainComponent and nothing is cached at
     * this level.
     */
    private Provider<CastUiSdkHelper> castControllerProvider;

    private Provider<ProductOptionsDataInteractor> productOptionsDataInteractorProvider;

    private Provider<UserController> userControllerProvider;

    /**
     * Unscoped like castControllerProvider; each get() asks mainComponent again.
     */
    private Provider<IntentStarter> intentStarterProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    /**
     * Order matters: each factory reads provider fields when it is constructed, so moving a line
     * above the assignment of a field it uses would hand the factory a null provider. Fields used
     * here but not assigned here, such as rocketProvider, getPurchasesInteractorProvider,
     * navigatorProvider, cacheManagerProvider and versionInfoProvider, must already be set when
     * this runs.
     */
    private void initialize7(final RepositoriesModule repositoriesModule, final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
      // DoubleCheck makes the binding scoped: the instance is created lazily on the first get()
      // and the same one is returned afterward, even across threads.
      this.purchasesScreenRocketInteractorProvider = DoubleCheck.provider(new PurchasesScreenRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Uses purchasesScreenRocketInteractorProvider from the line above, so these two lines
      // cannot swap.
      this.purchasesScreenPresenterProvider = DoubleCheck.provider(new PurchasesScreenPresenter_Factory(getPurchasesInteractorProvider, purchasesNavigationInteractorProvider, purchasesScreenRocketInteractorProvider, stringResourceWrapperProvider, serverTimeSynchronizerProvider, userControllerProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      // Must come before castBlockInteractorProvider, which takes this provider.
      this.castControllerProvider = new CastControllerProvider(mainComponent);
      this.contentCardInfoRepositoryProvider = DoubleCheck.provider(new ContentCardInfoRepository_Factory(cacheManagerProvider, versionInfoProvider));
      // One repository instance backs this interactor, and this interactor is then shared by the
      // rocket, watch-time, season, cast-block and actions interactors below.
      this.contentCardInfoInteractorProvider = DoubleCheck.provider(new ContentCardInfoInteractor_Factory(contentCardInfoRepositoryProvider));
      // A single holder instance is shared by ContentCardRocketInteractor,
      // TrailerRocketInteractor, CastBlockInteractor and ActionsStateInteractor. A value one of
      // them stores is seen by the other three.
      this.contentParamsHolderProvider = DoubleCheck.provider(ContentParamsHolder_Factory.create());
      // Needs contentCardInfoInteractorProvider and contentParamsHolderProvider, both assigned
      // just above.
      this.contentCardRocketInteractorProvider = DoubleCheck.provider(new ContentCardRocketInteractor_Factory(rocketProvider, contentCardInfoInteractorProvider, aliveRunnerProvider, contentParamsHolderProvider));
      this.trailerDataInteractorProvider = DoubleCheck.provider(new TrailerDataInteractor_Factory(versionInfoProvider));
      // Depends on contentCardRocketInteractorProvider and trailerDataInteractorProvider, so it
      // must follow both.
      this.trailerRocketInteractorProvider = DoubleCheck.provider(new TrailerRocketInteractor_Factory(contentCardRocketInteractorProvider, trailerDataInteractorProvider, contentParamsHolderProvider));
      this.watchTimeInteractorProvider = DoubleCheck.provider(new WatchTimeInteractor_Factory(versionInfoProvider, cacheManagerProvider, contentCardInfoInteractorProvider));
      this.episodeInfoRepositoryProvider = DoubleCheck.provider(new EpisodeInfoRepository_Factory(cacheManagerProvider, versionInfoProvider));
      this.episodeInfoInteractorProvider = DoubleCheck.provider(new EpisodeInfoInteractor_Factory(episodeInfoRepositoryProvider));
      this.episodesRepositoryProvider = DoubleCheck.provider(new EpisodesRepository_Factory(versionInfoProvider, cacheManagerProvider));
      this.seasonDataInteractorProvider = DoubleCheck.provider(new SeasonDataInteractor_Factory(contentCardInfoInteractorProvider));
      // The last of four inputs: watchTime, episodeInfo, episodes and seasonData providers must
      // all be assigned above this line.
      this.currentEpisodeInteractorProvider = DoubleCheck.provider(new CurrentEpisodeInteractor_Factory(watchTimeInteractorProvider, episodeInfoInteractorProvider, episodesRepositoryProvider, seasonDataInteractorProvider));
      // Takes the same CurrentEpisodeInteractor instance that actions navigation uses later.
      this.productOptionsDataInteractorProvider = DoubleCheck.provider(new ProductOptionsDataInteractor_Factory(provideBillingRepositoryProvider, currentEpisodeInteractorProvider));
      // Assigned only after castControllerProvider, trailerRocketInteractorProvider and
      // productOptionsDataInteractorProvider are ready.
      this.castBlockInteractorProvider = DoubleCheck.provider(new CastBlockInteractor_Factory(castControllerProvider, trailerRocketInteractorProvider, subscriptionControllerProvider, navigatorProvider, contentCardInfoInteractorProvider, productOptionsDataInteractorProvider, appBuildConfigurationProvider, contentParamsHolderProvider));
      this.checkInFavouriteRepositoryProvider = DoubleCheck.provider(new CheckInFavouriteRepository_Factory(versionInfoProvider, cacheManagerProvider));
      // This line and the next receive the same two providers, so watch-later and subscribe data
      // read one shared CheckInFavouriteRepository instance.
      this.watchLaterDataInteractorProvider = DoubleCheck.provider(new WatchLaterDataInteractor_Factory(addOrRemoveFavouriteInteractorProvider, checkInFavouriteRepositoryProvider));
      this.subscribeDataInteractorProvider = DoubleCheck.provider(new SubscribeDataInteractor_Factory(addOrRemoveFavouriteInteractorProvider, checkInFavouriteRepositoryProvider));
      this.actionsStateInteractorProvider = DoubleCheck.provider(new ActionsStateInteractor_Factory(appBuildConfigurationProvider, contentParamsHolderProvider));
      // Aggregates five scoped interactors created above; all of them must be assigned first.
      this.actionsInteractorProvider = DoubleCheck.provider(new ActionsInteractor_Factory(contentCardInfoInteractorProvider, productOptionsDataInteractorProvider, watchLaterDataInteractorProvider, subscribeDataInteractorProvider, actionsStateInteractorProvider));
      // Has to be set before actionsNavigationInteractorProvider on the next line captures it.
      this.intentStarterProvider = new IntentStarterProvider(mainComponent);
      // Relies on handleDownloadInteractorProvider and abTestsManagerProvider being set outside
      // this method, plus eight providers assigned above.
      this.actionsNavigationInteractorProvider = DoubleCheck.provider(new ActionsNavigationInteractor_Factory(navigatorProvider, intentStarterProvider, handleDownloadInteractorProvider, contentCardInfoInteractorProvider, productOptionsDataInteractorProvider, stringResourceWrapperProvider, abTestsManagerProvider, watchLaterDataInteractorProvider, actionsStateInteractorProvider, seasonDataInteractorProvider, currentEpisodeInteractorProvider, subscribeDataInteractorProvider));
      // Shares the content card rocket, watch-later and subscribe instances with the interactors
      // above, because every one of them is scoped.
      this.actionsRocketInteractorProvider = DoubleCheck.provider(new ActionsRocketInteractor_Factory(contentCardRocketInteractorProvider, watchLaterDataInteractorProvider, subscribeDataInteractorProvider));
    }

  }
}
