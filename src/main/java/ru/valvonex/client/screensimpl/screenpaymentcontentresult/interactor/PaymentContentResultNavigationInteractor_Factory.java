/*
 * Supplies PaymentContentResultNavigationInteractor objects to Dagger by wrapping a Navigator
 * provider; every get() call builds a new interactor around whatever Navigator that provider
 * returns then.
 */
package ru.valvonex.client.screensimpl.screenpaymentcontentresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentContentResultNavigationInteractor_Factory implements Factory<PaymentContentResultNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public PaymentContentResultNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PaymentContentResultNavigationInteractor get() {
    // Nothing is cached here: two calls give two interactors, though they may share one Navigator
    // if its provider is scoped.
    return new PaymentContentResultNavigationInteractor(navigatorProvider.get());
  }
}
