/*
 * Dagger factory behind CollectionInteractor injection. It wraps providers for
 * CollectionRepository and Prefetcher and, per request, feeds their current values into
 * InteractorsModule.collectionInteractor.
 */
package ru.valvonex.client.screens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.pages.interactor.old.CollectionInteractor;
import ru.valvonex.pages.repository.old.CollectionRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class InteractorsModule_CollectionInteractorFactory implements Factory<CollectionInteractor> {
  private final InteractorsModule module;

  /**
   * Singular CollectionRepository, matching the module method; the bundle factory uses
   * CollectionsRepository instead.
   */
  private final Provider<CollectionRepository> repositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  public InteractorsModule_CollectionInteractorFactory(InteractorsModule module,
      Provider<CollectionRepository> repositoryProvider, Provider<Prefetcher> prefetcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public CollectionInteractor get() {
    return collectionInteractor(module, repositoryProvider.get(), prefetcherProvider.get());
  }

  /**
   * Static entry point usable in place of the constructor; it takes the same three arguments and
   * forwards them unchanged.
   */
  public static InteractorsModule_CollectionInteractorFactory create(InteractorsModule module,
      Provider<CollectionRepository> repositoryProvider, Provider<Prefetcher> prefetcherProvider) {
    return new InteractorsModule_CollectionInteractorFactory(module, repositoryProvider, prefetcherProvider);
  }

  public static CollectionInteractor collectionInteractor(InteractorsModule instance,
      CollectionRepository repository, Prefetcher prefetcher) {
    // Enforces the non-@Nullable contract: if collectionInteractor returns null, this throws
    // NullPointerException rather than injecting null.
    return Preconditions.checkNotNull(InteractorsModule.collectionInteractor(repository, prefetcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
