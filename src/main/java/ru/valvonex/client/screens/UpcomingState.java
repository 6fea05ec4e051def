/*
 * Holds the output of UpcomingDateEpisode: day of month, month number and a state code from State,
 * where 0 means none.
 */
package ru.valvonex.client.screens;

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
        public static final int CURRENT_WEEK = 3;
        public static final int TODAY = 1;
        public static final int TOMORROW = 2;
        private static final int[] VALUES = {TODAY, TOMORROW, CURRENT_WEEK};

        /**
         * Returns a copy, so callers cannot change the shared VALUES array.
         */
        public static int[] values() {
            return VALUES.clone();
        }

        protected State() {
        }
    }
}
