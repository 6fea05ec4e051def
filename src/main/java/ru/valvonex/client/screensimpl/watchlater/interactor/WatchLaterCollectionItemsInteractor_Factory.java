/*
 * Supplies WatchLaterCollectionItemsInteractor instances to the dependency graph. create()
 * captures three providers, and each get() call pulls one value from each provider and passes them
 * to the interactor's constructor. The factory holds no other state and caches nothing, so every
 * get() builds a new interactor.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CollectionItemsRepositoryFlow;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WatchLaterCollectionItemsInteractor_Factory implements Factory {
  // Source of the repository argument; the constructor only stores it, and it is read on each
  // get().
  public final Provider<CollectionItemsRepositoryFlow> repositoryProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  private WatchLaterCollectionItemsInteractor_Factory(
      Provider<CollectionItemsRepositoryFlow> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  // Java evaluates arguments left to right, so the repository provider is queried first, then the
  // prefetcher, then the subscription controller. A null provider given to create() only shows up
  // here, as a NullPointerException.
  @Override
  public Object get() {
    return new WatchLaterCollectionItemsInteractor(repositoryProvider.get(), prefetcherProvider.get(), subscriptionControllerProvider.get());
  }

  public static WatchLaterCollectionItemsInteractor_Factory create(
      Provider<CollectionItemsRepositoryFlow> repositoryProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new WatchLaterCollectionItemsInteractor_Factory(repositoryProvider, prefetcherProvider, subscriptionControllerProvider);
  }
}
