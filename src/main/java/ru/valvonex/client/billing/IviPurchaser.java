/*
 * Pays for an item from the user's account balance on a background thread and reports the outcome
 * to a listener. doInBackground first checks that the balance covers the price, then sends the buy
 * request, stores the returned BillingPurchase on the item and saves a freshly fetched balance
 * with the user. onPostExecute then either tracks a confirmed payment and calls onPurchased, or
 * calls onPurchaseFailed.
 */
package ru.valvonex.client.billing;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.billing.BillingRequester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.CustomParams;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.payment.PaymentConfirmedGrootData;
import ru.valvonex.models.user.Balance;
import ru.valvonex.models.user.User;

public final class IviPurchaser extends AsyncTask<Object, Void, Boolean> {

    public interface OnIviPurchasedListener {
        void onPurchased(final int versionId, final VersionInfo version, final BillingPurchase ivi_purchase);

        void onPurchaseFailed(final int versionId, final VersionInfo version);

        void onNetworkError();
    }

    /**
     * Compared against the balance before any buy request is made.
     */
    private final float mPrice;
    final CustomParams mCustomParams;
    final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final OnIviPurchasedListener mPurchasedListener;
    final IPurchaseItem mPurchaseItem;
    private final BillingHelper mBillingHelper;
    private final Map<String, Object> mGrootTrackParams;
    /**
     * Written on the background thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground has finished.
     */
    BillingPurchase mBillingPurchase;
    private final GrootContentContext mGrootContentContext;

    public IviPurchaser(final int appVersion, final VersionInfo version, final float price, final CustomParams customParams, final OnIviPurchasedListener purchasedListener, final IPurchaseItem purchaseItem, BillingHelper billingHelper, GrootContentContext grootContentContext, Map<String, Object> grootTrackParams) {
        mAppVersion = appVersion;
        mVersionInfo = version;
        mPrice = price;
        mCustomParams = customParams;
        mPurchasedListener = purchasedListener;
        mPurchaseItem = purchaseItem;
        mBillingHelper = billingHelper;
        mGrootContentContext = grootContentContext;
        mGrootTrackParams = grootTrackParams;
    }

    @Override
    protected final Boolean doInBackground(final Object[] params) {
        Boolean result;
        Balance balance = getBalance();
        if (balance != null && (mPrice <= balance.balance)) {
            final PurchaseOption purchaseOptions = (PurchaseOption) mPurchaseItem;
            SkuDetails skuDetails = mBillingHelper.getSkuDetails(purchaseOptions.isSubscription(), purchaseOptions.product_identifier);

            // The request runs through a RequestRetrier built with 2; success needs a non-null
            // purchase whose isSuccessful is true.
            result = (Boolean) new RequestRetrier(2) {
                @Override
                public Boolean doTrying(ErrorContainer errorContainer) throws Exception {
                    mBillingPurchase = BillingRequester.buyByAccountOrCard(mAppVersion, mCustomParams.Params).blockingFirst().get();
                    mPurchaseItem.setPurchase(mBillingPurchase);
                    return ((mBillingPurchase != null) && (mBillingPurchase.isSuccessful()));
                }
            }.start();

            // Whether or not the purchase succeeded, the balance is fetched again and saved with
            // the current user.
            final User user = UserController.getInstance().getCurrentUser();
            user.mBalance = getBalance();
            UserController.getInstance().saveUpdatedUserSettings(user);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * @return Balance or null in case of {@link IOException}
     */
    private Balance getBalance() {
        Balance balance = null;
        try {
            // doInBackground treats the null from a failed request as a balance too low to buy.
            balance = Requester.getUserBalance(mAppVersion);
        } catch (IOException e) {
            L.e(e);
        }

        return balance;
    }

    @Override
    public final void onPostExecute(final Boolean result) {
        // Without a listener nothing is tracked or reported; a null result counts as a failure.
        if (mPurchasedListener != null) {
            if (result != null && result) {
                GrootHelper.trackGroot(new PaymentConfirmedGrootData(mGrootContentContext, mPurchaseItem, "ivi", mBillingPurchase, mGrootTrackParams));
                mPurchasedListener.onPurchased(mAppVersion, mVersionInfo, mBillingPurchase);
            } else {
                mPurchasedListener.onPurchaseFailed(mAppVersion, mVersionInfo);
            }
        }
    }
}
