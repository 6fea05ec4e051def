/*
 * Lists the places where a shield can be shown, each tied to the token string used for that place
 * in server data.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum ContentShieldPlace implements TokenizedEnum<ContentShieldPlace> {
    DEFAULT("default"),
    PROMO("promo"),
    POSTER("poster"),
    CONTENT_CARD("content_card");

    private final String mToken;

    ContentShieldPlace(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    /**
     * Always returns null, so this enum offers no default place.
     */
    @Override
    @Deprecated
    public Enum getDefault() {
        return null;
    }
}
