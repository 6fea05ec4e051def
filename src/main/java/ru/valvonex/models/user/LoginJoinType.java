package ru.valvonex.models.user;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * A social network an account can be joined with.
 */
public enum LoginJoinType implements TokenizedEnum<LoginJoinType> {
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    VKONTAKTE("vkontakte");

    private final String mToken;

    LoginJoinType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
