/*
 * Dagger factory that builds a new DownloadStartInteractor on each get(), taking the download
 * start repository, content downloader and content safe request interactor from their providers at
 * that moment.
 */
package ru.valvonex.client.screensimpl.downloadstart.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor;
import ru.valvonex.client.screens.repository.DownloadStartRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadStartInteractor_Factory implements Factory<DownloadStartInteractor> {
  /**
   * Providers are only stored here; nothing is resolved until get() is called.
   */
  public final Provider<DownloadStartRepository> repositoryProvider;

  public final Provider<ContentDownloader> contentDownloaderProvider;

  public final Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider;

  public DownloadStartInteractor_Factory(Provider<DownloadStartRepository> repositoryProvider,
      Provider<ContentDownloader> contentDownloaderProvider,
      Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
    this.contentSafeRequestInteractorProvider = contentSafeRequestInteractorProvider;
  }

  @Override
  public DownloadStartInteractor get() {
    // Arguments follow the constructor's order: repository, content downloader, then the content
    // safe request interactor.
    return new DownloadStartInteractor(repositoryProvider.get(), contentDownloaderProvider.get(), contentSafeRequestInteractorProvider.get());
  }
}
