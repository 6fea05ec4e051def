/*
 * Lists the widget kinds a landing block can hold, each with the token string that getToken
 * returns. LandingBlock uses these values to look up its widgets.
 */
package ru.valvonex.models.landing;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum WidgetType implements TokenizedEnum<WidgetType> {
    BUTTON("button"),
    CONTENTS("contents"),
    GALLERY("gallery"),
    INFO("info"),
    LINK("link"),
    LIST("list"),
    ADVANTAGE("advantage"),
    WARNING_ABOUT_DEACTIVATE("warning_about_deactivate"),
    VIDEO("video"),
    SPASIBO("spasibo"),
    ICON_LIST("icon_list"),
    TEXTS_LIST("texts_list");

    private final String mToken;

    WidgetType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    /**
     * Returns null for every constant, so this enum has no fallback value.
     */
    @Deprecated
    @Override
    public Enum getDefault() {
        return null;
    }
}
