/*
 * Supplies an EpisodesNavigationInteractor, which draws on fifteen providers: download handling
 * and download storage, dialogs, cast, resources, the navigator, build configuration, and the
 * content-card interactors for buttons, card info, subscriptions, state, current episode, product
 * options, seasons and episode data. The constructor stores them untouched, and get() resolves
 * each one in constructor order only when an interactor is requested. EpisodesDataInteractor,
 * EpisodesStateInteractor and SeasonDataInteractor also appear among the block factory's
 * providers. Whether the navigation and block interactors see the same instances of these depends
 * on how those providers are bound, not on this class.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.download.process.DownloadStorageHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodesNavigationInteractor_Factory implements Factory<EpisodesNavigationInteractor> {
  public final Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  public final Provider<CastBlockInteractor> castBlockInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider;

  // If this provider wraps EpisodesDataInteractor_Factory, each navigation interactor gets a data
  // interactor of its own, built on one EpisodesRepository lookup.
  public final Provider<EpisodesDataInteractor> episodesDataInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

  public final Provider<SubscribeDataInteractor> subscribeDataInteractorProvider;

  // When this provider is backed by EpisodesStateInteractor_Factory, resolving it pulls in turn a
  // ContentParamsHolder, resources, season button state, a SubscriptionController and the build
  // configuration.
  public final Provider<EpisodesStateInteractor> stateInteractorProvider;

  public final Provider<CurrentEpisodeInteractor> currentEpisodeInteractorProvider;

  public final Provider<EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider;

  public final Provider<SeasonDataInteractor> seasonDataInteractorProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public EpisodesNavigationInteractor_Factory(
      Provider<HandleDownloadInteractor> handleDownloadInteractorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider,
      Provider<CastBlockInteractor> castBlockInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider,
      Provider<EpisodesDataInteractor> episodesDataInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider,
      Provider<SubscribeDataInteractor> subscribeDataInteractorProvider,
      Provider<EpisodesStateInteractor> stateInteractorProvider,
      Provider<CurrentEpisodeInteractor> currentEpisodeInteractorProvider,
      Provider<EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider,
      Provider<SeasonDataInteractor> seasonDataInteractorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    // The references are copied without checking, so a null provider shows up only as a
    // NullPointerException at the first get().
    this.handleDownloadInteractorProvider = handleDownloadInteractorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.storageHandlerProvider = storageHandlerProvider;
    this.castBlockInteractorProvider = castBlockInteractorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.homerContentCardButtonsInteractorProvider = homerContentCardButtonsInteractorProvider;
    this.episodesDataInteractorProvider = episodesDataInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.contentCardInfoInteractorProvider = contentCardInfoInteractorProvider;
    this.subscribeDataInteractorProvider = subscribeDataInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.currentEpisodeInteractorProvider = currentEpisodeInteractorProvider;
    this.episodeProductOptionsInteractorProvider = episodeProductOptionsInteractorProvider;
    this.seasonDataInteractorProvider = seasonDataInteractorProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public EpisodesNavigationInteractor get() {
    // Arguments are evaluated left to right, starting with the download interactor and ending with
    // the build configuration. An exception from any provider ends the call before the constructor
    // runs. A call that succeeds returns a new interactor.
    return new EpisodesNavigationInteractor(handleDownloadInteractorProvider.get(), dialogsControllerProvider.get(), storageHandlerProvider.get(), castBlockInteractorProvider.get(), resourcesWrapperProvider.get(), homerContentCardButtonsInteractorProvider.get(), episodesDataInteractorProvider.get(), navigatorProvider.get(), contentCardInfoInteractorProvider.get(), subscribeDataInteractorProvider.get(), stateInteractorProvider.get(), currentEpisodeInteractorProvider.get(), episodeProductOptionsInteractorProvider.get(), seasonDataInteractorProvider.get(), appBuildConfigurationProvider.get());
  }
}
