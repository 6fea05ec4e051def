/*
 * Dagger factory that builds a CollectionInfoInteractor on demand: each get() asks the repository
 * provider for an instance and passes it to the constructor, so every call yields a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.collection.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.collection.repository.CollectionInfoRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionInfoInteractor_Factory implements Factory<CollectionInfoInteractor> {
  public final Provider<CollectionInfoRepository> mRepositoryProvider;

  public CollectionInfoInteractor_Factory(Provider<CollectionInfoRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public CollectionInfoInteractor get() {
    // The provider is queried here rather than in the constructor, so the repository is resolved
    // only when an interactor is requested.
    return new CollectionInfoInteractor(mRepositoryProvider.get());
  }
}
