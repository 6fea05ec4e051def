/*
 * Gives the two episode orders, straight and reversed, each tied to the short token used for it in
 * server data.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum EpisodeSortOrder implements TokenizedEnum<EpisodeSortOrder> {
    STRAIGHT("st"),
    REVERSED("re");

    private final String mToken;

    EpisodeSortOrder(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    /**
     * Returns null, so this enum offers no default order.
     */
    @Override
    @Deprecated
    public Enum getDefault() {
        return null;
    }
}
