package ru.valvonex.models.screen;

import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.constants.AuthType;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.phone.DeliveryMethod;
import ru.valvonex.models.phone.RegisterPhoneResult;

/**
 * AuthContext as its object map (ru.valvonex.processor.AuthContextObjectMap) reads and writes it.
 */
public class AuthContext extends BaseValue {
    public AuthSourceAction authSourceAction;
    public AuthType authType;
    public DeliveryMethod deliveryMethod;
    public boolean isRegistration;
    public String login;
    public RegisterPhoneResult registerPhone;
    public boolean switchToSms;

    /** The answer of the login check, when one was made (its email flow metadata steers the flow). */
    public ru.valvonex.models.kotlinmodels.ValidateResponse validateData;

    /** The content the authorisation was started for, if any. */
    public ru.valvonex.models.content.IContent content;

    /** Show the success page after a successful authorisation. */
    public boolean isShowAuthSuccessPage;

    public AuthContext() {
    }

    public AuthContext(AuthSourceAction authSourceAction) {
        this.authSourceAction = authSourceAction;
    }
}
