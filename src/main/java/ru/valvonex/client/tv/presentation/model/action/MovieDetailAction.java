/*
 * Local action for the movie detail screen whose stored id is the zero-based position of its type.
 * Each constructor subtracts ACTION_WATCH from the given type before handing it to LocalAction. So
 * ACTION_WATCH (1) is stored as 0 and ACTION_QUEUE (7) as 6, which matches the order of
 * MovieDetailActionType.values(). The nested class holds the seven consecutive type constants and
 * that ordered list.
 */
package ru.valvonex.client.tv.presentation.model.action;

import android.graphics.drawable.Drawable;

public final class MovieDetailAction extends LocalAction {

    public MovieDetailAction(int actionId, CharSequence title) {
        super(actionId - MovieDetailAction.MovieDetailActionType.ACTION_WATCH, title);
    }

    public MovieDetailAction(int actionId, CharSequence title, CharSequence subTitle) {
        super(actionId - MovieDetailAction.MovieDetailActionType.ACTION_WATCH, title, subTitle);
    }

    public MovieDetailAction(int actionId, CharSequence title, CharSequence subTitle, Drawable icon) {
        super(actionId - MovieDetailAction.MovieDetailActionType.ACTION_WATCH, title, subTitle, icon);
    }

    public static final class MovieDetailActionType {

        // For ease of indexing.
        public static final int ACTION_WATCH = 1;
        /**
         * The constants run consecutively from ACTION_WATCH, 1 through 7, so subtracting
         * ACTION_WATCH maps them onto 0 through 6.
         */
        public static final int ACTION_BUY_SVOD = ACTION_WATCH + 1;
        public static final int ACTION_BUY_HIGH = ACTION_WATCH + 2;
        public static final int ACTION_BUY_LOW = ACTION_WATCH + 3;
        public static final int ACTION_BUY_OTHER = ACTION_WATCH + 4;
        public static final int ACTION_WATCH_TRAILER = ACTION_WATCH + 5;
        public static final int ACTION_QUEUE = ACTION_WATCH + 6;

        private static final int[] VALUES = {ACTION_WATCH, ACTION_BUY_SVOD, ACTION_BUY_HIGH,
                ACTION_BUY_LOW, ACTION_BUY_OTHER, ACTION_WATCH_TRAILER, ACTION_QUEUE};

        public static int[] values() {
            // Returns a copy, so a caller that writes into the result cannot change the shared
            // table.
            return VALUES.clone();
        }

        protected MovieDetailActionType() {
        }
    }
}
