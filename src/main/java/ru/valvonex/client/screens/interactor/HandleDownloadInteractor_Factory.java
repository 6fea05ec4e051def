/*
 * Assembles a HandleDownloadInteractor through Dagger's Factory interface, using ten providers,
 * one for each constructor parameter. The constructor stores the providers, and get() pulls from
 * each one once per call, so every call produces a new interactor. Whether the dependencies it
 * receives are shared is decided by how each provider is bound. The order of providers in get()
 * must follow the interactor constructor's parameter order, because the arguments are passed by
 * position.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HandleDownloadInteractor_Factory implements Factory<HandleDownloadInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<UiKitInformerController> informerProvider;

  public final Provider<OfflineCatalogManager> offlineCatalogProvider;

  /**
   * Its value fills the interactor constructor's DownloadStorageHandler parameter, which is sixth
   * in order.
   */
  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<DeviceSettingsProvider> deviceSettingsProvider;

  public final Provider<HandleDownloadRocketInteractor> handleDownloadRocketInteractorProvider;

  /**
   * Comes last in get()'s argument list, matching the interactor constructor, where the connection
   * controller is the final parameter.
   */
  public final Provider<ConnectionController> connectionControllerProvider;

  public HandleDownloadInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<UiKitInformerController> informerProvider,
      Provider<OfflineCatalogManager> offlineCatalogProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider, Provider<Navigator> navigatorProvider,
      Provider<DeviceSettingsProvider> deviceSettingsProvider,
      Provider<HandleDownloadRocketInteractor> handleDownloadRocketInteractorProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.informerProvider = informerProvider;
    this.offlineCatalogProvider = offlineCatalogProvider;
    this.storageHandlerProvider = storageHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.handleDownloadRocketInteractorProvider = handleDownloadRocketInteractorProvider;
    this.connectionControllerProvider = connectionControllerProvider;
  }

  @Override
  public final HandleDownloadInteractor get() {
    // Arguments go in this order: strings, user, subscription, informer, offline catalog, storage
    // handler, navigator, device settings, rocket interactor, connection. Each has a distinct
    // type, so a misordered pair would fail to compile.
    return new HandleDownloadInteractor(stringsProvider.get(), userControllerProvider.get(), subscriptionControllerProvider.get(), informerProvider.get(), offlineCatalogProvider.get(), storageHandlerProvider.get(), navigatorProvider.get(), deviceSettingsProvider.get(), handleDownloadRocketInteractorProvider.get(), connectionControllerProvider.get());
  }
}
