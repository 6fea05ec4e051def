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
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor;
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor_Factory;
import ru.valvonex.client.appcore.repository.FiltersRepository;
import ru.valvonex.client.appcore.repository.GetMyRateContentRepository;
import ru.valvonex.client.appcore.repository.GetMyRateContentRepository_Factory;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.HomerButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.ButtonsRowBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.ButtonsRowBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.ButtonsRowStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.ButtonsRowStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaAdditionalItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaAdditionalItemStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaRatingItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaRatingItemStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.QualitiesItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.QualitiesItemStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonButtonsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.techshields.TechShieldsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodesRepository;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

/**
 * Dagger builds this class from the component and module declarations, so wiring changes belong
 * there rather than in this file.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {
  /**
   * Holds one Provider per binding. A provider wrapped in DoubleCheck caches its instance per
   * component object, so two ScreenPresenterComponentImpl instances never share those interactors.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<ActionsInteractor> actionsInteractorProvider;

    private Provider<ActionsNavigationInteractor> actionsNavigationInteractorProvider;

    private Provider<ActionsRocketInteractor> actionsRocketInteractorProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<BundleBlockInteractor> bundleBlockInteractorProvider;

    private Provider<BundleDataInteractor> bundleDataInteractorProvider;

    private Provider<BundleNavigationInteractor> bundleNavigationInteractorProvider;

    private Provider<BundleRocketInteractor> bundleRocketInteractorProvider;

    private Provider<BundleStateInteractor> bundleStateInteractorProvider;

    private Provider<ButtonsRocketInteractor> buttonsRocketInteractorProvider;

    private Provider<ButtonsRowBlockInteractor> buttonsRowBlockInteractorProvider;

    private Provider<ButtonsRowStateInteractor> buttonsRowStateInteractorProvider;

    private Provider<ButtonsStateInteractor> buttonsStateInteractorProvider;

    private Provider<ButtonsTypeDataInteractor> buttonsTypeDataInteractorProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<CastBlockInteractor> castBlockInteractorProvider;

    private Provider<CompilationButtonsBlockInteractor> compilationButtonsBlockInteractorProvider;

    private Provider<CompilationButtonsNavigationInteractor> compilationButtonsNavigationInteractorProvider;

    private Provider<ContentButtonsBlockInteractor> contentButtonsBlockInteractorProvider;

    private Provider<ContentButtonsNavigationInteractor> contentButtonsNavigationInteractorProvider;

    private Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

    private Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

    private Provider<ContentParamsHolder> contentParamsHolderProvider;

    private Provider<CreatorsBlockInteractor> creatorsBlockInteractorProvider;

    private Provider<CreatorsDataInteractor> creatorsDataInteractorProvider;

    private Provider<CreatorsNavigationInteractor> creatorsNavigationInteractorProvider;

    private Provider<CreatorsRocketInteractor> creatorsRocketInteractorProvider;

    private Provider<CreatorsStateInteractor> creatorsStateInteractorProvider;

    private Provider<CurrentEpisodeInteractor> currentEpisodeInteractorProvider;

    private Provider<DetailsBlockInteractor> detailsBlockInteractorProvider;

    private Provider<DetailsNavigationInteractor> detailsNavigationInteractorProvider;

    private Provider<DetailsRocketInteractor> detailsRocketInteractorProvider;

    private Provider<DetailsStateInteractor> detailsStateInteractorProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<DownloadStorageHandler> downloadStorageProvider;

    private Provider<EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider;

    private Provider<EpisodesDataInteractor> episodesDataInteractorProvider;

    private Provider<EpisodesRepository> episodesRepositoryProvider;

    private Provider<EpisodesStateInteractor> episodesStateInteractorProvider;

    private Provider<FiltersRepository> filtersRepositoryProvider;

    private Provider<GetMyRateContentInteractor> getMyRateContentInteractorProvider;

    private Provider<GetMyRateContentRepository> getMyRateContentRepositoryProvider;

    private Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

    private Provider<HomerButtonsStateInteractor> homerButtonsStateInteractorProvider;

    private Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider;

    private Provider<MetaAdditionalItemStateInteractor> metaAdditionalItemStateInteractorProvider;

    private Provider<MetaRatingItemStateInteractor> metaRatingItemStateInteractorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<Prefetcher> prefetcherProvider;

    private Provider<ProductOptionsDataInteractor> productOptionsDataInteractorProvider;

    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<QualitiesItemStateInteractor> qualitiesItemStateInteractorProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<SeasonButtonsStateInteractor> seasonButtonsStateInteractorProvider;

    private Provider<SeasonDataInteractor> seasonDataInteractorProvider;

    private Provider<SoleaPrefetcher> soleaPrefetcherProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    /**
     * Dagger splits the wiring across numbered initialize methods so no single method grows past
     * the JVM's method size limit. Every provider field read here must already be assigned when
     * this runs. A factory copies the Provider references it is given at construction, so a field
     * that is still null stays null inside that factory.
     */
    private void initialize9(final RepositoriesModule repositoriesModuleParam,
        final LongClickOnBoardingModule longClickOnBoardingModuleParam, final MainComponent appComponentParam) {
      // DoubleCheck.provider creates the instance lazily on the first get(), using double-checked
      // locking, and returns that same instance on every later call. Each DoubleCheck binding
      // below is therefore one object per component.
      this.bundleBlockInteractorProvider = DoubleCheck.provider(new BundleBlockInteractor_Factory(bundleStateInteractorProvider, bundleDataInteractorProvider, bundleNavigationInteractorProvider, bundleRocketInteractorProvider, prefetcherProvider, contentCardInfoInteractorProvider, contentParamsHolderProvider));
      // This must be assigned before the compilation block interactor and the buttons row
      // interactor below, because both receive this field.
      this.compilationButtonsNavigationInteractorProvider = DoubleCheck.provider(new CompilationButtonsNavigationInteractor_Factory(homerContentCardButtonsInteractorProvider, navigatorProvider, subscribeDataInteractorProvider, buttonsStateInteractorProvider, castBlockInteractorProvider, handleDownloadInteractorProvider, downloadStorageProvider, dialogsControllerProvider, currentEpisodeInteractorProvider, seasonDataInteractorProvider, contentParamsHolderProvider, appStatesGraphProvider));
      // Receives the same navigation provider as the buttons row at the next step but one, so both
      // work with a single CompilationButtonsNavigationInteractor instance.
      this.compilationButtonsBlockInteractorProvider = DoubleCheck.provider(new CompilationButtonsBlockInteractor_Factory(homerContentCardButtonsInteractorProvider, homerButtonsStateInteractorProvider, contentCardInfoInteractorProvider, buttonsStateInteractorProvider, compilationButtonsNavigationInteractorProvider, subscribeDataInteractorProvider, productOptionsDataInteractorProvider, seasonDataInteractorProvider, buttonsRocketInteractorProvider, buttonsTypeDataInteractorProvider, currentEpisodeInteractorProvider, appBuildConfigurationProvider, contentParamsHolderProvider));
      // Takes no dependencies, so it can sit anywhere before the buttons row interactor that reads
      // it.
      this.buttonsRowStateInteractorProvider = DoubleCheck.provider(ButtonsRowStateInteractor_Factory.create());
      // Reads both compilation providers and the row state provider set just above. Moving this
      // line earlier would hand the factory null references.
      this.buttonsRowBlockInteractorProvider = DoubleCheck.provider(new ButtonsRowBlockInteractor_Factory(actionsInteractorProvider, actionsNavigationInteractorProvider, actionsRocketInteractorProvider, compilationButtonsBlockInteractorProvider, compilationButtonsNavigationInteractorProvider, contentButtonsBlockInteractorProvider, contentButtonsNavigationInteractorProvider, buttonsRocketInteractorProvider, soleaPrefetcherProvider, buttonsRowStateInteractorProvider, buttonsTypeDataInteractorProvider, watchTimeInteractorProvider, contentParamsHolderProvider));
      // All three creators interactors below, and the creators block, read this field. It has to
      // be set first, and they all share one CreatorsDataInteractor.
      this.creatorsDataInteractorProvider = DoubleCheck.provider(new CreatorsDataInteractor_Factory(cacheManagerProvider, versionInfoProvider));
      this.creatorsNavigationInteractorProvider = DoubleCheck.provider(new CreatorsNavigationInteractor_Factory(creatorsDataInteractorProvider, navigatorProvider));
      this.creatorsRocketInteractorProvider = DoubleCheck.provider(new CreatorsRocketInteractor_Factory(rocketProvider, contentCardRocketInteractorProvider, creatorsDataInteractorProvider, stringResourceWrapperProvider));
      // The creators state interactor depends only on contentParamsHolderProvider. That same field
      // is passed to most block and state interactors here, so they all draw from one provider.
      this.creatorsStateInteractorProvider = DoubleCheck.provider(new CreatorsStateInteractor_Factory(contentParamsHolderProvider));
      // Comes last in the creators group because it takes the data, navigation, rocket and state
      // providers assigned above.
      this.creatorsBlockInteractorProvider = DoubleCheck.provider(new CreatorsBlockInteractor_Factory(contentCardInfoInteractorProvider, creatorsDataInteractorProvider, creatorsNavigationInteractorProvider, prefetcherProvider, creatorsRocketInteractorProvider, creatorsStateInteractorProvider, contentParamsHolderProvider));
      this.detailsNavigationInteractorProvider = DoubleCheck.provider(new DetailsNavigationInteractor_Factory(navigatorProvider));
      // This binding is not wrapped in DoubleCheck, so every get() builds a new
      // GetMyRateContentRepository.
      this.getMyRateContentRepositoryProvider = new GetMyRateContentRepository_Factory(versionInfoProvider);
      // This binding is also unscoped. Each get() yields a new interactor built around a freshly
      // created repository from the line above.
      this.getMyRateContentInteractorProvider = new GetMyRateContentInteractor_Factory(getMyRateContentRepositoryProvider);
      // The three meta and qualities item interactors must be set before the details block
      // interactor, which takes all of them.
      this.metaAdditionalItemStateInteractorProvider = DoubleCheck.provider(new MetaAdditionalItemStateInteractor_Factory(stringResourceWrapperProvider));
      // Has no dependencies, so the factory's create() is used instead of a constructor call.
      this.metaRatingItemStateInteractorProvider = DoubleCheck.provider(MetaRatingItemStateInteractor_Factory.create());
      this.qualitiesItemStateInteractorProvider = DoubleCheck.provider(new QualitiesItemStateInteractor_Factory(stringResourceWrapperProvider));
      this.detailsRocketInteractorProvider = DoubleCheck.provider(new DetailsRocketInteractor_Factory(contentCardRocketInteractorProvider));
      this.detailsStateInteractorProvider = DoubleCheck.provider(new DetailsStateInteractor_Factory(stringResourceWrapperProvider, contentParamsHolderProvider));
      // The synopsis and tech shields providers are read by the details block interactor below, so
      // they must be assigned before it.
      this.synopsisStateInteractorProvider = DoubleCheck.provider(new SynopsisStateInteractor_Factory(contentParamsHolderProvider));
      this.techShieldsStateInteractorProvider = DoubleCheck.provider(new TechShieldsStateInteractor_Factory(contentParamsHolderProvider));
      // Takes twelve providers that must all be set by now. Because this block is cached, it is
      // built once per component. At construction it receives the unscoped
      // getMyRateContentInteractorProvider, so every get() it makes on that provider returns a new
      // interactor.
      this.detailsBlockInteractorProvider = DoubleCheck.provider(new DetailsBlockInteractor_Factory(contentCardInfoInteractorProvider, detailsNavigationInteractorProvider, filtersRepositoryProvider, getMyRateContentInteractorProvider, metaAdditionalItemStateInteractorProvider, metaRatingItemStateInteractorProvider, qualitiesItemStateInteractorProvider, detailsRocketInteractorProvider, detailsStateInteractorProvider, synopsisStateInteractorProvider, techShieldsStateInteractorProvider, contentParamsHolderProvider));
      // Must precede the episodes state interactor, which takes this provider as a dependency.
      this.seasonButtonsStateInteractorProvider = DoubleCheck.provider(new SeasonButtonsStateInteractor_Factory(resourcesWrapperProvider));
      // Reads the season buttons provider from the previous step together with
      // appBuildConfigurationProvider and resourcesWrapperProvider, which are shared with other
      // bindings.
      this.episodesStateInteractorProvider = DoubleCheck.provider(new EpisodesStateInteractor_Factory(contentParamsHolderProvider, resourcesWrapperProvider, seasonButtonsStateInteractorProvider, subscriptionControllerProvider, appBuildConfigurationProvider));
      // The episodes data interactor depends only on the episodes repository provider.
      this.episodesDataInteractorProvider = DoubleCheck.provider(new EpisodesDataInteractor_Factory(episodesRepositoryProvider));
      // Receives provideBillingRepositoryProvider as is. Whether the episode interactor shares one
      // billing repository therefore depends on how that field was built, not on this line.
      this.episodeProductOptionsInteractorProvider = DoubleCheck.provider(new EpisodeProductOptionsInteractor_Factory(provideBillingRepositoryProvider));
    }
  }
}
