/*
 * Payment event named payment_form_close; every property comes from GrootGPlayPaymentData.
 */
package ru.valvonex.client.model.groot;

import ru.valvonex.client.billingtype.IPurchaseItem;

public class GrootGPlayFormClose extends GrootGPlayPaymentData {

    public GrootGPlayFormClose(IPurchaseItem item, GrootContentContext contentContext) {
        super("payment_form_close", item, contentContext);
    }
}
