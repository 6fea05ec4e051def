/*
 * Callback pair reporting whether buying a purchase item succeeded or failed with an error.
 */
package ru.valvonex.client.billing;

import ru.valvonex.client.billingtype.IPurchaseItem;

/**
 * Listener when purchased
 */
public interface OnPurchased {

    void onPurchased(IPurchaseItem purchaseItem);

    void onPurchaseFailed(IPurchaseItem purchaseItem, PurchaseError error);

}
