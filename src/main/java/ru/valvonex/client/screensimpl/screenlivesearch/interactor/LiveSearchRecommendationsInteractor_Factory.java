/*
 * Builds LiveSearchRecommendationsInteractor objects from three providers, for version info, the
 * content repository and image prefetching. The constructor stores them unchanged. get() resolves
 * all three and constructs the interactor, so nothing is fetched until an instance is requested.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.interactor;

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
@SuppressWarnings(
  value = {
    "unchecked",
    "rawtypes"
  }
)
public final class LiveSearchRecommendationsInteractor_Factory implements Factory {
  // Supplies the VersionInfoProvider.Runner, which is passed first to the interactor.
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

  @Override
  public final Object get() {
    // Arguments are resolved left to right: version, then repository, then prefetcher. A new
    // interactor is returned on every call.
    return new LiveSearchRecommendationsInteractor(versionProvider.get(), repositoryProvider.get(), prefetcherProvider.get());
  }
}
