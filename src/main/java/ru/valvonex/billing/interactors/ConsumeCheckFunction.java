/*
 * Decides what happens to an owned, unacknowledged purchase that was found after the billing flow
 * answered that the item is already owned. Variant 0 takes the app version and asks the billing
 * repository whether the user has a transaction for this order id. Variant 1 then acts on the
 * answer. If there is a transaction, it consumes the purchase silently and hands the outcome to
 * BillingFlowResultFunction, which relaunches the flow. If there is none, it sends the existing
 * purchase through PlayPurchaser.purchase as if it had just been bought.
 */
package ru.valvonex.billing.interactors;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.logging.L;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.version.VersionData;

public final class ConsumeCheckFunction implements Function {
    public final PurchaseOption option;
    public final PlayPurchaser purchaser;
    public final Purchase purchase;
    public final SkuDetails details;
    public final String productId;
    public final String currentProductId;
    public final String currentPurchaseToken;
    public final int variant;

    public ConsumeCheckFunction(PlayPurchaser playPurchaser, Purchase purchase, SkuDetails skuDetails,
                                String currentPurchaseToken, String productId, PurchaseOption purchaseOption,
                                String currentProductId, int variant) {
        this.variant = variant;
        this.purchaser = playPurchaser;
        this.purchase = purchase;
        this.details = skuDetails;
        this.currentPurchaseToken = currentPurchaseToken;
        this.productId = productId;
        this.option = purchaseOption;
        this.currentProductId = currentProductId;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                VersionData appVersionInfo = (VersionData) obj;
                PlayPurchaser playPurchaser = this.purchaser;
                int appVersion = appVersionInfo.first;
                String orderId = this.purchase.getOrderId();
                // An empty order id is passed on as null rather than as an empty string.
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                L.l4("BillingManager -> checkIsNeedToConsume", playPurchaser.mBillingManager.status());
                // take(1) keeps one answer, so the decision in variant 1 runs once for each found
                // purchase.
                return playPurchaser.mBillingManager.getMBillingRepository().isUserHasTransaction(appVersion, orderId).take(1)
                        .flatMap(new ConsumeCheckFunction(playPurchaser, this.purchase, this.details,
                                this.currentPurchaseToken, this.productId, this.option, this.currentProductId, 1));
            default:
                Boolean userHasTransaction = (Boolean) obj;
                PlayPurchaser resultPurchaser = this.purchaser;
                Purchase purchase = this.purchase;
                String sku = this.productId;
                PurchaseOption purchaseOption = this.option;
                // On true the purchase is consumed and the flow relaunched, with the strings
                // passed in the order the six-argument BillingFlowResultFunction constructor
                // stores them. On false the existing purchase is registered through purchase().
                return userHasTransaction.booleanValue() ?
                        resultPurchaser.mBillingManager.consumePurchaseSilent(purchase).take(1)
                                .flatMap(new BillingFlowResultFunction(resultPurchaser, this.details,
                                        this.currentPurchaseToken, this.productId, this.option, this.currentProductId)) :
                        resultPurchaser.purchase(sku, purchaseOption, purchase);
        }
    }
}
