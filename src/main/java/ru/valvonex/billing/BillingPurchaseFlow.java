package ru.valvonex.billing;

import android.app.Activity;

import java.util.HashMap;

import ru.valvonex.models.billing.IPurchaseItem;

public final class BillingPurchaseFlow extends BaseBillingPurchaseFlow {

    /**
     * The constructor is protected on a final class, so only code in this package can create the
     * flow. All behaviour lives in BaseBillingPurchaseFlow.
     */
    protected BillingPurchaseFlow(Activity activity,
                                  IPurchaseItem purchaseItem,
                                  BillingHelper billingHelper,
                                  OnPurchasedListener purchaseListener,
                                  ShowDialogsListener showDialogsListener,
                                  GrootStatisticsHandler grootStatisticsHandler,
                                  UserProvider userProvider,
                                  BillingHelper.GrootAppStartDataProvider appStartDataProvider) {
        // No extra analytics parameters go with a Google Play purchase.
        super(activity, purchaseItem, billingHelper, purchaseListener, showDialogsListener, grootStatisticsHandler,
                new HashMap<>(), userProvider, appStartDataProvider);
    }
}
