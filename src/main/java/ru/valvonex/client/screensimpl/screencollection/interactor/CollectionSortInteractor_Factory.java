/*
 * Dagger factory that builds CollectionSortInteractor objects from a single SortRepository
 * provider. create() stores the provider, and each get() asks it for a repository and constructs a
 * new interactor around it.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.repository.SortRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionSortInteractor_Factory implements Factory<CollectionSortInteractor> {
  public final Provider<SortRepository> sortRepositoryProvider;

  private CollectionSortInteractor_Factory(Provider<SortRepository> sortRepositoryProvider) {
    this.sortRepositoryProvider = sortRepositoryProvider;
  }

  @Override
  public CollectionSortInteractor get() {
    // Whether interactors share one repository depends on the provider's binding, not on this
    // factory.
    return new CollectionSortInteractor(sortRepositoryProvider.get());
  }

  public static CollectionSortInteractor_Factory create(
      Provider sortRepositoryProvider) {
    return new CollectionSortInteractor_Factory(sortRepositoryProvider);
  }
}
