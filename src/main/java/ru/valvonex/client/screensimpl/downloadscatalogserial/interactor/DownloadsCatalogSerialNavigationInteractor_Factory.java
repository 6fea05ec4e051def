/*
 * Dagger factory that creates a fresh DownloadsCatalogSerialNavigationInteractor on each get()
 * from three providers for the navigator, dialogs controller and storage handler.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.download.process.DownloadStorageHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadsCatalogSerialNavigationInteractor_Factory implements Factory<DownloadsCatalogSerialNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  public DownloadsCatalogSerialNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider) {
    // Holds the providers unresolved until get().
    this.navigatorProvider = navigatorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.storageHandlerProvider = storageHandlerProvider;
  }

  @Override
  public DownloadsCatalogSerialNavigationInteractor get() {
    // Resolving providers only here means each new interactor registers its Integer and
    // OfflineFile handlers against the navigator and storage handler current at call time;
    // arguments must stay in the constructor's order.
    return new DownloadsCatalogSerialNavigationInteractor(navigatorProvider.get(), dialogsControllerProvider.get(), storageHandlerProvider.get());
  }
}
