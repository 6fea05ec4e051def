/*
 * Builds InfinityFlowContentHorizontalBlockInteractor instances for Dagger from three providers:
 * the favourites repository, the resources wrapper and the prefetcher. create stores the
 * providers. Each get call then resolves every provider once and builds a fresh interactor from
 * the results.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.post;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.infinity.InfinityFavouritesRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfinityFlowContentHorizontalBlockInteractor_Factory implements Factory<InfinityFlowContentHorizontalBlockInteractor> {
  public final Provider<InfinityFavouritesRepository> favouritesRepositoryProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  private InfinityFlowContentHorizontalBlockInteractor_Factory(
      Provider<InfinityFavouritesRepository> favouritesRepositoryProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  /**
   * Evaluates all three providers in constructor order on each call and always returns a new
   * interactor. The factory caches nothing itself, so reuse of any dependency is up to its
   * provider.
   */
  @Override
  public InfinityFlowContentHorizontalBlockInteractor get() {
    return new InfinityFlowContentHorizontalBlockInteractor(favouritesRepositoryProvider.get(), resourcesWrapperProvider.get(), prefetcherProvider.get());
  }

  /**
   * The constructor is private, so this is the only entry point. It just captures the providers
   * and defers every lookup on them until the factory's own get is called.
   */
  public static InfinityFlowContentHorizontalBlockInteractor_Factory create(
      Provider<InfinityFavouritesRepository> favouritesRepositoryProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new InfinityFlowContentHorizontalBlockInteractor_Factory(favouritesRepositoryProvider, resourcesWrapperProvider, prefetcherProvider);
  }
}
