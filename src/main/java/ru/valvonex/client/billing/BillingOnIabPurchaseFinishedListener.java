/*
 * Routes the end of a purchase flow to a consume listener. Subscription (SVOD) items are not
 * consumed: a missing purchase is looked up by SKU, the result is created or marked successful,
 * and the listener is called directly. Other items are consumed through IabHelper.consumeAsync on
 * success, which later calls the same listener; failures go to the listener unconsumed. Any
 * exception is logged and swallowed.
 */
package ru.valvonex.client.billing;

import ru.valvonex.client.billingUtils.IabHelper;
import ru.valvonex.client.billingUtils.IabResult;
import ru.valvonex.client.billingUtils.Purchase;
import ru.valvonex.framework.utils.L;

public class BillingOnIabPurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

    private final String sku;
    private final IabHelper helper;

    private final IabHelper.OnConsumeFinishedListener consumeFinishedListener;
    private ru.valvonex.client.billingtype.IPurchaseItem purchaseItem;

    public BillingOnIabPurchaseFinishedListener(final ru.valvonex.client.billingtype.IPurchaseItem purchaseItem,
                                                final IabHelper helper,
                                                final IabHelper.OnConsumeFinishedListener consumeFinishedListener) {
        this.purchaseItem = purchaseItem;
        this.helper = helper;
        this.consumeFinishedListener = consumeFinishedListener;
        // SKU is read once here and used to look up the owned purchase when the flow reports none.
        this.sku = purchaseItem.getProductIdentifier();

    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        L.billing("onIabPurchaseFinished()");
        try {
            if (purchaseItem.getType() == ru.valvonex.client.billingtype.IPurchaseItem.PurchaseItemType.SVOD) {
                if (purchase == null) {
                    L.billing("purchase == null");
                    purchase = BillingUtils.getPurchase(helper, sku);
                }
                // With no result a new IabResult is created; otherwise the received one is marked
                // successful, so the consume listener goes ahead with the subscription whatever
                // the store reported.
                if (result == null) {
                    L.billing("result == null");
                    result = new IabResult();
                } else {
                    L.billing("result.setSuccess()");
                    result.setSuccess();
                }
                consumeFinishedListener.onConsumeFinished(purchase, result);
            } else {
                //TVOD
                if (result.isFailure()) {
                    L.billing("TVOD result.isFailure()");
                    consumeFinishedListener.onConsumeFinished(purchase, result);
                } else {
                    // Consumption finishes asynchronously and then calls consumeFinishedListener
                    // with its own result.
                    helper.consumeAsync(purchase, consumeFinishedListener);
                }
            }
        } catch (Exception e) {
            L.billing("onIabPurchaseFinished() Exception", e.getMessage());
            L.ee(e);
        }
    }
}
