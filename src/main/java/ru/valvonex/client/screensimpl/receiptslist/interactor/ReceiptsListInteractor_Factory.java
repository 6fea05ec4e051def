/*
 * Supplies ReceiptsListInteractor instances to Dagger. Each get() takes a Prefetcher and a
 * ReceiptsListRepository from the stored providers and combines them into a new interactor.
 */
package ru.valvonex.client.screensimpl.receiptslist.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.receiptslist.repository.ReceiptsListRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReceiptsListInteractor_Factory implements Factory<ReceiptsListInteractor> {
  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<ReceiptsListRepository> mReceiptsListRepositoryProvider;

  /**
   * Both providers are stored as given, with no null checks. A missing provider only shows up as a
   * NullPointerException when get() is called.
   */
  public ReceiptsListInteractor_Factory(Provider<Prefetcher> mPrefetcherProvider,
      Provider<ReceiptsListRepository> mReceiptsListRepositoryProvider) {
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mReceiptsListRepositoryProvider = mReceiptsListRepositoryProvider;
  }

  @Override
  public ReceiptsListInteractor get() {
    // The prefetcher is fetched before the repository, matching the interactor constructor's
    // parameter order. A fresh interactor is built on every call.
    return new ReceiptsListInteractor(mPrefetcherProvider.get(), mReceiptsListRepositoryProvider.get());
  }
}
