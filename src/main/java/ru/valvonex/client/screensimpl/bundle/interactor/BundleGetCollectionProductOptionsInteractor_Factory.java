/*
 * Dagger factory for BundleGetCollectionProductOptionsInteractor that holds a provider of
 * CollectionProductOptionsRepository. get() resolves the repository from that provider on every
 * call and hands it to newInstance. create() only wraps a provider into a new factory.
 */
package ru.valvonex.client.screensimpl.bundle.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.bundle.repository.CollectionProductOptionsRepository;

public final class BundleGetCollectionProductOptionsInteractor_Factory implements Factory<BundleGetCollectionProductOptionsInteractor> {
  private final Provider<CollectionProductOptionsRepository> collectionProductOptionsRepositoryProvider;

  public BundleGetCollectionProductOptionsInteractor_Factory(
      Provider<CollectionProductOptionsRepository> collectionProductOptionsRepositoryProvider) {
    this.collectionProductOptionsRepositoryProvider = collectionProductOptionsRepositoryProvider;
  }

  @Override
  public BundleGetCollectionProductOptionsInteractor get() {
    return newInstance(collectionProductOptionsRepositoryProvider.get());
  }

  public static BundleGetCollectionProductOptionsInteractor_Factory create(
      Provider<CollectionProductOptionsRepository> collectionProductOptionsRepositoryProvider) {
    return new BundleGetCollectionProductOptionsInteractor_Factory(collectionProductOptionsRepositoryProvider);
  }

  /**
   * Sits in the interactor's package because the injected constructor has no access modifier, so
   * only code in that package can call it.
   */
  public static BundleGetCollectionProductOptionsInteractor newInstance(
      CollectionProductOptionsRepository collectionProductOptionsRepository) {
    return new BundleGetCollectionProductOptionsInteractor(collectionProductOptionsRepository);
  }
}
