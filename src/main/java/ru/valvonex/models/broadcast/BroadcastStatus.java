/*
 * Lists broadcast lifecycle states, each with a JSON token and a priority number that does not
 * follow declaration order. fromString matches tokens without regard to case.
 */
package ru.valvonex.models.broadcast;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum BroadcastStatus implements TokenizedEnum<BroadcastStatus> {
    APPROVED("approved", 2),
    RUNNING("running", 0),
    RECORD_AVAILABLE("record_available", 1),
    COMPLETED("completed", 3);
    public final String Token;
    public final int Priority;

    BroadcastStatus(String stringStatus, int priority) {
        Token = stringStatus;
        Priority = priority;
    }

    /**
     * Returns null for null input or a token that matches no constant; for example "RUNNING" gives
     * RUNNING.
     */
    public static BroadcastStatus fromString(String string) {
        if (string != null) {
            for (BroadcastStatus item : values()) {
                if (item.getToken().equalsIgnoreCase(string)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public String getToken() {
        return Token;
    }

    @Override
    public BroadcastStatus getDefault() {
        return null;
    }

    /**
     * True for COMPLETED only; RECORD_AVAILABLE is not counted as completed.
     */
    public boolean isCompleted() {
        return BroadcastStatus.COMPLETED.equals(this);
    }
}
