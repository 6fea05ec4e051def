/*
 * Supplies FavouriteUnfinishedInteractor instances from a FavouriteUnfinishedRepository provider
 * and a ResourcesWrapper provider; get() resolves both at call time and hands them to the
 * interactor's constructor.
 */
package ru.valvonex.client.screensimpl.favourite.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.favourite.FavouriteUnfinishedRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavouriteUnfinishedInteractor_Factory implements Factory<FavouriteUnfinishedInteractor> {
  /**
   * FavouriteUnfinishedRepository_Factory, shown alongside, builds this same type from a version
   * runner and a cache manager.
   */
  public final Provider<FavouriteUnfinishedRepository> repositoryProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public FavouriteUnfinishedInteractor_Factory(
      Provider<FavouriteUnfinishedRepository> repositoryProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public FavouriteUnfinishedInteractor get() {
    // Passes the repository first and the resources second, and builds one new interactor per
    // call.
    return new FavouriteUnfinishedInteractor(repositoryProvider.get(), resourcesWrapperProvider.get());
  }
}
