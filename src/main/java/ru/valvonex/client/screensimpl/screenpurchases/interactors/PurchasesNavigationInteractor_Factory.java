/*
 * Produces PurchasesNavigationInteractor objects for Dagger. Each one is built around the
 * Navigator that the single stored provider returns at get() time.
 */
package ru.valvonex.client.screensimpl.screenpurchases.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchasesNavigationInteractor_Factory implements Factory<PurchasesNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public PurchasesNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PurchasesNavigationInteractor get() {
    // A new interactor is made on every call, and it receives whatever Navigator the provider
    // yields at that moment.
    return new PurchasesNavigationInteractor(navigatorProvider.get());
  }
}
