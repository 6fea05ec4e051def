/*
 * Dagger-generated factory for PaymentMethodNavigationInteractor that depends on a single
 * Navigator provider. get() takes a Navigator from the provider on every call and builds a new
 * interactor through newInstance. Each call therefore yields a distinct interactor, even when the
 * provider returns a shared Navigator.
 */
package ru.valvonex.client.screensimpl.paymentmethod.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMethodNavigationInteractor_Factory implements Factory<PaymentMethodNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public PaymentMethodNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PaymentMethodNavigationInteractor get() {
    return newInstance(navigatorProvider.get());
  }

  public static PaymentMethodNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new PaymentMethodNavigationInteractor_Factory(navigatorProvider);
  }

  public static PaymentMethodNavigationInteractor newInstance(Navigator navigator) {
    return new PaymentMethodNavigationInteractor(navigator);
  }
}
