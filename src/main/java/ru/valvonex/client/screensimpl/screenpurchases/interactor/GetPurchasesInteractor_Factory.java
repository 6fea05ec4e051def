/*
 * Supplies GetPurchasesInteractor instances to Dagger by combining a provider of
 * PurchasesRepository with a provider of VersionInfoProvider.Runner. create stores both, and each
 * get call takes one value from each and builds a new interactor.
 */
package ru.valvonex.client.screensimpl.screenpurchases.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.PurchasesRepository;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.PurchasesRepository_Factory;
import ru.valvonex.modelrepository.VersionInfoProvider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPurchasesInteractor_Factory implements Factory<GetPurchasesInteractor> {
  public final Provider<PurchasesRepository> purchasesRepositoryProvider;

  // Holds a provider of the nested Runner type, not of VersionInfoProvider itself, so the
  // interactor receives a Runner.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private GetPurchasesInteractor_Factory(
      Provider<PurchasesRepository> purchasesRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.purchasesRepositoryProvider = purchasesRepositoryProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public GetPurchasesInteractor get() {
    return new GetPurchasesInteractor(purchasesRepositoryProvider.get(), versionInfoProvider.get());
  }

  // Unlike the other parameter, the repository arrives as PurchasesRepository_Factory and is kept
  // in the Provider<PurchasesRepository> field. Because of this, get obtains repositories through
  // that factory's get.
  public static GetPurchasesInteractor_Factory create(
      PurchasesRepository_Factory purchasesRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new GetPurchasesInteractor_Factory(purchasesRepositoryProvider, versionInfoProvider);
  }
}
