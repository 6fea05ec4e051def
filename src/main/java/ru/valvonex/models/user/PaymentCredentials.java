package ru.valvonex.models.user;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PaymentCredentials as its object map (ru.valvonex.processor.PaymentCredentialsObjectMap) reads and writes it.
 */
public class PaymentCredentials extends BaseValue {
    public String email;
    public String msisdn;
}
