/*
 * Lists the qualities a purchase can give, SD, HD and UHD. Each keeps its lowercase token, which
 * getToken returns unchanged.
 */
package ru.valvonex.models.billing;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * The quality a purchase gives.
 */
public enum ProductQuality implements TokenizedEnum<ProductQuality> {
    SD("sd"),
    HD("hd"),
    UHD("uhd");

    private final String mToken;

    ProductQuality(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
