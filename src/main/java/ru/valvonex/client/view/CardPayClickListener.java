/*
 * Starts a card purchase when the pay button is clicked. The payment fields are locked, every
 * fragment is swapped for the card progress view, and a payment-initiated event tagged "card" is
 * tracked. Then the controller's purchaseAsync reports back through an OnPurchaseListener. On
 * success it hands the purchase on and closes the dialog; on failure it shows the error.
 */
package ru.valvonex.client.view;

import android.text.TextUtils;
import android.view.View;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.groot.payment.PaymentInitiatedGrootData;

final class CardPayClickListener implements View.OnClickListener {
    private final ChoosePaymentController controller;

    @Override
    public final void onClick(View v) {
        // The option is read before the UI is rearranged, and this same value is the one sent to
        // purchaseAsync.
        final PaymentOption cardOption = controller.getChoosenCardPaymentOption();
        controller.hideAllFragments();
        controller.setEnablePaymentCredentialsFields(false);
        controller.showCardPaymentProgressFragment();
        GrootHelper.trackGroot(new PaymentInitiatedGrootData(controller.mContentContext, controller.mPurchaseOption,
                "card", controller.mGrootTrackParams));
        controller.purchaseAsync(cardOption, new ChoosePaymentController.OnPurchaseListener() {
            @Override
            public void onPurchaseSuccess(BillingPurchase purchase) {
                controller.showProgressFragment(false, true, false);
                // The purchase goes to mOnPurchasedListener with false as the fourth argument
                // before the silent dismiss, so the listener is notified before the dialog closes.
                controller.mOnPurchasedListener.onPurchased(controller.mAppVersion, controller.mVersionInfo,
                        controller.mPurchaseOption, false, purchase);
                controller.dismissSilent();
            }

            @Override
            public void onPurchaseError(RequestRetrier.MapiErrorContainer errorContainer) {
                controller.showProgressFragment(true, false, false);
                String errorText = controller.getErrorDetailsText(false);
                // When getErrorDetailsText gives null or an empty string, only the
                // progress-fragment state set just above remains and handleCardPurchaseError is
                // not called.
                if (!TextUtils.isEmpty(errorText)) {
                    controller.handleCardPurchaseError(errorText);
                }
            }
        });
    }

    CardPayClickListener(ChoosePaymentController controller) {
        this.controller = controller;
    }
}
