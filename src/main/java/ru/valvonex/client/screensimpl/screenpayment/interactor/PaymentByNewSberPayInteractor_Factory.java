/*
 * Builds a PaymentByNewSberPayInteractor from a string resource wrapper, the billing repository
 * and a CheckCreditStatusInteractor, resolving all three when get is called. No instance is kept
 * between calls, so each request yields a separate interactor. The constructor only records the
 * providers and performs no lookups.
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
public final class PaymentByNewSberPayInteractor_Factory implements Factory<PaymentByNewSberPayInteractor> {
  /**
   * Supplies the StringResourceWrapper passed as the first constructor argument.
   */
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider;

  public PaymentByNewSberPayInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CheckCreditStatusInteractor> checkCreditStatusInteractorProvider) {
    // The providers are stored, not invoked, so dependency lookups are postponed until an
    // interactor is requested.
    this.stringsProvider = stringsProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.checkCreditStatusInteractorProvider = checkCreditStatusInteractorProvider;
  }

  @Override
  public final PaymentByNewSberPayInteractor get() {
    // Order of arguments is strings, billing repository, credit status, matching the constructor;
    // each provider is called exactly once per get.
    return new PaymentByNewSberPayInteractor(stringsProvider.get(), billingRepositoryProvider.get(), checkCreditStatusInteractorProvider.get());
  }
}
