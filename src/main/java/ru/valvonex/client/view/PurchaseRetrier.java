/*
 * Retry unit for a card purchase. Each attempt calls Requester.doPurchase with the task's app
 * version, the option's purchase parameters, the currency code, and the app-start data, and the
 * retrier's error container is passed through.
 */
package ru.valvonex.client.view;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.tools.retrier.Retrier;

final class PurchaseRetrier extends RequestRetrier {
    final PurchaseAsyncTask asyncTask;
    final SkuDetails skuDetails;

    PurchaseRetrier(PurchaseAsyncTask asyncTask, SkuDetails skuDetails) {
        this.asyncTask = asyncTask;
        this.skuDetails = skuDetails;
    }

    @Override
    public Object doTrying(Retrier.ErrorContainer errorContainer) throws Exception {
        return Requester.doPurchase(asyncTask.controller.mAppVersion,
                asyncTask.paymentOption.purchase_params,
                skuDetails != null ? skuDetails.price_currency_code : null,
                (MapiErrorContainer) errorContainer, GrootHelper.getAppStartData());
    }
}
