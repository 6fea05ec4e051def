/*
 * Drives the purchase of one item from an activity, either through Google Play in-app billing or
 * from the user's account through IviPurchaser, and routes outcomes back through its own
 * onPurchased and onPurchaseFailed. The Google path runs on a background thread. It rejects an
 * existing subscription purchase, consumes an earlier matching purchase, or otherwise asks the
 * billing service for a buy intent and launches it, with a BillingIabPurchaseListener receiving
 * the result. The account path first validates the client's IP, fetches version info for the
 * reported app version and then starts IviPurchaser with the item's IVI payment option. Both
 * outcome methods do nothing once the activity is finishing; otherwise they clear the helper's
 * in-progress flag, hide the spinner, send analytics and either forward success to the caller's
 * listener or pick an error dialog, three of which subclasses supply.
 */
package ru.valvonex.client.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;


import org.json.JSONObject;

import java.util.Map;

import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.billing.IabHelper;
import ru.valvonex.billing.IabResult;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.framework.view.ProgressDialog;
import ru.valvonex.logging.L;
import ru.valvonex.client.utils.AppStarter;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.CustomParams;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.Purchase;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.payment.GPlayPaymentErrorGrootData;
import ru.valvonex.models.groot.payment.PaymentConfirmedGrootData;
import ru.valvonex.models.groot.payment.PaymentFormCloseGrootData;
import ru.valvonex.models.groot.payment.PaymentFormOpenGrootData;
import ru.valvonex.models.groot.payment.PaymentInitiatedGrootData;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ParseUtils;

public abstract class BaseBillingPurchaseFlow implements OnPurchasedListener {
    protected final Activity mActivity;
    /**
     * Replaced only when a caller passes a non-null context, so a later launch with null keeps the
     * context of the earlier one.
     */
    GrootContentContext mContentContext;
    final BillingHelper mBillingHelper;
    /**
     * Extra parameters attached to every analytics event this flow sends, from form open through
     * confirmation, close or error.
     */
    final Map<String, Object> mGrootTrackParams;
    private final OnPurchasedListener mOnPurchasedListener;
    final IPurchaseItem mPurchaseItem;
    /**
     * Wraps this flow and is what the Google Play listener receives, so Play results come back to
     * onPurchased or onPurchaseFailed here.
     */
    final PurchasedListenerHandler mPurchasedHandler;
    final ProgressDialog mSpinner;
    /**
     * Captured at construction and refreshed at the start of each launch; the region dialog
     * compares it by reference with the current user before continuing.
     */
    User mUser;

    /**
     * Shown for error code 1001, which this class raises when a subscription purchase already
     * exists for the item.
     */
    protected abstract void showAlreadyOwnedDialog(VersionInfo versionInfo);

    protected abstract void showBillingErrorDialog();

    /**
     * Shown for error code 2000; any code without its own case falls to showBillingErrorDialog
     * instead.
     */
    protected abstract void showMapiErrorDialog();

    protected BaseBillingPurchaseFlow(Activity activity, IPurchaseItem purchaseItem, BillingHelper billingHelper, OnPurchasedListener onPurchasedListener, Map<String, Object> grootTrackParams) {
        L.billing("Launch purchase flow");
        this.mActivity = activity;
        this.mPurchaseItem = purchaseItem;
        this.mBillingHelper = billingHelper;
        this.mOnPurchasedListener = onPurchasedListener;
        // The spinner cannot be cancelled by the user, so only onPurchased, onPurchaseFailed or
        // the busy-helper early return dismisses it.
        this.mSpinner = new ProgressDialog(activity);
        this.mSpinner.setMessage("Подождите...");
        this.mSpinner.setCancelable(false);
        this.mPurchasedHandler = new PurchasedListenerHandler(this);
        this.mUser = UserController.getInstance().getCurrentUser();
        this.mGrootTrackParams = grootTrackParams;
    }

