/*
 * Records typing into the payment credentials form as "payment_credentials_typein"; it adds
 * nothing beyond what the payment base builds from the track params, context and purchase item.
 */
package ru.valvonex.models.groot.payment;

import java.util.Map;

import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.content.GrootContentContext;

public final class PaymentCredentialsTypeIn extends BasePaymentGrootData {
    public PaymentCredentialsTypeIn(final GrootContentContext contentContext, final IPurchaseItem purchaseItem, final Map<String, Object> trackParams) {
        super("payment_credentials_typein", trackParams, contentContext, purchaseItem);
    }
}
