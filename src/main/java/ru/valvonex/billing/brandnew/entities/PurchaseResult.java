/*
 * Mutable outcome of pay; defaults to failure with no purchase, and card flows put their web view
 * wrapper in mPayload.
 */
package ru.valvonex.billing.brandnew.entities;

import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PurchaseError;

public final class PurchaseResult {
    public boolean mSuccess = false;
    public BillingPurchase mBillingPurchase = null;
    public Object mPayload = null;
    public PurchaseError mError;
}
