/*
 * Immutable model for one tile of the profile menu, built through the nested Builder. Equality and
 * hash look only at the title resource and the bulb flag, so two tiles with the same title and
 * bulb state compare equal whatever their tile type or icon.
 */
package ru.valvonex.client.tv.presentation.model.profile;

public final class LocalProfileMenuModel {
    public final TileType mTileType;
    public final String mIconName;
    public final int mTitleRes;
    public final boolean mIsBulbVisible;

    public LocalProfileMenuModel(Builder builder, int i) {
        this(builder);
    }

    private LocalProfileMenuModel(Builder builder) {
        mTileType = builder.tileType;
        mIconName = builder.iconName;
        mTitleRes = builder.titleRes;
        mIsBulbVisible = builder.isBulbVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || LocalProfileMenuModel.class != obj.getClass()) return false;

        LocalProfileMenuModel that = (LocalProfileMenuModel) obj;
        if (mTitleRes != that.mTitleRes) return false;
        return mIsBulbVisible == that.mIsBulbVisible;
    }

    @Override
    public final int hashCode() {
        // Example: titleRes 5 with the bulb visible hashes to 31 * 5 + 1 = 156.
        int result = mTitleRes;
        result = 31 * result + (mIsBulbVisible ? 1 : 0);
        return result;
    }

    /**
     * Identifies which menu entry a tile stands for. The model carries the value, but equality
     * does not compare it.
     */
    public enum TileType {
        PURCHASES_ID,
        WATCH_LATER_ID,
        HISTORY_ID,
        USER_DEVICES,
        PAYMENT_METHODS_ID,
        NOTIFICATIONS,
        ACTIVATE_CERTIFICATE,
        SETTINGS_ID,
        HELP_ID,
        ABOUT_ID,
        DEVELOPER_MODE_ID
    }

    public static final class Builder {
        public TileType tileType;
        public String iconName;
        public int titleRes;
        public boolean isBulbVisible;

        public final LocalProfileMenuModel build() {
            return new LocalProfileMenuModel(this);
        }
    }
}