    /**
     * Entry point for the Google Play path. When in-app billing is off it only shows the
     * not-supported dialog, passing true as the third argument for every item that is not SVOD.
     */
    public final void launchPurchaseFlow(final int appVersion, final VersionInfo baseVersionInfo, GrootContentContext contentContext) {
        if (contentContext != null) {
            this.mContentContext = contentContext;
        }
        if (!this.mBillingHelper.isInAppEnable) {
            BillingUtils.showDialogBuyingNotSupported(this.mActivity, baseVersionInfo, this.mPurchaseItem.getPaidType() != ContentPaidType.SVOD);
        } else {
            // The user is re-read here because it may have changed since construction, and the
            // Google path writes the user id into the payload.
            this.mUser = UserController.getInstance().getCurrentUser();
            makeGooglePurchase(appVersion, baseVersionInfo);
        }
    }

    /**
     * Entry point for the account path: network check, then IP validation, then version info, then
     * doPurchaseFromIvi. A failed network check reports to the listener at once, without touching
     * the spinner or the shared callbacks.
     */
    public final void purchaseFromIviAccount(GrootContentContext contentContext, IviPurchaser.OnIviPurchasedListener listener) {
        if (contentContext != null) {
            this.mContentContext = contentContext;
        }
        if (!NetworkUtils.isNetworkAvailable(this.mActivity)) {
            listener.onNetworkError();
            return;
        }
        this.mUser = UserController.getInstance().getCurrentUser();
        L.billing("validateIp");
        final IviPurchaser.OnIviPurchasedListener onIviPurchasedListener = listener;
        AppStarter.validateIp(AppConfiguration.getBaseAppVersion(), new Retrier.OnPostExecuteListener<WhoAmI>() {
            @Override
            public final void onResult(final WhoAmI whoAmI) {
                // Each asynchronous step checks isFinishing first, because the activity may have
                // closed while the request was in flight.
                if (!BaseBillingPurchaseFlow.this.mActivity.isFinishing()) {
                    // Version info is requested for the app version the server reports in WhoAmI,
                    // not for the base version configured locally.
                    VersionInfoProviderFactory.getVersionInfo(whoAmI.actual_app_version, new SimpleVersionInfoListener() {
                        @Override
                        public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                            if (!BaseBillingPurchaseFlow.this.mActivity.isFinishing()) {
                                BaseBillingPurchaseFlow.this.doPurchaseFromIvi(appVersion, versionInfo, onIviPurchasedListener);
                            }
                        }

                        @Override
                        public final void onError(int appVersion, Retrier.ErrorContainer reason) {
                            super.onError(appVersion, reason);
                            if (!BaseBillingPurchaseFlow.this.mActivity.isFinishing()) {
                                // A version info failure becomes code -1, which lands in the
                                // default case of onPurchaseFailed and shows the billing error
                                // dialog.
                                BaseBillingPurchaseFlow.this.onPurchaseFailed(appVersion, null, BaseBillingPurchaseFlow.this.mPurchaseItem, new PurchaseError(-1));
                            }
                        }
                    });
                }
            }

            @Override
            public final void onError(RequestRetrier.MapiErrorContainer reason) {
                L.billing("isValidIp = false");
                if (!BaseBillingPurchaseFlow.this.mActivity.isFinishing()) {
                    // A failed IP validation is reported as 1003 with no version info.
                    // onPurchaseFailed then shows the region warning, whose continue button
                    // retries the account purchase or falls back to Google Play.
                    BaseBillingPurchaseFlow.this.onPurchaseFailed(AppConfiguration.getBaseAppVersion(), null, BaseBillingPurchaseFlow.this.mPurchaseItem, new PurchaseError(1003));
                }
            }
        });
    }

    /**
     * Starts an account purchase only when the item offers an IVI payment option. Otherwise it
     * calls the listener's onPurchaseFailed, which the region dialog's listener turns into a
     * Google Play purchase.
     */
    final void doPurchaseFromIvi(int appVersion, VersionInfo baseVersionInfo, IviPurchaser.OnIviPurchasedListener listener) {
        // Only PurchaseOption items carry payment options; the region dialog checks the same type
        // before calling this method.
        Assert.assertTrue(this.mPurchaseItem instanceof PurchaseOption);
        PaymentOption iviPaymentOption = ((PurchaseOption) this.mPurchaseItem).getPaymentOption(PsMethod.IVI);
        if (iviPaymentOption != null) {
            float iviPrice = ParseUtils.tryParseFloat(iviPaymentOption.user_price);
            final CustomParams customParams = new CustomParams();
            if (iviPaymentOption.purchase_params != null) {
                // The option's purchase parameters are copied into a fresh CustomParams, so
                // IviPurchaser receives them together with the parsed user price.
                customParams.Params.putAll(iviPaymentOption.purchase_params);
            }
            new IviPurchaser(appVersion, baseVersionInfo, iviPrice, customParams, listener, this.mPurchaseItem, this.mBillingHelper, this.mContentContext, this.mGrootTrackParams).execute(new Void[0]);
            return;
        }
        listener.onPurchaseFailed(appVersion, baseVersionInfo);
    }

    /**
     * Runs on a thread named "purchase flow". Of the failure paths decided here, only the
     * existing-subscription and exception cases post to the main looper before calling
     * onPurchaseFailed; the billing-service failures call the listener directly on this thread.
     */
    final void makeGooglePurchase(final int appVersion, final VersionInfo baseVersionInfo) {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                boolean isSubscription;
                L.billing("Purchase: launchPurchaseFlow() start");
                try {
                    // If the IAB helper is already running an asynchronous operation, this launch
                    // is dropped after hiding the spinner, and the in-progress flag is left
                    // unchanged.
                    if (BaseBillingPurchaseFlow.this.mBillingHelper.mHelper.mAsyncInProgress) {
                        BaseBillingPurchaseFlow.this.mSpinner.dismiss();
                        L.d("Purchase: launchPurchaseFlow() has already in progress, return");
                        return;
                    }
                    L.billing("Sku: ", BaseBillingPurchaseFlow.this.mPurchaseItem.getProductId());
                    // Set before any branch is taken; only onPurchased and onPurchaseFailed reset
                    // it to false.
                    BaseBillingPurchaseFlow.this.mBillingHelper.mGooglePlayPurchaseInProgress = true;
                    // SVOD items are bought as subscriptions ("subs") and every other paid type as
                    // a one-time item ("inapp").
                    if (BaseBillingPurchaseFlow.this.mPurchaseItem.getPaidType() == ContentPaidType.SVOD) {
                        isSubscription = true;
                    } else {
                        isSubscription = false;
                    }
                    BillingIabPurchaseListener listener = new BillingIabPurchaseListener(appVersion, baseVersionInfo, BaseBillingPurchaseFlow.this.mBillingHelper, BaseBillingPurchaseFlow.this.mPurchaseItem, BaseBillingPurchaseFlow.this.mPurchasedHandler);
                    Purchase purchase = null;
                    long purchaseUserId = 0;
                    int purchaseContentId = 0;
                    // A payload that fails to parse is only logged. The purchase stays non-null
                    // with user and content ids of 0, so it can match only a user whose id is 0.
                    try {
                        purchase = BillingUtils.getPurchase(BaseBillingPurchaseFlow.this.mBillingHelper, BaseBillingPurchaseFlow.this.mPurchaseItem);
                        if (purchase != null) {
                            // The payload is read as JSON; optLong and optInt give 0 for a missing
                            // key. Example: payload {"user_id":42,"content_id":7}, current user 42
                            // and item content id 7 take the consume branch, while content id 8
                            // starts a new purchase.
                            JSONObject developerPayload = new JSONObject(purchase.DeveloperPayload);
                            purchaseUserId = developerPayload.optLong("user_id");
                            purchaseContentId = developerPayload.optInt("content_id");
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                    // Any existing purchase of a subscription item is reported as 1001, whoever it
                    // belongs to, and no new purchase is started.
                    if (purchase != null && isSubscription) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public final void run() {
                                BaseBillingPurchaseFlow.this.onPurchaseFailed(appVersion, baseVersionInfo, BaseBillingPurchaseFlow.this.mPurchaseItem, new PurchaseError(1001));
                            }
                        });
                    } else if (purchase != null && purchaseUserId == BaseBillingPurchaseFlow.this.mUser.id && purchaseContentId == BaseBillingPurchaseFlow.this.mPurchaseItem.getContentId()) {
                        // an earlier purchase of the same item by this user is consumed instead of buying again
                        L.billing("Purchase:", "consumeAsync() start");
                        // The consume result goes to the same BillingIabPurchaseListener that a
                        // new purchase would use.
                        BaseBillingPurchaseFlow.this.mBillingHelper.consumeAsync(purchase, listener);
                    } else {
                        // Form-open and payment-initiated events are both sent before the buy
                        // intent is requested, so they are recorded even if the billing service
                        // then refuses.
                        GrootHelper.trackGroot(new PaymentFormOpenGrootData(BaseBillingPurchaseFlow.this.mContentContext, BaseBillingPurchaseFlow.this.mPurchaseItem, "android", BaseBillingPurchaseFlow.this.mGrootTrackParams));
                        GrootHelper.trackGroot(new PaymentInitiatedGrootData(BaseBillingPurchaseFlow.this.mContentContext, BaseBillingPurchaseFlow.this.mPurchaseItem, "android", BaseBillingPurchaseFlow.this.mGrootTrackParams));
                        // The consume branch above reads user_id and content_id back from a
                        // purchase's payload, so the payload ties a purchase to this user id and
                        // app version.
                        String payload = BaseBillingPurchaseFlow.this.mPurchaseItem.generatePayload(appVersion, BaseBillingPurchaseFlow.this.mUser.id);
                        L.d("Generated payload: ", payload);
                        String purchaseType = isSubscription ? "subs" : "inapp";
                        BillingHelper billingHelper = BaseBillingPurchaseFlow.this.mBillingHelper;
                        Activity activity = BaseBillingPurchaseFlow.this.mActivity;
                        String sku = BaseBillingPurchaseFlow.this.mPurchaseItem.getProductId();
                        // Holding the helper's lock keeps the checks, the async flag and the
                        // listener fields consistent while the intent is prepared and launched.
                        synchronized (billingHelper.mSyncIabHelper) {
                            // When no IAB helper exists, nothing further happens in this branch
                            // and no callback is made.
                            if (billingHelper.isIabHelperExist()) {
                                IabHelper iabHelper = billingHelper.mHelper;
                                iabHelper.checkSetupDone("launchPurchaseFlow");
                                // Marks the helper busy. The subscriptions-unsupported branch and
                                // the non-zero-response branch clear it again with flagEndAsync.
                                iabHelper.flagStartAsync("launchPurchaseFlow");
                                // Subscription purchases are refused locally with -1009 when the
                                // helper reports that subscriptions are not supported.
                                if (purchaseType.equals("subs") && !iabHelper.mSubscriptionsSupported) {
                                    listener.onIabPurchaseFinished(new IabResult(-1009, "Subscriptions are not available."), null);
                                    iabHelper.flagEndAsync();
                                } else {
                                    try {
                                        iabHelper.logDebug("Constructing buy intent for " + sku + ", item type: " + purchaseType + ", extra: " + payload);
                                        // Calls the Play billing service with API version 3, the
                                        // app's package name, the SKU, the item type and the
                                        // generated payload.
                                        Bundle buyIntent = iabHelper.mService.getBuyIntent(3, iabHelper.mContext.getPackageName(), sku, purchaseType, payload);
                                        L.ee(">>> ", buyIntent);
                                        int responseCode = iabHelper.getResponseCodeFromBundle(buyIntent);
                                        // A response code of 0 means success; any other code is
                                        // passed unchanged to the listener as the failure result.
                                        if (responseCode != 0) {
                                            IabHelper.logError("Unable to buy item, Error response: " + IabHelper.getResponseDesc(responseCode));
                                            listener.onIabPurchaseFinished(new IabResult(responseCode, "Unable to buy item"), null);
                                            iabHelper.flagEndAsync();
                                        } else {
                                            // The "BUY_INTENT" entry of the returned bundle holds
                                            // the PendingIntent that opens the Play purchase
                                            // screen.
                                            PendingIntent pendingIntent = (PendingIntent) buyIntent.getParcelable("BUY_INTENT");
                                            iabHelper.logDebug("Launching buy intent for " + sku + ". Request code: 10001");
                                            // Request code, listener and item type are stored on
                                            // the helper before the launch, so they are in place
                                            // when the activity result for code 10001 arrives.
                                            iabHelper.mRequestCode = 10001;
                                            iabHelper.mPurchaseListener = listener;
                                            iabHelper.mPurchasingItemType = purchaseType;
                                            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 10001, new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
                                        }
                                    } catch (IntentSender.SendIntentException e) {
                                        IabHelper.logError("SendIntentException while launching purchase flow for sku " + sku);
                                        e.printStackTrace();
                                        // A failed intent send is reported as -1004 and a
                                        // RemoteException from the service as -1001; both reach
                                        // onPurchaseFailed's default case unless the listener maps
                                        // them otherwise.
                                        listener.onIabPurchaseFinished(new IabResult(-1004, "Failed to send intent."), null);
                                    } catch (RemoteException e) {
                                        IabHelper.logError("RemoteException while launching purchase flow for sku " + sku);
                                        e.printStackTrace();
                                        listener.onIabPurchaseFinished(new IabResult(-1001, "Remote exception while starting purchase flow"), null);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    // Any other exception in the flow becomes code -1 on the main thread, which
                    // leads to the generic billing error dialog.
                    L.e(e2);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            BaseBillingPurchaseFlow.this.onPurchaseFailed(appVersion, baseVersionInfo, BaseBillingPurchaseFlow.this.mPurchaseItem, new PurchaseError(-1));
                        }
                    });
                }
            }
        }, "purchase flow").start();
    }

    /**
     * Success callback for both paths. When the activity is finishing it does nothing at all, so
     * the in-progress flag stays set and the caller's listener is not called.
     */
    @Override
    public final void onPurchased(int appVersion, VersionInfo baseVersionInfo, IPurchaseItem orderItem, boolean openContentInfoAfterPurchase, BillingPurchase purchase) {
        if (!this.mActivity.isFinishing()) {
            this.mBillingHelper.mGooglePlayPurchaseInProgress = false;
            this.mSpinner.dismiss();
            // The confirmation event carries the BillingPurchase, and the caller's listener is
            // optional and may be null.
            GrootHelper.trackGroot(new PaymentConfirmedGrootData(this.mContentContext, this.mPurchaseItem, "android", purchase, this.mGrootTrackParams));
            if (this.mOnPurchasedListener != null) {
                this.mOnPurchasedListener.onPurchased(appVersion, baseVersionInfo, orderItem, openContentInfoAfterPurchase, purchase);
            }
        }
    }

    /**
     * Failure callback shared by both paths and by the Play listener. Every visible outcome is a
     * dialog chosen by error code, after an analytics event.
     */
    @Override
    public final void onPurchaseFailed(final int appVersion, final VersionInfo baseVersionInfo, IPurchaseItem orderItem, PurchaseError error) {
        if (!this.mActivity.isFinishing()) {
            this.mBillingHelper.mGooglePlayPurchaseInProgress = false;
            this.mSpinner.dismiss();
            // Code -1005 is treated as the payment form being closed: it is tracked as a form
            // close, and no error event or dialog follows.
            if (error.code == -1005) {
                GrootHelper.trackGroot(new PaymentFormCloseGrootData(this.mContentContext, this.mPurchaseItem, "android", this.mGrootTrackParams));
                return;
            }
            // Every other code is tracked as a payment error before the dialog is chosen, so
            // analytics still record codes that end in the generic dialog.
            GrootHelper.trackGroot(new GPlayPaymentErrorGrootData(this.mContentContext, this.mPurchaseItem, "error", error.code, this.mGrootTrackParams));
            switch (error.code) {
                case 1001:
                    showAlreadyOwnedDialog(baseVersionInfo);
                    return;
                // Code 1003, raised when IP validation fails, shows a warning that viewing is
                // unavailable outside the region, with continue and cancel buttons; cancel only
                // closes the dialog.
                case 1003:
                    if (!this.mActivity.isFinishing()) {
                        DialogInterface.OnClickListener onPositiveListener = new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Continue retries from the account only if the same user object
                                // is still current and the item is a PurchaseOption; otherwise it
                                // goes straight to a Google Play purchase.
                                if (BaseBillingPurchaseFlow.this.mUser == UserController.getInstance().getCurrentUser() && (BaseBillingPurchaseFlow.this.mPurchaseItem instanceof PurchaseOption)) {
                                    BaseBillingPurchaseFlow.this.doPurchaseFromIvi(appVersion, baseVersionInfo, new IviPurchaser.OnIviPurchasedListener() {
                                        @Override
                                        public final void onPurchased(int appVersion2, VersionInfo baseVersionInfo2, BillingPurchase purchase) {
                                            if (!BaseBillingPurchaseFlow.this.mActivity.isFinishing()) {
                                                // On account success the model event carries the
                                                // activity and version info and is sent before
                                                // onPurchased, which is called with
                                                // openContentInfoAfterPurchase set to true.
                                                EventBus.getInst().sendModelMessage(11054, new IviContext(BaseBillingPurchaseFlow.this.mActivity, appVersion2, baseVersionInfo2, false));
                                                BaseBillingPurchaseFlow.this.onPurchased(appVersion2, baseVersionInfo2, BaseBillingPurchaseFlow.this.mPurchaseItem, true, purchase);
                                            }
                                        }

                                        @Override
                                        public final void onPurchaseFailed(int appVersion2, VersionInfo baseVersionInfo2) {
                                            if (!BaseBillingPurchaseFlow.this.mActivity.isFinishing()) {
                                                // When the account path cannot buy, for example
                                                // because the item has no IVI option, the flow falls
                                                // back to Google Play with the same version values.
                                                BaseBillingPurchaseFlow.this.makeGooglePurchase(appVersion2, baseVersionInfo2);
                                            }
                                        }

                                        @Override
                                        public final void onNetworkError() {
                                            if (!BaseBillingPurchaseFlow.this.mActivity.isFinishing()) {
                                                // A network error on the retry only sends a view
                                                // message; it does not go through onPurchaseFailed,
                                                // so the spinner and in-progress flag are untouched.
                                                EventBus.getInst().sendViewMessage(1092);
                                            }
                                        }
                                    });
                                    return;
                                }
                                BaseBillingPurchaseFlow.this.makeGooglePurchase(appVersion, baseVersionInfo);
                            }
                        };
                        DialogInterface.OnClickListener onNegativeListener = new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        };
                        Dialogs.newDialogBuilder(this.mActivity).setTitle("Важная информация").setMessage("Просмотр фильмов недоступен за пределами РФ. Вы уверены, что хотите продолжить покупку?").setCancelable(false).setPositiveButton("Продолжить", onPositiveListener).setNegativeButton("Отмена", onNegativeListener).create().show();
                        return;
                    }
                    return;
                // Code 2000 gets the subclass's MAPI error dialog.
                case 2000:
                    showMapiErrorDialog();
                    return;
                // Every other code, including -1 from the version-info and exception paths, shows
                // the subclass's billing error dialog.
                default:
                    showBillingErrorDialog();
                    return;
            }
        }
    }
}
