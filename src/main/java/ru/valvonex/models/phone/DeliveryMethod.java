/*
 * Enumerates phone delivery methods, each tied to a string token, and maps tokens back to
 * constants, with SMS as the declared default.
 */
package ru.valvonex.models.phone;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum DeliveryMethod implements TokenizedEnum<DeliveryMethod> {

    CALL("call"),
    CALL_KZ("call_kz"),
    TELEGRAM("telegram"),

    SMS("sms"),
    MOBILE_ID("mobile_id"),

    SMS_CHANGE_AUTH_INFO("sms");

    DeliveryMethod(String token) {
        mToken = token;
    }

    @Override
    public DeliveryMethod getDefault() {
        return SMS;
    }

    public static DeliveryMethod fromToken(String token) {
        if (token != null) {
            // SMS and SMS_CHANGE_AUTH_INFO share the token "sms", and values() runs in declaration
            // order, so "sms" always yields SMS. A null or unknown token returns null, not
            // getDefault().
            for (DeliveryMethod value : values()) {
                if (value.getToken().equals(token)) {
                    return value;
                }
            }
        }
        return null;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    private final String mToken;
}
