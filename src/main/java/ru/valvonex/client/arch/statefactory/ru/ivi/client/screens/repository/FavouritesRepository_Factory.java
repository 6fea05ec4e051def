/*
 * Dagger factory for FavouritesRepository that combines a VersionInfoProvider.Runner with a
 * SheldonPiviRequester. Both arrive as providers through create, the only construction path. get
 * resolves them and builds a new repository on each call.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.SheldonPiviRequester;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FavouritesRepository_Factory implements Factory<FavouritesRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  /**
   * The same requester type also backs the notifications and purchases factories, but each factory
   * holds its own provider reference.
   */
  public final Provider<SheldonPiviRequester> sheldonPiviRequesterProvider;

  private FavouritesRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<SheldonPiviRequester> sheldonPiviRequesterProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.sheldonPiviRequesterProvider = sheldonPiviRequesterProvider;
  }

  @Override
  public FavouritesRepository get() {
    // Resolution happens per call, so the repository receives whatever the providers return at
    // that moment.
    return new FavouritesRepository(versionInfoProvider.get(), sheldonPiviRequesterProvider.get());
  }

  public static FavouritesRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<SheldonPiviRequester> sheldonPiviRequesterProvider) {
    return new FavouritesRepository_Factory(versionInfoProvider, sheldonPiviRequesterProvider);
  }
}
