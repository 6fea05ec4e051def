/*
 * Dagger factory for EnableSubscriptionAutoRenewalInteractor, holding one provider for each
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
public final class EnableSubscriptionAutoRenewalInteractor_Factory implements Factory<EnableSubscriptionAutoRenewalInteractor> {
  /**
   * This name lacks the Provider suffix the other field has, but it still supplies
   * VersionInfoProvider.Runner values.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public EnableSubscriptionAutoRenewalInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public EnableSubscriptionAutoRenewalInteractor get() {
    // Arguments go in constructor order, version runner first and billing repository second. The
    // disable factory takes the same two types the other way round.
    return newInstance(versionInfoProvider.get(), billingRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers. Nothing is fetched from them until get()
   * runs.
   */
  public static EnableSubscriptionAutoRenewalInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new EnableSubscriptionAutoRenewalInteractor_Factory(versionInfoProvider, billingRepositoryProvider);
  }

  /**
   * Builds an interactor straight from values the caller already holds, without going through the
   * providers.
   */
  public static EnableSubscriptionAutoRenewalInteractor newInstance(
      VersionInfoProvider.Runner versionInfoProvider, BillingRepository billingRepository) {
    return new EnableSubscriptionAutoRenewalInteractor(versionInfoProvider, billingRepository);
  }
}
