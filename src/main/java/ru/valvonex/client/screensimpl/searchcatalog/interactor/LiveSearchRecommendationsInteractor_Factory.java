/*
 * Dagger factory for LiveSearchRecommendationsInteractor, which needs a
 * VersionInfoProvider.Runner, the concrete ContentRepositoryImpl class rather than an interface,
 * and a prefetcher.
 */
package ru.valvonex.client.screensimpl.searchcatalog.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepositoryImpl;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveSearchRecommendationsInteractor_Factory implements Factory<LiveSearchRecommendationsInteractor> {
  /**
   * Kept as a provider, so the runner is looked up on each get call rather than once when the
   * factory is built.
   */
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ContentRepositoryImpl> repositoryProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public LiveSearchRecommendationsInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ContentRepositoryImpl> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.versionProvider = versionProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  /**
   * Providers are asked in constructor-argument order: version runner, content repository, then
   * prefetcher. An exception from any of them leaves this call with no interactor built.
   */
  @Override
  public LiveSearchRecommendationsInteractor get() {
    return new LiveSearchRecommendationsInteractor(versionProvider.get(), repositoryProvider.get(), prefetcherProvider.get());
  }
}
