/*
 * Supplies MiniPromoInteractor instances through Dagger's Factory interface. It keeps providers
 * for the promo repository and the prefetcher and reads both on every get() call, so each call
 * constructs a new interactor. create() wraps the providers in a factory.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.pages.repository.old.PromoRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class MiniPromoInteractor_Factory implements Factory<MiniPromoInteractor> {
  private final Provider<PromoRepository> repositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  public MiniPromoInteractor_Factory(Provider<PromoRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public MiniPromoInteractor get() {
    return new MiniPromoInteractor(repositoryProvider.get(), prefetcherProvider.get());
  }

  public static MiniPromoInteractor_Factory create(Provider<PromoRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new MiniPromoInteractor_Factory(repositoryProvider, prefetcherProvider);
  }

  /**
   * Builds the interactor from dependencies the caller already holds, skipping the providers.
   */
  public static MiniPromoInteractor newInstance(PromoRepository repository, Prefetcher prefetcher) {
    return new MiniPromoInteractor(repository, prefetcher);
  }
}
