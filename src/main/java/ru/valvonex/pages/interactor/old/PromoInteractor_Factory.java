/*
 * Dagger factory that produces a new PromoInteractor on each get call, feeding it a
 * PromoRepository and a Prefetcher taken from their providers at that moment.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.pages.repository.old.PromoRepository;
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
    return newInstance(repositoryProvider.get(), prefetcherProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get runs.
   */
  public static PromoInteractor_Factory create(Provider<PromoRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new PromoInteractor_Factory(repositoryProvider, prefetcherProvider);
  }

  /**
   * Builds the interactor from already resolved dependencies without consulting any provider.
   */
  public static PromoInteractor newInstance(PromoRepository repository, Prefetcher prefetcher) {
    return new PromoInteractor(repository, prefetcher);
  }
}
