/*
 * Payment error event that records the payment method, error message and code, built from one
 * purchase item and the caller's extra params.
 */
package ru.valvonex.models.groot.payment;

import java.util.Map;

import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.content.GrootContentContext;

public final class GPlayPaymentErrorGrootData extends BasePaymentGrootData {

    public GPlayPaymentErrorGrootData(GrootContentContext contentModel,
                                      IPurchaseItem purchaseItem,
                                      String errorMessage,
                                      int errorCode,
                                      Map<String, Object> extraParams) {
        // A single item selects the single-item constructor, so no "from" key is asserted; a null
        // errorMessage is not sent.
        super("payment_error", extraParams, contentModel, purchaseItem);

        putPropsParam("payment_method", "android");
        putPropsParam("reason", errorMessage);
        putPropsParam("code", errorCode);
    }
}
