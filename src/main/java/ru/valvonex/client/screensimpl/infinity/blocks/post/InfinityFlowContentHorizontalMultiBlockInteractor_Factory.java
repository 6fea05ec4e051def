/*
 * Makes InfinityFlowContentHorizontalMultiBlockInteractor instances for Dagger from the same three
 * kinds of dependency as the single-block factory: favourites repository, resources wrapper and
 * prefetcher. The providers are fixed once by create, and get reads one value from each for every
 * interactor it builds.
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
public final class InfinityFlowContentHorizontalMultiBlockInteractor_Factory implements Factory<InfinityFlowContentHorizontalMultiBlockInteractor> {
  /**
   * These fields are final, so the set of providers stays the same for the factory's lifetime.
   * They are public, so other code can read them directly.
   */
  public final Provider<InfinityFavouritesRepository> favouritesRepositoryProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  private InfinityFlowContentHorizontalMultiBlockInteractor_Factory(
      Provider<InfinityFavouritesRepository> favouritesRepositoryProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  /**
   * Each call asks all three providers for a value and passes them in constructor order:
   * favourites, resources, prefetcher. The result is a new interactor every time, never a cached
   * one.
   */
  @Override
  public InfinityFlowContentHorizontalMultiBlockInteractor get() {
    return new InfinityFlowContentHorizontalMultiBlockInteractor(favouritesRepositoryProvider.get(), resourcesWrapperProvider.get(), prefetcherProvider.get());
  }

  /**
   * Wraps the providers without resolving them. Any failure inside a provider therefore shows up
   * only when get is first called, not here.
   */
  public static InfinityFlowContentHorizontalMultiBlockInteractor_Factory create(
      Provider<InfinityFavouritesRepository> favouritesRepositoryProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new InfinityFlowContentHorizontalMultiBlockInteractor_Factory(favouritesRepositoryProvider, resourcesWrapperProvider, prefetcherProvider);
  }
}
