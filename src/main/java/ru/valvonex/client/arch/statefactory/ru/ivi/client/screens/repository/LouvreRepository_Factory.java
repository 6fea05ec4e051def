/*
 * Builds LouvreRepository objects from a version-runner provider and a LouvrePiviRequester
 * provider. create takes the requester's generated factory in place of a generic provider and
 * stores it as the requester source. get resolves both and constructs the repository.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.LouvrePiviRequester;
import ru.valvonex.pivi.LouvrePiviRequester_Factory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LouvreRepository_Factory implements Factory<LouvreRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<LouvrePiviRequester> louvrePiviRequesterProvider;

  private LouvreRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<LouvrePiviRequester> louvrePiviRequesterProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.louvrePiviRequesterProvider = louvrePiviRequesterProvider;
  }

  @Override
  public LouvreRepository get() {
    // Runs once per request; each call yields a new repository with freshly resolved dependencies.
    return new LouvreRepository(versionInfoProvider.get(), louvrePiviRequesterProvider.get());
  }

  public static LouvreRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      LouvrePiviRequester_Factory louvrePiviRequesterFactory) {
    // The requester factory is kept as it is, so requester creation waits until get is called.
    return new LouvreRepository_Factory(versionInfoProvider, louvrePiviRequesterFactory);
  }
}
