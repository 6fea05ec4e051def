/*
 * Builds a RecommendationsInteractor on demand. The repository and prefetcher providers are fixed
 * at construction, and each get() asks the repository provider first and the prefetcher provider
 * second for one value each, then passes both to a new interactor.
 */
package ru.valvonex.client.screensimpl.recommendations.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.recommendations.repository.RecommendationsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationsInteractor_Factory implements Factory<RecommendationsInteractor> {
  public final Provider<RecommendationsRepository> mRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public RecommendationsInteractor_Factory(Provider<RecommendationsRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.mRepositoryProvider = repositoryProvider;
    this.mPrefetcherProvider = prefetcherProvider;
  }

  @Override
  public RecommendationsInteractor get() {
    // A new interactor is created on every call. Whether the repository and prefetcher are shared
    // between calls depends on the providers' bindings, not on this factory.
    return new RecommendationsInteractor(mRepositoryProvider.get(), mPrefetcherProvider.get());
  }
}
