/*
 * Immutable description of one profile menu tile: a tile type, icon and title resource ids, and a
 * bulb flag. Instances come from the nested Builder because the constructor is package-private.
 * The bulb field in the builder is package-private too, so code outside this package cannot set it
 * and it stays false. No equals is defined, so tiles compare by identity.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.profile;

public class LocalProfileMenuModel {
    public final int mTileType;
    public final int mIconRes;
    public final int mTitleRes;

    public final boolean mIsBulbVisible;

    LocalProfileMenuModel(final Builder builder) {
        mTileType = builder.tileType;
        mIconRes = builder.iconRes;
        mTitleRes = builder.titleRes;
        mIsBulbVisible = builder.isBulbVisible;
    }

    public static final class Builder {
        public int tileType;
        public int iconRes;
        public int titleRes;
        boolean isBulbVisible;

        public Builder() {
        }

        public final LocalProfileMenuModel build() {
            return new LocalProfileMenuModel(this);
        }
    }

    /**
     * Tile type ids run from 1 to 8 with no gaps; a Builder's tileType is not checked against
     * them.
     */
    public static final class TileType {
        public static final int PURCHASES_ID = 1;
        public static final int WATCH_LATER_ID = 2;
        public static final int HISTORY_ID = 3;
        public static final int PAYMENT_METHODS_ID = 4;
        public static final int SETTINGS_ID = 5;
        public static final int HELP_ID = 6;
        public static final int ABOUT_ID = 7;
        public static final int DEVELOPER_MODE_ID = 8;

        private static final int[] VALUES = new int[]{PURCHASES_ID, WATCH_LATER_ID, HISTORY_ID,
                PAYMENT_METHODS_ID, SETTINGS_ID, HELP_ID, ABOUT_ID, DEVELOPER_MODE_ID};

        /**
         * Returns a copy so callers cannot change the shared VALUES array; entries come in
         * ascending id order.
         */
        public static int[] values() {
            return VALUES.clone();
        }
    }
}
