/*
 * Builds a PlayPurchaseTokenBySkuInteractor for Dagger from a BillingManager provider. The
 * BillingManager is requested only in get(). Each call wraps it in a new interactor whose token
 * lookups read that manager's subscription purchases.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.BillingManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayPurchaseTokenBySkuInteractor_Factory implements Factory<PlayPurchaseTokenBySkuInteractor> {
  public final Provider<BillingManager> billingManagerProvider;

  public PlayPurchaseTokenBySkuInteractor_Factory(
      Provider<BillingManager> billingManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public PlayPurchaseTokenBySkuInteractor get() {

    BillingManager billingManagerProvider = this.billingManagerProvider.get();
    return new PlayPurchaseTokenBySkuInteractor(billingManagerProvider);
  }
}
