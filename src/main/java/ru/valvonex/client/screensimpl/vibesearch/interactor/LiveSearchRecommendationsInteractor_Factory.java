/*
 * Creates LiveSearchRecommendationsInteractor from a ContentRepositoryImpl provider and a
 * Prefetcher provider, building a new interactor with freshly resolved arguments on each get().
 */
package ru.valvonex.client.screensimpl.vibesearch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.ContentRepositoryImpl;
import ru.valvonex.modelrepository.flow.ContentRepositoryImpl_Factory;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveSearchRecommendationsInteractor_Factory implements Factory<LiveSearchRecommendationsInteractor> {
  public final Provider<ContentRepositoryImpl> repositoryProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  private LiveSearchRecommendationsInteractor_Factory(
      Provider<ContentRepositoryImpl> repositoryProvider, Provider<Prefetcher> prefetcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public LiveSearchRecommendationsInteractor get() {
    return new LiveSearchRecommendationsInteractor(repositoryProvider.get(), prefetcherProvider.get());
  }

  /**
   * Takes the concrete ContentRepositoryImpl_Factory rather than a general provider and hands it
   * to a constructor expecting Provider<ContentRepositoryImpl>. This compiles only because that
   * factory is such a provider, so callers cannot substitute another repository source here.
   */
  public static LiveSearchRecommendationsInteractor_Factory create(
      ContentRepositoryImpl_Factory repositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new LiveSearchRecommendationsInteractor_Factory(repositoryProvider, prefetcherProvider);
  }
}
