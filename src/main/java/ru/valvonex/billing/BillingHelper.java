/*
 * Wraps an IabHelper for one Activity. The constructor starts the billing setup, and
 * onIabSetupFinished records whether billing works, then queries the inventory. The inventory
 * listener consumes owned purchases on a worker thread and re-sends each consumed purchase to the
 * server. Purchases run in a fresh BillingPurchaseFlow built per call from the helper's current
 * collaborator fields, which BillingHelperModule fills after construction. Every use of mHelper
 * goes through the mSyncIabHelper lock and isIabHelperExist. After dispose, which the registered
 * lifecycle listener calls from onDestroy, those calls return null or false or do nothing.
 */
package ru.valvonex.billing;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.BillingController;
import ru.valvonex.appcore.version.VersionInfoProviderFactory;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.Constants;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.models.AppStartData;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.Purchase;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.utils.ThreadUtils;

/**
 * Помошник, упрощающий работу с биллингом.
 * Содержит в себе методы для совершения покупок и восстановления (квери) покупок из гугла
 */
public final class BillingHelper implements IabHelper.OnIabSetupFinishedListener {

    public interface ErrorReportSender {
        void sendErrorReport(int errorType, IPurchaseItem iApiPurchaseOption);
    }

    /**
     * Supplies app start data. Each BillingPurchaseFlow and each ServerRequesterBilling started
     * here gets this provider, and BillingHelperModule binds it to GrootHelper::getAppStartData.
     */
    public interface GrootAppStartDataProvider {
        AppStartData providerAppStartData();
    }

    BillingOnSetupFinishedListener mBillingSetupListener;

    /**
     * Null after dispose; it is read only under mSyncIabHelper after isIabHelperExist, as the
     * methods here do.
     */
    public IabHelper mHelper;

    /**
     * Lock held around every mHelper call and around dispose, so the helper is not disposed and
     * nulled while a call is running.
     */
    final Object mSyncIabHelper = new Object();
    /**
     * One-shot callback run when setup completes and then cleared, so it fires at most once.
     */
    IabHelper.OnIabSetupFinishedListener mOnIabSetupFinishedDelegate;

    boolean mGooglePlayPurchaseInProgress;

    /**
     * Set from the setup result and read by isInAppSupported; it stays false until setup completes
     * and after a failed setup.
     */
    boolean isInAppEnable = false;
    /**
     * Volatile, so the inventory worker, which tests it outside the lock, sees a dispose made on
     * another thread.
     */
    volatile boolean isDisposed = false;

    Activity mActivity;

