/*
 * Submits the payment credentials when the send button is clicked and the email or phone has
 * passed validation. It disables the fields and may normalize the phone using the cached WhoAmI
 * country code. It then posts a model message with the session, email and phone, and tracks a
 * credentials-sent event. When validation has not passed, the click does nothing.
 */
package ru.valvonex.client.view;

import android.util.Pair;
import android.view.View;

import ru.valvonex.client.model.value.PaymentCredentialsData;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.groot.payment.PaymentCredentialsSend;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

final class SendCredentialsClickListener implements View.OnClickListener {
    private final ChoosePaymentController controller;

    @Override
    public final void onClick(View v) {
        if (controller.mEmailOrPhoneIsValid) {
            controller.setEnablePaymentCredentialsFields(false);
            String userSession = UserController.getInstance().getCurrentUserSession();
            if (controller.mPaymentCredentialsPhone != null) {
                // Normalization needs the cached WhoAmI entry. Without it, the phone is sent
                // exactly as entered.
                Pair pair = PersistCache.getInstance().getObject("whoAmI2", WhoAmI.class);
                if ((pair != null) && (pair.first != null)) {
                    String phone = controller.mPaymentCredentialsPhone;
                    String countryCode = ((WhoAmI) pair.first).country_code;
                    // The phone must already be 11 to 15 digits with no other characters; the
                    // assertion enforces this before any rewriting.
                    Assert.assertTrue(phone.matches("\\d{11,15}+"));
                    // Russian numbers in the domestic "8..." form are converted to the international "7..." form
                    controller.mPaymentCredentialsPhone = phone.length() == 11
                            && countryCode.equals("RU") && phone.charAt(0) == '8'
                            ? "7" + phone.substring(1) : phone;
                    // The edit text is updated so that the field shows the same number that is
                    // sent.
                    controller.mEmailOrPhoneEditText.setText(controller.mPaymentCredentialsPhone);
                }
            }
            // The message goes out whether or not a phone was present, so email-only credentials
            // are sent too.
            EventBus.getInst().sendModelMessage(12002,
                    new PaymentCredentialsData(userSession, controller.mPaymentCredentialsEmail, controller.mPaymentCredentialsPhone));
            GrootHelper.trackGroot(new PaymentCredentialsSend(controller.mContentContext,
                    controller.mPurchaseOption, controller.mGrootTrackParams, controller.mPaymentCredentialsEmail,
                    controller.mPaymentCredentialsPhone));
        }
    }

    SendCredentialsClickListener(ChoosePaymentController controller) {
        this.controller = controller;
    }
}
