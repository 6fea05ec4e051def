/*
 * Callback pair for a purchase outcome: success gets the item, the isGooglePlayLinkedToKey flag
 * and the BillingPurchase, while failure gets the item and a PurchaseError.
 */
package ru.valvonex.client.billing;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PurchaseError;

public interface OnPurchasedListener {
    void onPurchased(int versionId, VersionInfo version, final IPurchaseItem purchaseItem, final boolean isGooglePlayLinkedToKey, BillingPurchase billingPurchase);

    void onPurchaseFailed(int versionId, VersionInfo version, IPurchaseItem productOptions, PurchaseError error);
}
