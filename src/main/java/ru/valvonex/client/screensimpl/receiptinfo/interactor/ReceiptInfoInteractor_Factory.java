/*
 * Creates ReceiptInfoInteractor objects by resolving a ReceiptInfoRepository provider and a
 * Prefetcher provider on each get() call and passing the two results to the interactor's
 * constructor.
 */
package ru.valvonex.client.screensimpl.receiptinfo.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.receiptinfo.repository.ReceiptInfoRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiptInfoInteractor_Factory implements Factory<ReceiptInfoInteractor> {
  public final Provider<ReceiptInfoRepository> mReceiptInfoRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public ReceiptInfoInteractor_Factory(Provider<ReceiptInfoRepository> mReceiptInfoRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider) {
    this.mReceiptInfoRepositoryProvider = mReceiptInfoRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
  }

  @Override
  public ReceiptInfoInteractor get() {
    // A new interactor is built on every call; any sharing of the repository or prefetcher between
    // interactors comes from the providers, not from this factory.
    return new ReceiptInfoInteractor(mReceiptInfoRepositoryProvider.get(), mPrefetcherProvider.get());
  }
}
