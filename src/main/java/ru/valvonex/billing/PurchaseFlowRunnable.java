/*
 * Does the worker-thread part of a Google Play purchase. It refuses to start while the helper has
 * an async operation in progress. It then marks the purchase as in progress and queries the
 * inventory for the one product. From the owned purchase's payload it decides whether to consume
 * it or open the buy flow. Any exception is reported as a failure on the UI thread through the
 * flow's local listener.
 */
package ru.valvonex.billing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.Purchase;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

final class PurchaseFlowRunnable implements Runnable {
    final BaseBillingPurchaseFlow flow;
    final int appVersion;
    final VersionInfo versionInfo;

    PurchaseFlowRunnable(BaseBillingPurchaseFlow flow, int appVersion, VersionInfo versionInfo) {
        this.flow = flow;
        this.appVersion = appVersion;
        this.versionInfo = versionInfo;
    }

    public void run() {
        L.billing("Purchase: launchPurchaseFlow() start");

        try {
            // Returns without any callback: the spinner is dismissed, but the purchase listener is
            // not called.
            if (flow.mBillingHelper.mHelper.mAsyncInProgress) {
                if (flow.mSpinner != null) flow.mSpinner.dismiss();
                L.d("Purchase: launchPurchaseFlow() has already in progress, return");
                return;
            }
            L.billing("Sku: ", flow.mPurchaseItem.getProductId());
            // Set before the inventory query; the local listener clears it on any result reported
            // while the activity is not finishing.
            flow.mBillingHelper.mGooglePlayPurchaseInProgress = true;
            // Only SVOD content is bought as a subscription; every other paid type is an in-app
            // product.
            boolean isSubscription = flow.mPurchaseItem.getPaidType() == ContentPaidType.SVOD;
            BillingIabPurchaseListener billingIabPurchaseListener = new BillingIabPurchaseListener(appVersion, versionInfo, flow.mBillingHelper, flow.mPurchaseItem,
                    flow.mPurchasedHandler, flow.mGrootAppStartDataProvider);

            //Check owner content
            Purchase presentPurchase = null;
            // Stay 0 when nothing is owned, when the payload lacks the key or when parsing throws,
            // because optLong and optInt default to 0.
            long purchaseUserId = 0;
            int purchaseContentId = 0;

            try {
                // The product goes into exactly one list, matching the type the buy intent will
                // use.
                List<String> inappProductIds = new ArrayList<>();
                List<String> subsProductIds = new ArrayList<>();
                String productId = flow.mPurchaseItem.getProductId();
                if (flow.mPurchaseItem.getPaidType() == ContentPaidType.SVOD) {
                    subsProductIds.add(productId);
                } else {
                    inappProductIds.add(productId);
                }
                Inventory inventory = flow.mBillingHelper.queryInventory(inappProductIds, subsProductIds);
                if (inventory != null) {
                    presentPurchase = inventory.mPurchaseMap.get(productId);
                }

                if (presentPurchase != null) {
                    JSONObject payloadJSONObject = new JSONObject(presentPurchase.DeveloperPayload);
                    final String KEY_USER_ID_STRING = "user_id";
                    purchaseUserId = payloadJSONObject.optLong(KEY_USER_ID_STRING);
                    purchaseContentId = payloadJSONObject.optInt("content_id");
                    L.billing("Purchase: purchaseUserId = ", purchaseUserId);
                    L.billing("Purchase: purchaseContentId = ", purchaseContentId);
                }
            } catch (Exception e) {
                L.e(e);
            }

            // An owned subscription is reported as non-fatal and then still sent through the
            // normal buy flow.
            if (presentPurchase != null
                    && isSubscription) {

                Assert.nonFatal("Google plus subscription already owned");

                flow.launchPurchaseFlow(appVersion, isSubscription, billingIabPurchaseListener);
            } else if (presentPurchase != null
                    && purchaseUserId == flow.mUserProvider.getCurrentUser().master_uid
                    && purchaseContentId == flow.mPurchaseItem.getContentId()) {
                L.billing("Purchase:", "consumeAsync() start");
                flow.mBillingHelper.consumeAsync(presentPurchase, billingIabPurchaseListener);
            } else {
                flow.launchPurchaseFlow(appVersion, isSubscription, billingIabPurchaseListener);
            }
        } catch (Exception e) {
            L.e(e);
            ThreadUtils.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    flow.mLocalOnPurchasedListener.onPurchaseFailed(appVersion, versionInfo, flow.mPurchaseItem, new PurchaseError(-1));
                }
            });
        }
    }
}
