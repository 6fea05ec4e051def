/*
 * Supplies InfinityPromoInteractor objects to Dagger from six providers: a match repository, a
 * resources wrapper, navigation and Rocket interactors, an InfinityBlocksProvider and an image
 * prefetcher. It mirrors the collection interactor factory, except that its first two inputs are
 * InfinityMatchRepository and ResourcesWrapper instead of a collection repository and a
 * subscription controller. The providers are stored at construction and only called inside get().
 */
package ru.valvonex.client.screensimpl.infinity.blocks.promo;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfinityPromoInteractor_Factory implements Factory {
  /**
   * Yields the repository type that InfinityMatchRepository_Factory in this package constructs.
   * The horizontal block interactor factory depends on the same type.
   */
  public final Provider<InfinityMatchRepository> matchRepositoryProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<InfinityNavigationInteractor> navigationInteractorProvider;

  public final Provider<InfinityScreenRocketInteractor> rocketInteractorProvider;

  public final Provider<InfinityBlocksProvider> screenStateProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public InfinityPromoInteractor_Factory(Provider<InfinityMatchRepository> matchRepositoryProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityBlocksProvider> screenStateProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenStateProvider = screenStateProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  /**
   * Calls all six providers left to right and passes the results by position, returning a new
   * InfinityPromoInteractor each time.
   */
  @Override
  public final Object get() {
    return new InfinityPromoInteractor(matchRepositoryProvider.get(), resourcesWrapperProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), screenStateProvider.get(), prefetcherProvider.get());
  }
}
