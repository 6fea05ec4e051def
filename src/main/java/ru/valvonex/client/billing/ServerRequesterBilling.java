/*
 * Confirms a Google Play purchase with the server on its own thread. run sends the signed purchase
 * JSON, its signature, the item's custom parameters and the store currency through
 * BillingRequester inside a RequestRetrier. A successful reply is stored on the item and handed to
 * the listener's onPurchased. Otherwise the listener gets onPurchaseFailed and a plain report
 * about the item is posted through EventBus. A static counter, read by isWait, tracks how many
 * runs are in progress.
 */
package ru.valvonex.client.billing;


import ru.valvonex.client.R;
import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.ReportHelper;
import ru.valvonex.framework.model.UserController;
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
import ru.valvonex.models.report.PlainReport;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;

public final class ServerRequesterBilling extends Thread {

    private final int                mAppVersion;
    private final VersionInfo mVersionInfo;
    private final String             mInAppSignedData;
    private final String             mInAppSignature;
    private final IPurchaseItem      mPurchaseItem;
    private final OnPurchasedListener mOnPurchasedListener;
    private final BillingHelper      mBillingHelper;

    /**
     * purchase is dereferenced here, so it must not be null; listener may be null, and then no
     * callback is made.
     */
    public ServerRequesterBilling(int appVersion, VersionInfo versionInfo,
                                  Purchase purchase, IPurchaseItem purchaseItem,
                                  BillingHelper billingHelper, OnPurchasedListener listener) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mInAppSignedData = purchase.OriginalJson;
        mInAppSignature = purchase.Signature;
        mPurchaseItem = purchaseItem;
        mOnPurchasedListener = listener;
        mBillingHelper = billingHelper;
        L.d("ServerRequesterBilling()");
    }

    @Override
    public void run() {
        L.billing("run()");
        // The counter rises before any work and falls only at the end of run, so isWait stays true
        // for the whole server exchange.
        PROCESS_COUNTER.incrementAndGet();
        EventBus.getInst().sendViewMessage(1098);

        // The item must be a PurchaseOption or this cast throws. SkuDetails may come back null,
        // and the currency code is then sent as null.
        final PurchaseOption purchaseOption = (PurchaseOption) mPurchaseItem;
        final SkuDetails skuDetails = mBillingHelper.getSkuDetails(purchaseOption.isSubscription(), purchaseOption.product_identifier);
        final Boolean result = new RequestRetrier<Boolean>(COUNT_RETRIES) {
            @Override
            public Boolean doTrying(MapiErrorContainer errorContainer) throws Exception {
                try {
                    final String currencyCode = skuDetails != null ? skuDetails.price_currency_code : null;
                    // blockingFirst() waits on this thread for the server reply.
                    final BillingPurchase bp = BillingRequester.buyByGooglePlay(mAppVersion,
                            (java.util.Map<String, String>) mPurchaseItem.getCustomParams(),
                            mInAppSignature,
                            mInAppSignedData,
                            currencyCode).blockingFirst().get();

                    // The reply is stored on the item before the check, so even a null or
                    // unsuccessful reply replaces the purchase the item held.
                    mPurchaseItem.setPurchase(bp);
                    // An attempt yields true only when a reply exists, the server marks it
                    // successful, and a listener is present to receive it.
                    if (bp != null && bp.isSuccessful() && mOnPurchasedListener != null) {
                        L.billing("invoke onPurchased");
                        mOnPurchasedListener.onPurchased(mAppVersion, mVersionInfo, mPurchaseItem, true, bp);
                        return true;
                    }
                } catch (Exception t) {
                    L.billing("Exception: ", t.getMessage());
                    L.e(t);
                    notifyPurchaseFailed();
                }
                return false;
            }
        }.start();
        // Any result other than true, including null from the retrier, counts as a failed
        // purchase.
        if (result == null || !result) {
            notifyPurchaseFailed();
        }
        PROCESS_COUNTER.decrementAndGet();
    }

    /**
     * Tells the listener first, then reports the item's content id and product id with the current
     * user's first name and email, which stay null when there is no current user.
     */
    private void notifyPurchaseFailed() {
        if (mOnPurchasedListener != null) {
            final PurchaseError purchaseError = new PurchaseError(2000);
            mOnPurchasedListener.onPurchaseFailed(mAppVersion, mVersionInfo, mPurchaseItem, purchaseError);
        }
        final User currentUser = UserController.getInstance().getCurrentUser();
        L.d("ServerRequesterBilling", "sendReport");
        // Report building reads the shared EventBus context and string resources; any exception is
        // only logged, so run still reaches the counter decrement.
        try {
            final String firstName = currentUser != null ? currentUser.firstname : null;
            final String email = currentUser != null ? currentUser.email : null;
            final String message = EventBus.getInst().mContext.getString(R.string.string_7f11007d,
                    String.valueOf(mPurchaseItem.getContentId()), mPurchaseItem.getProductId());
            final PlainReport report = new PlainReport(mAppVersion, firstName, email,
                    UserController.getInstance().getCurrentUserId());
            final Context context = EventBus.getInst().mContext;
            report.subject = ReportHelper.createReportSubject(context, true);
            report.body = ReportHelper.createReportTitle(context, message);
            EventBus.getInst().sendModelMessage(1007, report);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static boolean isWait() {
        return PROCESS_COUNTER.get() != 0;
    }

    private static final int COUNT_RETRIES = 3;

    private static final AtomicInteger PROCESS_COUNTER = new AtomicInteger(0);
}
