/*
 * Finds the first subscription option offered for an app version and starts buying it through
 * BillingHelper. load fetches the options and returns the chosen item or null; onPostExecute casts
 * that value back and either shows an error dialog or notifies the optional listener and launches
 * the purchase. Nothing happens if the helper's activity is finishing.
 */
package ru.valvonex.client.billing;

import java.util.Map;

import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.tools.FewTimeAsyncTask;

public final class BillingSubscriptionTask extends FewTimeAsyncTask {
    final BillingHelper billingHelper;
    final int appVersion;
    final OnSubscribeLoadListener onSubscribeLoadListener;
    final VersionInfo versionInfo;
    final OnPurchasedListener onPurchasedListener;
    final Map trackParams;

    public BillingSubscriptionTask(BillingHelper billingHelper, int appVersion, OnSubscribeLoadListener onSubscribeLoadListener, VersionInfo versionInfo, OnPurchasedListener onPurchasedListener, Map trackParams) {
        this.billingHelper = billingHelper;
        this.appVersion = appVersion;
        this.onSubscribeLoadListener = onSubscribeLoadListener;
        this.versionInfo = versionInfo;
        this.onPurchasedListener = onPurchasedListener;
        this.trackParams = trackParams;
    }

    @Override
    public final Object load() throws Exception {
        IPurchaseItem svodOption = null;
        PersistCache.getInstance();
        // A null second argument is passed here; a null response makes load return null, which
        // leads to the error dialog.
        ProductOptions productOptions = Requester.getSubscriptionOptions(appVersion, null);

        if (productOptions != null) {
            for (PurchaseOption purchaseOption : productOptions.purchase_options) {
                // Only the first SUBSCRIPTION option is taken; options of other object types are
                // skipped.
                if (purchaseOption.object_type == ObjectType.SUBSCRIPTION) {
                    svodOption = purchaseOption;
                    break;
                }
            }
        }

        return svodOption;
    }

    @Override
    public final void onPostExecute(final Object data) {
        IPurchaseItem svodOption = (IPurchaseItem) data;
        // If the activity is finishing, neither the dialog, the listener nor the purchase runs.
        if (!billingHelper.mActivity.isFinishing()) {
            if (svodOption == null) {
                // The local copy is the same helper as the field.
                BillingHelper billingHelper = this.billingHelper;
                if (!billingHelper.mActivity.isFinishing()) {
                    Dialogs.newDialogBuilder(billingHelper.mActivity).setMessage(2131820670)
                            .setPositiveButton(2131821556, null).create().show();
                }
            } else {
                // The listener is optional and hears about the option before the purchase is
                // launched.
                if (onSubscribeLoadListener != null) {
                    onSubscribeLoadListener.onSubscribeLoad(svodOption);
                }

                // Uses the overload without a content context, so the flow receives null for it.
                billingHelper.purchase(appVersion, versionInfo, svodOption, onPurchasedListener, trackParams);
            }
        }
    }
}
