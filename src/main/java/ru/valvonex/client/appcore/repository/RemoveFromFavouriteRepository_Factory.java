/*
 * Dagger factory that builds a new RemoveFromFavouriteRepository on every get, with the version
 * runner its provider returns at that moment; no instance is kept here.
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
public final class RemoveFromFavouriteRepository_Factory implements Factory<RemoveFromFavouriteRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public RemoveFromFavouriteRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public final RemoveFromFavouriteRepository get() {
    return new RemoveFromFavouriteRepository(versionProvider.get());
  }
}
