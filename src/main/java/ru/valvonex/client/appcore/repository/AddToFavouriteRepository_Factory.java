/*
 * Dagger factory that calls the AddToFavouriteRepository constructor on every get, resolving the
 * runner provider at that moment, so this class keeps no instance between calls.
 */
package ru.valvonex.client.appcore.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToFavouriteRepository_Factory implements Factory<AddToFavouriteRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public AddToFavouriteRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public final AddToFavouriteRepository get() {
    // Any sharing of the runner depends on how its provider is bound, not on this factory.
    return new AddToFavouriteRepository(versionProvider.get());
  }
}
