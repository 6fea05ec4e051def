/*
 * Dagger factory for PaymentSuccessResultNavigationInteractor. On every call, get asks the stored
 * Navigator provider for a value and passes it to a new interactor.
 */
package ru.valvonex.client.screensimpl.paymentsuccessresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSuccessResultNavigationInteractor_Factory implements Factory<Object> {
  /**
   * Set once in the constructor and read again on each get call.
   */
  public final Provider<Navigator> navigatorProvider;

  public PaymentSuccessResultNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    return new PaymentSuccessResultNavigationInteractor(navigatorProvider.get());
  }
}
