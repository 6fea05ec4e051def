/*
 * Runs the first two steps of a purchase. Variant 0 takes the billing manager's connection answer
 * and loads the sku details. Any other variant launches the billing flow with those details and
 * passes its result to BillingFlowResultFunction variant 0. Between the two steps the sku and the
 * current purchase token swap fields, and the second step swaps them back when it builds
 * BillingFlowResultFunction.
 */
package ru.valvonex.billing.interactors;

import com.android.billingclient.api.SkuDetails;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.models.billing.PurchaseOption;

public final class PurchaseStepFunction implements Function {
    public final int variant;
    public final PurchaseOption option;
    public final PlayPurchaser purchaser;
    public final String productId;
    public final String purchaseToken;
    public final String currentProductId;

    public PurchaseStepFunction(PlayPurchaser purchaser, String sku, String currentPurchaseToken,
                                PurchaseOption purchaseOption, String currentProductId, int id) {
        this.variant = id;
        this.purchaser = purchaser;
        this.productId = sku;
        this.purchaseToken = currentPurchaseToken;
        this.option = purchaseOption;
        this.currentProductId = currentProductId;
    }

    @Override
    public final Object apply(Object obj) {
        Observable observableJust;
        switch (this.variant) {
            case 0:
                Boolean connected = (Boolean) obj;
                PlayPurchaser playPurchaser = this.purchaser;
                if (connected) {
                    // the next step keeps the purchase token in productId and the sku in purchaseToken
                    observableJust = playPurchaser.mBillingManager.getSkuDetails(this.productId).take(1)
                            .flatMap(new PurchaseStepFunction(playPurchaser, this.purchaseToken, this.productId,
                                    this.option, this.currentProductId, 1));
                } else {
                    // Without a connection no flow is launched, and the caller gets
                    // PLAY_BILLING_IS_NOT_READY.
                    observableJust = Observable.just(new PurchaseResult(PurchaseResult.Status.PLAY_BILLING_IS_NOT_READY));
                }
                return observableJust;
            default:
                SkuDetails skuDetails = (SkuDetails) obj;
                // Here productId holds the current purchase token, so that token is what
                // processBillingFlow gets next to the details. take(1) keeps a single flow result.
                return this.purchaser.mBillingManager.processBillingFlow(skuDetails, this.productId).take(1)
                        .flatMap(new BillingFlowResultFunction(this.purchaser, this.purchaseToken, skuDetails,
                                this.option, this.currentProductId, this.productId, 0));
        }
    }
}
