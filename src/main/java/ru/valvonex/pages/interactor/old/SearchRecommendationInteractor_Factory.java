/*
 * Dagger factory for SearchRecommendationInteractor, built from ContentRepository,
 * VersionInfoProvider.Runner and Prefetcher providers. Nothing is resolved at creation; get
 * fetches all three and hands them to newInstance, yielding a new interactor per call.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class SearchRecommendationInteractor_Factory implements Factory<SearchRecommendationInteractor> {
  private final Provider<ContentRepository> repositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  public SearchRecommendationInteractor_Factory(Provider<ContentRepository> repositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.runnerProvider = runnerProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  /**
   * The runner comes before the prefetcher here, matching this interactor's constructor rather
   * than the order used by the other search factories.
   */
  @Override
  public SearchRecommendationInteractor get() {
    return newInstance(repositoryProvider.get(), runnerProvider.get(), prefetcherProvider.get());
  }

  public static SearchRecommendationInteractor_Factory create(
      Provider<ContentRepository> repositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new SearchRecommendationInteractor_Factory(repositoryProvider, runnerProvider, prefetcherProvider);
  }

  /**
   * Constructs directly from resolved dependencies; no provider is consulted.
   */
  public static SearchRecommendationInteractor newInstance(ContentRepository repository,
      VersionInfoProvider.Runner runner, Prefetcher prefetcher) {
    return new SearchRecommendationInteractor(repository, runner, prefetcher);
  }
}
