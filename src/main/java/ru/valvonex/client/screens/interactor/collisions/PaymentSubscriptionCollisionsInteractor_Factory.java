/*
 * Builds a PaymentSubscriptionCollisionsInteractor for Dagger from two providers. The constructor
 * only stores a UserController provider and a SubscriptionController provider. Each get() reads
 * both providers in that order and returns a new interactor, so sharing of the controllers depends
 * on how those providers are scoped.
 */
package ru.valvonex.client.screens.interactor.collisions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentSubscriptionCollisionsInteractor_Factory implements Factory<PaymentSubscriptionCollisionsInteractor> {
  public final Provider<UserController> userControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public PaymentSubscriptionCollisionsInteractor_Factory(
      Provider<UserController> userControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.userControllerProvider = userControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public final PaymentSubscriptionCollisionsInteractor get() {
    // The user controller must come first and the subscription controller second, matching the
    // interactor's constructor.
    return new PaymentSubscriptionCollisionsInteractor(
        userControllerProvider.get(),
        subscriptionControllerProvider.get()
    );

  }
}
