/*
 * Puts the dialog into its error state. If there is a card option, its price and option are
 * refreshed. The payment title and trial description are hidden, and the error fragment is shown
 * with detailed error text. The options title is changed, and the description and agreement are
 * reset.
 */
package ru.valvonex.client.view;

import android.view.View;

import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.utils.ViewUtils;

final class ShowErrorRunnable implements Runnable {
    private final ChoosePaymentController controller;

    @Override
    public final void run() {
        PaymentOption cardOption = controller.getChoosenCardPaymentOption();
        if (cardOption != null) {
            this.controller.applyCardButtonPrice(cardOption);
            this.controller.applyCardPaymentOption(true, false, false);
        }
        // INVISIBLE keeps the title's layout space so the form does not shift, while GONE removes
        // the trial layout's space.
        ViewUtils.setViewVisible(controller.mCurrentPaymentTitle, false, View.INVISIBLE);
        ViewUtils.setViewVisible(controller.mTrialDescriptionLayout, false, View.GONE);
        // getErrorDetailsText is called with true here, while the purchase listeners call it with
        // false.
        controller.showErrorFragment(2131820820, controller.getErrorDetailsText(true));
        controller.showPaymentOptionsTitle(2131820828);
        controller.hideDescriptionText();
        controller.applyAgreementText(false);
    }

    ShowErrorRunnable(ChoosePaymentController controller) {
        this.controller = controller;
    }
}
