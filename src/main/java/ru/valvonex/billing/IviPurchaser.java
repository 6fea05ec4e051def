/*
 * Buys an item from the user's account balance on a background thread. It fetches the balance
 * first and sends a purchase request only if the price fits, retrying it through RequestRetrier.
 * After an attempt it fetches the balance again and writes it into the current User. onPostExecute
 * then tracks a confirmed purchase and reports success or failure.
 */
package ru.valvonex.billing;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.billing.BillingRequester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.user.Balance;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.retrier.Retrier;

/**
 * Pay with balance on ivi (not google play)
 */
public final class IviPurchaser extends AsyncTask {
    private final OnIviPurchasedListener mPurchasedListener;
    /**
     * Parsed from the payment option's user_price by purchaseFromIviAccount.
     */
    private final float mPrice;
    final Map<String, String> mCustomParams;
    final int mAppVersion;
    private final VersionInfo mVersionInfo;
    final IPurchaseItem mPurchaseItem;
    private final BillingHelper mBillingHelper;
    /* local Success Result*/
    BillingPurchase mBillingPurchase;
    final BillingHelper.GrootAppStartDataProvider mGrootAppStartProvider;
    private final BaseBillingPurchaseFlow.GrootStatisticsHandler mGrootStatisticsHandler;
    private final GrootContentContext mGrootContentContext;
    private final Map<String, Object> mGrootTrackParams;
    private final BaseBillingPurchaseFlow.UserProvider mUserProvider;

    public IviPurchaser(int appVersion, VersionInfo versionInfo, float price, Map<String, String> customParams, OnIviPurchasedListener purchasedListener, IPurchaseItem purchaseItem, BillingHelper billingHelper, BaseBillingPurchaseFlow.UserProvider userProvider, GrootContentContext grootContentContext, BillingHelper.GrootAppStartDataProvider grootAppStartProvider, BaseBillingPurchaseFlow.GrootStatisticsHandler grootStatisticsHandler, Map<String, Object> grootTrackParams) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mPrice = price;
        mCustomParams = customParams;
        mPurchasedListener = purchasedListener;
        mPurchaseItem = purchaseItem;
        mBillingHelper = billingHelper;
        mGrootContentContext = grootContentContext;
        mGrootTrackParams = grootTrackParams;
        mGrootStatisticsHandler = grootStatisticsHandler;
        mGrootAppStartProvider = grootAppStartProvider;
        mUserProvider = userProvider;
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        // Stays false when the balance can't be fetched or is below the price, so no purchase
        // request is made in those cases.
        Boolean result = Boolean.FALSE;

        final Balance balance = getBalance();

        // For example, a price of 199.0 against a balance of 150.0 skips the request and returns
        // false; 150.0 against 150.0 proceeds.
        if (balance != null && mPrice <= balance.balance) {
            final PurchaseOption purchaseOption = (PurchaseOption) mPurchaseItem;
            final SkuDetails skuDetails = mBillingHelper.getSkuDetails(purchaseOption.isSubscription(), purchaseOption.product_identifier);
            RequestRetrier requestRetrier = new RequestRetrier(2) {
                @Override
                public Object doTrying(Retrier.ErrorContainer errorContainer) throws Exception {
                    RequestRetrier.MapiErrorContainer mapiErrorContainer = (RequestRetrier.MapiErrorContainer) errorContainer;
                    // A purchase from the account balance posts the option's purchase params.
                    mBillingPurchase = BillingRequester.buyByAccountOrCard(mAppVersion, mCustomParams).blockingFirst().get();
                    // The item is updated with whatever came back, null included, before success
                    // is judged.
                    mPurchaseItem.setPurchase(mBillingPurchase);
                    // An attempt counts as successful only with a non-null purchase whose status
                    // reports success.
                    return mBillingPurchase != null && mBillingPurchase.status.isSuccessful();
                }
            };
            result = (Boolean) requestRetrier.start();
            //Update actual user data
            final Balance actualBalance = getBalance();
            if (actualBalance != null) {
                final User user = mUserProvider.getCurrentUser();
                // Both the plain numeric balance and the full Balance object on the shared current
                // user are replaced.
                user.basic = actualBalance.balance;
                user.mBalance = actualBalance;
            }
        }
        return result;
    }

    /**
     * Returns null instead of throwing on an IOException, which callers treat as "balance
     * unknown".
     */
    private Balance getBalance() {
        Balance balance = null;
        try {
            balance = Requester.getUserBalance(mAppVersion);
        } catch (IOException e) {
            L.e(e);
        }
        return balance;
    }

    @Override
    public void onPostExecute(Object purchased) {
        if (mPurchasedListener != null) {
            if (purchased != null && (boolean) purchased) {
                if (mGrootStatisticsHandler != null) {
                    // mBillingPurchase is the one set by the last retry attempt in doInBackground.
                    mGrootStatisticsHandler.trackConfirmed(mGrootContentContext, mPurchaseItem, mBillingPurchase, mGrootTrackParams);
                }
                mPurchasedListener.onPurchased();
            } else {
                mPurchasedListener.onPurchaseFailed();
            }
        }
    }

    /**
     * purchaseFromIviAccount raises onNetworkError before the task exists; the task itself reports
     * only onPurchased or onPurchaseFailed.
     */
    public interface OnIviPurchasedListener {
        public void onPurchased();

        public void onPurchaseFailed();

        public void onNetworkError();
    }
}
