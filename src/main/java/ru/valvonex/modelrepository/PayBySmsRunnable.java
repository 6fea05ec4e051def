/*
 * Places a purchase paid by SMS through Requester.doPurchaseSms with retries. It turns the outcome
 * into view messages. Only a successful purchase in status NEW produces message 1135 with the
 * purchase. Every other outcome produces message 1136 with an error container.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RequestRetrier.MapiErrorContainer;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.AppStartData;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.CustomParams;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class PayBySmsRunnable implements Runnable {
    private final int mAppVersion;
    private final String mPhoneNumber;
    private final String mCurrencyCode;
    private final CustomParams mPurchaseCustomParams;
    private AppStartData mAppStartData;

    public PayBySmsRunnable(int appVersion,
                            String phoneNumber,
                            String currencyCode,
                            CustomParams customParams,
                            AppStartData appStartData) {
        mAppVersion = appVersion;
        mPhoneNumber = phoneNumber;
        mCurrencyCode = currencyCode;
        mPurchaseCustomParams = customParams;
        mAppStartData = appStartData;
    }

    @Override
    public final void run() {
        // Each attempt sends the same stored phone number, currency, custom parameters and app
        // start data. The retrier's own container is filled with the error.
        final Retrier<BillingPurchase, MapiErrorContainer> retrier = new RequestRetrier<BillingPurchase>() {
            @Override
            public BillingPurchase doTrying(ErrorContainer errorContainer) throws Exception {
                final MapiErrorContainer container = (MapiErrorContainer) errorContainer;
                return Requester.doPurchaseSms(mAppVersion, mPurchaseCustomParams, mPhoneNumber, mCurrencyCode, container, mAppStartData);
            }
        };
        retrier.mOnResultListener = new Retrier.OnResultListener<BillingPurchase>() {
            @Override
            public void onResult(BillingPurchase billingPurchase) {
                // A purchase counted as successful but in a status other than NEW is still
                // reported as failure, with an empty MapiErrorContainer.
                if (billingPurchase.status.isSuccessful()) {
                    switch (billingPurchase.status) {
                        case NEW:
                            EventBus.getInst().sendViewMessage(1135, billingPurchase);
                            break;
                        default:
                            EventBus.getInst().sendViewMessage(1136, new MapiErrorContainer());
                            break;
                    }
                } else {
                    EventBus.getInst().sendViewMessage(1136, new MapiErrorContainer());
                }
            }
        };

        // Only this path hands the caller the error container that the retrier filled. The result
        // path builds an empty one.
        retrier.mOnErrorListener = new Retrier.OnErrorListener<MapiErrorContainer>() {
            @Override
            public void onError(MapiErrorContainer mapiErrorContainer) {
                EventBus.getInst().sendViewMessage(1136, mapiErrorContainer);
            }
        };
        retrier.start();
    }
}
