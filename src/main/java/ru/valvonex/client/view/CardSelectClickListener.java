/*
 * Switches the dialog to the card form when the card option is picked. It tracks a select click
 * tagged "card", hides all fragments, sets the non-SMS agreement text, and shows the chosen card
 * option's description. It then re-applies all payment options and finally enables the credential
 * fields.
 */
package ru.valvonex.client.view;

import android.view.View;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.groot.payment.PaymentFormSelectClickGrootData;

final class CardSelectClickListener implements View.OnClickListener {
    private final ChoosePaymentController controller;

    @Override
    public final void onClick(View v) {
        GrootHelper.trackGroot(new PaymentFormSelectClickGrootData(controller.mContentContext,
                controller.mPurchaseOption, "card", controller.mGrootTrackParams));
        controller.hideAllFragments();
        controller.applyAgreementText(false);
        controller.applyDescriptionText(controller.getChoosenCardPaymentOption());
        controller.applyAllPaymentOptions(false, false, false);
        controller.setEnablePaymentCredentialsFields(true);
    }

    CardSelectClickListener(ChoosePaymentController controller) {
        this.controller = controller;
    }
}
