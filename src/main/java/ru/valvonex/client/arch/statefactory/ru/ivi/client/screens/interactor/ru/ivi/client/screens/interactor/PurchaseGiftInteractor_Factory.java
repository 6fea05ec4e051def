/*
 * Dagger factory that makes PurchaseGiftInteractor objects from a single Navigator provider; it is
 * obtained through create because its constructor is private.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PurchaseGiftInteractor_Factory implements Factory<PurchaseGiftInteractor> {
  public final Provider<Navigator> navigatorProvider;

  private PurchaseGiftInteractor_Factory(Provider<Navigator> navigatorProvider) {
    // The provider is stored without a check, so a null one fails only when get is called.
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PurchaseGiftInteractor get() {
    // The Navigator provider is queried on every call, and a new interactor is built each time.
    return new PurchaseGiftInteractor(navigatorProvider.get());
  }

  public static PurchaseGiftInteractor_Factory create(Provider<Navigator> navigatorProvider) {
    return new PurchaseGiftInteractor_Factory(navigatorProvider);
  }
}
