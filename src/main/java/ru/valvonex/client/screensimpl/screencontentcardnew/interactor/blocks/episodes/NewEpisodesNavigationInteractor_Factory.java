/*
 * Builds NewEpisodesNavigationInteractor objects each time get() is called. It fetches the
 * navigator, cast block interactor, download handler, dialogs controller and download storage
 * handler from five stored providers. The create method captures the providers, and get() runs the
 * constructor anew on every call because no instance is kept here.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast.CastBlockInteractor;
import ru.valvonex.download.process.DownloadStorageHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewEpisodesNavigationInteractor_Factory implements Factory<NewEpisodesNavigationInteractor> {
  // One provider per constructor parameter of NewEpisodesNavigationInteractor, kept in parameter
  // order and read only by get().
  public final Provider<Navigator> navigatorProvider;

  public final Provider<CastBlockInteractor> castBlockInteractorProvider;

  public final Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  // Private constructor, reached only through create. The providers are stored as given, without
  // null checks.
  private NewEpisodesNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<CastBlockInteractor> castBlockInteractorProvider,
      Provider<HandleDownloadInteractor> handleDownloadInteractorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.castBlockInteractorProvider = castBlockInteractorProvider;
    this.handleDownloadInteractorProvider = handleDownloadInteractorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.storageHandlerProvider = storageHandlerProvider;
  }

  // The five providers are asked left to right, and an exception from one stops the later ones, so
  // no interactor is returned. Each provider alone decides whether its object is new or shared.
  @Override
  public NewEpisodesNavigationInteractor get() {
    return new NewEpisodesNavigationInteractor(navigatorProvider.get(), castBlockInteractorProvider.get(), handleDownloadInteractorProvider.get(), dialogsControllerProvider.get(), storageHandlerProvider.get());
  }

  // Wraps the providers without resolving them, so nothing is built until the first get().
  public static NewEpisodesNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<CastBlockInteractor> castBlockInteractorProvider,
      Provider<HandleDownloadInteractor> handleDownloadInteractorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider) {
    return new NewEpisodesNavigationInteractor_Factory(navigatorProvider, castBlockInteractorProvider, handleDownloadInteractorProvider, dialogsControllerProvider, storageHandlerProvider);
  }
}
