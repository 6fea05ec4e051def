/*
 * Builds the "payment_confirmed" tracking event. The constructor hands the purchase details to the
 * base payment data class and keeps the billing purchase. fillJsonProps then adds the purchase and
 * credit ids after the base properties.
 */
package ru.valvonex.framework.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.billing.BillingPurchase;
import ru.valvonex.framework.model.IPurchaseItem;

public class GrootPaymentConfirmedData extends GrootBasePaymentData {

    private final BillingPurchase mBillingPurchase;

    public GrootPaymentConfirmedData(
            int appVersionCode, int subsite_id, GrootContentContext contentContext,
            IPurchaseItem purchaseItem, GrootConstants.Source purchaseServer,
            BillingPurchase purchase, String purchaseAction) {
        super("payment_confirmed", appVersionCode, subsite_id, contentContext, purchaseItem, purchaseServer, purchaseAction);
        mBillingPurchase = purchase;
    }

    @Override
    protected void fillJsonProps(JSONObject jsonObject) throws JSONException {
        super.fillJsonProps(jsonObject);
        // With a null purchase the event is still written, but without the purchase_id and
        // credit_id keys.
        if (mBillingPurchase != null) {
            jsonObject.put("purchase_id", mBillingPurchase.purchase_id);
            jsonObject.put("credit_id", mBillingPurchase.credit_id);
        }
    }
}
