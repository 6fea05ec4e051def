package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainBlockRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainBlockRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaAdditionalItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaPersonsItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaPersonsItemStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.PromoShieldsItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.PromoShieldsItemStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.QualitiesItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.ThreeReasonsItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.ThreeReasonsItemStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.ThreeReasonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.ThreeReasonsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsNavigatorInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsNavigatorInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.guides.MatchGuideInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.guides.MatchGuideInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.meta.MetaBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.meta.MetaBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.meta.MetaStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.meta.MetaStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

/**
 * Dagger generates this holder from the component interface, and a rebuild overwrites hand edits,
 * so wiring changes belong in the modules and annotations.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Holds one Provider field per binding. A factory keeps the field values it was given when it
   * was built, so if a field is still null then, it stays null inside that factory.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<DownloadStorageHandler> downloadStorageProvider;

    private Provider<CastBlockInteractor> castBlockInteractorProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider;

    private Provider<EpisodesDataInteractor> episodesDataInteractorProvider;

    private Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

    private Provider<SubscribeDataInteractor> subscribeDataInteractorProvider;

    private Provider<EpisodesStateInteractor> episodesStateInteractorProvider;

    private Provider<CurrentEpisodeInteractor> currentEpisodeInteractorProvider;

    private Provider<EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider;

    private Provider<SeasonDataInteractor> seasonDataInteractorProvider;

    private Provider<EpisodesNavigationInteractor> episodesNavigationInteractorProvider;

    private Provider<EpisodesRocketInteractor> episodesRocketInteractorProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<EpisodeWatchTimeDataInteractor> episodeWatchTimeDataInteractorProvider;

    private Provider<Prefetcher> prefetcherProvider;

    private Provider<EpisodesBlockInteractor> episodesBlockInteractorProvider;

    private Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

    private Provider<MainBlockRocketInteractor> mainBlockRocketInteractorProvider;

    private Provider<QualitiesItemStateInteractor> qualitiesItemStateInteractorProvider;

    private Provider<MatchDataInteractor> matchDataInteractorProvider;

    private Provider<MetaAdditionalItemStateInteractor> metaAdditionalItemStateInteractorProvider;

    private Provider<CreatorsDataInteractor> creatorsDataInteractorProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<MetaPersonsItemStateInteractor> metaPersonsItemStateInteractorProvider;

    private Provider<PromoShieldsItemStateInteractor> promoShieldsItemStateInteractorProvider;

    private Provider<SoleaPrefetcher> soleaPrefetcherProvider;

    private Provider<ContentParamsHolder> contentParamsHolderProvider;

    private Provider<MainStateInteractor> mainStateInteractorProvider;

    private Provider<ThreeReasonsItemStateInteractor> threeReasonsItemStateInteractorProvider;

    private Provider<ThreeReasonsRocketInteractor> threeReasonsRocketInteractorProvider;

    private Provider<TitleRocketInteractor> titleRocketInteractorProvider;

    private Provider<MainBlockInteractor> mainBlockInteractorProvider;

    private Provider<MedallionsDataInteractor> medallionsDataInteractorProvider;

    private Provider<MatchGuideInteractor> matchGuideInteractorProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<MedallionsStateInteractor> medallionsStateInteractorProvider;

    private Provider<MedallionsNavigationInteractor> medallionsNavigationInteractorProvider;

    private Provider<MedallionsRocketInteractor> medallionsRocketInteractorProvider;

    private Provider<MedallionsBlockInteractor> medallionsBlockInteractorProvider;

    private Provider<MetaStateInteractor> metaStateInteractorProvider;

    private Provider<MetaBlockInteractor> metaBlockInteractorProvider;

    private Provider<PersonsDataInteractor> personsDataInteractorProvider;

    private Provider<PersonsNavigatorInteractor> personsNavigatorInteractorProvider;

    private Provider<PersonsRocketInteractor> personsRocketInteractorProvider;

    private Provider<PersonsStateInteractor> personsStateInteractorProvider;

    private Provider<Rocket> rocketProvider;

    /**
     * The order of lines in this method is a dependency order. Each factory receives the current
     * value of the provider fields it names, so a field must be assigned above every line that
     * passes it on. Fields this method reads but never assigns, such as
     * contentCardRocketInteractorProvider, contentParamsHolderProvider, rocketProvider and
     * navigatorProvider, must already be set before it runs.
     */
    private void initialize10(RepositoriesModule repositoriesModuleParam, LongClickOnBoardingModule longClickOnBoardingModuleParam, MainComponent mainComponentParam) {
      // DoubleCheck.provider memoizes the binding: the first get() builds the interactor, and
      // later calls on this component return that same instance, with thread-safe double-checked
      // creation. All fifteen dependencies are passed as providers, so no instance is created at
      // this point.
      this.episodesNavigationInteractorProvider = DoubleCheck.provider(new EpisodesNavigationInteractor_Factory(handleDownloadInteractorProvider, dialogsControllerProvider, downloadStorageProvider, castBlockInteractorProvider, resourcesWrapperProvider, homerContentCardButtonsInteractorProvider, episodesDataInteractorProvider, navigatorProvider, contentCardInfoInteractorProvider, subscribeDataInteractorProvider, episodesStateInteractorProvider, currentEpisodeInteractorProvider, episodeProductOptionsInteractorProvider, seasonDataInteractorProvider, appBuildConfigurationProvider));
      // Uses the same two providers as the match and persons data interactors, but each binding
      // gets its own memoized instance.
      this.episodeWatchTimeDataInteractorProvider = DoubleCheck.provider(new EpisodeWatchTimeDataInteractor_Factory(versionInfoProvider, cacheManagerProvider));
      this.episodesRocketInteractorProvider = DoubleCheck.provider(new EpisodesRocketInteractor_Factory(homerContentCardButtonsInteractorProvider, contentParamsHolderProvider, episodesDataInteractorProvider, contentCardRocketInteractorProvider, subscribeDataInteractorProvider, resourcesWrapperProvider, contentCardInfoInteractorProvider, appBuildConfigurationProvider));
      // Must stay below the three lines above it. It takes episodesNavigationInteractorProvider,
      // episodeWatchTimeDataInteractorProvider and episodesRocketInteractorProvider, which are
      // assigned only there.
      this.episodesBlockInteractorProvider = DoubleCheck.provider(new EpisodesBlockInteractor_Factory(homerContentCardButtonsInteractorProvider, seasonDataInteractorProvider, episodesStateInteractorProvider, episodesDataInteractorProvider, episodesNavigationInteractorProvider, episodeWatchTimeDataInteractorProvider, prefetcherProvider, contentCardInfoInteractorProvider, subscribeDataInteractorProvider, currentEpisodeInteractorProvider, episodeProductOptionsInteractorProvider, episodesRocketInteractorProvider, contentParamsHolderProvider));
      this.mainBlockRocketInteractorProvider = DoubleCheck.provider(new MainBlockRocketInteractor_Factory(contentCardRocketInteractorProvider));
      this.matchDataInteractorProvider = DoubleCheck.provider(new MatchDataInteractor_Factory(versionInfoProvider, cacheManagerProvider));
      this.metaPersonsItemStateInteractorProvider = DoubleCheck.provider(new MetaPersonsItemStateInteractor_Factory(stringResourceWrapperProvider));
      // This factory has no dependencies, so the shared create() factory is used instead of a new
      // one. Wrapping it still yields one interactor per component.
      this.promoShieldsItemStateInteractorProvider = DoubleCheck.provider(PromoShieldsItemStateInteractor_Factory.create());
      this.mainStateInteractorProvider = DoubleCheck.provider(new MainStateInteractor_Factory(contentParamsHolderProvider));
      this.threeReasonsItemStateInteractorProvider = DoubleCheck.provider(ThreeReasonsItemStateInteractor_Factory.create());
      // Needs matchDataInteractorProvider, which is assigned a few lines above.
      this.threeReasonsRocketInteractorProvider = DoubleCheck.provider(new ThreeReasonsRocketInteractor_Factory(matchDataInteractorProvider, contentCardRocketInteractorProvider));
      this.titleRocketInteractorProvider = DoubleCheck.provider(new TitleRocketInteractor_Factory(contentCardInfoInteractorProvider, contentCardRocketInteractorProvider));
      // Reads eight providers assigned earlier in this method: mainBlockRocket, matchData,
      // metaPersonsItemState, promoShieldsItemState, mainState, threeReasonsItemState,
      // threeReasonsRocket and titleRocket. Moving this line higher would hand the factory null
      // fields.
      this.mainBlockInteractorProvider = DoubleCheck.provider(new MainBlockInteractor_Factory(appBuildConfigurationProvider, contentCardInfoInteractorProvider, mainBlockRocketInteractorProvider, matchDataInteractorProvider, metaAdditionalItemStateInteractorProvider, creatorsDataInteractorProvider, metaPersonsItemStateInteractorProvider, promoShieldsItemStateInteractorProvider, qualitiesItemStateInteractorProvider, resourcesWrapperProvider, soleaPrefetcherProvider, mainStateInteractorProvider, threeReasonsItemStateInteractorProvider, threeReasonsRocketInteractorProvider, titleRocketInteractorProvider, contentParamsHolderProvider));
      // medallionsDataInteractorProvider must come before the matchGuide,
      // medallionsState-dependent navigation, rocket and block lines below, because all of them
      // consume it.
      this.medallionsDataInteractorProvider = DoubleCheck.provider(new MedallionsDataInteractor_Factory(contentCardInfoInteractorProvider, creatorsDataInteractorProvider, matchDataInteractorProvider, appStatesGraphProvider));
      // Forms a chain with the lines around it: medallionsData, then matchGuide, then
      // medallionsNavigation. Each link needs the one before it.
      this.matchGuideInteractorProvider = DoubleCheck.provider(new MatchGuideInteractor_Factory(medallionsDataInteractorProvider, preferencesManagerProvider, contentParamsHolderProvider));
      this.medallionsStateInteractorProvider = DoubleCheck.provider(new MedallionsStateInteractor_Factory(contentParamsHolderProvider, stringResourceWrapperProvider));
      this.medallionsNavigationInteractorProvider = DoubleCheck.provider(new MedallionsNavigationInteractor_Factory(contentCardInfoInteractorProvider, medallionsDataInteractorProvider, matchGuideInteractorProvider, navigatorProvider));
      // Unscoped: every get() creates a new instance
      this.medallionsRocketInteractorProvider = new MedallionsRocketInteractor_Factory(rocketProvider, contentCardRocketInteractorProvider, medallionsDataInteractorProvider, matchDataInteractorProvider, stringResourceWrapperProvider);
      // medallionsRocketInteractorProvider is the unscoped factory from the line above. Any get()
      // made through it produces a fresh rocket interactor, even though this block interactor is
      // shared.
      this.medallionsBlockInteractorProvider = DoubleCheck.provider(new MedallionsBlockInteractor_Factory(medallionsDataInteractorProvider, medallionsStateInteractorProvider, medallionsNavigationInteractorProvider, medallionsRocketInteractorProvider, contentParamsHolderProvider));
      this.metaStateInteractorProvider = DoubleCheck.provider(new MetaStateInteractor_Factory(contentParamsHolderProvider, stringResourceWrapperProvider));
      this.metaBlockInteractorProvider = DoubleCheck.provider(new MetaBlockInteractor_Factory(contentCardInfoInteractorProvider, metaStateInteractorProvider, contentParamsHolderProvider));
      // Takes the same two dependencies as the episode watch-time and match data factories, but in
      // the opposite order. Argument order follows each factory's constructor. Because the two
      // provider types differ, a swapped pair fails to compile instead of miswiring.
      this.personsDataInteractorProvider = DoubleCheck.provider(new PersonsDataInteractor_Factory(cacheManagerProvider, versionInfoProvider));
      this.personsNavigatorInteractorProvider = DoubleCheck.provider(new PersonsNavigatorInteractor_Factory(navigatorProvider));
      this.personsRocketInteractorProvider = DoubleCheck.provider(new PersonsRocketInteractor_Factory(contentCardRocketInteractorProvider));
      // Unscoped: every get() creates a new instance
      this.personsStateInteractorProvider = new PersonsStateInteractor_Factory(stringResourceWrapperProvider, contentParamsHolderProvider);
    }
  }
}
