/*
 * Dagger factory for PurchasedContentInteractor. Each get() call reads the content info repository
 * and the watch-time interactor from their providers. It passes them, in that order, to a new
 * PurchasedContentInteractor, and caching an instance is left to the component.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.ContentInfoRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchasedContentInteractor_Factory implements Factory {
  public final Provider contentInfoRepositoryProvider;

  public final Provider contentWatchTimeInteractorProvider;

  public PurchasedContentInteractor_Factory(
      Provider<ContentInfoRepository> contentInfoRepositoryProvider,
      Provider<ContentWatchTimeInteractor> contentWatchTimeInteractorProvider) {
    this.contentInfoRepositoryProvider = contentInfoRepositoryProvider;
    this.contentWatchTimeInteractorProvider = contentWatchTimeInteractorProvider;
  }

  @Override
  public Object get() {
    // The casts expect each provider to supply its declared type; a mismatch throws
    // ClassCastException here.
    return new PurchasedContentInteractor((ContentInfoRepository) contentInfoRepositoryProvider.get(),
        (ContentWatchTimeInteractor) contentWatchTimeInteractorProvider.get());
  }
}
