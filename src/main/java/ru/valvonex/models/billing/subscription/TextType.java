/*
 * Marks text as warning or standard by the token it carries in JSON; getDefault gives no fallback
 * and returns null.
 */
package ru.valvonex.models.billing.subscription;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum TextType implements TokenizedEnum<TextType> {
    WARNING("warning"),
    STANDARD("standard");

    private final String mToken;

    TextType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    @Override
    @Deprecated
    public TextType getDefault() {
        return null;
    }
}
