/*
 * Sends a purchase with the change-card option's purchase params through a RequestRetrier. Once
 * start() returns, it posts view message 1161 with the purchase on success, or 1162 with the
 * retrier's error container otherwise.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.AppStartData;
import ru.valvonex.models.billing.BillingObjectStatus;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.tools.EventBus;

public final class SenderChangeCard implements Runnable {
    private final int mAppVersion;
    private final PaymentOption mChangeCardOption;
    private final AppStartData mAppStartData;

    public SenderChangeCard(int appVersion, PaymentOption changeCardOption, AppStartData appStartData) {
        mChangeCardOption = changeCardOption;
        mAppVersion = appVersion;
        mAppStartData = appStartData;
    }

    @Override
    public final void run() {
        RequestRetrier retrier = new RequestRetrier() {
            @Override
            public Object doTrying(ErrorContainer errorContainer) throws Exception {
                return Requester.doPurchase$176494b1(mAppVersion, mChangeCardOption.purchase_params, (MapiErrorContainer) errorContainer, mAppStartData);
            }
        };

        // start() hands back doTrying's result here, so run() waits for the request to finish, and
        // the error container is read only after that.
        final BillingPurchase resultPurchase = (BillingPurchase) retrier.start();
        RequestRetrier.MapiErrorContainer errorContainer = (RequestRetrier.MapiErrorContainer) retrier.mErrorContainer;

        // Both OK and NEW count as success, so a purchase still in NEW status is already reported
        // with 1161. A null purchase or any other status takes the error branch.
        if (resultPurchase != null && (resultPurchase.status == BillingObjectStatus.OK || resultPurchase.status == BillingObjectStatus.NEW)) {
            EventBus.getInst().sendViewMessage(1161, resultPurchase);
        } else {
            EventBus.getInst().sendViewMessage(1162, errorContainer);
        }
    }
}
