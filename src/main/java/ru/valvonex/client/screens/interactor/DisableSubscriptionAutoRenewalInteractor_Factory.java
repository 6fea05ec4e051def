/*
 * Dagger factory for DisableSubscriptionAutoRenewalInteractor, holding one provider for each
 * constructor argument. get() asks both providers for values on every call and builds a new
 * interactor from them, so this factory keeps no instance of its own.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
public final class DisableSubscriptionAutoRenewalInteractor_Factory implements Factory<DisableSubscriptionAutoRenewalInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * This name lacks the Provider suffix the other field has, but it still supplies
   * VersionInfoProvider.Runner values.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public DisableSubscriptionAutoRenewalInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public DisableSubscriptionAutoRenewalInteractor get() {
    // Arguments go in constructor order, billing repository first and version runner second. The
    // enable factory takes the same two types the other way round.
    return newInstance(billingRepositoryProvider.get(), versionInfoProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers. Nothing is fetched from them until get()
   * runs.
   */
  public static DisableSubscriptionAutoRenewalInteractor_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new DisableSubscriptionAutoRenewalInteractor_Factory(billingRepositoryProvider, versionInfoProvider);
  }

  /**
   * Builds an interactor straight from values the caller already holds, without going through the
   * providers.
   */
  public static DisableSubscriptionAutoRenewalInteractor newInstance(
      BillingRepository billingRepository, VersionInfoProvider.Runner versionInfoProvider) {
    return new DisableSubscriptionAutoRenewalInteractor(billingRepository, versionInfoProvider);
  }
}
