/*
 * Produces CheckPurchaseExistenceInteractor objects, each built around the SubscriptionController
 * that the stored provider yields when get is called.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckPurchaseExistenceInteractor_Factory implements Factory<CheckPurchaseExistenceInteractor> {
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  private CheckPurchaseExistenceInteractor_Factory(
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public CheckPurchaseExistenceInteractor get() {
    // Each call returns a fresh interactor. Whether it shares its SubscriptionController with
    // other instances depends on how that provider is scoped.
    return new CheckPurchaseExistenceInteractor(subscriptionControllerProvider.get());
  }

  /**
   * This is the entry point for building the factory, because its constructor is private.
   */
  public static CheckPurchaseExistenceInteractor_Factory create(
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new CheckPurchaseExistenceInteractor_Factory(subscriptionControllerProvider);
  }
}
