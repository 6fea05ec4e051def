/*
 * Int constants for the possible states of a content screen button, numbered 1 to 10, so no state
 * uses the value 0.
 */
package ru.valvonex.client.screensimpl.content;

public final class ContentButtonState {
    public static final int NONE = 1;
    public static final int WATCH = 2;
    public static final int CONTINUE_WATCH = 3;
    public static final int WATCH_WITH_ADV = 4;
    public static final int CONTINUE_WATCH_WITH_ADV = 5;
    public static final int BUY = 6;
    public static final int WATCH_WITH_SUBSCRIPTION = 7;
    public static final int CONTINUE_WATCH_WITH_SUBSCRIPTION = 8;
    public static final int PREORDER = 9;
    public static final int CANCEL_PREORDER = 10;

    /**
     * Holds every constant in ascending order; values() returns a clone, so callers cannot change
     * this shared array.
     */
    private static final int[] VALUES = {NONE, WATCH, CONTINUE_WATCH, WATCH_WITH_ADV,
            CONTINUE_WATCH_WITH_ADV, BUY, WATCH_WITH_SUBSCRIPTION,
            CONTINUE_WATCH_WITH_SUBSCRIPTION, PREORDER, CANCEL_PREORDER};

    public static int[] values() {
        return VALUES.clone();
    }

    protected ContentButtonState() {
    }
}
