/*
 * Turns each stage of a Play purchase into its next RxJava step, and the variant field picks the
 * stage. Variants 0 and 1 pass a billing-flow result to PlayPurchaser.processBillingFlowResult.
 * Variant 1 follows a consume and relaunch, so there an already-owned item becomes an error rather
 * than another cycle. Variant 2 scans the owned purchases for an unacknowledged one of the target
 * sku and sends it to ConsumeCheckFunction. Any other variant relaunches the flow once a consume
 * reports true. The sku, current product id and token move between fields from one constructor to
 * the next, so each call must match the order its variant reads them.
 */
package ru.valvonex.billing.interactors;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.valvonex.billing.BillingManager;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.modelrepository.exception.PurchaseException;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.client.R;

public final class BillingFlowResultFunction implements Function {
    public final int variant;
    public final SkuDetails details;
    public final PurchaseOption option;
    public final PlayPurchaser purchaser;
    public final String productId;
    public final String currentPurchaseToken;
    public final String currentProductId;

    public BillingFlowResultFunction(PlayPurchaser playPurchaser, String sku, SkuDetails skuDetails,
                                     PurchaseOption purchaseOption, String productIdOfCurrent, String purchaseToken,
                                     int variant) {
        this.variant = variant;
        this.purchaser = playPurchaser;
        this.productId = sku;
        this.details = skuDetails;
        this.option = purchaseOption;
        this.currentProductId = productIdOfCurrent;
        this.currentPurchaseToken = purchaseToken;
    }

    /**
     * Always builds variant 3. ConsumeCheckFunction passes the token as first, the sku as second
     * and the current product id as third, so in this instance productId holds the token and
     * currentPurchaseToken holds the current product id.
     */
    public BillingFlowResultFunction(PlayPurchaser playPurchaser, SkuDetails skuDetails, String first,
                                     String second, PurchaseOption purchaseOption, String third) {
        this.variant = 3;
        this.purchaser = playPurchaser;
        this.details = skuDetails;
        this.productId = first;
        this.currentProductId = second;
        this.option = purchaseOption;
        this.currentPurchaseToken = third;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                BillingManager.BillingFlowResult flowResult = (BillingManager.BillingFlowResult) obj;
                return this.purchaser.processBillingFlowResult(flowResult, this.productId, this.details,
                        this.option, false, this.currentProductId, this.currentPurchaseToken);
            case 1:
                BillingManager.BillingFlowResult retryFlowResult = (BillingManager.BillingFlowResult) obj;
                return this.purchaser.processBillingFlowResult(retryFlowResult, this.productId, this.details,
                        this.option, true, this.currentProductId, this.currentPurchaseToken);
            case 2:
                PlayPurchaser playPurchaser = this.purchaser;
                // Takes the first purchase that is PURCHASED, not yet acknowledged and lists the
                // target sku, and checks its signature before use. Pending and already
                // acknowledged purchases are passed over.
                Iterator it = ((List) obj).iterator();
                Purchase purchase = null;
                while (it.hasNext()) {
                    Purchase p = (Purchase) it.next();
                    if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !p.isAcknowledged()) {
                        String sku = this.productId;
                        ArrayList<String> skus = p.getSkus();
                        if (BillingManager.Companion.hasTargetSku(sku, skus)) {
                            BillingManager.Companion.checkSignature(p);
                            purchase = p;
                            break;
                        }
                    }
                }
                if (purchase != null) {
                    return playPurchaser.mAppVersionProvider.fromVersion()
                            .flatMap(new ConsumeCheckFunction(playPurchaser, purchase, this.details,
                                    this.currentPurchaseToken, this.productId, this.option, this.currentProductId, 0));
                }
                // With no such purchase the already-owned answer cannot be resolved, so the result
                // is UNSUCCESS with a USER exception carrying the purchase_fail string.
                PurchaseResult.Status status = PurchaseResult.Status.UNSUCCESS;
                PurchaseException.Type type = PurchaseException.Type.USER;
                String string = playPurchaser.mStrings.getString(R.string.purchase_fail);
                return Observable.just(new PurchaseResult(status, new PurchaseException(type, string)));
            default:
                Boolean consumed = (Boolean) obj;
                PlayPurchaser retryPurchaser = this.purchaser;
                if (consumed) {
                    // The flow starts again with the same details and the value in productId,
                    // which in this layout is the token. The new variant-1 instance gets the sku,
                    // the current product id and the token back in their usual fields, and take(1)
                    // keeps a single flow result.
                    return retryPurchaser.mBillingManager.processBillingFlow(this.details, this.productId).take(1)
                            .flatMap(new BillingFlowResultFunction(retryPurchaser, this.currentProductId,
                                    this.details, this.option, this.currentPurchaseToken, this.productId, 1));
                }
                PurchaseResult.Status notConsumedStatus = PurchaseResult.Status.EXCEPTION;
                PurchaseException.Type playType = PurchaseException.Type.PLAY;
                return Observable.just(new PurchaseResult(notConsumedStatus, new PurchaseException(playType, "consumePurchaseSilent - purchase is not consumed")));
        }
    }
}
