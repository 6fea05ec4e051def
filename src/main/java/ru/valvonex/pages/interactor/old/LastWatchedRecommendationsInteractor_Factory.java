/*
 * Supplies LastWatchedRecommendationsInteractor instances through Dagger's Factory interface. The
 * factory keeps the two providers and reads both again on every get() call, so each call builds a
 * new interactor from whatever repository and prefetcher the providers return at that moment.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.pages.repository.old.RecommendationsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class LastWatchedRecommendationsInteractor_Factory implements Factory<LastWatchedRecommendationsInteractor> {
  private final Provider<RecommendationsRepository> repositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  public LastWatchedRecommendationsInteractor_Factory(
      Provider<RecommendationsRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public LastWatchedRecommendationsInteractor get() {
    // The repository provider is read before the prefetcher provider, matching the constructor's
    // parameter order. This factory keeps no instance, so any reuse comes only from the providers.
    return new LastWatchedRecommendationsInteractor(repositoryProvider.get(), prefetcherProvider.get());
  }

  public static LastWatchedRecommendationsInteractor_Factory create(
      Provider<RecommendationsRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new LastWatchedRecommendationsInteractor_Factory(repositoryProvider, prefetcherProvider);
  }

  /**
   * Builds the interactor straight from dependencies the caller already holds, without going
   * through providers.
   */
  public static LastWatchedRecommendationsInteractor newInstance(
      RecommendationsRepository repository,
      Prefetcher prefetcher) {
    return new LastWatchedRecommendationsInteractor(repository, prefetcher);
  }
}
