/*
 * Supplies AllEpisodesNavigationInteractor instances. The constructor stores twelve providers
 * covering downloads, dialogs, download storage, cast, resources, navigation, episode and season
 * data, watch time, card info, product options and card buttons. The providers are queried only
 * when get() runs. Each get() call reads one value from every provider and hands all twelve to a
 * new AllEpisodesNavigationInteractor. The factory keeps no instance, and its only state is the
 * fixed set of final provider fields.
 */
package ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.download.process.DownloadStorageHandler;

/**
 * Implements Factory so the injector can obtain the navigation interactor by calling get(). There
 * is no caching here, so every call yields a newly constructed object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllEpisodesNavigationInteractor_Factory implements Factory<AllEpisodesNavigationInteractor> {
  public final Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  /**
   * Named storageHandlerProvider but typed DownloadStorageHandler; only the type determines what
   * it yields.
   */
  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  public final Provider<CastBlockInteractor> castBlockInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<EpisodesDataInteractor> episodesDataInteractorProvider;

  /**
   * Named watchTimeDataInteractorProvider for an EpisodeWatchTimeDataInteractor; the shorter name
   * does not change the binding it carries.
   */
  public final Provider<EpisodeWatchTimeDataInteractor> watchTimeDataInteractorProvider;

  public final Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

  public final Provider<EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider;

  public final Provider<SeasonDataInteractor> seasonDataInteractorProvider;

  public final Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider;

  /**
   * The twelve parameters follow the same order as the arguments passed in get(). Adding a
   * dependency means extending the parameters, the fields, the assignments and the get() call in
   * step.
   */
  public AllEpisodesNavigationInteractor_Factory(
      Provider<HandleDownloadInteractor> handleDownloadInteractorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider,
      Provider<CastBlockInteractor> castBlockInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider, Provider<Navigator> navigatorProvider,
      Provider<EpisodesDataInteractor> episodesDataInteractorProvider,
      Provider<EpisodeWatchTimeDataInteractor> watchTimeDataInteractorProvider,
      Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider,
      Provider<EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider,
      Provider<SeasonDataInteractor> seasonDataInteractorProvider,
      Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider) {
    // These assignments only record references. No provider is called yet, so constructing the
    // factory has no effect beyond setting these fields.
    this.handleDownloadInteractorProvider = handleDownloadInteractorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.storageHandlerProvider = storageHandlerProvider;
    this.castBlockInteractorProvider = castBlockInteractorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.navigatorProvider = navigatorProvider;
    this.episodesDataInteractorProvider = episodesDataInteractorProvider;
    this.watchTimeDataInteractorProvider = watchTimeDataInteractorProvider;
    this.contentCardInfoInteractorProvider = contentCardInfoInteractorProvider;
    this.episodeProductOptionsInteractorProvider = episodeProductOptionsInteractorProvider;
    this.seasonDataInteractorProvider = seasonDataInteractorProvider;
    this.homerContentCardButtonsInteractorProvider = homerContentCardButtonsInteractorProvider;
  }

  @Override
  public AllEpisodesNavigationInteractor get() {
    // Arguments are evaluated left to right, so the providers are queried from
    // handleDownloadInteractorProvider through homerContentCardButtonsInteractorProvider. Their
    // positions must match the AllEpisodesNavigationInteractor constructor's parameters; for
    // example, the fifth value is the ResourcesWrapper.
    return new AllEpisodesNavigationInteractor(handleDownloadInteractorProvider.get(), dialogsControllerProvider.get(), storageHandlerProvider.get(), castBlockInteractorProvider.get(), resourcesWrapperProvider.get(), navigatorProvider.get(), episodesDataInteractorProvider.get(), watchTimeDataInteractorProvider.get(), contentCardInfoInteractorProvider.get(), episodeProductOptionsInteractorProvider.get(), seasonDataInteractorProvider.get(), homerContentCardButtonsInteractorProvider.get());
  }
}
