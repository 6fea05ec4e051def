/*
 * Dagger factory for PaymentMethodListNavigationInteractor. create wraps a Navigator provider, and
 * newInstance builds directly from a ready Navigator.
 */
package ru.valvonex.client.screensimpl.paymentmethodlist.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
public final class PaymentMethodListNavigationInteractor_Factory implements Factory<PaymentMethodListNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public PaymentMethodListNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PaymentMethodListNavigationInteractor get() {
    // A Navigator is asked from the provider on each call, so every get() builds a new interactor
    // that registers its own input handlers.
    return newInstance(navigatorProvider.get());
  }

  public static PaymentMethodListNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new PaymentMethodListNavigationInteractor_Factory(navigatorProvider);
  }

  public static PaymentMethodListNavigationInteractor newInstance(Navigator navigator) {
    return new PaymentMethodListNavigationInteractor(navigator);
  }
}
