/*
 * A final purchase flow that adds nothing to BaseBillingPurchaseFlow. Its constructor hands the
 * activity, item, billing helper, listeners, statistics handler, tracking parameters, user
 * provider and start-data provider to the base class unchanged.
 */
package ru.valvonex.billing;

import android.app.Activity;

import java.util.Map;

import ru.valvonex.models.billing.IPurchaseItem;

public final class BillingPurchaseFlow extends BaseBillingPurchaseFlow {

    /**
     * The constructor is protected and the class is final, so only code in this package can create
     * the flow.
     */
    protected BillingPurchaseFlow(Activity activity,
                                  IPurchaseItem purchaseItem,
                                  BillingHelper billingHelper,
                                  OnPurchasedListener purchaseListener,
                                  ShowDialogsListener showDialogsListener,
                                  GrootStatisticsHandler grootStatisticsHandler,
                                  Map<String, Object> grootTrackParams,
                                  UserProvider userProvider,
                                  BillingHelper.GrootAppStartDataProvider appStartDataProvider) {
        super(activity, purchaseItem, billingHelper, purchaseListener, showDialogsListener, grootStatisticsHandler,
                grootTrackParams, userProvider, appStartDataProvider);
    }
}
