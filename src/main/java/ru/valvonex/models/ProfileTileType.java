/*
 * Lists the profile screen tile kinds; each token is the constant's own name, and the default is
 * the first constant.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum ProfileTileType implements TokenizedEnum<ProfileTileType> {
    MAIN,
    PURCHASES,
    RECEIPTS,
    MY_ACCOUNTS,
    WATCH_LATER,
    HISTORY,
    USER_DEVICES,
    PAYMENT_METHODS,
    LOGIN_BY_CODE,
    SETTINGS,
    HELP,
    ABOUT,
    DEVELOPER,
    FUND,
    ACTIVATE_CERTIFICATE,
    NOTIFICATIONS,
    SWITCH_LANGUAGE;

    @Override
    public String getToken() {
        return name();
    }

    @Override
    public ProfileTileType getDefault() {
        // values()[0] is MAIN, so reordering the constants changes the default.
        return ProfileTileType.values()[0];
    }
}
