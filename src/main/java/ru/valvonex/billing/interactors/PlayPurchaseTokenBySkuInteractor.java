package ru.valvonex.billing.interactors;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager;

/**
 * Keeps the injected BillingManager in a final field and holds nothing else.
 */
public class PlayPurchaseTokenBySkuInteractor {
    public final BillingManager mBillingManager;

    @Inject
    public PlayPurchaseTokenBySkuInteractor(BillingManager billingManager) {
        mBillingManager = billingManager;
    }
}
