/*
 * Builds SportBroadcastsInteractor instances for Dagger. create stores the two providers, and each
 * get call pulls a repository and a prefetcher from them and hands both to newInstance, which
 * calls the constructor directly.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class SportBroadcastsInteractor_Factory implements Factory<SportBroadcastsInteractor> {
  private final Provider<BroadcastsRepository> broadcastsRepositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  public SportBroadcastsInteractor_Factory(
      Provider<BroadcastsRepository> broadcastsRepositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.broadcastsRepositoryProvider = broadcastsRepositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public SportBroadcastsInteractor get() {
    // The providers are asked again on every call. Whether the interactor shares its repository
    // and prefetcher with others therefore depends on how those providers are scoped, not on this
    // factory.
    return newInstance(broadcastsRepositoryProvider.get(), prefetcherProvider.get());
  }

  public static SportBroadcastsInteractor_Factory create(
      Provider<BroadcastsRepository> broadcastsRepositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new SportBroadcastsInteractor_Factory(broadcastsRepositoryProvider, prefetcherProvider);
  }

  public static SportBroadcastsInteractor newInstance(BroadcastsRepository broadcastsRepository,
      Prefetcher prefetcher) {
    return new SportBroadcastsInteractor(broadcastsRepository, prefetcher);
  }
}
