/*
 * Rx filter that passes a purchase only when it has a non-empty gift-certificate key and
 * Requester.checkCertificate rejects that key.
 */
package ru.valvonex.client.view;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.functions.Predicate;

import java.io.IOException;

import ru.valvonex.mapi.Requester;
import ru.valvonex.models.billing.IviPurchase;

final class MissingGiftCertificatePredicate implements Predicate {
    private final ChoosePaymentController controller;

    @Override
    public final boolean test(Object t) throws IOException {
        IviPurchase purchase = (IviPurchase) t;
        String code = LongTrialController.getGiftCertificateKey(controller.mVersionInfo, purchase);
        Log.d("TestTest", String.valueOf(Requester.checkCertificate(code)));
        // An empty or null key yields false before the certificate check is reached, because of
        // the short-circuit &&.
        return !TextUtils.isEmpty(code) && !Requester.checkCertificate(code);
    }

    MissingGiftCertificatePredicate(ChoosePaymentController controller) {
        this.controller = controller;
    }
}
