/*
 * Supplies DownloadsFavouriteItemsInteractor instances from one DownloadsCatalogInteractor
 * provider, which the constructor stores and only get() queries.
 */
package ru.valvonex.client.screensimpl.favourite.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadsFavouriteItemsInteractor_Factory implements Factory<DownloadsFavouriteItemsInteractor> {
  public final Provider<DownloadsCatalogInteractor> downloadsCatalogInteractorProvider;

  public DownloadsFavouriteItemsInteractor_Factory(
      Provider<DownloadsCatalogInteractor> downloadsCatalogInteractorProvider) {
    this.downloadsCatalogInteractorProvider = downloadsCatalogInteractorProvider;
  }

  @Override
  public DownloadsFavouriteItemsInteractor get() {
    // Every call constructs a new interactor; the catalog interactor it receives is whatever the
    // provider returns at that moment, shared or not depending on the provider's own scope.
    return new DownloadsFavouriteItemsInteractor(downloadsCatalogInteractorProvider.get());
  }
}
