/*
 * Re-applies the chosen card payment option with fixed flags when one exists; if
 * getChoosenCardPaymentOption returns null, the run does nothing.
 */
package ru.valvonex.client.view;

import ru.valvonex.models.billing.PaymentOption;

final class ApplyCardOptionRunnable implements Runnable {
    private final ChoosePaymentController controller;

    @Override
    public final void run() {
        PaymentOption cardOption = controller.getChoosenCardPaymentOption();
        if (cardOption != null) {
            controller.applyCardPaymentOption(false, true, false);
        }
    }

    ApplyCardOptionRunnable(ChoosePaymentController controller) {
        this.controller = controller;
    }
}
