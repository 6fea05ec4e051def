/*
 * Sends a purchase request built from the change-card option's purchase parameters and the app
 * start data, and waits for the retrier. It then posts 1161 with the purchase when the status is
 * OK or NEW, and 1162 with the retrier's error container otherwise.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.billing.BillingObjectStatus;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class SenderChangeCard implements Runnable {
    private final PaymentOption mChangeCardOption;
    private final int mAppVersion;

    public SenderChangeCard(final int appVersion, final PaymentOption changeCardOption) {
        mChangeCardOption = changeCardOption;
        mAppVersion = appVersion;
    }

    @Override
    public final void run() {
        final RequestRetrier<BillingPurchase> purchaseRetrier = new RequestRetrier<BillingPurchase>() {
            @Override
            protected BillingPurchase doTrying(final Retrier.ErrorContainer container) throws Exception {
                final RequestRetrier.MapiErrorContainer errorContainer = (RequestRetrier.MapiErrorContainer) container;
                final BillingPurchase object = Requester.doPurchase$176494b1(mAppVersion, mChangeCardOption.purchase_params, errorContainer, GrootHelper.getAppStartData());
                return object;
            }
        };
        // Blocking call; a null result or any other status counts as failure.
        final BillingPurchase result = purchaseRetrier.start();
        final RequestRetrier.MapiErrorContainer errorContainer = purchaseRetrier.mErrorContainer;
        // NEW is accepted alongside OK, so a purchase that is still pending is reported through
        // 1161.
        if (result != null && (result.status == BillingObjectStatus.OK || result.status == BillingObjectStatus.NEW)) {
            EventBus.getInst().sendViewMessage(1161, result);
        } else {
            EventBus.getInst().sendViewMessage(1162, errorContainer);
        }
    }
}
