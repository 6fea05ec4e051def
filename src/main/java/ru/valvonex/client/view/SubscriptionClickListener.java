/*
 * Dialog button handler that opens the subscription catalog page when the host activity is a
 * BaseMainActivity, then closes the dialog silently with the given Runnable.
 */
package ru.valvonex.client.view;

import android.content.DialogInterface;

import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.models.content.CatalogType;

final class SubscriptionClickListener implements DialogInterface.OnClickListener {
    private final Runnable runnable;
    private final ChoosePaymentController controller;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (controller.mActivity instanceof BaseMainActivity) {
            ((BaseMainActivity) controller.mActivity).showCatalogPage(CatalogType.SUBSCRIPTION, -1);
        }
        // The dismissal runs for any activity type, including when the catalog page could not be
        // opened.
        controller.dismissSilentWithResultFunction(runnable);
    }

    SubscriptionClickListener(ChoosePaymentController controller, Runnable runnable) {
        this.controller = controller;
        this.runnable = runnable;
    }
}
