/*
 * Starts a subscription purchase for the captured purchase option once version info arrives. It
 * first builds tracking parameters from the request, the response's subsite_id and the source.
 * Then, only if the activity reports a connection, it sends a CPA SVOD event with the option's
 * product identifier, records the period click and continues the purchase through the activity's
 * Purchaser.
 */
package ru.valvonex.client.view.activity;

import java.util.Map;

import ru.valvonex.client.utils.Purchaser;
import ru.valvonex.client.utils.Purchaser$13;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.cpa.Action;
import ru.valvonex.framework.model.cpa.CpaData;
import ru.valvonex.framework.model.cpa.CpaHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.PurchaseOption;

public final class BaseMainActivity$9 extends SimpleVersionInfoListener {
    final BaseMainActivity activity;
    final GrootConstants.From from;
    final PurchaseOption subscriptionOption;

    public BaseMainActivity$9(BaseMainActivity baseMainActivity, GrootConstants.From from, PurchaseOption purchaseOption) {
        this.activity = baseMainActivity;
        this.from = from;
        this.subscriptionOption = purchaseOption;
    }

    @Override
    public final void onVersionInfo(int request, VersionInfo response) {
        Map<String, Object> grootTrackParams = GrootHelper.initGrootTrackParamsMap(request, response.subsite_id, this.from);
        BaseMainActivity baseMainActivity = this.activity;
        PurchaseOption purchaseOption = this.subscriptionOption;
        Purchaser purchaser = baseMainActivity.mPurchaser;
        PurchaseOption purchaseOption2 = purchaseOption;
        Map<String, Object> map = grootTrackParams;
        // Without a connection, no event is sent and no purchase is started. The true and false
        // arguments are passed as they stand.
        if (purchaser.mActivity.checkConnection(true, false)) {
            // A new Purchaser$13 built from the same purchaser goes to
            // continuePurchaseSubscription.
            Purchaser$13 purchaser$13 = new Purchaser$13(purchaser);
            CpaHelper.sendData(new CpaData(Action.SVOD, purchaseOption2.product_identifier));
            purchaser.mPurchaseStatistics.sendSvodPeriodClick(map, purchaseOption2);
            // The title is chosen by getPurchaseSubscriptionTitle from the response's paywall
            // flag.
            purchaser.continuePurchaseSubscription(purchaser.getPurchaseSubscriptionTitle(response.paywall), purchaseOption2, null, purchaser$13, map);
        }
    }
}
