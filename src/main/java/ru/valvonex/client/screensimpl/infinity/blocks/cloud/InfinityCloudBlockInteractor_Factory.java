/*
 * Builds InfinityCloudBlockInteractor objects from seven injected dependencies, one of which is
 * the cloud collection repository. create takes that repository dependency as the concrete
 * InfinityCloudCollectionRepository_Factory and stores it behind a raw Provider cast. The other
 * six arrive as ordinary providers. Each get() call resolves all seven in constructor order and
 * passes them to a new interactor. When the factory is wired through create, every interactor
 * therefore also gets a freshly built repository.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.cloud;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InfinityCloudBlockInteractor_Factory implements Factory {
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<InfinityBlocksProvider> screenStateProvider;

  public final Provider<InfinityNavigationInteractor> navigationInteractorProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<InfinityScreenRocketInteractor> rocketInteractorProvider;

  // Holds the repository factory passed to create, viewed as a typed provider. Calling get() on it
  // runs that factory's get(), which constructs a new repository each time.
  public final Provider<InfinityCloudCollectionRepository> collectionRepositoryProvider;

  private InfinityCloudBlockInteractor_Factory(
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<InfinityBlocksProvider> screenStateProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      Provider<InfinityCloudCollectionRepository> collectionRepositoryProvider) {
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.resourcesProvider = resourcesProvider;
    this.screenStateProvider = screenStateProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
  }

  @Override
  public final Object get() {
    // For example, two get() calls on a factory wired by create yield two interactors and two
    // separate InfinityCloudCollectionRepository instances. The other six values are whatever
    // their providers return on each call.
    return new InfinityCloudBlockInteractor(subscriptionControllerProvider.get(), resourcesProvider.get(), screenStateProvider.get(), navigationInteractorProvider.get(), prefetcherProvider.get(), rocketInteractorProvider.get(), collectionRepositoryProvider.get());
  }

  public static InfinityCloudBlockInteractor_Factory create(
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<InfinityBlocksProvider> screenStateProvider,
      Provider<InfinityNavigationInteractor> navigationInteractorProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<InfinityScreenRocketInteractor> rocketInteractorProvider,
      InfinityCloudCollectionRepository_Factory collectionRepositoryProvider) {
    // The raw cast lets the concrete factory, whose get() is declared to return Object, be stored
    // where a Provider<InfinityCloudCollectionRepository> is expected. The class's unchecked and
    // rawtypes suppressions cover this cast.
    return new InfinityCloudBlockInteractor_Factory(subscriptionControllerProvider, resourcesProvider, screenStateProvider, navigationInteractorProvider, prefetcherProvider, rocketInteractorProvider, (Provider) collectionRepositoryProvider);
  }
}
