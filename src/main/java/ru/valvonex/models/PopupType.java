/*
 * Ways a popup can be displayed, with one constant, SLIDING, bound to the string token that
 * getToken returns.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * How a popup shows.
 */
public enum PopupType implements TokenizedEnum<PopupType> {
    SLIDING("sliding");

    private final String mToken;

    PopupType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
