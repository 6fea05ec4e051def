/*
 * Builds the payment_form_close event for one purchase option and adds the payment method to its
 * props.
 */
package ru.valvonex.models.groot.payment;

import java.util.Map;

import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.content.GrootContentContext;

/**
 * Payment event: the payment form of a payment method was closed.
 */
public final class PaymentFormCloseGrootData extends BasePaymentGrootData {

    public PaymentFormCloseGrootData(GrootContentContext contentModel,
                IPurchaseItem purchaseItem,
                String paymentMethod,
                Map<String, Object> extraParams) {
        super("payment_form_close", extraParams, contentModel, purchaseItem);

        // Set after the base constructor, which fills the common content and purchase props first.
        putPropsParam("payment_method", paymentMethod);
    }
}
