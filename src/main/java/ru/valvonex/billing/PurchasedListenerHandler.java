/*
 * Re-posts OnPurchasedListener callbacks onto the thread whose Looper was current when the object
 * was built, then forwards them to the wrapped listener. Each call packs its arguments into a
 * Trinity holding the version info, a Pair of item and billing purchase, and a third payload. It
 * puts the app version in arg1 and sends a Message. handleMessage unpacks the same layout
 * according to the message code. Callers such as a background purchase thread can therefore call
 * it from any thread.
 */
package ru.valvonex.billing;

import android.os.Handler;
import android.os.Message;
import android.support.v4.util.Pair;

import ru.valvonex.models.Trinity;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PurchaseError;

/**
 * Passes listener callbacks from a worker thread to the handler's thread.
 */
public final class PurchasedListenerHandler implements Handler.Callback, OnPurchasedListener {

    /**
     * These are the two message codes. handleMessage ignores any other what value.
     */
    private static final int HANDLE_MSG_ON_PURCHASED = 1;
    private static final int HANDLE_MSG_ON_PURCHASED_FAILED = 2;

    private final Handler mHandler;
    private final OnPurchasedListener mRedirectedListener;

    public PurchasedListenerHandler(OnPurchasedListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Redirected listener is null");
        }

        // new Handler(this) binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one. Every forwarded callback is delivered on that thread.
        mHandler = new Handler(this);
        mRedirectedListener = listener;
    }

    @Override
    public final void onPurchased(int appVersion,
                                  VersionInfo versionInfo,
                                  IPurchaseItem purchaseItem,
                                  boolean googleBillingSuccess,
                                  BillingPurchase billingPurchase) {
        sendMessage(HANDLE_MSG_ON_PURCHASED,
                appVersion,
                versionInfo,
                purchaseItem,
                googleBillingSuccess,
                billingPurchase);
    }

    @Override
    public final void onPurchaseFailed(int appVersion,
                                       VersionInfo versionInfo,
                                       IPurchaseItem purchaseItem,
                                       PurchaseError purchaseError) {
        sendMessage(HANDLE_MSG_ON_PURCHASED_FAILED,
                appVersion,
                versionInfo,
                purchaseItem,
                purchaseError,
                null);
    }

    /**
     * T lets one packer carry either the Boolean success flag or a PurchaseError in the Trinity's
     * third slot. onPurchaseFailed passes null for the billing purchase.
     */
    private <T> void sendMessage(int command,
                                 int appVersion,
                                 VersionInfo versionInfo,
                                 IPurchaseItem purchaseItem,
                                 T arg,
                                 BillingPurchase billingPurchase) {
        final Trinity<VersionInfo, Pair<IPurchaseItem, BillingPurchase>, T> obj
                = new Trinity(versionInfo, new Pair<IPurchaseItem, BillingPurchase>(purchaseItem, billingPurchase), arg);
        // Message.obtain takes a message from the platform pool instead of always allocating a new
        // one.
        final Message msg = Message.obtain();
        msg.what = command;
        msg.arg1 = appVersion;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case HANDLE_MSG_ON_PURCHASED: {
                // This cast relies on onPurchased having stored a boxed boolean as the third
                // element. googleBillingSuccess is a primitive, so the value unboxed here is never
                // null.
                @SuppressWarnings("unchecked")
                final Trinity<VersionInfo, Pair<IPurchaseItem, BillingPurchase>, Boolean> obj
                        = (Trinity<VersionInfo, Pair<IPurchaseItem, BillingPurchase>, Boolean>) msg.obj;
                mRedirectedListener.onPurchased(msg.arg1, obj.First, obj.Second.first, obj.Third, obj.Second.second);
                break;
            }
            case HANDLE_MSG_ON_PURCHASED_FAILED: {
                // This cast matches the layout that onPurchaseFailed builds: the third slot holds
                // the PurchaseError, and the pair's billing purchase is null and unused.
                @SuppressWarnings("unchecked")
                final Trinity<VersionInfo, Pair<IPurchaseItem, BillingPurchase>, PurchaseError> obj
                        = (Trinity<VersionInfo, Pair<IPurchaseItem, BillingPurchase>, PurchaseError>) msg.obj;
                mRedirectedListener.onPurchaseFailed(msg.arg1, obj.First, obj.Second.first, obj.Third);
                break;
            }
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }
}
