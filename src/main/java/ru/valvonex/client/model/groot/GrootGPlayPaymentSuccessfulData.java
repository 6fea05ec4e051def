/*
 * Payment event named payment_successful; every property comes from GrootGPlayPaymentData.
 */
package ru.valvonex.client.model.groot;

import ru.valvonex.client.billingtype.IPurchaseItem;

public class GrootGPlayPaymentSuccessfulData extends GrootGPlayPaymentData {

    public GrootGPlayPaymentSuccessfulData(IPurchaseItem item, GrootContentContext contentContext) {
        super("payment_successful", item, contentContext);
    }
}
