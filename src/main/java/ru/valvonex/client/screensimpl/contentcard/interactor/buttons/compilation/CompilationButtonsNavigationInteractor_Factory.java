/*
 * Creates CompilationButtonsNavigationInteractor objects for Dagger from twelve stored providers.
 * The constructor only records them. get() resolves all twelve in declaration order and hands the
 * results by position to a new interactor. Because nothing is cached, the interactor's
 * collaborators are fixed at the moment get() runs, and a second call builds a separate interactor
 * with freshly requested dependencies.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.download.process.DownloadStorageHandler;

/**
 * No scope or qualifier is recorded, so this binding is keyed by type alone and keeps no instance
 * between requests.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompilationButtonsNavigationInteractor_Factory implements Factory<CompilationButtonsNavigationInteractor> {
  /**
   * The inputs are kept as providers, so nothing, including the download and storage
   * collaborators, is obtained until a navigation interactor is actually requested.
   */
  public final Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<SubscribeDataInteractor> subscribeDataInteractorProvider;

  public final Provider<ButtonsStateInteractor> stateInteractorProvider;

  public final Provider<CastBlockInteractor> castBlockInteractorProvider;

  public final Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<CurrentEpisodeInteractor> currentEpisodeInteractorProvider;

  public final Provider<SeasonDataInteractor> seasonDataInteractorProvider;

  /**
   * ContentParamsHolder is also requested by the other three factories in this document. Whether
   * they all see one holder depends on that type's binding, because each factory just calls get()
   * on the provider it was given.
   */
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * The constructor only assigns fields, in the same order as the parameters and as the later
   * constructor arguments. No parameter is checked for null at this point.
   */
  public CompilationButtonsNavigationInteractor_Factory(
      Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<SubscribeDataInteractor> subscribeDataInteractorProvider,
      Provider<ButtonsStateInteractor> stateInteractorProvider,
      Provider<CastBlockInteractor> castBlockInteractorProvider, Provider<HandleDownloadInteractor> handleDownloadInteractorProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<CurrentEpisodeInteractor> currentEpisodeInteractorProvider,
      Provider<SeasonDataInteractor> seasonDataInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.homerContentCardButtonsInteractorProvider = homerContentCardButtonsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.subscribeDataInteractorProvider = subscribeDataInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.castBlockInteractorProvider = castBlockInteractorProvider;
    this.handleDownloadInteractorProvider = handleDownloadInteractorProvider;
    this.storageHandlerProvider = storageHandlerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.currentEpisodeInteractorProvider = currentEpisodeInteractorProvider;
    this.seasonDataInteractorProvider = seasonDataInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public CompilationButtonsNavigationInteractor get() {
    // Each call runs the twelve providers in sequence. If one throws, the later providers are not
    // called and no interactor is returned.
    return new CompilationButtonsNavigationInteractor(homerContentCardButtonsInteractorProvider.get(), navigatorProvider.get(), subscribeDataInteractorProvider.get(), stateInteractorProvider.get(), castBlockInteractorProvider.get(), handleDownloadInteractorProvider.get(), storageHandlerProvider.get(), dialogsControllerProvider.get(), currentEpisodeInteractorProvider.get(), seasonDataInteractorProvider.get(), contentParamsHolderProvider.get(), appStatesGraphProvider.get());
  }
}
