/*
 * Dagger factory that builds the player-start cache clearing use case from four providers, one for
 * each constructor argument, passed in the constructor's order.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseClearImageCachesOnPlayerStart_Factory implements Factory<UseCaseClearImageCachesOnPlayerStart> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * Provides the image fetcher passed as the third constructor argument.
   */
  public final Provider<ImageFetcher> imageFetcherProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  /**
   * Stores the providers without calling them, so nothing is created before get().
   */
  public UseCaseClearImageCachesOnPlayerStart_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<ImageFetcher> imageFetcherProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.imageFetcherProvider = imageFetcherProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public UseCaseClearImageCachesOnPlayerStart get() {
    // Each call asks all four providers again and returns a new instance; no caching for the
    // singleton scope happens here.
    return new UseCaseClearImageCachesOnPlayerStart(aliveRunnerProvider.get(), appStatesGraphProvider.get(), imageFetcherProvider.get(), prefetcherProvider.get());
  }
}
