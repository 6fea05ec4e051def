/*
 * Builds PurchasedContentInteractor instances for Dagger. Each get call constructs a new
 * interactor from whatever the repository provider and the watch-time provider return at that
 * moment; this class does no caching.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.ContentInfoRepository;
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchasedContentInteractor_Factory implements Factory<PurchasedContentInteractor> {
  public final Provider<ContentInfoRepository> contentInfoRepositoryProvider;

  public final Provider<ContentWatchTimeInteractor> contentWatchTimeInteractorProvider;

  public PurchasedContentInteractor_Factory(
      Provider<ContentInfoRepository> contentInfoRepositoryProvider,
      Provider<ContentWatchTimeInteractor> contentWatchTimeInteractorProvider) {
    this.contentInfoRepositoryProvider = contentInfoRepositoryProvider;
    this.contentWatchTimeInteractorProvider = contentWatchTimeInteractorProvider;
  }

  @Override
  public final PurchasedContentInteractor get() {
    // Both providers are queried on every call, so their own scoping decides whether the
    // dependencies are shared between interactors.
    return new PurchasedContentInteractor(contentInfoRepositoryProvider.get(), contentWatchTimeInteractorProvider.get());
  }
}
