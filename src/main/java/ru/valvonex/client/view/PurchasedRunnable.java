/*
 * Finishes a purchase made outside the card and SMS listeners. It passes the purchase to
 * mOnPurchasedListener with true as the fourth argument, where the listeners pass false, and then
 * closes the dialog silently.
 */
package ru.valvonex.client.view;

import ru.valvonex.models.billing.BillingPurchase;

final class PurchasedRunnable implements Runnable {
    private final BillingPurchase purchase;
    private final ChoosePaymentController controller;

    @Override
    public final void run() {
        controller.mOnPurchasedListener.onPurchased(controller.mAppVersion,
                controller.mVersionInfo, controller.mPurchaseOption, true, purchase);
        controller.dismissSilent();
    }

    PurchasedRunnable(ChoosePaymentController controller, BillingPurchase purchase) {
        this.controller = controller;
        this.purchase = purchase;
    }
}
