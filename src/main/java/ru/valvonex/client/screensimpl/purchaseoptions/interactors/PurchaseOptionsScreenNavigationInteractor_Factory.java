/*
 * Dagger factory for PurchaseOptionsScreenNavigationInteractor, holding providers for the
 * navigator and the user controller.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PurchaseOptionsScreenNavigationInteractor_Factory implements Factory<PurchaseOptionsScreenNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserController> userControllerProvider;

  public PurchaseOptionsScreenNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public final PurchaseOptionsScreenNavigationInteractor get() {
    // Each call builds a new interactor, and the constructor registers its input handler right
    // away. The class carries a presenter-scope annotation, so any sharing of one instance is
    // handled by the component, not by this factory.
    return new PurchaseOptionsScreenNavigationInteractor(navigatorProvider.get(), userControllerProvider.get());
  }
}
