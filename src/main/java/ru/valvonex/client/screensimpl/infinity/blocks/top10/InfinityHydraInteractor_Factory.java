/*
 * Builds InfinityHydraInteractor objects for Dagger from eight injected providers. The constructor
 * is private, so create() is the only way to get this factory. The constructor only stores the
 * providers, so nothing is resolved until get() runs. Each get() takes one value from every
 * provider and passes them straight to a new InfinityHydraInteractor. Repeated calls therefore
 * give separate interactors, and whether they share dependencies depends only on what the
 * providers return.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.top10;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider;
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfinityHydraInteractor_Factory implements Factory<InfinityHydraInteractor> {
  /**
   * Yields the repository argument. When this is an InfinityHydraRepository_Factory, every
   * interactor also gets a new repository, because that factory builds a new object on each get().
   */
  public final Provider<InfinityHydraRepository> repositoryProvider;

  public final Provider<InfinityNavigationInteractor> navigationInteractorProvider;

  public final Provider<InfinityScreenRocketInteractor> rocketInteractorProvider;

  /**
   * Despite its name, this supplies the InfinityBlocksProvider that becomes the interactor's
   * fourth constructor argument.
   */
  public final Provider<InfinityBlocksProvider> screenStateProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<SoleaPrefetcher> soleaPrefetcherProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  private InfinityHydraInteractor_Factory(Provider<InfinityHydraRepository> repositoryProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityBlocksProvider> screenStateProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<SoleaPrefetcher> soleaPrefetcherProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenStateProvider = screenStateProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.soleaPrefetcherProvider = soleaPrefetcherProvider;
    this.resourcesProvider = resourcesProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public InfinityHydraInteractor get() {
    // Arguments are positional. The providers are queried left to right in field order and must
    // line up with the parameters of InfinityHydraInteractor's constructor. Reordering that
    // constructor means reordering this call, create() and the callers of create().
    return new InfinityHydraInteractor(repositoryProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), screenStateProvider.get(), prefetcherProvider.get(), soleaPrefetcherProvider.get(), resourcesProvider.get(), subscriptionControllerProvider.get());
  }

  public static InfinityHydraInteractor_Factory create(
      Provider<InfinityHydraRepository> repositoryProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityBlocksProvider> screenStateProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<SoleaPrefetcher> soleaPrefetcherProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new InfinityHydraInteractor_Factory(repositoryProvider, navigationInteractorProvider, rocketInteractorProvider, screenStateProvider, prefetcherProvider, soleaPrefetcherProvider, resourcesProvider, subscriptionControllerProvider);
  }
}
