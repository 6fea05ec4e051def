/*
 * Dagger factory that builds a RenewSubscriptionInteractor from providers of the billing
 * repository and the version runner. Each call to get resolves both and constructs a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

public final class RenewSubscriptionInteractor_Factory implements Factory<RenewSubscriptionInteractor> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  public RenewSubscriptionInteractor_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
  }

  @Override
  public RenewSubscriptionInteractor get() {
    // The billing repository provider is queried before the runner provider on every call.
    return newInstance(billingRepositoryProvider.get(), versionInfoProviderRunnerProvider.get());
  }

  public static RenewSubscriptionInteractor_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider) {
    // create only wraps the providers; nothing is resolved until get runs.
    return new RenewSubscriptionInteractor_Factory(billingRepositoryProvider, versionInfoProviderRunnerProvider);
  }

  /**
   * Constructs the interactor from ready dependencies without going through providers; get
   * delegates here.
   */
  public static RenewSubscriptionInteractor newInstance(BillingRepository billingRepository,
      VersionInfoProvider.Runner versionInfoProviderRunner) {
    return new RenewSubscriptionInteractor(billingRepository, versionInfoProviderRunner);
  }
}
