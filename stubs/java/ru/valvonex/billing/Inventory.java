package ru.valvonex.billing;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.models.billing.Purchase;
import ru.valvonex.models.billing.SkuDetails;

/**
 * What the billing service reports the user owns: purchases and product details by product id.
 * Filled by an inventory query of IabHelper.
 */
public final class Inventory {
    public final Map<String, SkuDetails> mSkuMap = new HashMap<>();
    public final Map<String, Purchase> mPurchaseMap = new HashMap<>();
}
