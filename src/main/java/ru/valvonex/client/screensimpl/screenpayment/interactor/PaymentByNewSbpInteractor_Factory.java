/*
 * Creates a PaymentByNewSbpInteractor from the same three dependencies as the neighbouring
 * new-payment factory: strings, billing repository and credit-status interactor. Each get resolves
 * all three providers afresh and returns a new interactor. Constructing the factory only stores
 * the providers.
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentByNewSbpInteractor_Factory implements Factory<PaymentByNewSbpInteractor> {
  /**
   * Feeds the StringResourceWrapper given first to the interactor constructor.
   */
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

  public PaymentByNewSbpInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider) {
    // Assignments only; no provider is called until get.
    this.stringsProvider = stringsProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.checkCreditStatusInteractorProvider = checkCreditStatusInteractorProvider;
  }

  @Override
  public final PaymentByNewSbpInteractor get() {
    // Arguments go in the order strings, billing repository, credit status, and each provider is
    // called once per call, in that order.
    return new PaymentByNewSbpInteractor(stringsProvider.get(), billingRepositoryProvider.get(), checkCreditStatusInteractorProvider.get());
  }
}
