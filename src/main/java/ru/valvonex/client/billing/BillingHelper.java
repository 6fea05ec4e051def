/*
 * Wraps one IabHelper for Google Play billing. The constructor starts setup; onIabSetupFinished
 * then records whether in-app billing works, notifies a one-shot delegate, posts an event and, on
 * success, asks for owned purchases. Each facade call into the helper is made under mSyncIabHelper
 * after an isIabHelperExist check, so a disposed or disconnected helper turns them into no-ops
 * that return null or false. The inventory listener consumes owned purchases outside the svod
 * product family and reports each to the server through ServerRequesterBilling. purchase and
 * purchaseFromIviAccount create a new BillingPurchaseFlow for each call.
 */
package ru.valvonex.client.billing;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.db.PersistCache;
import ru.valvonex.billing.IabException;
import ru.valvonex.billing.IabHelper;
import ru.valvonex.billing.IabResult;
import ru.valvonex.billing.Inventory;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.Purchase;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.tools.EventBus;

/**
 * Основной класс по работе с Google-покупками.
 * Оборачивает инстанс класса IabHelper.
 */
public final class BillingHelper implements IabHelper.OnIabSetupFinishedListener {
    /** инициализация прошла успешно */
    public boolean isInAppEnable = false;

    /** лок для синхронизации доступа к хелперу */
    public final Object mSyncIabHelper = new Object();
    /** текущий инстанс хелпера */
    public IabHelper mHelper;
    /**
     * Read by isIabHelperExist from any thread; volatile so a change is seen without taking
     * mSyncIabHelper, and once true every guarded facade method stops calling the helper.
     */
    public volatile boolean isDisposed = false;
    /** callback вызывается, когда inApp инициализирован */
    private IabHelper.OnIabSetupFinishedListener mOnIabSetupFinishedDelegate;

    /**
     * флажок для того, чтобы знать, что покупка в гугл плэе прошла или не прошла.
     * */
    public boolean mGooglePlayPurchaseInProgress;

    /**
     * сохранённый контекст контента
     */
    public GrootContentContext mGrootContentContext;

    /**
     * Kept for the purchase flows created here and for the dialogs BillingSubscriptionTask shows
     * through this helper.
     */
    public Activity mActivity;

