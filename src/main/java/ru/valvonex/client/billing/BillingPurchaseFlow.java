package ru.valvonex.client.billing;

import android.app.Activity;

import java.util.Map;

import ru.valvonex.client.view.DialogFragmentError;
import ru.valvonex.client.view.dialog.DialogAlreadyOwned;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IPurchaseItem;

public final class BillingPurchaseFlow extends BaseBillingPurchaseFlow {
    protected BillingPurchaseFlow(Activity activity, IPurchaseItem purchaseItem, BillingHelper billingHelper, OnPurchasedListener onPurchasedListener, Map<String, Object> trackParams) {
        super(activity, purchaseItem, billingHelper, onPurchasedListener, trackParams);
    }

    @Override
    protected final void showMapiErrorDialog() {
        // The dialog is skipped while the activity is finishing. commitAllowingStateLoss lets the
        // commit pass even after the state was saved, and the dialog may then be lost on restore.
        if (!mActivity.isFinishing()) {
            DialogFragmentError errorDialog = DialogFragmentError.create();
            mActivity.getFragmentManager().beginTransaction()
                    .add(errorDialog, "Buy error")
                    .addToBackStack("Buy error").commitAllowingStateLoss();
        }
    }

    @Override
    protected final void showBillingErrorDialog() {
        if (!mActivity.isFinishing()) {
            // As with the other error dialog, nothing is shown while the activity is finishing.
            Dialogs.newDialogBuilder(mActivity).setMessage(2131821212).setPositiveButton(2131821555, null)
                    .create().show();
        }
    }

    @Override
    protected final void showAlreadyOwnedDialog(VersionInfo versionInfo) {
        new DialogAlreadyOwned(mActivity, versionInfo).show();
    }

}
