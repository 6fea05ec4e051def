/*
 * Supplies InfinityCollectionInteractor objects to Dagger from six providers: a collection
 * repository, a subscription controller, navigation and Rocket interactors, an
 * InfinityBlocksProvider and an image prefetcher. Construction only stores the providers, and
 * get() calls each one and hands the results to a new interactor, so creating the dependencies is
 * deferred until an interactor is requested.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider;
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfinityCollectionInteractor_Factory implements Factory {
  /**
   * Yields an InfinityCollectionRepository, the type whose construction needs a
   * VersionInfoProvider.Runner and an ICacheManager.
   */
  public final Provider<InfinityCollectionRepository> repositoryProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<InfinityNavigationInteractor> navigationInteractorProvider;

  public final Provider<InfinityScreenRocketInteractor> rocketInteractorProvider;

  /**
   * Holds the InfinityBlocksProvider provider, which is passed fifth to the interactor
   * constructor, between the Rocket interactor and the prefetcher.
   */
  public final Provider<InfinityBlocksProvider> screenStateProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public InfinityCollectionInteractor_Factory(
      Provider<InfinityCollectionRepository> repositoryProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityBlocksProvider> screenStateProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenStateProvider = screenStateProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  /**
   * The six provider calls run left to right on each invocation, and each invocation returns a new
   * interactor.
   */
  @Override
  public final Object get() {
    return new InfinityCollectionInteractor(repositoryProvider.get(), subscriptionControllerProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), screenStateProvider.get(), prefetcherProvider.get());
  }
}
