/*
 * Dagger factory that creates a GetCollectionInteractor on each get call from the current
 * CollectionRepository binding.
 */
package ru.valvonex.client.screensimpl.bundle.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.bundle.repository.CollectionRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCollectionInteractor_Factory implements Factory<GetCollectionInteractor> {
  public final Provider<CollectionRepository> collectionRepositoryProvider;

  public GetCollectionInteractor_Factory(
      Provider<CollectionRepository> collectionRepositoryProvider) {
    this.collectionRepositoryProvider = collectionRepositoryProvider;
  }

  @Override
  public GetCollectionInteractor get() {
    // Each instance keeps its own mContents, so clicks must read from the interactor that ran the
    // load, not from a newly created one.
    return new GetCollectionInteractor(collectionRepositoryProvider.get());
  }
}
