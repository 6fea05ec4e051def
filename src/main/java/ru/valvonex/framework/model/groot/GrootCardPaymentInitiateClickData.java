/*
 * Card variant of the payment-initiation click: fixes the method to "card" with a null operator
 * and prices the item for PsMethod.CARD.
 */
package ru.valvonex.framework.model.groot;

import ru.valvonex.framework.billing.PsMethod;
import ru.valvonex.framework.model.IPurchaseItem;

public class GrootCardPaymentInitiateClickData extends GrootBasePaymentInitiateClickData {

    public GrootCardPaymentInitiateClickData(GrootContentContext contentContext, IPurchaseItem purchaseItem, GrootConstants.Source source) {
        super(contentContext, purchaseItem, source, "card", null);
    }

    @Override
    protected int getPrice() {
        // The purchase item must be non-null here, as it is used without a check.
        return mPurchaseItem.getPriceForPsMethod(PsMethod.CARD);
    }
}
