/*
 * Receives the store's purchase and consume results for one purchase item and routes them onward.
 * A successful purchase of an SVOD item goes straight to a server request. Any other successful
 * purchase is first consumed through the billing helper, with this same object as the consume
 * listener, and the server request starts only when consumption succeeds. A failed result at
 * either step is reported to the purchase listener with the result's response code.
 */
package ru.valvonex.billing;

import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.Purchase;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.content.ContentPaidType;

/**
 * Интерфейс обработки финального результата операции покупки/расходования покупки
 */
public final class BillingIabPurchaseListener implements
        IabHelper.OnConsumeFinishedListener,
        IabHelper.OnIabPurchaseFinishedListener {

    private final int mAppVersion;

    private final VersionInfo mVersionInfo;

    private final BillingHelper mBillingHelper;
    private final IPurchaseItem mPurchaseItem;
    private final OnPurchasedListener mOnPurchasedListener;
    private BillingHelper.GrootAppStartDataProvider mGrootAppStartDataProvider;

    public BillingIabPurchaseListener(int appVersion,
                                      VersionInfo versionInfo,
                                      BillingHelper billingHelper,
                                      IPurchaseItem purchaseItem,
                                      OnPurchasedListener purchasedListener,
                                      BillingHelper.GrootAppStartDataProvider grootStartDataProvider) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mBillingHelper = billingHelper;
        mPurchaseItem = purchaseItem;
        mOnPurchasedListener = purchasedListener;
        mGrootAppStartDataProvider = grootStartDataProvider;
    }

    /**
     * Обработка результата покупки
     *
     * @param result   результат покупки
     * @param purchase покупка
     */
    @Override
    public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        if (result.isSuccess()) {
            L.billing("Billing purchase successfully finished");
            ContentPaidType paidType = mPurchaseItem.getPaidType();
            // SVOD items skip consumption. For every other paid type the server is contacted only
            // from onConsumeFinished, after the store confirms the consume.
            if (paidType == ContentPaidType.SVOD) {
                sendMapiRequest(purchase);

            } else {
                // Passing this makes onConsumeFinished below the next step of the same flow.
                mBillingHelper.consumeAsync(purchase, this);
            }
        } else {
            L.billing("Billing purchase failed " + result.mResponse + " " + result.toString());
            processPurchaseFailed(result);
        }
    }

    /**
     * Обработка результата потребления покупки
     *
     * @param purchase покупка
     * @param result   результат покупки
     */
    // Called when consumption is complete
    @Override
    public final void onConsumeFinished(Purchase purchase, IabResult result) {
        L.billing("onConsumeFinished ", "Purchase: ", purchase.toString(), ", IabResult: ", result.toString());

        if (result.isSuccess()) {
            // This is the second half of the non-SVOD path: a successful consume leads to the same
            // server request the SVOD branch makes directly.
            sendMapiRequest(purchase);
        } else {
            processPurchaseFailed(result);
        }
    }

    private void sendMapiRequest(final Purchase purchase) {
        // start() returns at once, so the server call and its listener callbacks run on the new
        // worker thread, not the thread that delivered the store result.
        new ServerRequesterBilling(mAppVersion, mVersionInfo, purchase, mPurchaseItem, mBillingHelper, mOnPurchasedListener, mGrootAppStartDataProvider).start();
    }

    private void processPurchaseFailed(final IabResult result) {
        // The error carries the store response code, with null as its second argument.
        // IabResult.isSuccess treats only code 0 as success, so the code passed here is nonzero.
        mOnPurchasedListener.onPurchaseFailed(mAppVersion, mVersionInfo, mPurchaseItem, new PurchaseError(result.mResponse, null));
    }
}
