/*
 * Dagger factory for PurchasesNavigationInteractor with a single Navigator provider. get reads the
 * provider and passes the value to newInstance, which runs the constructor. Each call therefore
 * builds a new interactor with its own input handlers registered.
 */
package ru.valvonex.client.screensimpl.purchases.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
public final class PurchasesNavigationInteractor_Factory implements Factory<PurchasesNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public PurchasesNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PurchasesNavigationInteractor get() {
    return newInstance(navigatorProvider.get());
  }

  public static PurchasesNavigationInteractor_Factory create(Provider<Navigator> navigatorProvider) {
    return new PurchasesNavigationInteractor_Factory(navigatorProvider);
  }

  public static PurchasesNavigationInteractor newInstance(Navigator navigator) {
    return new PurchasesNavigationInteractor(navigator);
  }
}
