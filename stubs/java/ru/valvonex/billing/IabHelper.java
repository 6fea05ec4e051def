/*
 * Keeps setup, disposal and one-at-a-time async flags in public fields, answers setup, inventory
 * and consume requests with the billing-unavailable code, and maps response codes to
 * "code:Description" text.
 */
package ru.valvonex.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import ru.valvonex.logging.L;
import ru.valvonex.models.billing.Purchase;
import ru.valvonex.models.billing.SkuDetails;

/**
 * Stand-in for the in-app billing (version 3) helper that BillingHelper drives. Google Play's
 * billing service can't be had here, so no service is ever bound: setup answers "billing
 * unavailable", the helper reports itself not created, inventory queries fail and nothing is
 * bought. The members are the ones the billing package calls.
 */
public final class IabHelper {

    /** Response codes of the billing service and of the helper itself. */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;

    private static final String[] SERVICE_RESPONSES = {
            "0:OK", "1:User Canceled", "2:Service Unavailable", "3:Billing Unavailable",
            "4:Item unavailable", "5:Developer Error", "6:Error", "7:Item Already Owned",
            "8:Item not owned"};
    private static final String[] HELPER_RESPONSES = {
            "0:OK", "-1001:Remote exception during initialization", "-1002:Bad response received",
            "-1003:Purchase signature verification failed", "-1004:Send intent failed",
            "-1005:User cancelled", "-1006:Unknown purchase response", "-1007:Missing token",
            "-1008:Unknown error", "-1009:Subscriptions not available", "-1010:Invalid consumption attempt",
            "-1011:Invalid state"};

    /** The billing service's calls that the purchase flow makes. */
    public interface BillingService {
        Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
                throws RemoteException;
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public final Context mContext;
    public final String mSignatureBase64;
    public boolean mDebugLog = false;
    public boolean mSetupDone = false;
    public boolean mDisposed = false;
    public boolean mSubscriptionsSupported = false;
    public volatile boolean mAsyncInProgress = false;
    public String mAsyncOperation = "";
    /** Never bound: no billing service stands behind this helper. */
    public BillingService mService = null;
    public int mRequestCode;
    public String mPurchasingItemType;
    public OnIabPurchaseFinishedListener mPurchaseListener;

    public IabHelper(final Context context, final String base64PublicKey) {
        mContext = context.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    /** Reports at once that billing is unavailable, as a device without the billing service does. */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        if (mSetupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        logDebug("Starting in-app billing setup: no billing service here.");
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    public boolean isServiceCreated() {
        return mService != null && !mDisposed;
    }

    public void dispose() {
        mSetupDone = false;
        mDisposed = true;
        mService = null;
        mPurchaseListener = null;
    }

    public void checkSetupDone(final String operation) {
        // Nothing here sets mSetupDone to true, as the real helper does after a successful setup,
        // so this throws unless a caller sets the field.
        if (!mSetupDone) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    public void flagStartAsync(final String operation) {
        if (mAsyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation(" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        mAsyncInProgress = true;
    }

    public void flagEndAsync() {
        mAsyncOperation = "";
        mAsyncInProgress = false;
    }

    /** No purchase flow is ever launched here, so no activity result is the helper's. */
    public boolean handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        return false;
    }

    public SkuDetails querySkuDetails(final boolean subscription, final String sku) {
        return null;
    }

    public Inventory queryInventory(final boolean querySkuDetails, final List<String> moreItemSkus,
                                    final List<String> moreSubsSkus) throws IabException {
        // The real helper first checks disposal and setup, throwing IllegalStateException when not
        // set up; this throws IabException at once.
        throw new IabException(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    public void queryInventoryAsync(final boolean querySkuDetails, final QueryInventoryFinishedListener listener) {
        // The real helper checks setup, flags the async operation and delivers on the main thread
        // later; here the listener runs at once on the caller's thread, with a null inventory.
        if (listener != null) {
            listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."), null);
        }
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        // Likewise called at once on the caller's thread, with no setup check or async flag.
        if (listener != null) {
            listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /** The response code of a service answer: RESPONSE_CODE, absent meaning OK. */
    public int getResponseCodeFromBundle(final Bundle bundle) {
        final Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        if (code == null) {
            return BILLING_RESPONSE_RESULT_OK;
        } else if (code instanceof Integer) {
            return (Integer) code;
        } else if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        }
        logError("Unexpected type for bundle response code: " + code.getClass().getName());
        throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
    }

    /** "code:Description" text of a service or helper response code. */
    public static String getResponseDesc(final int code) {
        if (code <= -1000) {
            final int index = -1000 - code;
            return index < HELPER_RESPONSES.length ? HELPER_RESPONSES[index] : code + ":Unknown IAB Helper Error";
        }
        return code >= 0 && code < SERVICE_RESPONSES.length ? SERVICE_RESPONSES[code] : code + ":Unknown";
    }

    public void logDebug(final String message) {
        if (mDebugLog) {
            L.d(message);
        }
    }

    public static void logError(final String message) {
        L.e("In-app billing error: " + message);
    }
}
