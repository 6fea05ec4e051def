/*
 * Starts the purchase flow once the purchase options for a piece of content have loaded. Options
 * that are not yet purchased lead to a basket view log, onPurchaseBegin and the subscription
 * promo, with the purchase ended when the promo reports back. Options that are already purchased
 * are reported at once as a subscription purchase. Nothing happens while the purchaser is
 * finishing.
 */
package ru.valvonex.client.utils;

import android.content.Context;

import java.util.Map;

import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.GrootContentContext;

public final class PurchaseOptionLoadListener implements LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener {
    final PlayerPurchaser purchaser;
    final ContentData contentData;
    final GrootContentContext grootContentContext;
    final Map trackParams;

    public PurchaseOptionLoadListener(PlayerPurchaser purchaser, ContentData contentData, GrootContentContext grootContentContext, Map trackParams) {
        this.purchaser = purchaser;
        this.contentData = contentData;
        this.grootContentContext = grootContentContext;
        this.trackParams = trackParams;
    }

    @Override
    public void onPurchaseOptionLoaded(int appVersion, VersionInfo versionInfo, ProductOptions options, PurchaseOption pendingPurchase) {
        if (!purchaser.isFinishing()) {
            if (!options.isPurchased()) {
                final Context appContext = purchaser.mActivity.getApplicationContext();
                // The basket view uses the application context and the pending purchase, which may
                // be whatever the loader supplied.
                purchaser.mPurchaseStatistics.sendViewBasket(appContext, contentData.Content, pendingPurchase);
                purchaser.mListener.onPurchaseBegin();
                // The promo title comes from one of two string resources, chosen by the paywall
                // flag.
                String title = versionInfo.paywall ? purchaser.mActivity.getString(2131820838) : purchaser.mActivity.getString(2131820837);
                // When the promo reports back, the purchase ends, and options still not bought
                // count as a failure that keeps the player open. If the options have no purchase
                // options, showIviPlusPromo shows nothing, so this callback and onPurchaseEnd
                // never run.
                purchaser.showIviPlusPromo(appVersion, versionInfo, contentData, title, options, options1 -> {
                    purchaser.mListener.onPurchaseEnd();
                    if (!options1.isPurchased()) {
                        purchaser.mListener.processPurchasedFailed(false);
                    }
                }, grootContentContext, trackParams);
            } else {
                purchaser.mListener.processPurchased(true);
            }
        }
    }

    @Override
    public void onPurchaseOptionLoadFailed(VersionInfo versionInfo, RequestRetrier.MapiErrorContainer errorContainer) {
    }
}
