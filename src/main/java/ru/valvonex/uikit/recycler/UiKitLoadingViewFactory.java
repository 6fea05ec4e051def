/*
 * Holds the integer codes 1 through 9 that UiKitLoadingAdapter uses to choose a placeholder
 * layout; neither class can be instantiated.
 */
package ru.valvonex.uikit.recycler;

public final class UiKitLoadingViewFactory {
    private UiKitLoadingViewFactory() {
        //empty
    }

    public static final class Type {
        private Type() {
            //empty
        }

        /**
         * Codes start at 1; the adapter maps any value outside 1..9 to the slim poster stub.
         */
        public static final int SLIM_POSTER = 0x01;
        public static final int DOUBLE_SLIM_POSTER = 0x02;
        public static final int SLIM_THUMB = 0x03;

        public static final int BROAD_POSTER = 0x04;
        public static final int BROAD_THUMB = 0x05;

        public static final int PROMO = 0x06;

        public static final int FILTER = 0x07;

        public static final int PLATE_TILE = 0x08;

        public static final int NOTIFICATION = 0x09;

    }
}
