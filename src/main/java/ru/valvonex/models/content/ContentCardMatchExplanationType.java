/*
 * Lists the explanation kinds a match can carry, each bound to the token that getToken returns for
 * mapping. getDefault returns null, so there is no fallback constant.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum ContentCardMatchExplanationType implements TokenizedEnum<ContentCardMatchExplanationType> {
    REASONS("reasons"),
    SYNOPSIS("synopsis");

    private final String mToken;

    ContentCardMatchExplanationType(String token) {
        mToken = token;
    }

    @Deprecated
    @Override
    public ContentCardMatchExplanationType getDefault() {
        return null;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
