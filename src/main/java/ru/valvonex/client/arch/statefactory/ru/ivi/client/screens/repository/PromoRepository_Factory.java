/*
 * Dagger factory for PromoRepository that pairs a version-runner provider with a
 * PromoPiviRequester source. create accepts the requester's generated factory and stores it as the
 * provider. get resolves both dependencies to construct a repository.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.PromoPiviRequester;
import ru.valvonex.pivi.PromoPiviRequester_Factory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromoRepository_Factory implements Factory<PromoRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<PromoPiviRequester> promoPiviRequesterProvider;

  private PromoRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<PromoPiviRequester> promoPiviRequesterProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.promoPiviRequesterProvider = promoPiviRequesterProvider;
  }

  @Override
  public PromoRepository get() {
    // A new repository is built per call, resolving the runner first and then the requester.
    return new PromoRepository(versionInfoProvider.get(), promoPiviRequesterProvider.get());
  }

  public static PromoRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      PromoPiviRequester_Factory promoPiviRequesterFactory) {
    // Building the factory resolves nothing; the requester factory is only consulted inside get.
    return new PromoRepository_Factory(versionInfoProvider, promoPiviRequesterFactory);
  }
}
