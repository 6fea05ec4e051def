/*
 * Builds CollectionInfoInteractor instances for the injection graph. The constructor only stores
 * the repository provider. Each get call resolves that provider and hands its result to a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screencollection.repository.CollectionInfoRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CollectionInfoInteractor_Factory implements Factory<CollectionInfoInteractor> {
  public final Provider<CollectionInfoRepository> mRepositoryProvider;

  public CollectionInfoInteractor_Factory(
      Provider<CollectionInfoRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public CollectionInfoInteractor get() {
    // Every call makes a new interactor, because nothing is cached in this factory. The repository
    // is looked up at call time, not when the factory is built.
    return new CollectionInfoInteractor(mRepositoryProvider.get());
  }
}
