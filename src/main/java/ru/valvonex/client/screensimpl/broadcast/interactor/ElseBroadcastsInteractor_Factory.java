/*
 * Creates ElseBroadcastsInteractor instances from a broadcasts repository, an image prefetcher and
 * a time provider. The constructor keeps the three providers, and get() resolves each of them
 * afresh and hands the results to a new interactor. The factory holds no state beyond those
 * providers.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ElseBroadcastsInteractor_Factory implements Factory<ElseBroadcastsInteractor> {
  public final Provider<BroadcastsRepository> mRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  /**
   * Holds a Provider of TimeProvider, not a TimeProvider, so the time source is resolved each time
   * get() runs.
   */
  public final Provider<TimeProvider> mTimeProvider;

  public ElseBroadcastsInteractor_Factory(Provider<BroadcastsRepository> mRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider, Provider<TimeProvider> mTimeProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mTimeProvider = mTimeProvider;
  }

  @Override
  public ElseBroadcastsInteractor get() {
    return new ElseBroadcastsInteractor(mRepositoryProvider.get(), mPrefetcherProvider.get(), mTimeProvider.get());
  }
}
