/*
 * Lists the kinds of landing block, each constant holding a fixed token string that getToken
 * returns, for example MAIN gives "main".
 */
package ru.valvonex.models.landing;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum BlockType implements TokenizedEnum<BlockType> {
    MAIN("main"),
    ADDITIONAL("additional"),
    TUTORIAL("tutorial");

    private final String mToken;

    BlockType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }


    /**
     * Gives no fallback constant: it returns null for every value.
     */
    @Deprecated
    @Override
    public Enum getDefault() {
        return null;
    }
}
