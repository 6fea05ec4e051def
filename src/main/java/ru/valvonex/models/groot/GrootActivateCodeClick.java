package ru.valvonex.models.groot;

import java.util.Map;

import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.payment.BasePaymentGrootData;

/**
 * Payment event: "activate a code" (certificate) was clicked in the purchase dialog showing these
 * purchase options.
 */
public final class GrootActivateCodeClick extends BasePaymentGrootData {

    public GrootActivateCodeClick(IPurchaseItem[] purchaseItems, Map<String, Object> extraParams,
                                  GrootContentContext contentModel) {
        super("activate_code_click", extraParams, contentModel, purchaseItems);
    }
}
