/*
 * Runs a Google Play purchase as one RxJava chain and maps every outcome to a PurchaseResult. pay
 * checks the option, connects the billing manager and hands off to PurchaseStepFunction, which
 * loads sku details and launches the billing flow. processBillingFlowResult reads the flow result,
 * and purchase finishes a bought item through the billing manager. When Play answers that the item
 * is already owned, the chain passes through PlayPurchaserDispatchFunction,
 * BillingFlowResultFunction and ConsumeCheckFunction. Those call back into
 * processBillingFlowResult and purchase and read the billing manager, version provider and strings
 * held here.
 */
package ru.valvonex.billing.interactors;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager;
import ru.valvonex.billing.BillingManagerFunction32;
import ru.valvonex.billing.Purchaser;
import ru.valvonex.billing.entities.PurchaseParams;
import ru.valvonex.logging.L;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.exception.PurchaseException;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.Assert;

public class PlayPurchaser implements Purchaser<PurchaseParams> {
    public final BillingManager mBillingManager;
    public final VersionInfoProvider.Runner mAppVersionProvider;
    public final StringResourceWrapper mStrings;

    @Inject
    public PlayPurchaser(BillingManager billingManager, VersionInfoProvider.Runner appVersionProvider, StringResourceWrapper strings) {
        this.mBillingManager = billingManager;
        this.mAppVersionProvider = appVersionProvider;
        this.mStrings = strings;
    }

    @Override
    public final Observable<PurchaseResult> pay(PurchaseParams purchaseParams) {
        L.billing("GooglePlayPurchaser -> pay");
        L.billing("Start checking PurchaseParams");

        PurchaseOption purchaseOption = purchaseParams.purchaseOption;

        // A missing option ends the flow with one UNSUCCESS result before the billing manager is
        // touched.
        if (purchaseOption == null) {
            Assert.assertNotNull(purchaseOption);
            return Observable.just(new PurchaseResult(PurchaseResult.Status.UNSUCCESS));
        }

        final String sku = purchaseOption.product_identifier;
        final String currentProductId = purchaseParams.currentProductId;
        final String currentPurchaseToken = purchaseParams.currentPurchaseToken;
        L.billing("PurchaseParams checked. Sku = " + sku);

        // take(1) lets only the first connection answer start a purchase attempt. The current
        // product id and token ride along unchanged to the later steps.
        return mBillingManager.tryConnectIfNecessary()
                .take(1)
                .flatMap(new PurchaseStepFunction(this, sku, currentPurchaseToken, purchaseOption, currentProductId, 0));
    }

    /**
     * failOnItemAlreadyOwned is false for the first flow result and true for the one after a
     * consume and relaunch, so a second already-owned answer ends in an EXCEPTION instead of
     * another consume cycle.
     */
    public final Observable<PurchaseResult> processBillingFlowResult(BillingManager.BillingFlowResult flowResult,
                                                                String sku, SkuDetails skuDetails,
                                                                PurchaseOption purchaseOption,
                                                                boolean failOnItemAlreadyOwned,
                                                                String currentProductId,
                                                                String currentPurchaseToken) {
        if (flowResult.isError()) {
            return Observable.just(new PurchaseResult(PurchaseResult.Status.EXCEPTION, new PurchaseException(PurchaseException.Type.PLAY,
                    "processBillingFlowResult - exception: " + flowResult.getErrorMessage())));
        }
        // item has already been purchased
        final boolean isItemAlreadyOwned = flowResult.isItemAlreadyOwned();
        final Purchase purchase = flowResult.getPurchase();

        // No purchase and no already-owned flag means the user left the flow, which is reported as
        // CANCELED.
        if (purchase == null && !isItemAlreadyOwned) {
            return Observable.just(new PurchaseResult(PurchaseResult.Status.CANCELED));
        }

        if (isItemAlreadyOwned) {
            if (failOnItemAlreadyOwned) {
                return Observable.just(new PurchaseResult(PurchaseResult.Status.EXCEPTION, new PurchaseException(PurchaseException.Type.PLAY,
                        "processBillingFlowResult - exception: itemAlreadyOwned")));
            }

            // The sku picks which owned purchases are read. One containing "svod", such as
            // "x.svod.month", reads subscription purchases, and any other sku reads in-app
            // purchases. The list then goes to BillingFlowResultFunction variant 2.
            return Observable.just(sku.contains("svod"))
                    .flatMap(new PlayPurchaserDispatchFunction(this, 0))
                    .flatMap(new BillingFlowResultFunction(this, sku, skuDetails, purchaseOption, currentProductId, currentPurchaseToken, 2));
        }
        return purchase(sku, purchaseOption, purchase);
    }

    /**
     * Needs a non-null option and purchase, since toString is called on both before any check.
     */
    public final Observable<PurchaseResult> purchase(final String sku, final PurchaseOption purchaseOption, final Purchase purchase) {
        Observable observable;
        L.l4("Start processPurchase",
                "purchaseOption = " + purchaseOption.toString(),
                "purchase = " + purchase.toString(),
                mBillingManager.status());
        final int purchaseState = purchase.getPurchaseState();
        // Only a PURCHASED state goes on to the signature check and the version-based server step.
        // Any other state, such as pending, becomes an error observable, which skips the doOnNext
        // and the final step below.
        if (purchaseState == Purchase.PurchaseState.PURCHASED) {
            BillingManager.Companion.checkSignature(purchase);

            observable = mBillingManager.getMAppVersionProvider().fromVersion()
                    .flatMap((Function) new BillingManagerFunction32(mBillingManager, purchase, purchaseOption));
        } else {
            final String errorMessage = "processPurchase - exception purchase has a wrong state purchaseState = " + purchaseState;
            L.l4(errorMessage, mBillingManager.status());
            observable = Observable.error(new PurchaseException(PurchaseException.Type.PLAY, errorMessage));
        }
        return observable
                .take(1)
                // The option keeps the purchase the server confirmed, as the other purchasers do.
                .doOnNext(billingPurchase -> purchaseOption.setPurchase((BillingPurchase) billingPurchase))
                .flatMap((Function) new BillingManagerFunction32(2, this, sku, purchase));
    }
}
