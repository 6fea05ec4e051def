/*
 * Lists the kinds of purchased object, each paired with the token used in JSON; getDefault returns
 * UNKNOWN, whose token is empty.
 */
package ru.valvonex.framework.billing;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * Тип объекта покупки.
 *
 */
public enum ObjectType implements TokenizedEnum<ObjectType> {

    CONTENT("content"),

    COMPILATION("compilation"),

    SEASON("season"),

    /**
     * The token is the plural "collections", so matching must use Token, not the constant's name.
     */
    COLLECTION("collections"),

    SUBSCRIPTION("subscription"),

    PRODUCT("product"),

    GIFT("gift"),

    MANUAL_DEBIT("manual_debit"),

    UNKNOWN("");

    @Override
    public String getToken() {
        return Token;
    }

    @Override
    public ObjectType getDefault() {
        return UNKNOWN;
    }

    public final String Token;

    private ObjectType(String token) {
        Token = token;
    }
}
