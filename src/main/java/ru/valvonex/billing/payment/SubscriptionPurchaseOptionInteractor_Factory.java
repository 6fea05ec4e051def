/*
 * Supplies SubscriptionPurchaseOptionInteractor instances to Dagger from two providers, a
 * SubscriptionController and a BillingRepository, which are stored at construction. Each get()
 * resolves both and builds a new interactor.
 */
package ru.valvonex.billing.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionPurchaseOptionInteractor_Factory implements Factory<SubscriptionPurchaseOptionInteractor> {
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public SubscriptionPurchaseOptionInteractor_Factory(
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  /**
   * The arguments follow the interactor constructor's order, controller first and repository
   * second. Both providers are resolved on every call and nothing is cached, so each call can see
   * different dependency instances.
   */
  @Override
  public SubscriptionPurchaseOptionInteractor get() {
    return new SubscriptionPurchaseOptionInteractor(subscriptionControllerProvider.get(), billingRepositoryProvider.get());
  }
}
