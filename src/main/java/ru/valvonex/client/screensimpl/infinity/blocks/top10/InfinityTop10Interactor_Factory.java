/*
 * Creates InfinityTop10Interactor objects for Dagger, using one Provider for each interactor
 * dependency. The constructor only stores the seven providers and resolves none of them. Each call
 * to get() asks every provider for a value, in the same order as the interactor's constructor
 * parameters, and returns a new interactor built from those values.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.top10;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider;
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfinityTop10Interactor_Factory implements Factory<InfinityTop10Interactor> {
  /**
   * Supplies the repository, which is the first constructor argument and the first dependency
   * resolved in get().
   */
  public final Provider<InfinityTop10Repository> repositoryProvider;

  public final Provider<InfinityNavigationInteractor> navigationInteractorProvider;

  public final Provider<InfinityScreenRocketInteractor> rocketInteractorProvider;

  /**
   * Supplies the InfinityBlocksProvider that the interactor receives as its fourth argument.
   */
  public final Provider<InfinityBlocksProvider> screenStateProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<SoleaPrefetcher> soleaPrefetcherProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  /**
   * Stores the providers exactly as given and calls get() on none of them, so no dependency is
   * created until an interactor is requested.
   */
  public InfinityTop10Interactor_Factory(Provider<InfinityTop10Repository> repositoryProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityBlocksProvider> screenStateProvider,
      Provider<Prefetcher> prefetcherProvider, Provider<SoleaPrefetcher> soleaPrefetcherProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenStateProvider = screenStateProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.soleaPrefetcherProvider = soleaPrefetcherProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public InfinityTop10Interactor get() {
    // Each call builds a separate interactor. Java evaluates arguments left to right, so
    // repositoryProvider is asked first and resourcesProvider last. Whether two interactors share
    // a dependency depends only on what each Provider returns.
    return new InfinityTop10Interactor(repositoryProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), screenStateProvider.get(), prefetcherProvider.get(), soleaPrefetcherProvider.get(), resourcesProvider.get());
  }
}
