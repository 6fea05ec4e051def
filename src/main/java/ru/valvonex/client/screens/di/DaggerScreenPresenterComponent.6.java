package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.contentcard.interactor.BroadcastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.BroadcastBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsProductOptionsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SeasonWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SeasonWatchTimeDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.WatchTimeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.SeasonsWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.SeasonsWatchTimeDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.EpisodeProductOptionsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.EpisodesInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.EpisodesInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.NewSeasonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.NewSeasonsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.NewSeasonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.NewSeasonsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsNavigatorInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BroadcastsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BroadcastsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BroadcastsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BroadcastsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.techshields.TechShieldsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.techshields.TechShieldsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.techshields.TechShieldsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentShieldStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentShieldStateInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Holds the Dagger component for screen presenters. Bindings are exposed as Provider fields rather
 * than built eagerly.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Each field holds one binding's provider and stays null until its initializer assigns it.
   * Consumers read the fields, so an unassigned field shows up only when something depending on it
   * is first requested.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<BroadcastBlockInteractor> broadcastBlockInteractorProvider;

    private Provider<BroadcastsRocketInteractor> broadcastsRocketInteractorProvider;

    private Provider<BroadcastsStateInteractor> broadcastsStateInteractorProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

    private Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

    private Provider<ContentParamsHolder> contentParamsHolderProvider;

    private Provider<ContentShieldStateInteractor> contentShieldStateInteractorProvider;

    private Provider<ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider2;

    private Provider<EpisodeWatchTimeDataInteractor> episodeWatchTimeDataInteractorProvider;

    private Provider<EpisodesBySeasonsInteractor> episodesBySeasonsInteractorProvider;

    private Provider<EpisodesBySeasonsProductOptionsInteractor> episodesBySeasonsProductOptionsInteractorProvider;

    private Provider<EpisodesDataInteractor> episodesDataInteractorProvider;

    private Provider<EpisodesInteractor> episodesInteractorProvider;

    private Provider<EpisodesNavigationInteractor> episodesNavigationInteractorProvider;

    private Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<NewSeasonsBlockInteractor> newSeasonsBlockInteractorProvider;

    private Provider<NewSeasonsStateInteractor> newSeasonsStateInteractorProvider;

    private Provider<PersonsBlockInteractor> personsBlockInteractorProvider;

    private Provider<PersonsDataInteractor> personsDataInteractorProvider;

    private Provider<PersonsNavigatorInteractor> personsNavigatorInteractorProvider;

    private Provider<PersonsRocketInteractor> personsRocketInteractorProvider;

    private Provider<PersonsStateInteractor> personsStateInteractorProvider;

    private Provider<Prefetcher> prefetcherProvider;

    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<RatingBlockInteractor> ratingBlockInteractorProvider;

    private Provider<RatingNavigationInteractor> ratingNavigationInteractorProvider;

    private Provider<RatingRocketInteractor> ratingRocketInteractorProvider;

    private Provider<RatingStateInteractor> ratingStateInteractorProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<SeasonButtonsStateInteractor> seasonButtonsStateInteractorProvider;

    private Provider<SeasonDataInteractor> seasonDataInteractorProvider;

    private Provider<SeasonWatchTimeDataInteractor> seasonWatchTimeDataInteractorProvider;

    private Provider<SeasonsBlockInteractor> seasonsBlockInteractorProvider;

    private Provider<SeasonsRocketInteractor> seasonsRocketInteractorProvider;

    private Provider<SeasonsStateInteractor> seasonsStateInteractorProvider;

    private Provider<SeasonsWatchTimeDataInteractor> seasonsWatchTimeDataInteractorProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<SubscribeDataInteractor> subscribeDataInteractorProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<SynopsisBlockInteractor> synopsisBlockInteractorProvider;

    private Provider<SynopsisRocketInteractor> synopsisRocketInteractorProvider;

    private Provider<SynopsisStateInteractor> synopsisStateInteractorProvider;

    private Provider<TechShieldsBlockInteractor> techShieldsBlockInteractorProvider;

    private Provider<TechShieldsStateInteractor> techShieldsStateInteractorProvider;

    private Provider<TitleBlockInteractor> titleBlockInteractorProvider;

    private Provider<TitleRocketInteractor> titleRocketInteractorProvider;

    private Provider<TitleStateInteractor> titleStateInteractorProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<WatchTimeInteractor> watchTimeInteractorProvider;

    /**
     * Wires the content-card block interactors. Each provider is built by passing the current
     * value of other provider fields, not an instance. Every field read here must therefore be
     * assigned before this method runs, or earlier in this method. A field assigned only
     * afterwards would be seen here as null.
     */
    private void initialize11(final RepositoriesModule repositoriesModule, final LongClickOnBoardingModule longClickOnBoardingModule, final MainComponent mainComponent) {
      // DoubleCheck.provider memoizes the factory's result, so every consumer of this component
      // gets the same interactor instance. The factory builds only on the first get(), so wiring
      // here creates no interactor.
      this.personsBlockInteractorProvider = DoubleCheck.provider(new PersonsBlockInteractor_Factory(contentCardInfoInteractorProvider, personsDataInteractorProvider, personsNavigatorInteractorProvider, prefetcherProvider, personsRocketInteractorProvider, personsStateInteractorProvider, contentParamsHolderProvider));
      this.ratingStateInteractorProvider = DoubleCheck.provider(new RatingStateInteractor_Factory(contentParamsHolderProvider, resourcesWrapperProvider));
      this.ratingNavigationInteractorProvider = DoubleCheck.provider(new RatingNavigationInteractor_Factory(navigatorProvider, contentCardInfoInteractorProvider));
      this.ratingRocketInteractorProvider = DoubleCheck.provider(new RatingRocketInteractor_Factory(contentCardRocketInteractorProvider, stringResourceWrapperProvider));
      // Must stay after the three rating providers assigned just above. Moving it earlier would
      // pass their fields while still unset.
      this.ratingBlockInteractorProvider = DoubleCheck.provider(new RatingBlockInteractor_Factory(contentCardInfoInteractorProvider, ratingStateInteractorProvider, ratingNavigationInteractorProvider, ratingRocketInteractorProvider, contentParamsHolderProvider));
      // Only the billing repository is needed here, so this may be placed anywhere after
      // provideBillingRepositoryProvider is set.
      this.episodesBySeasonsProductOptionsInteractorProvider = DoubleCheck.provider(new EpisodesBySeasonsProductOptionsInteractor_Factory(provideBillingRepositoryProvider));
      // Shares episodesDataInteractorProvider with episodesInteractorProvider. Both read whatever
      // instance that provider yields.
      this.episodesBySeasonsInteractorProvider = DoubleCheck.provider(new EpisodesBySeasonsInteractor_Factory(episodesDataInteractorProvider));
      this.seasonsRocketInteractorProvider = DoubleCheck.provider(new SeasonsRocketInteractor_Factory(contentParamsHolderProvider, contentCardInfoInteractorProvider, contentCardRocketInteractorProvider, stringResourceWrapperProvider, episodesDataInteractorProvider));
      // The season buttons state and the subscription controller are read from fields not assigned
      // in this method, so both must already be set.
      this.seasonsStateInteractorProvider = DoubleCheck.provider(new SeasonsStateInteractor_Factory(contentParamsHolderProvider, stringResourceWrapperProvider, seasonButtonsStateInteractorProvider, subscriptionControllerProvider));
      // Takes the cache manager as well as version info, unlike
      // seasonWatchTimeDataInteractorProvider below.
      this.seasonsWatchTimeDataInteractorProvider = DoubleCheck.provider(new SeasonsWatchTimeDataInteractor_Factory(versionInfoProvider, cacheManagerProvider));
      // Takes fourteen providers, five of them assigned earlier in this method. Any reordering
      // must keep this line below those five assignments.
      this.seasonsBlockInteractorProvider = DoubleCheck.provider(new SeasonsBlockInteractor_Factory(contentCardInfoInteractorProvider, episodeWatchTimeDataInteractorProvider, episodesBySeasonsProductOptionsInteractorProvider, episodesBySeasonsInteractorProvider, episodesNavigationInteractorProvider, prefetcherProvider, seasonsRocketInteractorProvider, seasonDataInteractorProvider, seasonsStateInteractorProvider, seasonsWatchTimeDataInteractorProvider, subscribeDataInteractorProvider, homerContentCardButtonsInteractorProvider, watchTimeInteractorProvider, contentParamsHolderProvider));
      this.episodesInteractorProvider = DoubleCheck.provider(new EpisodesInteractor_Factory(episodesDataInteractorProvider));
      // Same inputs as seasonsStateInteractorProvider minus the season buttons state. Both produce
      // separate memoized instances.
      this.newSeasonsStateInteractorProvider = DoubleCheck.provider(new NewSeasonsStateInteractor_Factory(contentParamsHolderProvider, stringResourceWrapperProvider, subscriptionControllerProvider));
      // This is a separate memoized instance from
      // episodesBySeasonsProductOptionsInteractorProvider, even though both are built from the
      // same billing repository provider. State held by one is not visible through the other.
      this.episodeProductOptionsInteractorProvider2 = DoubleCheck.provider(new EpisodeProductOptionsInteractor_Factory(provideBillingRepositoryProvider));
      // Not the same binding as seasonsWatchTimeDataInteractorProvider despite the near-identical
      // name. This one takes only versionInfoProvider, while the other also takes
      // cacheManagerProvider.
      this.seasonWatchTimeDataInteractorProvider = DoubleCheck.provider(new SeasonWatchTimeDataInteractor_Factory(versionInfoProvider));
      // Depends on seven providers assigned earlier in this method, from
      // seasonsRocketInteractorProvider down to seasonWatchTimeDataInteractorProvider, so it must
      // stay below them. It reuses the seasons rocket interactor rather than having its own.
      this.newSeasonsBlockInteractorProvider = DoubleCheck.provider(new NewSeasonsBlockInteractor_Factory(contentCardInfoInteractorProvider, seasonDataInteractorProvider, episodesInteractorProvider, newSeasonsStateInteractorProvider, episodeProductOptionsInteractorProvider2, episodeWatchTimeDataInteractorProvider, seasonWatchTimeDataInteractorProvider, episodesNavigationInteractorProvider, homerContentCardButtonsInteractorProvider, seasonsRocketInteractorProvider, contentParamsHolderProvider));
      this.synopsisRocketInteractorProvider = DoubleCheck.provider(new SynopsisRocketInteractor_Factory(contentCardRocketInteractorProvider));
      // synopsisStateInteractorProvider is not assigned in this method, so it must already hold a
      // provider when this runs. synopsisRocketInteractorProvider is assigned on the line above
      // and must stay there.
      this.synopsisBlockInteractorProvider = DoubleCheck.provider(new SynopsisBlockInteractor_Factory(contentCardInfoInteractorProvider, synopsisStateInteractorProvider, synopsisRocketInteractorProvider, contentParamsHolderProvider));
      // techShieldsStateInteractorProvider is not assigned in this method and must already be set.
      this.techShieldsBlockInteractorProvider = DoubleCheck.provider(new TechShieldsBlockInteractor_Factory(contentCardInfoInteractorProvider, techShieldsStateInteractorProvider, contentParamsHolderProvider));
      this.titleStateInteractorProvider = DoubleCheck.provider(new TitleStateInteractor_Factory(contentParamsHolderProvider, appBuildConfigurationProvider, resourcesWrapperProvider));
      // Needs titleStateInteractorProvider from the line above. titleRocketInteractorProvider is
      // not assigned in this method and must already be set.
      this.titleBlockInteractorProvider = DoubleCheck.provider(new TitleBlockInteractor_Factory(contentCardInfoInteractorProvider, titleStateInteractorProvider, titleRocketInteractorProvider, contentParamsHolderProvider));
      this.broadcastsStateInteractorProvider = DoubleCheck.provider(new BroadcastsStateInteractor_Factory(contentParamsHolderProvider, stringResourceWrapperProvider));
      this.broadcastsRocketInteractorProvider = DoubleCheck.provider(new BroadcastsRocketInteractor_Factory(contentCardRocketInteractorProvider));
      // Must come after the broadcasts state and rocket providers on the two lines above.
      this.broadcastBlockInteractorProvider = DoubleCheck.provider(new BroadcastBlockInteractor_Factory(versionInfoProvider, prefetcherProvider, broadcastsStateInteractorProvider, contentCardInfoInteractorProvider, navigatorProvider, broadcastsRocketInteractorProvider, stringResourceWrapperProvider, contentParamsHolderProvider));
      // The time source comes from serverTimeSynchronizerProvider, which is typed as TimeProvider.
      this.contentShieldStateInteractorProvider = DoubleCheck.provider(new ContentShieldStateInteractor_Factory(stringResourceWrapperProvider, serverTimeSynchronizerProvider));
    }
  }
}
