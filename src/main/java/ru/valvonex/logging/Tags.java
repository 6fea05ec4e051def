package ru.valvonex.logging;

/**
 * Names of the analytics events the loggers send.
 */
public final class Tags {
    public static final String LOG_EVENT_PLAYER_ERROR = "player_error";
}
