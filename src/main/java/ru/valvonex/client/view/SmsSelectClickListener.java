/*
 * Switches the dialog to the SMS form when the SMS option is picked. It tracks a select click,
 * sets the SMS agreement text, and shows or hides the description depending on whether the
 * purchase is a subscription. It shows the SMS title and form, focuses the phone field with the
 * keyboard, tracks a form-open event, and enables the fields.
 */
package ru.valvonex.client.view;

import android.view.View;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.groot.payment.PaymentFormOpenGrootData;
import ru.valvonex.models.groot.payment.PaymentFormSelectClickGrootData;
import ru.valvonex.utils.ViewUtils;

final class SmsSelectClickListener implements View.OnClickListener {
    private final ChoosePaymentController controller;

    @Override
    public final void onClick(View v) {
        GrootHelper.trackGroot(new PaymentFormSelectClickGrootData(controller.mContentContext,
                controller.mPurchaseOption, "sms", controller.mGrootTrackParams));
        controller.hideAllFragments();
        controller.applyAgreementText(true);
        // Subscriptions get no option description, while one-off purchases show the SMS option's
        // description.
        if (controller.mPurchaseOption.isSubscription()) {
            controller.hideDescriptionText();
        } else {
            controller.applyDescriptionText(controller.getSmsPaymentOption());
        }
        // The description view is made visible in both cases, after the text choice above.
        ViewUtils.setViewVisible(controller.mDescriptionText, true, View.GONE);
        ViewUtils.setViewVisible(controller.mTrialDescriptionLayout, false, View.GONE);
        ViewUtils.setViewVisible(controller.mCurrentPaymentTitle, true, View.GONE);
        ViewUtils.setViewVisible(controller.mSmsPaymentFragment, true, View.GONE);
        controller.mCurrentPaymentTitle.setText(2131820832);
        // Focus is requested before the keyboard is shown so that the keyboard targets the phone
        // field.
        controller.mSmsPhoneEditText.requestFocus();
        ViewUtils.showSoftKeyboard(controller.mSmsPhoneEditText, true);
        // The form-open event is tracked only after the SMS form is visible, separately from the
        // earlier select-click event.
        GrootHelper.trackGroot(new PaymentFormOpenGrootData(controller.mContentContext,
                controller.mPurchaseOption, "sms", controller.mGrootTrackParams));
        controller.setEnablePaymentCredentialsFields(true);
    }

    SmsSelectClickListener(ChoosePaymentController controller) {
        this.controller = controller;
    }
}
