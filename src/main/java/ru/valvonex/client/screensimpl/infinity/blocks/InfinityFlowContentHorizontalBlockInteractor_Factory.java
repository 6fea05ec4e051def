/*
 * Supplies InfinityFlowContentHorizontalBlockInteractor objects to Dagger from three stored
 * providers: a match repository, a resources wrapper and an image prefetcher, each queried once
 * per get() call.
 */
package ru.valvonex.client.screensimpl.infinity.blocks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.infinity.blocks.promo.InfinityMatchRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfinityFlowContentHorizontalBlockInteractor_Factory implements Factory {
  public final Provider<InfinityMatchRepository> matchRepositoryProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  /**
   * The providers are only stored here, not called, so building the factory never triggers
   * creation of the repository, resources or prefetcher.
   */
  public InfinityFlowContentHorizontalBlockInteractor_Factory(
      Provider<InfinityMatchRepository> matchRepositoryProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider, Provider<Prefetcher> prefetcherProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  /**
   * Returns a new interactor every time. Whether its three dependencies are shared across calls is
   * decided by the providers passed in, not by this factory.
   */
  @Override
  public final Object get() {
    return new InfinityFlowContentHorizontalBlockInteractor(matchRepositoryProvider.get(), resourcesWrapperProvider.get(), prefetcherProvider.get());
  }
}
