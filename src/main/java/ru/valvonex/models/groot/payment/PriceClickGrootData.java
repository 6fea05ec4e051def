/*
 * Builds the price_click event; the same event name is sent whether one purchase option or several
 * are passed.
 */
package ru.valvonex.models.groot.payment;

import java.util.Map;

import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.content.GrootContentContext;

/**
 * Payment event: a price (one purchase option, or the options shown together) was clicked.
 */
public final class PriceClickGrootData extends BasePaymentGrootData {

    /**
     * One option clicked: the base's single-item constructor is used.
     */
    public PriceClickGrootData(GrootContentContext contentModel,
                               IPurchaseItem purchaseItem,
                               Map<String, Object> extraParams) {
        super("price_click", extraParams, contentModel, purchaseItem);
    }

    /**
     * Several options shown together: the array goes to the base's array constructor instead.
     */
    public PriceClickGrootData(GrootContentContext contentModel,
                               IPurchaseItem[] purchaseItems,
                               Map<String, Object> extraParams) {
        super("price_click", extraParams, contentModel, purchaseItems);
    }
}
