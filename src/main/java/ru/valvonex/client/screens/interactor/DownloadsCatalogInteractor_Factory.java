/*
 * Dagger factory for DownloadsCatalogInteractor that holds the offline-files provider and resolves
 * it only when get() runs.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadsCatalogInteractor_Factory implements Factory<DownloadsCatalogInteractor> {
  public final Provider<OfflineFilesInteractor> offlineFilesInteractorProvider;

  public DownloadsCatalogInteractor_Factory(Provider<OfflineFilesInteractor> offlineFilesInteractorProvider) {
    this.offlineFilesInteractorProvider = offlineFilesInteractorProvider;
  }

  @Override
  public DownloadsCatalogInteractor get() {
    // Each call builds a new interactor, because this factory keeps no instance between calls.
    return new DownloadsCatalogInteractor(offlineFilesInteractorProvider.get());
  }
}
