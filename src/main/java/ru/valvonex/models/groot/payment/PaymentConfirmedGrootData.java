package ru.valvonex.models.groot.payment;

import java.util.Map;

import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.content.GrootContentContext;

/**
 * Payment event: a payment by the given method went through; the purchase's id is sent when the
 * purchase is known.
 */
public final class PaymentConfirmedGrootData extends BasePaymentGrootData {

    public PaymentConfirmedGrootData(GrootContentContext contentModel,
                                     IPurchaseItem purchaseItem,
                                     String paymentMethod,
                                     BillingPurchase purchase,
                                     Map<String, Object> extraParams) {
        super("payment_confirmed", extraParams, contentModel, purchaseItem);

        putPropsParam("payment_method", paymentMethod);
        if (purchase != null) {
            putPropsParam("purchase_id", purchase.purchase_id);
        }
    }
}
