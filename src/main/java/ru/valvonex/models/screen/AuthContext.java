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
}
