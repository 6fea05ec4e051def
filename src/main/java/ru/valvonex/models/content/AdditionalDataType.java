/*
 * Kinds of additional data, each mapped to a lower-case snake_case token, such as
 * "sport_vod_broadcast" for SPORT_VOD_BROADCAST.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum AdditionalDataType implements TokenizedEnum<AdditionalDataType> {
    TRAILER("trailer"),
    EDITORS_CHOICE("editors_choice"),
    SPORT_VOD_BROADCAST("sport_vod_broadcast"),
    SPORT_PREVIEW("sport_preview"),
    SPORT_OTHERS("sport_others"),
    UNCUT("uncut");

    private final String mToken;

    AdditionalDataType(final String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    /**
     * Returns null, so no fallback kind is provided.
     */
    @Deprecated
    @Override
    public AdditionalDataType getDefault() {
        return null;
    }
}
