/*
 * Lists icon widget kinds, each constant holding the token that getToken returns. getDefault
 * returns null, so no fallback constant exists.
 */
package ru.valvonex.models.landing;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum IconWidgetType implements TokenizedEnum<IconWidgetType> {
    ICON("icon"),
    PICTURE("picture"),
    BADGE("badge");

    private final String mToken;

    IconWidgetType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }


    @Deprecated
    @Override
    public Enum getDefault() {
        return null;
    }
}
