package ru.valvonex.models.billing;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * Each status maps to the lowercase token its constructor receives, and getToken returns that
 * token.
 */
public enum BillingObjectStatus implements TokenizedEnum<BillingObjectStatus> {
    NEW("new"),
    OK("ok"),
    FAIL("fail"),
    CANCEL("cancel"),
    REPEAT("repeat"),
    REFUND("refund");
    
    private final String mToken;

    BillingObjectStatus(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    /**
     * Always returns null, so this enum supplies no default status.
     */
    @Override
    @Deprecated
    public Enum getDefault() {
        return null;
    }

    /**
     * @return true if status is new or ok
     * false otherwise (status is fail, cancel, etc)
     */
    public boolean isSuccessful() {
        return this == NEW || this == OK;
    }
}
