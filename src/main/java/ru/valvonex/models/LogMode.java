package ru.valvonex.models;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * The constants its callers name.
 */
public enum LogMode implements TokenizedEnum<LogMode> {
    ALL("all"),
    LOGCAT("logcat"),
    MAPI("mapi");

    private final String mToken;

    LogMode(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    @Override
    public LogMode getDefault() {
        // Both logs, as the report builds them when the device settings name no mode.
        return ALL;
    }
}
