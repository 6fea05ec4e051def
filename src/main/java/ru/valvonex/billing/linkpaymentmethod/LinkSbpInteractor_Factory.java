/*
 * Creates LinkSbpInteractor objects, wiring in the same two dependency types as the SberPay
 * factory in this package: a LinkPaymentMethodInteractor and a PaymentMethodController. Each get
 * call resolves both providers and builds a new interactor.
 */
package ru.valvonex.billing.linkpaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.LinkPaymentMethodInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkSbpInteractor_Factory implements Factory<LinkSbpInteractor> {
  public final Provider<LinkPaymentMethodInteractor> linkPaymentMethodInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  private LinkSbpInteractor_Factory(
      Provider<LinkPaymentMethodInteractor> linkPaymentMethodInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider) {
    this.linkPaymentMethodInteractorProvider = linkPaymentMethodInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
  }

  @Override
  public LinkSbpInteractor get() {
    // Nothing is cached here: two calls give two interactors, even if the providers return the
    // same shared dependencies.
    return new LinkSbpInteractor(linkPaymentMethodInteractorProvider.get(), paymentMethodControllerProvider.get());
  }

  /**
   * This is the static entry point. The providers are stored without checks, so a null passed here
   * only fails later, when get dereferences it.
   */
  public static LinkSbpInteractor_Factory create(
      Provider<LinkPaymentMethodInteractor> linkPaymentMethodInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider) {
    return new LinkSbpInteractor_Factory(linkPaymentMethodInteractorProvider, paymentMethodControllerProvider);
  }
}
