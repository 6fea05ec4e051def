/*
 * Runs one purchase of a single item, either through Google Play or from the user's account
 * balance. The constructor shows a progress dialog at once. purchase() hands the Google Play path
 * to PurchaseFlowRunnable on a worker thread, which queries the inventory and then calls
 * launchPurchaseFlow or consumes an owned purchase. Results come back through mPurchasedHandler to
 * the local listener. That listener clears the billing helper's in-progress flag, dismisses the
 * spinner, records statistics and then forwards to the caller's listener. purchaseFromIviAccount
 * is the separate balance path, delegated to IviPurchaser.
 */
package ru.valvonex.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Map;

import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.user.User;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ParseUtils;

/**
 * Base class for purchase flows
 */
public abstract class BaseBillingPurchaseFlow {
    final BillingHelper mBillingHelper;
    final IPurchaseItem mPurchaseItem;
    /**
     * Wraps mLocalOnPurchasedListener; BillingIabPurchaseListener is given this handler, so every
     * Google Play outcome reaches the local listener first.
     */
    final PurchasedListenerHandler mPurchasedHandler;
    /**
     * Comes from showDialogsListener in the constructor and is null-checked before every dismiss.
     */
    final ProgressDialog mSpinner;
    final ShowDialogsListener mShowDialogsListener;
    /**
     * The caller's listener; it hears about a result only after the local listener has done its
     * bookkeeping.
     */
    final OnPurchasedListener mOnPurchasedListener;//External listener
    /**
     * Not final and not set by the constructor; its current value goes to every tracking call and
     * to IviPurchaser.
     */
    GrootContentContext mContentContext;
    /**
     * Доп. параметры для аналитики.
     */
    final Map<String, Object> mGrootTrackParams;
    final UserProvider mUserProvider;
    protected final Activity mActivity;
    final GrootStatisticsHandler mGrootStatisticsHandler;
    final BillingHelper.GrootAppStartDataProvider mGrootAppStartDataProvider;

    /**
     * Bookkeeping for every Google Play result; PurchaseFlowRunnable also calls it directly when
     * its own run throws.
     */
    final OnPurchasedListener mLocalOnPurchasedListener = new OnPurchasedListener() {

        @Override
        public final void onPurchased(int versionInfoProviderVersion, VersionInfo versionInfo, IPurchaseItem purchaseItem, boolean needLaunchPlayer, BillingPurchase billingPurchase) {
            // If the activity is finishing, the result is dropped entirely: the in-progress flag
            // stays set, the spinner stays up and nothing is tracked or forwarded.
            if (!mActivity.isFinishing()) {
                // Clears the flag that PurchaseFlowRunnable set before querying the inventory.
                mBillingHelper.mGooglePlayPurchaseInProgress = false;
                if (mSpinner != null) mSpinner.dismiss();

                if (mGrootStatisticsHandler != null) {
                    mGrootStatisticsHandler.trackPurchased(mContentContext, mPurchaseItem, billingPurchase, mGrootTrackParams);
                }

                if (mOnPurchasedListener != null) {
                    mOnPurchasedListener.onPurchased(versionInfoProviderVersion, versionInfo, purchaseItem, needLaunchPlayer, billingPurchase);
                }
            }
        }

        @Override
        public final void onPurchaseFailed(int versionInfoProviderVersion, VersionInfo versionInfo, IPurchaseItem purchaseItem, PurchaseError purchaseError) {
            if (!mActivity.isFinishing()) {
                mBillingHelper.mGooglePlayPurchaseInProgress = false;
                if (mSpinner != null) mSpinner.dismiss();

                // Besides hiding the message, this path returns before the external listener is
                // called, so a cancelled purchase produces no failure callback at all.
                if (purchaseError.code == -1005) {
                    if (mGrootStatisticsHandler != null) {
                        mGrootStatisticsHandler.trackFormClosed(mContentContext, mPurchaseItem, mGrootTrackParams);
                    }
                    return;// cancel by User -> DO NOT SHOW the Error Message
                }
                if (mGrootStatisticsHandler != null) {
                    // Every other error code is tracked as a Google Play error and then handed to
                    // the external listener.
                    mGrootStatisticsHandler.trackGPlayError(mContentContext, mPurchaseItem, mGrootTrackParams, purchaseError);
                }
                mOnPurchasedListener.onPurchaseFailed(versionInfoProviderVersion, versionInfo, purchaseItem, purchaseError);
            }
        }

    };

