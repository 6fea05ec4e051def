/*
 * SMS variant of the payment-initiation click: fixes the method to "sms", passes the caller's
 * operator through and prices the item for PsMethod.SMS.
 */
package ru.valvonex.framework.model.groot;

import ru.valvonex.framework.billing.PsMethod;
import ru.valvonex.framework.model.IPurchaseItem;

public class GrootSmsPaymentInitiateClickData extends GrootBasePaymentInitiateClickData {

    public GrootSmsPaymentInitiateClickData(GrootContentContext contentContext, IPurchaseItem purchaseItem, GrootConstants.Source source, String operator) {
        super(contentContext, purchaseItem, source, "sms", operator);
    }

    @Override
    protected int getPrice() {
        // The purchase item must be non-null here, as it is used without a check.
        return mPurchaseItem.getPriceForPsMethod(PsMethod.SMS);
    }
}
