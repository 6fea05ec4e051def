package ru.valvonex.models.billing;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * How a purchase is paid ("ps_method" of the billing answers): a bank card, the stores, the
 * account's own balance (IVI), a certificate, SMS and the other payment systems.
 */
public enum PsMethod implements TokenizedEnum<PsMethod> {
    CARD("card"),
    ANDROID("android"),
    IOS("ios"),
    WINDOWS("windows"),
    SBERPAY("sberpay"),
    SBP("sbp"),
    IVI("ivi"),
    CERTIFICATE("certificate"),
    SMS("sms"),
    APPLE_PAY("apple_pay"),
    YANDEX("yandex"),
    QIWI("qiwi"),
    EXTERNAL("external"),
    MULTY_OPERATOR("multy_operator"),
    DOMRU("domru"),
    UNSPECIFIED("unspecified"),
    UNKNOWN("unknown");

    /** Methods paid with a bank card that is bound to the account. */
    public static final PsMethod[] BIND_CARD_PS_METHODS = {CARD, SBERPAY, SBP};
    public static final PsMethod[] CARD_PS_METHODS = {CARD};
    public static final PsMethod[] SBERPAY_PS_METHODS = {SBERPAY};
    public static final PsMethod[] PERSONAL_ACCOUNT_PS_METHODS = {IVI};
    public static final PsMethod[] STORE_PS_METHODS = {ANDROID, IOS, WINDOWS};

    private final String mToken;

    PsMethod(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    @Override
    public Enum getDefault() {
        return UNKNOWN;
    }
}
