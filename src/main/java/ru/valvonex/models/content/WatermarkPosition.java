/*
 * Lists the watermark positions, each tied to the lower-case token that getToken returns for
 * TokenizedEnum.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * The constants its callers name.
 */
public enum WatermarkPosition implements TokenizedEnum<WatermarkPosition> {
    BOTTOM_LEFT("bottom_left"),
    BOTTOM_RIGHT("bottom_right"),
    /**
     * BR and TR are short tokens kept beside the long bottom_right and top_right ones.
     */
    BR("br"),
    TOP_LEFT("top_left"),
    TOP_RIGHT("top_right"),
    TR("tr"),
    UNKNOWN("unknown");

    private final String mToken;

    WatermarkPosition(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
