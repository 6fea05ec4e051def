/*
 * Creates HomerButtonsNavigator objects from eight providers. The providers cover content
 * parameters, app state, download handling, the cast block, dialogs, download storage, navigation
 * and seasons. create captures the providers once, and each get call reads all eight in the order
 * the HomerButtonsNavigator constructor declares them and returns a new navigator. No dependency
 * is resolved before get, so building the factory costs nothing beyond storing references.
 * NewButtonsBlockInteractor_Factory takes a HomerButtonsNavigator provider, which is how the
 * navigator built here can reach the buttons block.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast.CastBlockInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.SeasonsInteractor;
import ru.valvonex.download.process.DownloadStorageHandler;

/**
 * Eight fields, each read once per get, so one navigator triggers eight provider calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomerButtonsNavigator_Factory implements Factory<HomerButtonsNavigator> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

  // The cast block interactor is pulled through a provider, so it is built or fetched only when a
  // navigator is built.
  public final Provider<CastBlockInteractor> castBlockInteractorProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<SeasonsInteractor> seasonsInteractorProvider;

  // Private and free of side effects: it only copies each argument into the field of the same
  // name.
  private HomerButtonsNavigator_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<HandleDownloadInteractor> handleDownloadInteractorProvider,
      Provider<CastBlockInteractor> castBlockInteractorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SeasonsInteractor> seasonsInteractorProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.handleDownloadInteractorProvider = handleDownloadInteractorProvider;
    this.castBlockInteractorProvider = castBlockInteractorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.storageHandlerProvider = storageHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.seasonsInteractorProvider = seasonsInteractorProvider;
  }

  // Argument order here must match the navigator constructor exactly; the providers are called in
  // that same left-to-right order, so any side effects inside a provider follow it too.
  @Override
  public HomerButtonsNavigator get() {
    return new HomerButtonsNavigator(contentParamsHolderProvider.get(), appStatesGraphProvider.get(), handleDownloadInteractorProvider.get(), castBlockInteractorProvider.get(), dialogsControllerProvider.get(), storageHandlerProvider.get(), navigatorProvider.get(), seasonsInteractorProvider.get());
  }

  // Public factory method; it passes the providers through unchanged, including nulls, which
  // surface only as NullPointerException inside get.
  public static HomerButtonsNavigator_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<HandleDownloadInteractor> handleDownloadInteractorProvider,
      Provider<CastBlockInteractor> castBlockInteractorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SeasonsInteractor> seasonsInteractorProvider) {
    return new HomerButtonsNavigator_Factory(contentParamsHolderProvider, appStatesGraphProvider, handleDownloadInteractorProvider, castBlockInteractorProvider, dialogsControllerProvider, storageHandlerProvider, navigatorProvider, seasonsInteractorProvider);
  }
}
