/*
 * A worker thread that registers a completed store purchase with the backend. The constructor
 * keeps the purchase's signed JSON and signature. run looks up SKU details for the currency code,
 * then calls BillingRequester.buyByGooglePlay inside a RequestRetrier and blocks on its first
 * result. A successful server status stores the billing purchase on the item and reports
 * onPurchased from this worker thread. An exception, or a retrier result other than TRUE, reports
 * onPurchaseFailed with code 2000 and sends an error report when the helper has a sender.
 */
package ru.valvonex.billing;

import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.billing.BillingRequester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.Purchase;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

/**
 * Класс, который асинхронно исполняет чтение параметров покупки для
 * совершения покупки на сервере
 */
public final class ServerRequesterBilling extends Thread {

    /**
     * This static counter is shared by all instances. It goes up on entering run and down after
     * the retrier result has been handled.
     */
    private static final AtomicInteger PROCESS_COUNTER = new AtomicInteger(0);

    private final int mAppVersion;

    private final VersionInfo mVersionInfo;

    private final String mInAppSignedData;
    private final String mInAppSignature;
    private final IPurchaseItem mPurchaseItem;
    private final OnPurchasedListener mOnPurchasedListener;
    private final BillingHelper mBillingHelper;
    private final BillingHelper.GrootAppStartDataProvider mGrootAppStartDataProvider;

    /**
     * Constructor
     *
     * @param purchase покупка
     * @param item     параметры покупки
     * @param listener слушатель событий
     */

    public ServerRequesterBilling(final int appVersion,
                                  final VersionInfo versionInfo,
                                  final Purchase purchase,
                                  final IPurchaseItem item,
                                  final BillingHelper billingHelper,
                                  final OnPurchasedListener listener,
                                  final BillingHelper.GrootAppStartDataProvider dataProvider) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        // Only these two strings are kept from the Purchase, and they are what is sent to the
        // server.
        mInAppSignedData = purchase.OriginalJson;
        mInAppSignature = purchase.Signature;
        mPurchaseItem = item;
        mOnPurchasedListener = listener;
        mBillingHelper = billingHelper;
        Assert.assertNotNull(dataProvider);
        mGrootAppStartDataProvider = dataProvider;
        L.d("ServerRequesterBilling(inapp_signed_data:", mInAppSignedData,
                ", inapp_signature:", mInAppSignature, ")");
    }

    /**
     * Выполняет чтение параметров покупки для
     * совершения покупки на сервере и осуществляет покупку
     */
    @Override
    public final void run() {
        L.billing("run()");
        PROCESS_COUNTER.incrementAndGet();

        EventBus.getInst().sendViewMessage(1098);

        // The cast requires mPurchaseItem to be a PurchaseOption. Any other IPurchaseItem throws
        // ClassCastException on this worker thread before any request is made.
        final PurchaseOption purchaseOption = (PurchaseOption) mPurchaseItem;
        // SKU details may be absent, and in that case the currency code sent is null.
        final SkuDetails productSkuDetails = mBillingHelper.getSkuDetails(purchaseOption.isSubscription(), purchaseOption.product_identifier);

        final RequestRetrier<Boolean> retrier = new RequestRetrier<Boolean>(3) {

            @Override
            public final Boolean doTrying(final MapiErrorContainer errorContainer) throws Exception {
                try {
                    // blockingFirst waits on this worker thread for the first emitted value, and
                    // get() unwraps it. The wait holds up only this thread, never the caller of
                    // start().
                    final BillingPurchase billingPurchase = BillingRequester.buyByGooglePlay(mAppVersion,
                            (java.util.Map<String, String>) mPurchaseItem.getCustomParams(),
                            mInAppSignature,
                            mInAppSignedData,
                            productSkuDetails != null ? productSkuDetails.price_currency_code : null).blockingFirst().get();
                    // The item receives the server response even when the response is null or its
                    // status is unsuccessful.
                    mPurchaseItem.setPurchase(billingPurchase);

                    // TRUE is returned only when the response exists, its status is successful and
                    // a listener is set. Otherwise FALSE goes back to the retrier.
                    if ((billingPurchase != null) && billingPurchase.status.isSuccessful()
                            && (null != mOnPurchasedListener)) {
                        L.billing("invoke onPurchased");
                        mOnPurchasedListener.onPurchased(mAppVersion, mVersionInfo, mPurchaseItem, true, billingPurchase);
                        return Boolean.TRUE;
                    }
                } catch (Exception th) {
                    L.billing("Exception: ", th.getMessage());
                    L.e(th);
                    notifyPurchaseFailed();
                }
                return Boolean.FALSE;
            }
        };

        // A null or FALSE outcome from the retrier leads to a failure callback and an error
        // report.
        final Boolean result = retrier.start();
        if ((result == null) || !result.booleanValue()) {
            notifyPurchaseFailed();
        }

        PROCESS_COUNTER.decrementAndGet();
    }

    private void sendReport(int appVersion) {
        // No report is sent when the billing helper has no error report sender.
        if (mBillingHelper.mErrorReportSender != null) {
            mBillingHelper.mErrorReportSender.sendErrorReport(appVersion, mPurchaseItem);
        }
    }

    private void notifyPurchaseFailed() {
        if (null != mOnPurchasedListener) {
            mOnPurchasedListener.onPurchaseFailed(mAppVersion, mVersionInfo, mPurchaseItem, new PurchaseError(2000));
        }
        sendReport(mAppVersion);
    }
}
