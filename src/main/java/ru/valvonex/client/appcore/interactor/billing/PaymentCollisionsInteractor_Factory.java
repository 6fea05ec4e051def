/*
 * Dagger factory that builds PaymentCollisionsInteractor from five providers, one for each
 * constructor argument. get reads every provider on each call and passes the values to
 * newInstance, so each call yields a new interactor. create wraps a set of providers in a factory,
 * and newInstance builds an interactor straight from values that are already resolved.
 */
package ru.valvonex.client.appcore.interactor.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
public final class PaymentCollisionsInteractor_Factory implements Factory<PaymentCollisionsInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<PurchaseOptionsInteractor> purchaseOptionsInteractorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public PaymentCollisionsInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<PurchaseOptionsInteractor> purchaseOptionsInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.purchaseOptionsInteractorProvider = purchaseOptionsInteractorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public PaymentCollisionsInteractor get() {
    // The values are passed by position, so this order has to follow the interactor constructor:
    // version runner, options interactor, billing repository, user controller, subscription
    // controller.
    return newInstance(versionInfoProvider.get(), purchaseOptionsInteractorProvider.get(), billingRepositoryProvider.get(), userControllerProvider.get(), subscriptionControllerProvider.get());
  }

  public static PaymentCollisionsInteractor_Factory create(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<PurchaseOptionsInteractor> purchaseOptionsInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    // Only stores the providers; none of them is read until get is called.
    return new PaymentCollisionsInteractor_Factory(versionInfoProvider, purchaseOptionsInteractorProvider, billingRepositoryProvider, userControllerProvider, subscriptionControllerProvider);
  }

  public static PaymentCollisionsInteractor newInstance(VersionInfoProvider.Runner versionInfoProvider,
      PurchaseOptionsInteractor purchaseOptionsInteractor, BillingRepository billingRepository,
      UserController userController, SubscriptionController subscriptionController) {
    // Plain constructor call with no caching, so each call returns a separate instance.
    return new PaymentCollisionsInteractor(versionInfoProvider, purchaseOptionsInteractor, billingRepository, userController, subscriptionController);
  }
}
