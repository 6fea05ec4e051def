/*
 * Supplies InfinityMiniDramaInteractor instances to Dagger from seven dependency providers. The
 * constructor is private, so the static create method is the only way to get a factory. create
 * stores the providers unchanged. Each later get call asks every provider for one value and passes
 * the values to the interactor's constructor. Apart from the stored providers, nothing is kept
 * between calls, so whether a dependency is shared across interactors depends on what each
 * provider returns.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.minidrama;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider;
import ru.valvonex.client.screensimpl.infinity.InfinityFavouritesRepository;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor;
import ru.valvonex.client.screensimpl.infinity.player.InfinityVideoInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfinityMiniDramaInteractor_Factory implements Factory<InfinityMiniDramaInteractor> {
  /**
   * The providers sit in public final fields and cannot be replaced after construction. None of
   * them is asked for a value until get runs, so no dependency is resolved when the factory is
   * created.
   */
  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<InfinityFavouritesRepository> favouritesRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<InfinityScreenRocketInteractor> rocketInteractorProvider;

  public final Provider<InfinityBlocksProvider> blocksProvider;

  public final Provider<InfinityVideoInteractor> videoInteractorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  private InfinityMiniDramaInteractor_Factory(Provider<ResourcesWrapper> resourcesProvider,
      Provider<InfinityFavouritesRepository> favouritesRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityBlocksProvider> blocksProvider,
      Provider<InfinityVideoInteractor> videoInteractorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.resourcesProvider = resourcesProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.blocksProvider = blocksProvider;
    this.videoInteractorProvider = videoInteractorProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  /**
   * Returns a new interactor on every call, because it always uses new. The seven provider values
   * go in the same order as the interactor's constructor parameters, from resources first to
   * prefetcher last. Every parameter has a different type, so swapping two arguments would not
   * compile.
   */
  @Override
  public InfinityMiniDramaInteractor get() {
    return new InfinityMiniDramaInteractor(resourcesProvider.get(), favouritesRepositoryProvider.get(), navigatorProvider.get(), rocketInteractorProvider.get(), blocksProvider.get(), videoInteractorProvider.get(), prefetcherProvider.get());
  }

  /**
   * Only captures the given providers and calls none of them. A provider whose value is not ready
   * yet is therefore fine here, as long as it can supply a value by the first get.
   */
  public static InfinityMiniDramaInteractor_Factory create(
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<InfinityFavouritesRepository> favouritesRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityBlocksProvider> blocksProvider,
      Provider<InfinityVideoInteractor> videoInteractorProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new InfinityMiniDramaInteractor_Factory(resourcesProvider, favouritesRepositoryProvider, navigatorProvider, rocketInteractorProvider, blocksProvider, videoInteractorProvider, prefetcherProvider);
  }
}
