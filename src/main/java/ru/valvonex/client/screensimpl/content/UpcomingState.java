/*
 * Result of UpcomingDateEpisode: a day of month and a month of year, each 0 when not set, plus a
 * state that is one of the State constants or 0.
 */
package ru.valvonex.client.screensimpl.content;

public final class UpcomingState {
    public int day;
    public int month;
    public final int state;

    public UpcomingState(final int day, final int month, final int state) {
        this.day = day;
        this.month = month;
        this.state = state;
    }

    public static final class State {
        public static final int TODAY = 1;
        public static final int TOMORROW = 2;
        public static final int CURRENT_WEEK = 3;

        /**
         * values() returns a clone, so the shared array never changes.
         */
        private static final int[] VALUES = {TODAY, TOMORROW, CURRENT_WEEK};

        public static int[] values() {
            return VALUES.clone();
        }

        protected State() {
        }
    }
}
