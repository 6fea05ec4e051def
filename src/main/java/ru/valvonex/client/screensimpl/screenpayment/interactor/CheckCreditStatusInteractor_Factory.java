/*
 * Creates a new CheckCreditStatusInteractor on each request, handing it whatever billing
 * repository its provider yields at that moment.
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckCreditStatusInteractor_Factory implements Factory<CheckCreditStatusInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public CheckCreditStatusInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public final CheckCreditStatusInteractor get() {
    // The provider is asked only here, not in the constructor, so the repository is resolved per
    // call and every get returns a fresh interactor.
    return new CheckCreditStatusInteractor(billingRepositoryProvider.get());
  }
}
