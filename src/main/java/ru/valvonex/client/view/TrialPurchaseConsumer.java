/*
 * Rx consumer that shows the long-trial dialog for a purchase and tracks a page view for it. The
 * dialog's dismiss listener later closes the payment dialog silently with the given Runnable.
 */
package ru.valvonex.client.view;

import android.app.Activity;

import io.reactivex.functions.Consumer;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.groot.GrootPageViewData;

final class TrialPurchaseConsumer implements Consumer {
    private final Runnable runnable;
    private final ChoosePaymentController controller;

    @Override
    public final void accept(Object t) {
        IviPurchase purchase = (IviPurchase) t;
        Activity activity = controller.mActivity;
        VersionInfo versionInfo = controller.mVersionInfo;
        int appVersion = controller.mAppVersion;
        // The Runnable reaches dismissSilentWithResultFunction only when the trial dialog is
        // dismissed, not when this consumer runs.
        BaseDialogController.OnDismissListener dismissListener = () -> controller.dismissSilentWithResultFunction(runnable);
        // With no activity or no purchase, neither the trial dialog nor the tracking happens, and
        // the payment dialog stays open.
        if (activity != null && purchase != null) {
            LongTrialController longTrialController = new LongTrialController(activity, versionInfo, appVersion, purchase, dismissListener);
            longTrialController.showDialogFragment(activity.getFragmentManager());
            // The page name depends on the purchase's payment-system type, compared without regard
            // to case.
            String page = purchase.paymentInfo.ps_type.equalsIgnoreCase("mastercard") ? "trialformaster" : "trialforbuyers";
            GrootHelper.trackGroot(new GrootPageViewData(appVersion, versionInfo.subsite_id, page, (byte) 0));
        }
    }

    TrialPurchaseConsumer(ChoosePaymentController controller, Runnable runnable) {
        this.controller = controller;
        this.runnable = runnable;
    }
}
