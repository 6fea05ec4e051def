/*
 * Rx filter that passes only purchases for which LongTrialController reports more than zero
 * gift-certificate days under the controller's version info.
 */
package ru.valvonex.client.view;

import io.reactivex.functions.Predicate;

import ru.valvonex.models.billing.IviPurchase;

final class HasGiftCertificateDaysPredicate implements Predicate {
    private final ChoosePaymentController controller;

    @Override
    public final boolean test(Object t) {
        // The stream must carry IviPurchase items; any other type fails this cast with a
        // ClassCastException.
        IviPurchase purchase = (IviPurchase) t;
        return LongTrialController.getGiftCertificateDays(controller.mVersionInfo, purchase) > 0;
    }

    HasGiftCertificateDaysPredicate(ChoosePaymentController controller) {
        this.controller = controller;
    }
}
