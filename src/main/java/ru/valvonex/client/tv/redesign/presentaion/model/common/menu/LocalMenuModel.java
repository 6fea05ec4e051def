/*
 * Immutable menu entry built through a chained Builder: each setter stores one value and returns
 * the builder, and build() copies all seven values into final fields. Equality and hashing use
 * only the id, title, icon, bulb flag and selected flag, so two entries that differ just in rocket
 * id or rocket title compare equal.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common.menu;

import androidx.core.util.ObjectsCompat;

@SuppressWarnings("CanBeFinal")
public final class LocalMenuModel {
    public final MenuTypes mId;
    public final String mTitle;
    public final int mIcon;
    public final boolean mIsBulbVisible;
    public final boolean mIsSelected;
    public final String mRocketId;
    public final String mRocketTitle;

    private LocalMenuModel(Builder builder) {
        mId = builder.mID;
        mTitle = builder.mTitle;
        mIcon = builder.mIcon;
        mIsBulbVisible = builder.mIsBulbVisible;
        mIsSelected = builder.mIsSelected;
        mRocketId = builder.mRocketId;
        mRocketTitle = builder.mRocketTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalMenuModel that = (LocalMenuModel) o;
        // Enum ids compare by identity, and ObjectsCompat.equals treats two null titles as equal.
        return mIcon == that.mIcon &&
                mIsBulbVisible == that.mIsBulbVisible &&
                mIsSelected == that.mIsSelected &&
                mId == that.mId &&
                ObjectsCompat.equals(mTitle, that.mTitle);
    }

    @Override
    public int hashCode() {
        // Mixes the same five fields as equals() with the usual 31 multiplier; a null id or title
        // contributes 0.
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + mIcon;
        result = 31 * result + (mIsBulbVisible ? 1 : 0);
        result = 31 * result + (mIsSelected ? 1 : 0);
        return result;
    }

    public static final class Builder {
        public MenuTypes mID;
        String mTitle;
        public int mIcon;
        public boolean mIsBulbVisible;
        public boolean mIsSelected;
        public String mRocketId;
        public String mRocketTitle;


        /**
         * Also sets the rocket title, so setRocketTitle() only takes effect when called after
         * title(); calling title() afterwards resets it.
         */
        public Builder title(String val) {
            mTitle = val;
            mRocketTitle = val;
            return this;
        }

        public Builder id(MenuTypes val) {
            mID = val;
            return this;
        }

        public Builder icon(int val) {
            mIcon = val;
            return this;
        }

        public Builder setHasBulb(boolean val) {
            mIsBulbVisible = val;
            return this;
        }

        public Builder isSelected(boolean val) {
            mIsSelected = val;
            return this;
        }

        public Builder setRocketId(String val) {
            mRocketId = val;
            return this;
        }

        /**
         * Replaces the rocket title that title() set.
         */
        public Builder setRocketTitle(String val) {
            mRocketTitle = val;
            return this;
        }

        /**
         * Fields never set keep Java defaults: null strings and id, icon 0, both flags false.
         */
        public LocalMenuModel build() {
            return new LocalMenuModel(this);
        }
    }


}
