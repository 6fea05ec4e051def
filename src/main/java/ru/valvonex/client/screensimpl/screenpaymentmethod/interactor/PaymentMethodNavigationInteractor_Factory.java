/*
 * Builds PaymentMethodNavigationInteractor for Dagger from a single Navigator provider, which is
 * stored at construction and read only when get() runs.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentMethodNavigationInteractor_Factory implements Factory<PaymentMethodNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public PaymentMethodNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final PaymentMethodNavigationInteractor get() {
    return new PaymentMethodNavigationInteractor(navigatorProvider.get());
  }
}
