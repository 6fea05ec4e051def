/*
 * Dagger factory for OfflineFilesInteractor that holds one Provider per constructor argument. Each
 * get() call takes a value from each provider and builds a new interactor. Keeping a single
 * instance per BasePresenterScope is left to the component that owns this factory.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineFilesInteractor_Factory implements Factory {
  public final Provider offlineCatalogProvider;

  public final Provider contentDownloaderProvider;

  public final Provider userControllerProvider;

  public OfflineFilesInteractor_Factory(Provider<OfflineCatalogManager> offlineCatalogProvider,
      Provider<ContentDownloader> contentDownloaderProvider,
      Provider<UserController> userControllerProvider) {
    this.offlineCatalogProvider = offlineCatalogProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the constructor order: catalog, downloader, then user controller. Each cast
    // expects its provider to yield the declared type.
    return new OfflineFilesInteractor((OfflineCatalogManager) offlineCatalogProvider.get(),
        (ContentDownloader) contentDownloaderProvider.get(),
        (UserController) userControllerProvider.get());
  }
}
