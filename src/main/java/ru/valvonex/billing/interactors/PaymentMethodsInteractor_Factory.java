/*
 * Builds a PaymentMethodsInteractor for Dagger from providers of an AbTestsManager, a
 * PaymentMethodController and a StringResourceWrapper. Construction only stores the three
 * providers. Each get() call resolves them and passes the results to a new interactor, so one call
 * triggers exactly three provider lookups.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodsInteractor_Factory implements Factory<PaymentMethodsInteractor> {
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public PaymentMethodsInteractor_Factory(Provider<AbTestsManager> abTestsManagerProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Looks the values up in constructor-parameter order and returns without keeping a reference, so
   * two get() calls produce two interactors. Whether they share the controller or strings object
   * depends only on what the providers return.
   */
  @Override
  public PaymentMethodsInteractor get() {

    AbTestsManager abTestsManagerProvider = this.abTestsManagerProvider.get();

    PaymentMethodController paymentMethodControllerProvider = this.paymentMethodControllerProvider.get();

    StringResourceWrapper stringsProvider = this.stringsProvider.get();
    return new PaymentMethodsInteractor(abTestsManagerProvider, paymentMethodControllerProvider, stringsProvider);
  }
}
