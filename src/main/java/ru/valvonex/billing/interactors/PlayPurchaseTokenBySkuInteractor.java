package ru.valvonex.billing.interactors;

import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager;

/**
 * Finds the purchase token of an owned Play subscription through the injected BillingManager.
 */
public class PlayPurchaseTokenBySkuInteractor {
    public final BillingManager mBillingManager;

    @Inject
    public PlayPurchaseTokenBySkuInteractor(BillingManager billingManager) {
        mBillingManager = billingManager;
    }

    /**
     * Emits the token of the first owned subscription purchase whose SKU is the given one, or an
     * empty string when none is.
     */
    public Observable<String> doBusinessLogic(String sku) {
        return mBillingManager.getSubsPurchases().map(purchases -> {
            for (Purchase purchase : purchases) {
                if (purchase != null && BillingManager.Companion.hasTargetSku(sku, purchase.getSkus())) {
                    return purchase.getPurchaseToken();
                }
            }
            return "";
        });
    }
}
