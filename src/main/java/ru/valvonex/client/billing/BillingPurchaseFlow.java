/*
 * Concrete purchase flow that supplies the dialogs for the base flow's error and already-owned
 * cases, each shown only while the activity is not finishing. It is created only through
 * BillingHelper, which passes itself as the helper.
 */
package ru.valvonex.client.billing;


import ru.valvonex.client.R;
import android.app.Activity;

import java.util.Map;

import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IPurchaseItem;

public final class BillingPurchaseFlow extends BaseBillingPurchaseFlow {
    /**
     * Protected, so outside code gets a flow through BillingHelper.purchase or
     * purchaseFromIviAccount.
     */
    protected BillingPurchaseFlow(Activity activity, IPurchaseItem purchaseItem, BillingHelper billingHelper, OnPurchasedListener onPurchasedListener, Map<String, Object> trackParams) {
        super(activity, purchaseItem, billingHelper, onPurchasedListener, trackParams);
    }

    @Override
    protected final void showMapiErrorDialog() {
        // The dialog is skipped while the activity is finishing; the buy error shows as a plain
        // dialog, as the billing error does.
        showBillingErrorDialog();
    }

    @Override
    protected final void showBillingErrorDialog() {
        // Showing a dialog on a finishing activity is skipped, so the error is then not displayed
        // at all.
        if (!mActivity.isFinishing()) {
            Dialogs.newDialogBuilder(mActivity).setMessage(R.string.string_7f11029c).setPositiveButton(R.string.string_7f1103f3, null)
                    .create().show();
        }
    }

    @Override
    protected final void showAlreadyOwnedDialog(VersionInfo versionInfo) {
        if (!mActivity.isFinishing()) {
            // The paywall flag of the version picks which of two already-owned messages appears.
            Dialogs.newDialogBuilder(mActivity).setMessage(versionInfo.paywall ? R.string.string_7f110064 : R.string.string_7f110063)
                    .setPositiveButton(R.string.string_7f1103f3, null).create().show();
        }
    }

}
