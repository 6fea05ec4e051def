/*
 * Builds the price_selection event from all the purchase options shown, always passed as an array.
 */
package ru.valvonex.models.groot.payment;

import java.util.Map;

import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.content.GrootContentContext;

/**
 * Payment event: the prices (purchase options) to choose from were shown.
 */
public final class PriceSelectionGrootData extends BasePaymentGrootData {

    public PriceSelectionGrootData(GrootContentContext contentModel,
                                   IPurchaseItem[] purchaseItems,
                                   Map<String, Object> extraParams) {
        // Unlike price_click, there is no single-item form here, and no payment method is added.
        super("price_selection", extraParams, contentModel, purchaseItems);
    }
}