    public ErrorReportSender mErrorReportSender;
    public GrootAppStartDataProvider mGrootAppStartDataProvider;
    public BaseBillingPurchaseFlow.GrootStatisticsHandler mGrootStatisticsHandler;
    public BaseBillingPurchaseFlow.ShowDialogsListener mShowDialogsListener;
    public BaseBillingPurchaseFlow.UserProvider mUserProvider;
    public ICache mCache;
    public ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            handleActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            dispose();
        }
    };
    public ActivityCallbacksProvider mLifecycleProvider;
    BillingController mBillingController;

    public BillingHelper(final Activity activity, final BillingController billingController) {
        mActivity = activity;
        mBillingController = billingController;
        mHelper = new IabHelper(mActivity, Constants.BASE_64_ENCODED_PUBLIC_KEY);
        mHelper.mDebugLog = L.isLogingSpec;
        // Setup is asynchronous and its result arrives in onIabSetupFinished. Until then
        // isInAppSupported stays false.
        mHelper.startSetup(this);
    }

    public final SkuDetails getSkuDetails(boolean isSubscriptionActive, String sku) {
        synchronized (mSyncIabHelper) {
            // Returns null when the helper is disposed or its service isn't created.
            if (isIabHelperExist()) {
                return mHelper.querySkuDetails(isSubscriptionActive, sku);
            }
            return null;
        }
    }

    final boolean isIabHelperExist() {
        // isDisposed is tested first, and dispose sets it before nulling mHelper, so once it is
        // true mHelper is not touched here.
        return !isDisposed && mHelper.isServiceCreated();
    }

    @Override
    public final void onIabSetupFinished(IabResult result) {
        isInAppEnable = result.isSuccess();
        if (mOnIabSetupFinishedDelegate != null) {
            mOnIabSetupFinishedDelegate.onIabSetupFinished(result);
            mOnIabSetupFinishedDelegate = null;
        }

        // View message 1098 is posted after every setup attempt, successful or not, before the
        // early return.
        EventBus.getInst().sendViewMessage(1098);

        if (!result.isSuccess()) {
            return; // in-app billing not supported
        }

        // The inventory query starts only after a successful setup and only while the helper is
        // alive; flagEndAsync is called right before it, and the result goes to
        // mGotInventoryListener.
        synchronized (mSyncIabHelper) {
            if (isIabHelperExist()) {
                mHelper.flagEndAsync();
                mHelper.queryInventoryAsync(true, mGotInventoryListener);
            }
        }
    }

    /**
     * Runs on a worker and handles each owned purchase in turn. It does nothing unless the query
     * succeeded, the helper is alive and the user provider returns a non-null user.
     */
    final IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

        @Override
        public void onQueryInventoryFinished(IabResult result, final Inventory inventory) {

            ThreadUtils.runOnWorker(() -> {
                if (result.isSuccess() && isIabHelperExist() && mUserProvider.getCurrentUser() != null) {
                    // удаляем записи о покупках, чтобы уменьшить количество обращений в Гугл.
                    for (final Purchase purchase : new ArrayList<Purchase>(inventory.mPurchaseMap.values())) {
                        // Products whose id contains ru.valvonex.svod are left unconsumed; every other
                        // purchase is consumed.
                        if (!purchase.ProductId.contains("ru.valvonex.svod")) {
                            // DeveloperPayload must be JSON. If it isn't, the JSONException is
                            // logged, this purchase is neither consumed nor re-sent, and the loop
                            // moves on.
                            try {
                                final JSONObject jsonPurchase = new JSONObject(purchase.DeveloperPayload);
                                // The latch makes this worker wait for each consume callback, so
                                // purchases are consumed one at a time. It counts down whatever
                                // the consume result is.
                                final CountDownLatch latch = new CountDownLatch(1);
                                final IabHelper.OnConsumeFinishedListener onConsumeFinishedListener = (purchase1, consumeResult) -> {
                                    latch.countDown();
                                    if (consumeResult.isSuccess()) {
                                        ThreadUtils.runOnWorker(() -> {
                                            // The payload supplies app_version (defaulting to the
                                            // base app version), content_id (0 when absent) and
                                            // product_identifier (empty when absent).
                                            final int baseAppVersion = jsonPurchase.optInt("app_version", AppConfiguration.getBaseAppVersion());
                                            final int contentId = jsonPurchase.optInt("content_id");
                                            final String productIdentifier = jsonPurchase.optString("product_identifier");
                                            try {
                                                // Purchase options are fetched again to find the
                                                // option whose product_identifier matches. The first
                                                // match starts one ServerRequesterBilling with the
                                                // consumed purchase, and the return skips the rest.
                                                // No match or a null result sends nothing.
                                                final ProductOptions options = Requester.getContentPurchaseOptions(baseAppVersion, contentId);
                                                if (options != null) {
                                                    for (PurchaseOption option : options.purchase_options) {
                                                        // Found our attempt, continue with it
                                                        if (option.product_identifier.equals(productIdentifier)) {

                                                            // Version info for the payload's app version is
                                                            // looked up first, and the request uses the
                                                            // appVersion that the listener reports.
                                                            VersionInfoProviderFactory.getVersionInfo(baseAppVersion, new SimpleVersionInfoListener() {
                                                                @Override
                                                                public void onVersionInfo(final int appVersion, final VersionInfo v) {
                                                                    new ServerRequesterBilling(appVersion, v, purchase1, option, BillingHelper.this, null, mGrootAppStartDataProvider).start();
                                                                }
                                                            });
                                                            return;
                                                        }
                                                    }
                                                }
                                            } catch (IOException e) {
                                                // A failed options request is only logged, and by
                                                // then the purchase has already been consumed.
                                                L.e(e);
                                            }
                                        });
                                    }
                                };
                                // The lock stays held while waiting, up to five minutes per
                                // purchase, so getSkuDetails, handleActivityResult,
                                // queryInventory, consumeAsync and dispose block until the
                                // callback arrives or the wait ends. After a timeout or interrupt
                                // the loop still moves on to the next purchase.
                                synchronized (mSyncIabHelper) {
                                    if (isIabHelperExist()) {
                                        mHelper.consumeAsync(purchase, onConsumeFinishedListener);
                                        try {
                                            latch.await(5, TimeUnit.MINUTES);
                                        } catch (InterruptedException e) {
                                            L.e(e);
                                        }
                                    } else {
                                        // A disposed helper ends the whole worker task and leaves
                                        // the remaining purchases untouched.
                                        return;
                                    }
                                }
                            } catch (JSONException e) {
                                L.billing(e);
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * Called by mLifecycleListener for every activity result. It returns false when the helper is
     * gone, otherwise whatever IabHelper reports.
     */
    final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        synchronized (mSyncIabHelper) {
            if (isIabHelperExist()) {
                return mHelper.handleActivityResult(requestCode, resultCode, data);
            }
        }
        return false;
    }

    /**
     * Invoked from the listener's onDestroy. It disposes the IabHelper, marks the helper disposed
     * and drops its collaborator references, including the lifecycle listener. All of this happens
     * under the lock, so guarded calls run wholly before or after it.
     */
    void dispose() {
        synchronized (mSyncIabHelper) {
            // A repeated dispose skips this step, since mHelper is already null.
            if (mHelper != null) {
                mHelper.dispose();
            }
            isDisposed = true;
            mHelper = null;
            mActivity = null;
            mBillingController = null;
            mErrorReportSender = null;
            mGrootAppStartDataProvider = null;
            mCache = null;
            mUserProvider = null;
            mGrootStatisticsHandler = null;
            mLifecycleListener = null;
            mLifecycleProvider = null;
            mShowDialogsListener = null;
            mOnIabSetupFinishedDelegate = null;
            mBillingSetupListener = null;
        }
    }

    /**
     * When the helper is gone the call does nothing, and this method never invokes the listener.
     */
    public final void consumeAsync(Purchase itemPurchase, IabHelper.OnConsumeFinishedListener mConsumeFinishedListener) {
        synchronized (mSyncIabHelper) {
            if (isIabHelperExist()) {
                mHelper.consumeAsync(itemPurchase, mConsumeFinishedListener);
            }
        }
    }

    /**
     * Квери покупки из гугла.
     * Следует не забывать, что все покупки нужно проверить на сервере ивибуса.
     */
    public final Inventory queryInventory(List<String> itemSkus, List<String> subscriptionSkus) throws IabException {
        // Synchronous query run under the lock for the given item and subscription SKUs. It
        // returns null when the helper is gone, and an IabException from the query propagates.
        synchronized (mSyncIabHelper) {
            if (isIabHelperExist()) {
                return mHelper.queryInventory(true, itemSkus, subscriptionSkus);
            }
        }
        return null;
    }

    public final void purchase(final int disabledButtonFlag, final VersionInfo versionInfo, final IPurchaseItem purchaseOption,
                               final OnPurchasedListener onPurchasedListener) {
        // Delegates with an empty, mutable map of analytics parameters.
        purchase(disabledButtonFlag, versionInfo, purchaseOption, onPurchasedListener, new HashMap<>());
    }

    /**
     * As the four-argument form, with the extra analytics parameters that the flow's statistics
     * events carry (the TV payment screens pass them).
     */
    public final void purchase(final int disabledButtonFlag, final VersionInfo versionInfo, final IPurchaseItem purchaseOption,
                               final OnPurchasedListener onPurchasedListener, final Map<String, Object> grootTrackParams) {

        // Each call builds a new flow from the current field values, so collaborators set after
        // construction are picked up.
        final BillingPurchaseFlow purchaseFlow = new BillingPurchaseFlow(mActivity,
                purchaseOption, this, onPurchasedListener, mShowDialogsListener,
                mGrootStatisticsHandler, grootTrackParams, mUserProvider, mGrootAppStartDataProvider);
        purchaseFlow.purchase(disabledButtonFlag, versionInfo);
    }

    /**
     * Pays with the ivi account's balance: the flow's purchaseFromIviAccount, its statistics events
     * carrying the analytics parameters as purchase does.
     */
    public final void purchaseFromIviAccount(final int appVersion, final VersionInfo versionInfo, final IPurchaseItem purchaseOption,
                                             final OnPurchasedListener onPurchasedListener,
                                             final IviPurchaser.OnIviPurchasedListener onIviPurchasedListener,
                                             final Map<String, Object> grootTrackParams) {
        new BillingPurchaseFlow(mActivity, purchaseOption, this, onPurchasedListener, mShowDialogsListener,
                mGrootStatisticsHandler, grootTrackParams, mUserProvider, mGrootAppStartDataProvider)
                .purchaseFromIviAccount(appVersion, versionInfo, onIviPurchasedListener);
    }

    /** Whether the billing setup succeeded, so that a Google Play purchase can start. */
    public final boolean isInAppSupported() {
        return isInAppEnable;
    }
}
