package ru.valvonex.models.profile;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * The "kind" of a profile of the account.
 */
public enum ProfileType implements TokenizedEnum<ProfileType> {
    ADULT("adult"),
    CHILD("child");

    private final String mToken;

    ProfileType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
