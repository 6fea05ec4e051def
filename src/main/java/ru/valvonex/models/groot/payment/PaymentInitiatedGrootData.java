/*
 * Builds the payment_initiated event for one purchase option, carrying the chosen payment method.
 */
package ru.valvonex.models.groot.payment;

import java.util.Map;

import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.content.GrootContentContext;

/**
 * Payment event: a payment by the given method was started.
 */
public final class PaymentInitiatedGrootData extends BasePaymentGrootData {

    public PaymentInitiatedGrootData(GrootContentContext contentModel,
                IPurchaseItem purchaseItem,
                String paymentMethod,
                Map<String, Object> extraParams) {
        super("payment_initiated", extraParams, contentModel, purchaseItem);

        // The method goes into the props on top of what the base class has already placed there.
        putPropsParam("payment_method", paymentMethod);
    }
}
