/*
 * Produces BeerkaRepository instances from a version-runner provider and a BeerkaPiviRequester
 * provider. create wires the factory once. Each get call then resolves both providers and hands
 * the results to the repository constructor in that order.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.BeerkaPiviRequester;
import ru.valvonex.pivi.BeerkaPiviRequester_Factory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BeerkaRepository_Factory implements Factory<BeerkaRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<BeerkaPiviRequester> beerkaPiviRequesterProvider;

  private BeerkaRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BeerkaPiviRequester> beerkaPiviRequesterProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.beerkaPiviRequesterProvider = beerkaPiviRequesterProvider;
  }

  @Override
  public BeerkaRepository get() {
    // A fresh repository is constructed on each call; the factory holds no instance.
    return new BeerkaRepository(versionInfoProvider.get(), beerkaPiviRequesterProvider.get());
  }

  public static BeerkaRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      BeerkaPiviRequester_Factory beerkaPiviRequesterFactory) {
    // The requester factory passed to create is stored directly as the requester provider, so each
    // get call asks that factory for a requester.
    return new BeerkaRepository_Factory(versionInfoProvider, beerkaPiviRequesterFactory);
  }
}
