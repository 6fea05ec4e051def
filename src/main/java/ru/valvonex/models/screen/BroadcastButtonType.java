/*
 * Kinds of button on a broadcast screen, each paired with a token that is its constant name in
 * lower case; getToken hands that token to TokenizedEnum users.
 */
package ru.valvonex.models.screen;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * The constants its callers name.
 */
public enum BroadcastButtonType implements TokenizedEnum<BroadcastButtonType> {
    BROADCAST_NOT_STARTED("broadcast_not_started"),
    BROADCAST_UNAVAILABLE("broadcast_unavailable"),
    BUY("buy"),
    BUY_SVOD("buy_svod"),
    PURCHASE_UNAVAILABLE("purchase_unavailable"),
    RECORDS_LIST("records_list"),
    RECORD_UNAVAILABLE("record_unavailable"),
    RUN_SVOD("run_svod"),
    RUN_SVOD_PURCHASED("run_svod_purchased"),
    /**
     * UNDEFINED is an ordinary constant with its own token, not a null or missing value.
     */
    UNDEFINED("undefined"),
    WATCH("watch"),
    WATCH_RECORD("watch_record"),
    WATCH_RECORD_SVOD("watch_record_svod"),
    WATCH_SVOD("watch_svod");

    private final String mToken;

    BroadcastButtonType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
