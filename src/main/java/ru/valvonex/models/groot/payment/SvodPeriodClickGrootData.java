/*
 * Records a subscription period click with no content context, adding the item's initial renewal
 * period in days as svod_period.
 */
package ru.valvonex.models.groot.payment;

import java.util.Map;

import ru.valvonex.models.billing.IPurchaseItem;

public final class SvodPeriodClickGrootData extends BasePaymentGrootData {

    public SvodPeriodClickGrootData(Map<String,Object> trackParams, IPurchaseItem purchaseItem) {
        super("svod_period_click", trackParams, null, purchaseItem);
        // purchaseItem is dereferenced here, so a null item throws.
        putPropsParam("svod_period", purchaseItem.getRenewalInitialPeriodInDay());
    }
}
