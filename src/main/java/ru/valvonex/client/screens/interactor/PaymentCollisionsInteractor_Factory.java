/*
 * Builds a new PaymentCollisionsInteractor on every get() call from three providers, for billing
 * data, subscription state and the user. The constructor only stores the providers; nothing is
 * resolved until get().
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentCollisionsInteractor_Factory implements Factory<PaymentCollisionsInteractor> {
  // Assigned only in the constructor. A null provider here is not caught there and fails with a
  // NullPointerException at the first get().
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public PaymentCollisionsInteractor_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<UserController> userControllerProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public PaymentCollisionsInteractor get() {
    // Each call asks every provider once, in the order of the interactor's constructor parameters,
    // and builds a fresh interactor; whether the dependencies are shared is up to each provider.
    return new PaymentCollisionsInteractor(billingRepositoryProvider.get(), subscriptionControllerProvider.get(), userControllerProvider.get());
  }
}
