/*
 * Receives the store's purchase result and reports it to the server. SVOD items are sent at once;
 * other items are first consumed through BillingHelper, with this same object as the consume
 * listener, and are sent only after consumption succeeds. Any failure, from the purchase or the
 * consume, reaches OnPurchasedListener.onPurchaseFailed with the store response code.
 */
package ru.valvonex.client.billing;

import ru.valvonex.billing.IabHelper;
import ru.valvonex.billing.IabResult;
import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.Purchase;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.content.ContentPaidType;

/**
 * листнер для получения результата покупки.
 * Здесь мы посылаем запрос на сервер о результате покупки
 */
public final class BillingIabPurchaseListener implements
        IabHelper.OnConsumeFinishedListener,
        IabHelper.OnIabPurchaseFinishedListener {

    /**
     * The constructor arguments are stored unchanged and used in both callbacks, since the consume
     * result arrives with only the purchase and its result.
     */
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final BillingHelper mBillingHelper;
    private final IPurchaseItem mPurchaseItem;
    private final OnPurchasedListener mOnPurchasedListener;

    public BillingIabPurchaseListener(int appVersion, VersionInfo versionInfo, BillingHelper billingHelper, final IPurchaseItem storeContent, OnPurchasedListener onPurchasedListener) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mBillingHelper = billingHelper;
        mPurchaseItem = storeContent;
        mOnPurchasedListener = onPurchasedListener;
    }

    @Override
    public final void onIabPurchaseFinished(IabResult result, Purchase info) {
        if (result.isSuccess()) {
            // successfully processed
            L.billing("Billing purchase successfully finished");
            // SVOD purchases skip consumption; all other paid types must be consumed before the
            // server request.
            if (mPurchaseItem.getPaidType() == ContentPaidType.SVOD) {
                sendMapiRequest(info);
            } else {
                // Passing this makes onConsumeFinished the next step; if billing is unavailable,
                // BillingHelper drops the call and neither callback follows.
                mBillingHelper.consumeAsync(info, this);
            }
        } else {
            L.billing("Billing purchase failed " + result.mResponse + " " + result.toString());
            processPurchaseFailed(result);
        }
    }

    /**
     * response purchase callback
     */
    @Override
    public final void onConsumeFinished(final Purchase purchase, final IabResult result) {
        final String threadHeader = "onConsumeFinished ";
        L.billing(threadHeader, "Purchase: ", purchase.toString(), ", IabResult: ", result.toString());
        if (result.isSuccess()) {
            sendMapiRequest(purchase);
        } else {
            processPurchaseFailed(result);
        }
    }

    /**
     * Starts a ServerRequesterBilling that carries the stored version data, item, helper and
     * listener, so the caller's listener gets the server outcome.
     */
    private void sendMapiRequest(Purchase purchase) {
        (new ServerRequesterBilling(mAppVersion, mVersionInfo, purchase, mPurchaseItem, mBillingHelper, mOnPurchasedListener)).start();
    }

    private void processPurchaseFailed(IabResult result) {
        // PurchaseError is built from the store's response code alone.
        final PurchaseError purchaseError = new PurchaseError(result.mResponse);
        mOnPurchasedListener.onPurchaseFailed(mAppVersion, mVersionInfo, mPurchaseItem, purchaseError);
    }
}
