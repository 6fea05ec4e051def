/*
 * Fixes the event name "payment_successful" and hands the context, purchase item and source
 * unchanged to GrootBaseGPlayPaymentData.
 */
package ru.valvonex.framework.model.groot;

import ru.valvonex.framework.model.IPurchaseItem;

public class GrootGPlayPaymentSuccessfulData extends GrootBaseGPlayPaymentData {

    public GrootGPlayPaymentSuccessfulData(GrootContentContext contentContext, IPurchaseItem purchaseItem, GrootConstants.Source source) {
        super("payment_successful", contentContext, purchaseItem, source);
    }
}
