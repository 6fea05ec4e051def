/*
 * Creates PaymentMethodsNavigationInteractor instances for Dagger, giving each one a Navigator
 * fetched from navigatorProvider when get() runs.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodsNavigationInteractor_Factory implements Factory<PaymentMethodsNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  /**
   * Stores the provider with no null check, so a null provider surfaces as a NullPointerException
   * only when get() runs.
   */
  public PaymentMethodsNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PaymentMethodsNavigationInteractor get() {
    // A new interactor comes back on every call.
    return new PaymentMethodsNavigationInteractor(navigatorProvider.get());
  }
}
