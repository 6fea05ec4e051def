/*
 * Runs a purchase off the UI thread and delivers the outcome back on it. doInBackground looks up
 * SKU details and runs a PurchaseRetrier. It packs the resulting purchase and the retrier's error
 * container into a Pair. onPostExecute then calls onPurchaseSuccess or onPurchaseError, but only
 * while the controller is still showing.
 */
package ru.valvonex.client.view;

import android.os.AsyncTask;
import android.util.Pair;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.utils.Assert;

final class PurchaseAsyncTask extends AsyncTask {
    final ChoosePaymentController.OnPurchaseListener listener;
    final PaymentOption paymentOption;
    final ChoosePaymentController controller;

    PurchaseAsyncTask(ChoosePaymentController controller, PaymentOption paymentOption,
            ChoosePaymentController.OnPurchaseListener onPurchaseListener) {
        this.controller = controller;
        this.paymentOption = paymentOption;
        this.listener = onPurchaseListener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // SKU details are fetched once here and shared by every retry attempt of PurchaseRetrier.
        SkuDetails skuDetails = controller.mBillingHelper.getSkuDetails(controller.mPurchaseOption.isSubscription(),
                controller.mPurchaseOption.product_identifier);
        PurchaseRetrier retrier = new PurchaseRetrier(this, skuDetails);
        BillingPurchase purchase = (BillingPurchase) retrier.start();
        // The error container is read after start returns, so it holds whatever the last attempt
        // recorded.
        RequestRetrier.MapiErrorContainer errorContainer = (RequestRetrier.MapiErrorContainer) retrier.mErrorContainer;
        return new Pair(purchase, errorContainer);
    }

    @Override
    protected void onPostExecute(Object obj) {
        Pair pair = (Pair) obj;
        Assert.assertNotNull(pair);
        // If the dialog is no longer showing, or there is no listener, the result is dropped
        // without any callback.
        if (controller.mIsShowing.get() && listener != null) {
            // A null purchase always takes the error path, even when the error container is also
            // null.
            if (pair.first != null) {
                listener.onPurchaseSuccess((BillingPurchase) pair.first);
            } else {
                listener.onPurchaseError((RequestRetrier.MapiErrorContainer) pair.second);
            }
        }
    }
}