    /**
     * создаёт хелпер и запускает инициализацию биллинга
     */
    public BillingHelper(final Activity activity) {
        mActivity = activity;
        // mHelper is assigned before anything else and never reassigned here, so isIabHelperExist
        // can read mHelper.mService without a null check.
        mHelper = new IabHelper(mActivity, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        mHelper.mDebugLog = L.isLogingSpec;
        // Setup starts last, after mHelper is assigned and debug logging is set, because
        // onIabSetupFinished uses mHelper.
        mHelper.startSetup(this);
    }

    /**
     * фасад для получения данных о товаре из магазина
     */
    public final SkuDetails getSkuDetails(final boolean isSubscr, final String sku) {
        SkuDetails skuDetails = null;
        // The lock is held across the check and the query, so the helper cannot be disposed or
        // used by another facade call in between; null comes back when billing is unavailable.
        synchronized (mSyncIabHelper) {
            if (isIabHelperExist()) {
                skuDetails = mHelper.querySkuDetails(isSubscr, sku);
            }
        }
        return skuDetails;
    }

    /**
     * проверка доступности IabHelper: хелпер не освобождён и сервис биллинга подключён
     */
    public final boolean isIabHelperExist() {
        // Only meaningful under mSyncIabHelper: callers check and then call the helper inside one
        // synchronized block so the answer stays true for that call.
        return !isDisposed && mHelper.mService != null;
    }

    /**
     * оповещает о завершении инициализации и в случае успеха запрашивает инвентарь
     * @see IabHelper.OnIabSetupFinishedListener#onIabSetupFinished(IabResult)
     */
    @Override
    public final void onIabSetupFinished(final IabResult result) {
        final boolean isSuccess = result.isSuccess();
        isInAppEnable = isSuccess;
        // The delegate is cleared after it runs, so it hears about setup at most once.
        if (mOnIabSetupFinishedDelegate != null) {
            mOnIabSetupFinishedDelegate.onIabSetupFinished(result);
            mOnIabSetupFinishedDelegate = null;
        }

        // The view message is posted whether setup succeeded or failed; listeners can read
        // isInAppEnable for the outcome.
        EventBus.getInst().sendViewMessage(1098);

        if (result.isSuccess()) {
            synchronized (mSyncIabHelper) {
                if (isIabHelperExist()) {
                    // flagEndAsync runs before queryInventoryAsync, so the inventory query starts
                    // from a cleared async state.
                    mHelper.flagEndAsync();
                    mHelper.queryInventoryAsync(true, mGotInventoryListener);
                }
            }
        }
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    final IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(final IabResult result, final Inventory inventory) {
            // Have we been disposed of in the meantime? If so, quit.
            if (!result.isSuccess() || !isIabHelperExist()) {
                // Nothing is consumed if the query failed, billing went away meanwhile, or no user
                // is logged in.
                return;
            } else if (UserController.getInstance().getCurrentUser() == null) {
                //если мы вышли из аккаунта
                return;
            }

            // The purchase map values are copied into a list before the loop, which may break
            // early.
            List<Purchase> purchases = new ArrayList<Purchase>(inventory.mPurchaseMap.values());

            for (final Purchase purchase : purchases) {
                // Products whose id contains the svod prefix are left unconsumed; every other
                // owned purchase is consumed and then reported.
                if (!purchase.ProductId.contains("ru.valvonex.svod")) {
                    try {
                        // The developer payload must be JSON; if it is not, the JSONException
                        // below skips this purchase and it is not consumed.
                        final JSONObject payload = new JSONObject(purchase.DeveloperPayload);
                        final IabHelper.OnConsumeFinishedListener onConsumeFinishedListener = (purchase1, result1) -> {
                            if (result1.isSuccess()) {
                                (new Thread(() -> {
                                    // Missing payload keys fall back to defaults, e.g. payload
                                    // {"content_id":42,"product_identifier":"x"} gives the base
                                    // app version, contentId 42 and identifier "x"; without
                                    // content_id, optInt yields 0.
                                    final int appVersion = payload.optInt("app_version", AppConfiguration.getBaseAppVersion());
                                    final int contentId = payload.optInt("content_id");
                                    final String productIdentifier = payload.optString("product_identifier");

                                    try {
                                        PersistCache.getInstance();
                                        // The Requester and version-info lookups run on a new
                                        // thread named BillingHelper_consume, not in the consume
                                        // callback.
                                        ProductOptions productOptions = Requester.getContentPurchaseOptions(appVersion, contentId);
                                        if (productOptions != null) {
                                            for (PurchaseOption option : productOptions.purchase_options) {
                                                // Only the first option whose product identifier
                                                // matches the payload is reported; with no match, or
                                                // null options, nothing reaches the server.
                                                if (option.product_identifier.equals(productIdentifier)) {
                                                    VersionInfoProviderFactory.getVersionInfo(appVersion, new SimpleVersionInfoListener() {
                                                        @Override
                                                        public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                                                            (new ServerRequesterBilling(appVersion, versionInfo, purchase1, option, BillingHelper.this, null)).start();
                                                        }
                                                    });

                                                    // Leaves the thread's lambda, ending the search
                                                    // after the first match.
                                                    return;
                                                }
                                            }
                                        }
                                    } catch (IOException e) {
                                        // Only IOException is caught here; the consumed purchase
                                        // then stays unreported.
                                        L.e(e);
                                    }


                                }, "BillingHelper_consume")).start();
                            }
                        };
                        synchronized (mSyncIabHelper) {
                            if (isIabHelperExist()) {
                                mHelper.consumeAsync(purchase, onConsumeFinishedListener);
                            } else {
                                // Once billing is gone, the remaining purchases are not consumed
                                // at all.
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        L.billing(e);
                    }
                }
            }
        }
    };

    /**
     * обрабатывает колбек, хендлит результат
     */
    public final boolean handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        synchronized (mSyncIabHelper) {
            if (isIabHelperExist()) {
                // Returns false when billing is unavailable, so the caller treats the activity
                // result as not handled here.
                return mHelper.handleActivityResult(requestCode, resultCode, data);
            }
        }
        return false;
    }

    public final void purchase(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseItem, OnPurchasedListener onPurchasedListener, Map<String, Object> trackParams) {
        // Delegates with a null content context.
        purchase(appVersion, versionInfo, purchaseItem, null, onPurchasedListener, trackParams);
    }

    public final void purchase(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseItem, GrootContentContext grootContentContext, OnPurchasedListener onPurchasedListener, Map<String, Object> trackParams) {
        new BillingPurchaseFlow(mActivity, purchaseItem, this, onPurchasedListener, trackParams).launchPurchaseFlow(appVersion, versionInfo, grootContentContext);
    }

    /**
     * Builds the flow from a PurchaseOption and runs it on the account path; it does not check
     * isIabHelperExist first.
     */
    public final void purchaseFromIviAccount(PurchaseOption purchaseOption, OnPurchasedListener onPurchasedListener, GrootContentContext grootContentContext, IviPurchaser.OnIviPurchasedListener onIviPurchasedListener, Map<String, Object> trackParams) {
        new BillingPurchaseFlow(mActivity, purchaseOption, this, onPurchasedListener, trackParams).purchaseFromIviAccount(grootContentContext, onIviPurchasedListener);
    }

    public final void consumeAsync(final Purchase purchase, final IabHelper.OnConsumeFinishedListener mOnIabPurchaseListener) {
        synchronized (mSyncIabHelper) {
            if (isIabHelperExist()) {
                // When billing is unavailable the call is dropped and the listener is never
                // called.
                mHelper.consumeAsync(purchase, mOnIabPurchaseListener);
            }
        }
    }

    public final Inventory queryInventory(final List<String> skuItems, final List<String> skuSubscriptions) throws IabException {
        synchronized (mSyncIabHelper) {
            // Requests item details; returns null when billing is unavailable, and an IabException
            // from the helper reaches the caller.
            return isIabHelperExist() ? mHelper.queryInventory(true, skuItems, skuSubscriptions) : null;
        }
    }
}
