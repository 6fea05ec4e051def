/*
 * Dependency-injection factory for BroadcastInfoInteractor that holds one provider per constructor
 * argument. get resolves the repository, prefetcher and resources wrapper and hands them to
 * newInstance, which calls the constructor in that order. create only wraps the three providers.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class BroadcastInfoInteractor_Factory implements Factory<BroadcastInfoInteractor> {
  private final Provider<BroadcastsRepository> repositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  private final Provider<ResourcesWrapper> wrapperProvider;

  public BroadcastInfoInteractor_Factory(Provider<BroadcastsRepository> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider, Provider<ResourcesWrapper> wrapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public BroadcastInfoInteractor get() {
    // Each call resolves all three providers again and builds a new interactor; nothing is cached
    // here.
    return newInstance(repositoryProvider.get(), prefetcherProvider.get(), wrapperProvider.get());
  }

  public static BroadcastInfoInteractor_Factory create(
      Provider<BroadcastsRepository> repositoryProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<ResourcesWrapper> wrapperProvider) {
    return new BroadcastInfoInteractor_Factory(repositoryProvider, prefetcherProvider, wrapperProvider);
  }

  /**
   * Builds straight from instances when the dependencies are already at hand, without any
   * provider.
   */
  public static BroadcastInfoInteractor newInstance(BroadcastsRepository repository,
      Prefetcher prefetcher, ResourcesWrapper wrapper) {
    return new BroadcastInfoInteractor(repository, prefetcher, wrapper);
  }
}
