/*
 * Names the kinds of ad block. Each constant keeps a lowercase token, and getToken returns it.
 */
package ru.valvonex.models.adv;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * The constants its callers name.
 */
public enum AdvBlockType implements TokenizedEnum<AdvBlockType> {
    MIDROLL("midroll"),
    PAUSEROLL("pauseroll"),
    POSTROLL("postroll"),
    POSTROLL_PAUSE("postroll_pause"),
    PREROLL("preroll");

    /**
     * Set once per constant in the constructor and never changed.
     */
    private final String mToken;

    AdvBlockType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