    /**
     * showDialogsListener must be non-null because it is used right away to create the spinner, so
     * the dialog appears as soon as the flow is constructed.
     */
    protected BaseBillingPurchaseFlow(Activity activity,
                                      IPurchaseItem purchaseItem,
                                      BillingHelper billingHelper, OnPurchasedListener onPurchasedListener, ShowDialogsListener showDialogsListener,
                                      GrootStatisticsHandler grootStatisticsHandler, Map<String, Object> grootTrackParams, UserProvider userProvider,
                                      BillingHelper.GrootAppStartDataProvider grootAppStartDataProvider) {
        L.billing("Launch purchase flow");

        mActivity = activity;
        mPurchaseItem = purchaseItem;
        mBillingHelper = billingHelper;
        mOnPurchasedListener = onPurchasedListener;//External listener
        mShowDialogsListener = showDialogsListener;
        mSpinner = showDialogsListener.createAndShowProgressDialog();
        //External and Local listeners handler
        mPurchasedHandler = new PurchasedListenerHandler(mLocalOnPurchasedListener);
        mUserProvider = userProvider;
        mGrootStatisticsHandler = grootStatisticsHandler;
        mGrootTrackParams = grootTrackParams;
        mGrootAppStartDataProvider = grootAppStartDataProvider;
    }

    /**
     * Runs the Google Play purchase of the item (PurchaseFlowRunnable) on a worker thread: the
     * inventory query it starts with must not run on the UI thread.
     */
    public final void purchase(final int appVersion, final VersionInfo versionInfo) {
        ThreadUtils.runOnWorker(new PurchaseFlowRunnable(this, appVersion, versionInfo));
    }

    /**
     * Starts the Google Play buy intent for the current purchase item.
     */
    void launchPurchaseFlow(int appVersion, boolean isSubscription, BillingIabPurchaseListener purchaseListener) {
        // Form-open and payment-init are tracked before any check, so they are recorded even when
        // no helper exists or the buy intent fails.
        if (mGrootStatisticsHandler != null) {
            mGrootStatisticsHandler.trackFormOpen(mContentContext, mPurchaseItem, mGrootTrackParams);
            mGrootStatisticsHandler.trackPaymentInit(mContentContext, mPurchaseItem, mGrootTrackParams);
        }

        // PurchaseFlowRunnable later reads user_id and content_id from the payload of an already
        // owned purchase to decide whether to consume it.
        String payload = mPurchaseItem.generatePayload(appVersion, mUserProvider.getCurrentUser().master_uid);
        L.d("Generated payload: ", payload);

        // "inapp" | "subs"
        String itemType = isSubscription ? "subs" : "inapp";
        String productId = mPurchaseItem.getProductId();

        // All helper access happens under the billing helper's lock; if no helper exists, nothing
        // is launched and purchaseListener is never called.
        synchronized (mBillingHelper.mSyncIabHelper) {
            if (mBillingHelper.isIabHelperExist()) {
                IabHelper helper = mBillingHelper.mHelper;
                helper.checkSetupDone("launchPurchaseFlow");
                // flagStartAsync is paired with flagEndAsync in the subscriptions-unsupported and
                // nonzero-response branches; after a successful launch the flag is left set.
                helper.flagStartAsync("launchPurchaseFlow");
                if (itemType.equals("subs") && !helper.mSubscriptionsSupported) {
                    purchaseListener.onIabPurchaseFinished(new IabResult(-1009, "Subscriptions are not available."), null);
                    helper.flagEndAsync();
                } else {
                    try {
                        helper.logDebug("Constructing buy intent for " + productId + ", item type: " + itemType + ", extra: " + payload);
                        // Asks the Play billing service (API version 3) for a buy intent; a
                        // response code of 0 means the intent can be launched.
                        Bundle buyIntent = helper.mService.getBuyIntent(3, helper.mContext.getPackageName(), productId, itemType, payload);
                        L.ee(">>> ", buyIntent);
                        int responseCode = helper.getResponseCodeFromBundle(buyIntent);
                        if (responseCode != 0) {
                            IabHelper.logError("Unable to buy item, Error response: " + IabHelper.getResponseDesc(responseCode));
                            purchaseListener.onIabPurchaseFinished(new IabResult(responseCode, "Unable to buy item"), null);
                            helper.flagEndAsync();
                        } else {
                            PendingIntent pendingIntent = (PendingIntent) buyIntent.getParcelable("BUY_INTENT");
                            helper.logDebug("Launching buy intent for " + productId + ". Request code: 10001");
                            // The request code, listener and item type are stored on the shared
                            // helper before the activity is started with the same request code
                            // 10001.
                            helper.mRequestCode = 10001;
                            helper.mPurchaseListener = purchaseListener;
                            helper.mPurchasingItemType = itemType;
                            mActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 10001, new Intent(), 0, 0, 0);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        IabHelper.logError("SendIntentException while launching purchase flow for sku " + productId);
                        e.printStackTrace();
                        purchaseListener.onIabPurchaseFinished(new IabResult(-1004, "Failed to send intent."), null);
                    } catch (RemoteException e) {
                        IabHelper.logError("RemoteException while launching purchase flow for sku " + productId);
                        e.printStackTrace();
                        purchaseListener.onIabPurchaseFinished(new IabResult(-1001, "Remote exception while starting purchase flow"), null);
                    }
                }
            }
        }
    }

