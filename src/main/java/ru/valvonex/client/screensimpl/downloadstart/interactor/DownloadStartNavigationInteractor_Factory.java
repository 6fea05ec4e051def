/*
 * Dagger factory that builds a new DownloadStartNavigationInteractor on each get(), taking the
 * navigator, dialogs controller and download storage handler from their providers at that moment.
 */
package ru.valvonex.client.screensimpl.downloadstart.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.download.process.DownloadStorageHandler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadStartNavigationInteractor_Factory implements Factory<DownloadStartNavigationInteractor> {
  /**
   * Providers are only stored here; each one is resolved once per get() call.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  public DownloadStartNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.storageHandlerProvider = storageHandlerProvider;
  }

  @Override
  public DownloadStartNavigationInteractor get() {
    // Arguments go in the order navigator, dialogs controller, storage handler, matching the
    // providers given to this factory's constructor.
    return new DownloadStartNavigationInteractor(navigatorProvider.get(), dialogsControllerProvider.get(), storageHandlerProvider.get());
  }
}
