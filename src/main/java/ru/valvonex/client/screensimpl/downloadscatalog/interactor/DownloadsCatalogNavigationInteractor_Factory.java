/*
 * Dagger factory that builds a new DownloadsCatalogNavigationInteractor on every get(), taking the
 * navigator, dialogs controller, storage handler and strings from four providers.
 */
package ru.valvonex.client.screensimpl.downloadscatalog.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadsCatalogNavigationInteractor_Factory implements Factory<DownloadsCatalogNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public DownloadsCatalogNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    // Only stores the providers; nothing is created until get() is called.
    this.navigatorProvider = navigatorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.storageHandlerProvider = storageHandlerProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public DownloadsCatalogNavigationInteractor get() {
    // Providers are resolved here rather than in the constructor, so each instance receives what
    // they yield at call time; the argument order must follow the interactor's constructor, which
    // registers its input handlers as it runs.
    return new DownloadsCatalogNavigationInteractor(navigatorProvider.get(), dialogsControllerProvider.get(), storageHandlerProvider.get(), stringsProvider.get());
  }
}
