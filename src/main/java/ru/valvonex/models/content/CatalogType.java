/*
 * Catalog kinds as tokenized enum values; each token is the constant's own name.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum CatalogType implements TokenizedEnum {
    MAIN,
    BLOCKBUSTERS,
    SUBSCRIPTION,
    DOWNLOADS,
    MINI_PROMO,
    NEW_FILMS,
    COMIGO;

    @Override
    public String getToken() {
        return name();
    }

    @Override
    public Enum getDefault() {
        // values()[0] is MAIN, so reordering the constants changes the default.
        return values()[0];
    }
}
