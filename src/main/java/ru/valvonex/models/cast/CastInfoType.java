/*
 * Event types for cast info, each carrying a token identical to its constant name.
 */
package ru.valvonex.models.cast;

import ru.valvonex.mapping.value.TokenizedEnum;
import ru.valvonex.models.pages.BlockType;

public enum CastInfoType implements TokenizedEnum<BlockType> {
    LOCALIZATION_UPDATED("LOCALIZATION_UPDATED"),
    QUALITY_UPDATED("QUALITY_UPDATED"),
    SUBTITLE_UPDATED("SUBTITLE_UPDATED"),
    ;
    final String mType;

    CastInfoType(final String type) {
        mType = type;
    }

    @Override
    public String getToken() {
        return mType;
    }

    /**
     * Returns null, so no fallback constant is offered.
     */
    @Deprecated
    @Override
    public BlockType getDefault() {
        return null;
    }
}
