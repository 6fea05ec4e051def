/*
 * Assembles a PaymentByNewBankCardInteractor from three dependencies: the billing repository, a
 * CheckCreditStatusInteractor and a PaymentRocketInteractor. Each is looked up from its provider
 * only when get runs, and a new interactor is built on every call. The constructor just stores the
 * providers, so creating this factory never triggers any dependency lookup.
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
public final class PaymentByNewBankCardInteractor_Factory implements Factory<PaymentByNewBankCardInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

  public final Provider<PaymentRocketInteractor> rocketInteractorProvider;

  public PaymentByNewBankCardInteractor_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider,
      Provider<PaymentRocketInteractor> rocketInteractorProvider) {
    // The three providers are stored without being called, so building the factory has no side
    // effects on the dependency graph.
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.checkCreditStatusInteractorProvider = checkCreditStatusInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public final PaymentByNewBankCardInteractor get() {
    // The arguments must match the constructor order billing, credit status, rocket, and the
    // providers are invoked in that same sequence, once each per call.
    return new PaymentByNewBankCardInteractor(billingRepositoryProvider.get(), checkCreditStatusInteractorProvider.get(), rocketInteractorProvider.get());
  }
}
