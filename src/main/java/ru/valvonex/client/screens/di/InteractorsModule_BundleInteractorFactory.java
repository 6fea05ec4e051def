/*
 * Dagger factory for BundleInteractor. It holds providers for CollectionsRepository and
 * Prefetcher, pulls one of each per get() call and passes them to
 * InteractorsModule.bundleInteractor.
 */
package ru.valvonex.client.screens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.pages.interactor.old.BundleInteractor;
import ru.valvonex.pages.repository.old.CollectionsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class InteractorsModule_BundleInteractorFactory implements Factory<BundleInteractor> {
  private final InteractorsModule module;

  private final Provider<CollectionsRepository> repositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  /**
   * Only stores the providers; no dependency is fetched until get() runs.
   */
  public InteractorsModule_BundleInteractorFactory(InteractorsModule module,
      Provider<CollectionsRepository> repositoryProvider, Provider<Prefetcher> prefetcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public BundleInteractor get() {
    // Each call resolves both providers again and builds a new BundleInteractor, so this factory
    // never hands back a shared instance.
    return bundleInteractor(module, repositoryProvider.get(), prefetcherProvider.get());
  }

  public static InteractorsModule_BundleInteractorFactory create(InteractorsModule module,
      Provider<CollectionsRepository> repositoryProvider, Provider<Prefetcher> prefetcherProvider) {
    return new InteractorsModule_BundleInteractorFactory(module, repositoryProvider, prefetcherProvider);
  }

  public static BundleInteractor bundleInteractor(InteractorsModule instance,
      CollectionsRepository repository, Prefetcher prefetcher) {
    // A null from the module method becomes a NullPointerException carrying this message, since
    // the binding is not declared nullable.
    return Preconditions.checkNotNull(InteractorsModule.bundleInteractor(repository, prefetcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
