/*
 * Supplies PaymentStatementInteractor instances to Dagger. It stores a version-info runner
 * provider and a billing repository provider, and each get() pulls one value from each to build a
 * new interactor.
 */
package ru.valvonex.client.screensimpl.receiptslist.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentStatementInteractor_Factory implements Factory<PaymentStatementInteractor> {
  /**
   * Yields VersionInfoProvider.Runner. It is read first in get(), ahead of the billing repository.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public PaymentStatementInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PaymentStatementInteractor get() {
    // No interactor is kept between calls, so repeated get() calls give separate instances.
    // Whether those instances share dependencies depends on what the two providers return.
    return new PaymentStatementInteractor(versionInfoProvider.get(), billingRepositoryProvider.get());
  }
}
