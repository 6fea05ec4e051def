/*
 * Starts an SMS purchase when the SMS pay button is clicked. It hides the keyboard and fragments,
 * disables the fields, and tracks an initiated event tagged "sms". When an SMS option and a phone
 * number exist, it shows the progress view and runs an SmsPurchaseRetrier asynchronously. That
 * retrier reports through a listener shaped like the card one.
 */
package ru.valvonex.client.view;

import android.text.TextUtils;
import android.view.View;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.groot.payment.PaymentInitiatedGrootData;
import ru.valvonex.utils.ViewUtils;

final class SmsPayClickListener implements View.OnClickListener {
    private final ChoosePaymentController controller;

    @Override
    public final void onClick(View v) {
        ViewUtils.hideSoftKeyboard(controller.mSmsPhoneEditText);
        controller.hideAllFragments();
        controller.setEnablePaymentCredentialsFields(false);
        PaymentOption smsPaymentOption = controller.getSmsPaymentOption();
        // The event is tracked before the option and phone are checked, so it is recorded even
        // when no purchase follows.
        GrootHelper.trackGroot(new PaymentInitiatedGrootData(controller.mContentContext,
                controller.mPurchaseOption, "sms", controller.mGrootTrackParams));
        // With no SMS option or an empty mPhoneNumber, the method ends with the fragments hidden
        // and the fields disabled.
        if (smsPaymentOption != null && !TextUtils.isEmpty(controller.mPhoneNumber)) {
            controller.showCardPaymentProgressFragment();
            // The SMS form and its own progress view are hidden so that only the shared card
            // progress view remains.
            ViewUtils.setViewVisible(controller.mSmsPaymentFragment, false, View.GONE);
            controller.hideSmsPaymentProgressFragment();
            ChoosePaymentController.OnPurchaseListener onPurchaseListener = new ChoosePaymentController.OnPurchaseListener() {
                @Override
                public void onPurchaseSuccess(BillingPurchase purchase) {
                    controller.showProgressFragment(false, true, false);
                    controller.mOnPurchasedListener.onPurchased(controller.mAppVersion, controller.mVersionInfo,
                            controller.mPurchaseOption, false, purchase);
                    controller.dismissSilent();
                }

                @Override
                public void onPurchaseError(RequestRetrier.MapiErrorContainer errorContainer) {
                    controller.showProgressFragment(true, false, false);
                    String errorText = controller.getErrorDetailsText(false);
                    if (!TextUtils.isEmpty(errorText)) {
                        // SMS failures go through the same card error handler, and only when the
                        // detail text is not empty.
                        controller.handleCardPurchaseError(errorText);
                    }
                }
            };
            // The retrier reads mPhoneNumber from the controller on each attempt, so the number is
            // not captured at click time.
            SmsPurchaseRetrier asyncTask = new SmsPurchaseRetrier(controller, smsPaymentOption);
            asyncTask.startAsync(onPurchaseListener, null);

        }
    }

    SmsPayClickListener(ChoosePaymentController controller) {
        this.controller = controller;
    }
}
