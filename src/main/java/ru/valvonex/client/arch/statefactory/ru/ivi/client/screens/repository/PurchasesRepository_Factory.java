/*
 * Creates PurchasesRepository objects from a VersionInfoProvider.Runner provider and a
 * SheldonPiviRequester provider. The factory is obtained only through create. Each get call
 * resolves both providers and passes their values to the repository constructor.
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
public final class PurchasesRepository_Factory implements Factory<PurchasesRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<SheldonPiviRequester> sheldonPiviRequesterProvider;

  private PurchasesRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<SheldonPiviRequester> sheldonPiviRequesterProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.sheldonPiviRequesterProvider = sheldonPiviRequesterProvider;
  }

  @Override
  public PurchasesRepository get() {
    // Each call constructs a distinct repository; the providers decide whether the dependencies
    // themselves are shared.
    return new PurchasesRepository(versionInfoProvider.get(), sheldonPiviRequesterProvider.get());
  }

  public static PurchasesRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<SheldonPiviRequester> sheldonPiviRequesterProvider) {
    // Stores the providers without a check; a null one throws only once get dereferences it.
    return new PurchasesRepository_Factory(versionInfoProvider, sheldonPiviRequesterProvider);
  }
}
