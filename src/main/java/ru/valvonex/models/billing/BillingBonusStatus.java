/*
 * Lists the billing bonus states. OK, whose token is "ok", is the only state, and getToken returns
 * that token.
 */
package ru.valvonex.models.billing;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * The state of a billing bonus.
 */
public enum BillingBonusStatus implements TokenizedEnum<BillingBonusStatus> {
    OK("ok");

    private final String mToken;

    BillingBonusStatus(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
