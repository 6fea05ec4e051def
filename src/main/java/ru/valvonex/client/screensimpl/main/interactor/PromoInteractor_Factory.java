/*
 * Dagger factory that builds a new PromoInteractor on each get() call.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.main.repository.PromoRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class PromoInteractor_Factory implements Factory<PromoInteractor> {
  private final Provider<PromoRepository> repositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  public PromoInteractor_Factory(Provider<PromoRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public PromoInteractor get() {
    // Both dependencies are fetched from their providers on every get(), in argument order:
    // repository first, then prefetcher.
    return new PromoInteractor(repositoryProvider.get(), prefetcherProvider.get());
  }
}
