/*
 * Payment event named payment_form_open; every property comes from GrootGPlayPaymentData.
 */
package ru.valvonex.client.model.groot;

import ru.valvonex.client.billingtype.IPurchaseItem;

public class GrootGPlayFormOpen extends GrootGPlayPaymentData {

    public GrootGPlayFormOpen(IPurchaseItem item, GrootContentContext contentContext) {
        super("payment_form_open", item, contentContext);
    }
}
