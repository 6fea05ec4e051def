package ru.valvonex.models.groot.payment;

import java.util.Map;

import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.content.GrootContentContext;

/**
 * Payment event: the payment form of a payment method ("android", "card", "sms", or the TV's payment id) was opened.
 */
public final class PaymentFormOpenGrootData extends BasePaymentGrootData {

    public PaymentFormOpenGrootData(GrootContentContext contentModel,
                IPurchaseItem purchaseItem,
                String paymentMethod,
                Map<String, Object> extraParams) {
        super("payment_form_open", extraParams, contentModel, purchaseItem);

        putPropsParam("payment_method", paymentMethod);
    }
}
