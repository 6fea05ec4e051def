/*
 * Produces PaymentSubscriptionResultNavigationInteractor instances for Dagger and wires each to a
 * Navigator from the stored provider. The Navigator is looked up on every get() call rather than
 * once at factory construction.
 */
package ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSubscriptionResultNavigationInteractor_Factory implements Factory<PaymentSubscriptionResultNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public PaymentSubscriptionResultNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PaymentSubscriptionResultNavigationInteractor get() {
    // Always constructs a new interactor; whether the Navigator is shared depends on its binding.
    return new PaymentSubscriptionResultNavigationInteractor(navigatorProvider.get());
  }
}
