/*
 * Dagger factory that gets a ProductOptionsStateInteractor by calling the module's
 * bindsProductOptionsState with a subscription-option interactor and a user controller. get()
 * resolves both providers on every call and routes through the static helper, which calls the
 * module method and turns a null result into an exception. create wraps one module instance and
 * the two providers, and the helper can also be called directly with ready values.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.interactor.ProductOptionsStateInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionOptionStateInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductOptionsStateModule_BindsProductOptionsStateFactory implements Factory<ProductOptionsStateInteractor> {
  public final ProductOptionsStateModule module;

  public final Provider<SubscriptionOptionStateInteractor> subscriptionOptionsInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  public ProductOptionsStateModule_BindsProductOptionsStateFactory(ProductOptionsStateModule module,
      Provider<SubscriptionOptionStateInteractor> subscriptionOptionsInteractorProvider,
      Provider<UserController> userControllerProvider) {
    this.module = module;
    this.subscriptionOptionsInteractorProvider = subscriptionOptionsInteractorProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public ProductOptionsStateInteractor get() {
    // Nothing is cached here: each call resolves both providers and asks the module again, so
    // whether the same interactor comes back depends only on the module method.
    return bindsProductOptionsState(module, subscriptionOptionsInteractorProvider.get(), userControllerProvider.get());
  }

  public static ProductOptionsStateModule_BindsProductOptionsStateFactory create(
      ProductOptionsStateModule module,
      Provider<SubscriptionOptionStateInteractor> subscriptionOptionsInteractorProvider,
      Provider<UserController> userControllerProvider) {
    return new ProductOptionsStateModule_BindsProductOptionsStateFactory(module, subscriptionOptionsInteractorProvider, userControllerProvider);
  }

  public static ProductOptionsStateInteractor bindsProductOptionsState(
      ProductOptionsStateModule instance, SubscriptionOptionStateInteractor subscriptionOptionsInteractor,
      UserController userController) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // failure shows up at injection time rather than later where the interactor is used.
    return Preconditions.checkNotNullFromProvides(instance.bindsProductOptionsState(subscriptionOptionsInteractor, userController));
  }
}
