/*
 * Dagger factory that builds a new BundleGetCollectionInfoInteractor on each get call, taking its
 * CollectionInfoRepository from the provider at that moment.
 */
package ru.valvonex.client.screensimpl.bundle.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.bundle.repository.CollectionInfoRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundleGetCollectionInfoInteractor_Factory implements Factory<BundleGetCollectionInfoInteractor> {
  public final Provider<CollectionInfoRepository> collectionInfoRepositoryProvider;

  public BundleGetCollectionInfoInteractor_Factory(
      Provider<CollectionInfoRepository> collectionInfoRepositoryProvider) {
    this.collectionInfoRepositoryProvider = collectionInfoRepositoryProvider;
  }

  @Override
  public BundleGetCollectionInfoInteractor get() {
    // Nothing is cached here: two get calls give two interactors, and whether they share a
    // repository depends on the provider's binding.
    return new BundleGetCollectionInfoInteractor(collectionInfoRepositoryProvider.get());
  }
}
