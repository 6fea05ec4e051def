/*
 * Fixes the event name "payment_initiate_click" for payment-initiation clicks and passes the
 * context, purchase item, source, payment method and operator unchanged to GrootBasePaymentData.
 */
package ru.valvonex.framework.model.groot;

import ru.valvonex.framework.model.IPurchaseItem;

public abstract class GrootBasePaymentInitiateClickData extends GrootBasePaymentData {

    protected GrootBasePaymentInitiateClickData(GrootContentContext contentContext, IPurchaseItem purchaseItem, GrootConstants.Source source, String paymentMethod, String operator) {
        super("payment_initiate_click", contentContext, purchaseItem, source, paymentMethod, operator);
    }
}
