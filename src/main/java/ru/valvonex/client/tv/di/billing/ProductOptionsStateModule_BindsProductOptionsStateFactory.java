/*
 * Creates a ProductOptionsStateInteractor from a SubscriptionOptionStateInteractor and a
 * UserController on each get() call. Unlike the other factories it implements the typed
 * dagger.internal.Provider, so callers receive a ProductOptionsStateInteractor without a cast. The
 * module is kept only so that it can be null-checked, and it takes no part in building the result.
 */
package ru.valvonex.client.tv.di.billing;

import ru.valvonex.appcore.providermodule.ProductOptionsStateModule;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.interactor.ProductOptionsStateInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionOptionStateInteractor;

public final class ProductOptionsStateModule_BindsProductOptionsStateFactory implements dagger.internal.Provider<ProductOptionsStateInteractor> {
  public final ProductOptionsStateModule module;

  public final Provider<SubscriptionOptionStateInteractor> subscriptionOptionsInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  public ProductOptionsStateModule_BindsProductOptionsStateFactory(
      ProductOptionsStateModule module,
      Provider<SubscriptionOptionStateInteractor> subscriptionOptionsInteractorProvider,
      Provider<UserController> userControllerProvider) {
    this.module = module;
    this.subscriptionOptionsInteractorProvider = subscriptionOptionsInteractorProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public final ProductOptionsStateInteractor get() {
    ProductOptionsStateModule module = this.module;
    // Both dependencies are resolved before the module check, so their providers always run even
    // when a null module then makes the call throw.
    SubscriptionOptionStateInteractor subscriptionOptionsInteractor = subscriptionOptionsInteractorProvider.get();
    UserController userController = userControllerProvider.get();
    Objects.requireNonNull(module);
    // Every call returns a new interactor; any sharing between calls depends on what the two
    // providers return.
    return new ProductOptionsStateInteractor(subscriptionOptionsInteractor, userController);
  }
}
