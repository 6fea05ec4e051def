/*
 * A Dagger factory for PsAccountsInteractor holding providers for the version info runner and the
 * billing repository. Each get call resolves both providers and constructs a new interactor
 * through newInstance. The static create builds the factory from given providers, and the static
 * newInstance builds an interactor directly from resolved dependencies.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PsAccountsInteractor_Factory implements Factory<PsAccountsInteractor> {
  // Despite its name, this field is a Provider of the Runner, not the Runner itself.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public PsAccountsInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PsAccountsInteractor get() {
    // Both providers are resolved on every call, in constructor argument order.
    return newInstance(versionInfoProvider.get(), billingRepositoryProvider.get());
  }

  public static PsAccountsInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new PsAccountsInteractor_Factory(versionInfoProvider, billingRepositoryProvider);
  }

  public static PsAccountsInteractor newInstance(VersionInfoProvider.Runner versionInfoProvider,
      BillingRepository billingRepository) {
    return new PsAccountsInteractor(versionInfoProvider, billingRepository);
  }
}
