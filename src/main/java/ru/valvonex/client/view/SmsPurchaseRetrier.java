/*
 * Retry unit for an SMS purchase. Each attempt looks up SKU details again, then calls
 * Requester.doPurchaseSms with the selected operator option's parameters, the controller's current
 * phone number and the currency code. The error container is cast to MapiErrorContainer and passed
 * to the request.
 */
package ru.valvonex.client.view;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.tools.retrier.Retrier;

final class SmsPurchaseRetrier extends RequestRetrier {
    final ChoosePaymentController controller;
    final PaymentOption selectedOperatorPaymentOption;

    SmsPurchaseRetrier(ChoosePaymentController controller, PaymentOption option) {
        this.controller = controller;
        selectedOperatorPaymentOption = option;
    }

    @Override
    public Object doTrying(Retrier.ErrorContainer errorContainer) throws Exception {
        MapiErrorContainer mapiErrorContainer = (MapiErrorContainer) errorContainer;
        // Unlike the card path, SKU details are looked up inside every attempt rather than once
        // before retrying.
        SkuDetails skuDetails = controller.mBillingHelper.getSkuDetails(controller.mPurchaseOption.isSubscription(),
                controller.mPurchaseOption.product_identifier);
        return Requester.doPurchaseSms(controller.mAppVersion, selectedOperatorPaymentOption.purchase_params,
                controller.mPhoneNumber, skuDetails != null ? skuDetails.price_currency_code : null,
                mapiErrorContainer, GrootHelper.getAppStartData());
    }
}
