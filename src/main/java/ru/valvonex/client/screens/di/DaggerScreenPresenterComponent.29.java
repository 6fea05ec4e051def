package ru.valvonex.client.screens.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.live.LiveStatistics;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor;
import ru.valvonex.client.screens.interactor.PlayerModeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesStateInteractor;
import ru.valvonex.client.screensimpl.favourite.FavouriteRocketInteractor;
import ru.valvonex.client.screensimpl.favourite.FavouriteRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.favourite.FavouriteScreenPresenter;
import ru.valvonex.client.screensimpl.favourite.FavouriteScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.favourite.FavouriteUnfinishedRepository;
import ru.valvonex.client.screensimpl.favourite.FavouriteUnfinishedRepository_Factory;
import ru.valvonex.client.screensimpl.favourite.interactor.DownloadsFavouriteItemsInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.DownloadsFavouriteItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.favourite.interactor.FavouriteUnfinishedInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.FavouriteUnfinishedInteractor_Factory;
import ru.valvonex.client.screensimpl.favourite.interactor.HistoryFavouritesItemsInteractor;
import ru.valvonex.client.screensimpl.favourite.interactor.PurchasesFavouriteInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksController;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksController_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinityRepository;
import ru.valvonex.client.screensimpl.infinity.InfinityRepository_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinitySaveSeenItemsInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinitySaveSeenItemsInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.collection.InfinityCollectionInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.collection.InfinityCollectionInteractor_Factory;
import ru.valvonex.client.screensimpl.infinity.blocks.collection.InfinityCollectionRepository;
import ru.valvonex.client.screensimpl.infinity.blocks.collection.InfinityCollectionRepository_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardScreenPresenter;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamPlayerInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamPlayerInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamPlayerRocketInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamPlayerRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamBroadcastBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardMainBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardWatchAlsoBlockInteractor;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.RemindButtonStateInteractor_Factory;
import ru.valvonex.client.screensimple.screensessiondied.SessionDiedRocketInteractor_Factory;
import ru.valvonex.client.screensimple.screensessiondied.SessionDiedScreenPresenter_Factory;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideContentInfoRepositoryFlowFactory;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.pivi.HydraPiviRequester;
import ru.valvonex.pivi.HydraPiviRequester_Factory;
import ru.valvonex.pivi.PapirusPiviRequester;
import ru.valvonex.pivi.PapirusPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Holds one Provider per binding of ScreenPresenterComponent. Assigning these fields wires
   * factories together but builds no object; instances are created only when get() is called on a
   * provider.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<AbTestsManager> abTestsManagerProvider;

    private Provider<Activity> activityProvider;

    private Provider<AliveRunner> aliveRunnerProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<BroadcastsRepository> broadcastsRepositoryProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<ConnectionController> connectionControllerProvider;

    private Provider<ContentParamsHolder> contentParamsHolderProvider;

    private Provider<ru.valvonex.modelrepository.rx.CountryRepository> countryRepositoryProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<DownloadProgressInteractor> downloadProgressInteractorProvider;

    private Provider<DownloadStorageHandler> downloadStorageProvider;

    private Provider<DownloadsCatalogInteractor> downloadsCatalogInteractorProvider;

    private Provider<DownloadsFavouriteItemsInteractor> downloadsFavouriteItemsInteractorProvider;

    private Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider;

    private Provider<EmbeddedPlayer> embeddedPlayerProvider;

    private Provider<ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.EpisodesBlockInteractor> episodesBlockInteractorProvider2;

    private Provider<EpisodesNavigationInteractor> episodesNavigationInteractorProvider;

    private Provider<EpisodesStateInteractor> episodesStateInteractorProvider;

    private Provider<FavouriteRocketInteractor> favouriteRocketInteractorProvider;

    private Provider<FavouriteScreenPresenter> favouriteScreenPresenterProvider;

    private Provider<FavouriteUnfinishedInteractor> favouriteUnfinishedInteractorProvider;

    private Provider<FavouriteUnfinishedRepository> favouriteUnfinishedRepositoryProvider;

    private Provider<HistoryFavouritesItemsInteractor> historyFavouritesItemsInteractorProvider;

    private Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider;

    private Provider<HydraPiviRequester> hydraPiviRequesterProvider;

    private Provider<InfinityBlocksController> infinityBlocksControllerProvider;

    private Provider<InfinityBlocksProvider> infinityBlocksProvider;

    private Provider<InfinityCollectionInteractor> infinityCollectionInteractorProvider;

    private Provider<InfinityCollectionRepository> infinityCollectionRepositoryProvider;

    private Provider<InfinityNavigationInteractor> infinityNavigationInteractorProvider;

    private Provider<InfinityRepository> infinityRepositoryProvider;

    private Provider<InfinitySaveSeenItemsInteractor> infinitySaveSeenItemsInteractorProvider;

    private Provider<InfinityScreenRocketInteractor> infinityScreenRocketInteractorProvider;

    private Provider<IntentStarter> intentStarterProvider;

    private Provider<KeepScreenController> keepScreenControllerProvider;

    private Provider<ActivityCallbacksProvider> lifecycleProvider;

    private Provider<LiveStatistics> liveStatisticsProvider;

    private Provider<LiveStreamBroadcastBlockInteractor> liveStreamBroadcastBlockInteractorProvider;

    private Provider<LiveStreamContentCardMainBlockInteractor> liveStreamContentCardMainBlockInteractorProvider;

    private Provider<LiveStreamContentCardRocketInteractor> liveStreamContentCardRocketInteractorProvider;

    private Provider<LiveStreamContentCardScreenPresenter> liveStreamContentCardScreenPresenterProvider;

    private Provider<LiveStreamContentCardWatchAlsoBlockInteractor> liveStreamContentCardWatchAlsoBlockInteractorProvider;

    private Provider<LiveStreamPlayerInteractor> liveStreamPlayerInteractorProvider;

    private Provider<LiveStreamPlayerRocketInteractor> liveStreamPlayerRocketInteractorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<PapirusPiviRequester> papirusPiviRequesterProvider;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<PixelStatistics> pixelStatisticsProvider;

    private Provider<PlayerModeInteractor> playerModeInteractorProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<Prefetcher> prefetcherProvider;

    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    private Provider<BillingRepository> provideBillingRepositoryFlowProvider;

    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<ru.valvonex.modelrepository.flow.ContentInfoRepository> provideContentInfoRepositoryFlowProvider;

    private Provider<Rocket> rocketProvider;

    /**
     * Order matters here. Each factory keeps the Provider references passed to its constructor, so
     * a field must be assigned before any line that passes it on. Otherwise the factory holds null
     * for that dependency. For example, liveStreamPlayerRocketInteractorProvider and
     * embeddedPlayerOrientationHelperProvider are set before LiveStreamPlayerInteractor_Factory
     * receives them.
     */
    private void initialize32(RepositoriesModule module, LongClickOnBoardingModule module1, MainComponent component) {
      // DoubleCheck.provider memoizes the factory. The first get() builds the instance under a
      // lock, and every later get() returns that same object for the life of this component.
      this.liveStreamPlayerRocketInteractorProvider = DoubleCheck.provider(new LiveStreamPlayerRocketInteractor_Factory(rocketProvider, preferencesManagerProvider));
      // There is no DoubleCheck wrapper, so every get() builds a new
      // EmbeddedPlayerOrientationHelper from activityProvider.
      this.embeddedPlayerOrientationHelperProvider = new EmbeddedPlayerOrientationHelper_Factory(activityProvider);
      // This binding is scoped, so it is built once. The orientation helper it receives is the one
      // instance obtained from the unscoped provider above at that first build.
      this.liveStreamPlayerInteractorProvider = DoubleCheck.provider(new LiveStreamPlayerInteractor_Factory(activityProvider, aliveRunnerProvider, rocketProvider, deviceIdProvider, lifecycleProvider, appStatesGraphProvider, navigatorProvider, embeddedPlayerProvider, pixelStatisticsProvider, liveStatisticsProvider, playerModeInteractorProvider, keepScreenControllerProvider, liveStreamPlayerRocketInteractorProvider, broadcastsRepositoryProvider, versionInfoProvider, stringResourceWrapperProvider, subscriptionControllerProvider, embeddedPlayerOrientationHelperProvider, screenResultProvider, preferencesManagerProvider, intentStarterProvider));
      // This is an unscoped module binding, so each get() yields a new flow ContentInfoRepository
      // built from the version info and cache manager providers.
      this.provideContentInfoRepositoryFlowProvider = new RepositoriesModule_ProvideContentInfoRepositoryFlowFactory(module, versionInfoProvider, cacheManagerProvider);
      // This takes the rx BillingRepository provider, not the flow BillingRepository used by
      // PurchasesFavouriteInteractor below. The two types are separate bindings with separate
      // providers.
      this.episodesBlockInteractorProvider2 = DoubleCheck.provider(new ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.EpisodesBlockInteractor_Factory(prefetcherProvider, episodesStateInteractorProvider, provideContentInfoRepositoryFlowProvider, provideBillingRepositoryProvider, episodesNavigationInteractorProvider, liveStreamContentCardRocketInteractorProvider, homerContentCardButtonsInteractorProvider));
      // This must be assigned before LiveStreamContentCardScreenPresenter_Factory on the next line
      // captures it.
      this.remindButtonStateInteractorProvider = DoubleCheck.provider(new RemindButtonStateInteractor_Factory(resourcesWrapperProvider));
      // The presenter is scoped, and it receives the scoped LiveStreamPlayerInteractor and
      // EpisodesBlockInteractor assigned above. Repeated get() calls on this component therefore
      // return one presenter that shares those instances.
      this.liveStreamContentCardScreenPresenterProvider = DoubleCheck.provider(new LiveStreamContentCardScreenPresenter_Factory(liveStreamContentCardRocketInteractorProvider, navigatorProvider, liveStreamContentCardMainBlockInteractorProvider, liveStreamContentCardWatchAlsoBlockInteractorProvider, liveStreamBroadcastBlockInteractorProvider, liveStreamPlayerInteractorProvider, episodesBlockInteractorProvider2, contentParamsHolderProvider, subscribeDataInteractorProvider, remindButtonStateInteractorProvider, appStatesGraphProvider, versionInfoProvider, aliveRunnerProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.favouriteRocketInteractorProvider = DoubleCheck.provider(new FavouriteRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // This is unscoped and fed the flow BillingRepository, so a new interactor is made per
      // get(). The scoped FavouriteScreenPresenter holds just the one it got when first built.
      this.purchasesFavouriteInteractorProvider = new PurchasesFavouriteInteractor_Factory(provideBillingRepositoryFlowProvider);
      this.downloadsFavouriteItemsInteractorProvider = DoubleCheck.provider(new DownloadsFavouriteItemsInteractor_Factory(downloadsCatalogInteractorProvider));
      // This is scoped, so FavouriteUnfinishedInteractor below, also scoped, works against a
      // single repository instance.
      this.favouriteUnfinishedRepositoryProvider = DoubleCheck.provider(new FavouriteUnfinishedRepository_Factory(versionInfoProvider, cacheManagerProvider));
      this.favouriteUnfinishedInteractorProvider = DoubleCheck.provider(new FavouriteUnfinishedInteractor_Factory(favouriteUnfinishedRepositoryProvider, resourcesWrapperProvider));
      // Every provider passed here must be non-null by this point, because the factory captures
      // them now and only calls get() on them when the presenter is first requested.
      this.favouriteScreenPresenterProvider = DoubleCheck.provider(new FavouriteScreenPresenter_Factory(favouriteRocketInteractorProvider, watchLaterFavouritesItemsInteractorProvider, purchasesFavouriteInteractorProvider, downloadsFavouriteItemsInteractorProvider, historyFavouritesItemsInteractorProvider, favouriteUnfinishedInteractorProvider, watchHistoryControllerProvider, downloadProgressInteractorProvider, dialogsControllerProvider, downloadStorageProvider, stringResourceWrapperProvider, subscriptionControllerProvider, userSettingsProvider, userControllerProvider, abTestsManagerProvider, aliveRunnerProvider, appStatesGraphProvider, navigatorProvider, resourcesWrapperProvider, screenResultProvider, connectionControllerProvider, presenterErrorHandlerProvider));
      this.sessionDiedRocketInteractorProvider = DoubleCheck.provider(new SessionDiedRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // sessionDiedRocketInteractorProvider must be assigned first, on the line above, for the
      // reason given at the top of this method.
      this.sessionDiedScreenPresenterProvider = DoubleCheck.provider(new SessionDiedScreenPresenter_Factory(sessionDiedRocketInteractorProvider, navigatorProvider, stringResourceWrapperProvider, screenResultProvider, presenterErrorHandlerProvider));
      // The factory has no dependencies. The DoubleCheck wrapper makes InfinityBlocksController
      // and InfinityCollectionInteractor share one InfinityBlocksProvider.
      this.infinityBlocksProvider = DoubleCheck.provider(InfinityBlocksProvider_Factory.create());
      // This requester is unscoped and wraps piviRetrofitClientProvider. InfinityRepository, being
      // scoped, keeps the single requester obtained at its first build.
      this.papirusPiviRequesterProvider = new PapirusPiviRequester_Factory(piviRetrofitClientProvider);
      this.infinityRepositoryProvider = DoubleCheck.provider(new InfinityRepository_Factory(papirusPiviRequesterProvider, versionInfoProvider));
      // This requester uses the same piviRetrofitClientProvider as the Papirus requester. It is
      // also unscoped and is created anew on each get().
      this.hydraPiviRequesterProvider = new HydraPiviRequester_Factory(piviRetrofitClientProvider);
      // This interactor is unscoped. InfinityBlocksController below is scoped, so it holds one
      // instance from its first build rather than a fresh one per use.
      this.infinitySaveSeenItemsInteractorProvider = new InfinitySaveSeenItemsInteractor_Factory(hydraPiviRequesterProvider, versionInfoProvider, countryRepositoryProvider, userControllerProvider, aliveRunnerProvider);
      this.infinityScreenRocketInteractorProvider = DoubleCheck.provider(new InfinityScreenRocketInteractor_Factory(abTestsManagerProvider, rocketProvider, resourcesWrapperProvider));
      // hydraPiviRequesterProvider, infinityRepositoryProvider,
      // infinitySaveSeenItemsInteractorProvider, infinityBlocksProvider and
      // infinityScreenRocketInteractorProvider must all be assigned above this line.
      this.infinityBlocksControllerProvider = DoubleCheck.provider(new InfinityBlocksController_Factory(abTestsManagerProvider, infinityRepositoryProvider, infinitySaveSeenItemsInteractorProvider, infinityBlocksProvider, resourcesWrapperProvider, infinityScreenRocketInteractorProvider));
      this.infinityCollectionRepositoryProvider = DoubleCheck.provider(new InfinityCollectionRepository_Factory(versionInfoProvider, cacheManagerProvider));
      this.infinityNavigationInteractorProvider = DoubleCheck.provider(new InfinityNavigationInteractor_Factory(navigatorProvider, appStatesGraphProvider));
      // This is unscoped, so every get() yields a new InfinityCollectionInteractor. The
      // repository, navigation interactor, rocket interactor and blocks provider it receives are
      // the shared scoped instances.
      this.infinityCollectionInteractorProvider = new InfinityCollectionInteractor_Factory(infinityCollectionRepositoryProvider, subscriptionControllerProvider, infinityNavigationInteractorProvider, infinityScreenRocketInteractorProvider, infinityBlocksProvider, prefetcherProvider);
    }
  }
}
