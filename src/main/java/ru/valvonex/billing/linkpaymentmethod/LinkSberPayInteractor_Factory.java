/*
 * Creates LinkSberPayInteractor objects from a LinkPaymentMethodInteractor and a
 * PaymentMethodController. create keeps both providers, and get resolves them in that order and
 * constructs a new interactor each time.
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
public final class LinkSberPayInteractor_Factory implements Factory<LinkSberPayInteractor> {
  public final Provider<LinkPaymentMethodInteractor> linkPaymentMethodInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  private LinkSberPayInteractor_Factory(
      Provider<LinkPaymentMethodInteractor> linkPaymentMethodInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider) {
    this.linkPaymentMethodInteractorProvider = linkPaymentMethodInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
  }

  @Override
  public LinkSberPayInteractor get() {
    // The argument order, with the linking interactor first and the controller second, must match
    // the LinkSberPayInteractor constructor. The two types differ, so swapping them would be a
    // type error.
    return new LinkSberPayInteractor(linkPaymentMethodInteractorProvider.get(), paymentMethodControllerProvider.get());
  }

  /**
   * This is the only way to build the factory, because its constructor is private.
   */
  public static LinkSberPayInteractor_Factory create(
      Provider<LinkPaymentMethodInteractor> linkPaymentMethodInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider) {
    return new LinkSberPayInteractor_Factory(linkPaymentMethodInteractorProvider, paymentMethodControllerProvider);
  }
}
