/*
 * Records a payment credentials submission, passing track params, context and purchase item to the
 * payment base and adding the email and phone when given.
 */
package ru.valvonex.models.groot.payment;

import java.util.Map;

import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.content.GrootContentContext;

public final class PaymentCredentialsSend extends BasePaymentGrootData {
    public PaymentCredentialsSend(final GrootContentContext contentContext, final IPurchaseItem purchaseItem, final Map<String, Object> trackParams,
            final String email, final String phone) {
        super("payment_credentials_send", trackParams, contentContext, purchaseItem);
        // A null value leaves its key out, while an empty string is still sent.
        if (email != null) {
            putPropsParam("email", email);
        }
        if (phone != null) {
            putPropsParam("phone", phone);
        }
    }
}
