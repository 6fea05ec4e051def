/*
 * Requests an SMS purchase through a RequestRetrier and posts the outcome to the view layer. On
 * each attempt, doTrying sends the phone number, currency, purchase parameters and app start data.
 * A successful purchase in NEW status is posted as view message 1135. Any other status, an
 * unsuccessful purchase, or a retrier error is posted as 1136 with a MapiErrorContainer.
 */
package ru.valvonex.client.model;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.CustomParams;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class PayBySmsRunnable implements Runnable {
    private final int mAppVersion;
    private final String mCurrencyCode;
    private final String mPhoneNumber;
    private final CustomParams mPurchaseCustomParams;

    /**
     * The argument order puts the phone number before the currency code, which differs from the
     * field order.
     */
    public PayBySmsRunnable(final int appVersion, final String phoneNumber, final String currencyCode,
                            final CustomParams purchaseCustomParams) {
        mAppVersion = appVersion;
        mPhoneNumber = phoneNumber;
        mCurrencyCode = currencyCode;
        mPurchaseCustomParams = purchaseCustomParams;
    }

    @Override
    public final void run() {
        final Retrier retrier = new RequestRetrier() {
            @Override
            public final Object doTrying(final Retrier.ErrorContainer errorContainer) throws Exception {
                // GrootHelper.getAppStartData() is called anew on every attempt rather than
                // captured once.
                return Requester.doPurchaseSms(mAppVersion,
                        mPurchaseCustomParams, mPhoneNumber, mCurrencyCode,
                        (MapiErrorContainer) errorContainer, GrootHelper.getAppStartData());
            }
        };
        retrier.mOnResultListener = new Retrier.OnResultListener() {
            @Override
            public final void onResult(final Object object) {
                BillingPurchase billingPurchase = (BillingPurchase) object;
                if (billingPurchase.isSuccessful()) {
                    switch (billingPurchase.status) {
                        // новое успешно запущенное событие
                        case NEW:
                            EventBus.getInst().sendViewMessage(1135, billingPurchase);
                            break;
                        // если что-то непонятное ответило
                        default:
                            // An empty container is sent so that receivers of 1136 always get a
                            // MapiErrorContainer, whether the failure came from the server or from
                            // an unexpected status.
                            EventBus.getInst().sendViewMessage(1136, new RequestRetrier.MapiErrorContainer());
                            break;
                    }
                } else {
                    EventBus.getInst().sendViewMessage(1136, new RequestRetrier.MapiErrorContainer());
                }
            }
        };
        retrier.mOnErrorListener = new Retrier.OnErrorListener() {
            @Override
            public final void onError(final Object object) {
                EventBus.getInst().sendViewMessage(1136, (RequestRetrier.MapiErrorContainer) object);
            }
        };
        retrier.start();
    }
}
