/*
 * Lists two token-bearing constants, each storing the string given to its constructor and returned
 * by getToken.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum UnfinishedType implements TokenizedEnum<UnfinishedType> {
    /* VALUES LISTING BEGINS */
    UNFINISHED("unfinished"),
    FRANCHISE("franchise");

    /* VALUES LISTING ENDS */

    private final String mToken;

    UnfinishedType(final String token) {
        mToken = token;
    }

    @Override
    @Deprecated
    public UnfinishedType getDefault() {
        // Gives no fallback constant and always returns null.
        return null;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
