/*
 * Creates UserBalanceInteractor instances from a version-info runner provider and a billing
 * repository provider. The providers are stored unresolved, and each get call resolves both and
 * builds a new interactor.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@SuppressWarnings(
    value = {
        "javax.inject.Qualifier",
        "rawtypes"
    }
)
public final class UserBalanceInteractor_Factory implements Factory<UserBalanceInteractor> {
  // Holds the provider of the runner, not the runner itself.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public UserBalanceInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public UserBalanceInteractor get() {
    // Both providers are queried on every call, in constructor order. Whether the interactor
    // shares dependencies with others therefore depends on the provider bindings.
    return newInstance(versionInfoProvider.get(), billingRepositoryProvider.get());
  }

  // Static equivalent of the constructor. It calls neither provider.
  public static UserBalanceInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new UserBalanceInteractor_Factory(versionInfoProvider, billingRepositoryProvider);
  }

  // Builds the interactor from resolved values without going through any provider.
  public static UserBalanceInteractor newInstance(VersionInfoProvider.Runner versionInfoProvider,
      BillingRepository billingRepository) {
    return new UserBalanceInteractor(versionInfoProvider, billingRepository);
  }
}
