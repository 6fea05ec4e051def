/*
 * Moves purchase callbacks onto the thread that built this handler. Each OnPurchasedListener call
 * is packed into a Message and posted to a Handler, and handleMessage later unpacks it and calls
 * the wrapped listener with the same arguments. The what code picks the callback and arg1 carries
 * appVersion. obj carries a Trinity of the version info, a Pair of purchase item and billing
 * purchase, and a third value that is either the reload flag or the error.
 */
package ru.valvonex.client.billing;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import ru.valvonex.models.Trinity;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PurchaseError;

public final class PurchasedListenerHandler implements Handler.Callback, OnPurchasedListener {
    private final Handler mHandler;
    private final OnPurchasedListener mRedirectedListener;

    public PurchasedListenerHandler(OnPurchasedListener redirectedListener) {
        if (redirectedListener == null)
            throw new IllegalArgumentException("Redirected listener is null");

        // new Handler(this) binds to the constructing thread's Looper, so this must be built on a
        // thread that has one or the Handler constructor throws; every callback is then delivered
        // on that thread.
        mHandler = new Handler(this);
        mRedirectedListener = redirectedListener;
    }

    @Override
    public final void onPurchased(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseItem, boolean needToReloadData, BillingPurchase purchase) {
        sendMessage(MSG_PURCHASED, appVersion, versionInfo, purchaseItem, needToReloadData, purchase);
    }

    @Override
    public final void onPurchaseFailed(int appVersion, VersionInfo versionInfo, IPurchaseItem purchaseItem, PurchaseError purchaseError) {
        // A failure has no BillingPurchase, so the Pair's second slot is null and the
        // PurchaseError rides in the third slot.
        sendMessage(MSG_PURCHASE_FAILED, appVersion, versionInfo, purchaseItem, purchaseError, null);
    }

    private <T> void sendMessage(int what, int appVersion, VersionInfo versionInfo,
                                 IPurchaseItem purchaseItem, T secondParam, BillingPurchase billingPurchase) {
        // T is Boolean for MSG_PURCHASED and PurchaseError for MSG_PURCHASE_FAILED; handleMessage
        // casts back by the what code, so each code must keep pairing with that same T.
        final Trinity<VersionInfo, Pair<IPurchaseItem, BillingPurchase>, T> data = new Trinity<>(versionInfo,
                new Pair<>(purchaseItem, billingPurchase), secondParam);
        final Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = appVersion;
        msg.obj = data;
        mHandler.sendMessage(msg);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Unknown what codes match no case and are dropped.
        switch (msg.what) {
            case MSG_PURCHASED:
                Trinity<VersionInfo, Pair<IPurchaseItem, BillingPurchase>, Boolean> trinity1 = (Trinity<VersionInfo, Pair<IPurchaseItem, BillingPurchase>, Boolean>) msg.obj;
                mRedirectedListener.onPurchased(msg.arg1,
                        trinity1.First,
                        trinity1.Second.first,
                        trinity1.Third,
                        trinity1.Second.second);
                break;
            case MSG_PURCHASE_FAILED:
                Trinity<VersionInfo, Pair<IPurchaseItem, BillingPurchase>, PurchaseError> trinity2 = (Trinity<VersionInfo, Pair<IPurchaseItem, BillingPurchase>, PurchaseError>) msg.obj;
                mRedirectedListener.onPurchaseFailed(msg.arg1,
                        trinity2.First,
                        trinity2.Second.first,
                        trinity2.Third);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing for
        // a Handler built from a Callback alone.
        return false;
    }

    private static final int MSG_PURCHASED = 1;
    private static final int MSG_PURCHASE_FAILED = 2;
}
