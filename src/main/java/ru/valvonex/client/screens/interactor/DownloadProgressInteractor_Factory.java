/*
 * Dagger factory that builds a DownloadProgressInteractor from three providers: the content
 * downloader, the offline-files interactor and the connection controller. The providers are stored
 * at construction and resolved only inside get(), in constructor argument order.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.model.ContentDownloader;

@ScopeMetadata
@QualifierMetadata({
})
@DaggerGenerated
public final class DownloadProgressInteractor_Factory implements Factory<DownloadProgressInteractor> {
  public final Provider<ContentDownloader> contentDownloaderProvider;

  public final Provider<OfflineFilesInteractor> offlineFilesInteractorProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public DownloadProgressInteractor_Factory(
      Provider<ContentDownloader> contentDownloaderProvider,
      Provider<OfflineFilesInteractor> offlineFilesInteractorProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    this.contentDownloaderProvider = contentDownloaderProvider;
    this.offlineFilesInteractorProvider = offlineFilesInteractorProvider;
    this.connectionControllerProvider = connectionControllerProvider;
  }

  @Override
  public DownloadProgressInteractor get() {
    // No instance is cached here, so every get() call constructs a new interactor, and any scoping
    // must come from whatever wraps this factory.
    return new DownloadProgressInteractor(contentDownloaderProvider.get(), offlineFilesInteractorProvider.get(), connectionControllerProvider.get());
  }
}
