/*
 * Dagger factory that builds a CancelSubscriptionInteractor from providers of the billing
 * repository and the version runner.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

public final class CancelSubscriptionInteractor_Factory implements Factory<CancelSubscriptionInteractor> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public CancelSubscriptionInteractor_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public CancelSubscriptionInteractor get() {
    // Each get pulls values from both providers and constructs a new interactor; whether those
    // values are shared depends on the providers passed in.
    return newInstance(billingRepositoryProvider.get(), versionInfoProvider.get());
  }

  public static CancelSubscriptionInteractor_Factory create(Provider<BillingRepository> billingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    // create only wraps the two providers; nothing is resolved until get is called.
    return new CancelSubscriptionInteractor_Factory(billingRepositoryProvider, versionInfoProvider);
  }

  /**
   * Builds the interactor directly from ready dependencies, bypassing the providers; get also
   * routes through here.
   */
  public static CancelSubscriptionInteractor newInstance(BillingRepository repository,
      VersionInfoProvider.Runner versionInfoProvider) {
    return new CancelSubscriptionInteractor(repository, versionInfoProvider);
  }
}