    /**
     * Pays for the item from the user's account balance instead of Google Play; being offline
     * reports onNetworkError, and a finishing activity gets no callback.
     */
    public final void purchaseFromIviAccount(int versionInfoProviderVersion, VersionInfo versionInfo, final IviPurchaser.OnIviPurchasedListener purchasedListener) {
        boolean isConnected = NetworkUtils.isNetworkAvailable(mActivity);

        if (!isConnected) {
            purchasedListener.onNetworkError();
        } else {
            L.billing("validateIp");
            if (!mActivity.isFinishing()) {
                Assert.assertTrue(mPurchaseItem instanceof PurchaseOption);

                PurchaseOption purchaseOption = (PurchaseOption) mPurchaseItem;

                final PaymentOption paymentOption;
                // A null purchaseOption only happens when mPurchaseItem is null; an option without
                // an IVI payment method also counts as failure.
                if (purchaseOption == null || (paymentOption = purchaseOption.getPaymentOption(PsMethod.IVI)) == null) {
                    purchasedListener.onPurchaseFailed();
                } else {
                    // The price the user sees is parsed from text; IviPurchaser compares it
                    // against the fetched account balance.
                    float cost = ParseUtils.tryParseFloat(paymentOption.user_price);
                    final IviPurchaser iviPurchaser = new IviPurchaser(versionInfoProviderVersion, versionInfo, cost, paymentOption.purchase_params, purchasedListener, mPurchaseItem, mBillingHelper, mUserProvider, mContentContext, mGrootAppStartDataProvider, mGrootStatisticsHandler, mGrootTrackParams);
                    // Runs as an AsyncTask, so the balance requests happen off the UI thread and
                    // the result arrives in onPostExecute.
                    iviPurchaser.execute();
                }
            }
        }
    }

    /**
     * Supplied by the caller; createAndShowProgressDialog is called once per flow, in the
     * constructor.
     */
    public interface ShowDialogsListener {
        public void showBuyNotSupported(IPurchaseItem iPurchaseItem);

        ProgressDialog createAndShowProgressDialog();
    }

    /**
     * Each method receives the flow's content context, item and extra analytics params;
     * trackConfirmed is called only by IviPurchaser on a successful balance purchase.
     */
    public interface GrootStatisticsHandler {
        void trackFormOpen(GrootContentContext contentContext, IPurchaseItem purchaseItem, Map<String, Object> grootTrackParams);

        void trackPaymentInit(GrootContentContext contentContext, IPurchaseItem purchaseItem, Map<String, Object> grootTrackParams);

        void trackFormClosed(GrootContentContext contentContext, IPurchaseItem purchaseItem, Map<String, Object> grootTrackParams);

        void trackGPlayError(GrootContentContext contentContext, IPurchaseItem purchaseItem, Map<String, Object> grootTrackParams, PurchaseError purchaseError);

        void trackPurchased(GrootContentContext contentContext, IPurchaseItem purchaseItem, BillingPurchase billingPurchase, Map<String, Object> grootTrackParams);

        void trackConfirmed(GrootContentContext contentContext, IPurchaseItem purchaseItem, BillingPurchase billingPurchase, Map<String, Object> grootTrackParams);
    }

    /**
     * Read on each use, so the payload and the ownership check always see the user current at that
     * moment.
     */
    public interface UserProvider {
        User getCurrentUser();
    }
}
