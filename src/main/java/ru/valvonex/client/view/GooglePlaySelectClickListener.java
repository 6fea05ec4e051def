/*
 * Tracks a select click tagged "android", then forwards the click to mPayByGooglePlayListener.
 * When that listener is null, the tracking event is the only effect.
 */
package ru.valvonex.client.view;

import android.view.View;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.groot.payment.PaymentFormSelectClickGrootData;

final class GooglePlaySelectClickListener implements View.OnClickListener {
    private final ChoosePaymentController controller;

    @Override
    public final void onClick(View v) {
        GrootHelper.trackGroot(new PaymentFormSelectClickGrootData(controller.mContentContext,
                controller.mPurchaseOption, "android", controller.mGrootTrackParams));
        if (controller.mPayByGooglePlayListener != null) {
            controller.mPayByGooglePlayListener.onClick(v);
        }
    }

    GooglePlaySelectClickListener(ChoosePaymentController controller) {
        this.controller = controller;
    }
}
