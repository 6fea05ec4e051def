/*
 * Dagger factory for DownloadStartSerialInteractor. It keeps one provider per constructor
 * argument. On each get() call it pulls a current instance from every provider and passes them in
 * the constructor's order: content downloader, offline files, billing, content request.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor;
import ru.valvonex.client.screens.interactor.OfflineFilesInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadStartSerialInteractor_Factory implements Factory<DownloadStartSerialInteractor> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get() runs.
   */
  public final Provider<ContentDownloader> contentDownloaderProvider;

  public final Provider<OfflineFilesInteractor> offlineFilesInteractorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider;

  public DownloadStartSerialInteractor_Factory(
      Provider<ContentDownloader> contentDownloaderProvider,
      Provider<OfflineFilesInteractor> offlineFilesInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider) {
    this.contentDownloaderProvider = contentDownloaderProvider;
    this.offlineFilesInteractorProvider = offlineFilesInteractorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.contentSafeRequestInteractorProvider = contentSafeRequestInteractorProvider;
  }

  @Override
  public DownloadStartSerialInteractor get() {
    // Each call creates a separate interactor with its own empty Result and its own throttling
    // counters.
    return new DownloadStartSerialInteractor(contentDownloaderProvider.get(), offlineFilesInteractorProvider.get(), billingRepositoryProvider.get(), contentSafeRequestInteractorProvider.get());
  }
}
