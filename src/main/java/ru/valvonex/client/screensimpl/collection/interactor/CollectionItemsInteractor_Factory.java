/*
 * Creates CollectionItemsInteractor objects for Dagger from a CollectionItemsRepository provider
 * and a Prefetcher provider. The constructor or create stores both. Then get fetches the
 * repository, then the prefetcher, and forwards them to newInstance, so every call gives a
 * separate interactor.
 */
package ru.valvonex.client.screensimpl.collection.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.collection.repository.CollectionItemsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CollectionItemsInteractor_Factory implements Factory<CollectionItemsInteractor> {
  public final Provider<CollectionItemsRepository> mRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  // Only assignment happens here, so a null provider is not caught until get dereferences it.
  public CollectionItemsInteractor_Factory(Provider<CollectionItemsRepository> mRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
  }

  @Override
  public CollectionItemsInteractor get() {
    return newInstance(mRepositoryProvider.get(), mPrefetcherProvider.get());
  }

  public static CollectionItemsInteractor_Factory create(
      Provider<CollectionItemsRepository> mRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider) {
    return new CollectionItemsInteractor_Factory(mRepositoryProvider, mPrefetcherProvider);
  }

  public static CollectionItemsInteractor newInstance(CollectionItemsRepository mRepository, Prefetcher mPrefetcher) {
    // The interactor receives the repository and the prefetcher exactly as passed, and this
    // factory neither wraps nor caches them.
    return new CollectionItemsInteractor(mRepository, mPrefetcher);
  }
}
