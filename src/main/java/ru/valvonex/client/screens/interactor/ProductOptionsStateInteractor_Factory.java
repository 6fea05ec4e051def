/*
 * Supplies ProductOptionsStateInteractor instances by pulling a SubscriptionOptionStateInteractor
 * and a UserController from their providers on every get and passing both to the constructor.
 * create wraps two providers into a factory, while newInstance builds straight from ready values,
 * so both paths end at the same constructor.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;

public final class ProductOptionsStateInteractor_Factory implements Factory<ProductOptionsStateInteractor> {
  private final Provider<SubscriptionOptionStateInteractor> subscriptionOptionStateInteractorProvider;

  private final Provider<UserController> userControllerProvider;

  public ProductOptionsStateInteractor_Factory(
      Provider<SubscriptionOptionStateInteractor> subscriptionOptionStateInteractorProvider,
      Provider<UserController> userControllerProvider) {
    this.subscriptionOptionStateInteractorProvider = subscriptionOptionStateInteractorProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public ProductOptionsStateInteractor get() {
    // Providers are resolved here, at each get, not when the factory is built, so the providers'
    // own scoping decides whether dependencies are shared between instances.
    return newInstance(subscriptionOptionStateInteractorProvider.get(), userControllerProvider.get());
  }

  public static ProductOptionsStateInteractor_Factory create(
      Provider<SubscriptionOptionStateInteractor> subscriptionOptionStateInteractorProvider,
      Provider<UserController> userControllerProvider) {
    return new ProductOptionsStateInteractor_Factory(subscriptionOptionStateInteractorProvider, userControllerProvider);
  }

  public static ProductOptionsStateInteractor newInstance(
      SubscriptionOptionStateInteractor subscriptionOptionStateInteractor,
      UserController userController) {
    return new ProductOptionsStateInteractor(subscriptionOptionStateInteractor, userController);
  }
}
