/*
 * Immutable genre item holding a title, icon, genre id and category id, built through a fluent
 * Builder. The Builder collects values, and build() passes it to the private constructor, which
 * copies each field. Later Builder changes therefore leave built models untouched. Equality, hash
 * and toString cover all four fields.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

public class LocalGenreModel {

    /**
     * Setters return the same Builder for chaining; unset fields stay 0 or null, and build()
     * checks nothing.
     */
    public final static class Builder {

        public int mCategoryID;
        public int mGenreID;
        public String mGenreTitle;
        public int mIcon;

        public Builder withGenreId(int genreId) {
            mGenreID = genreId;
            return this;
        }

        public Builder withGenreTitle(String genreTitle) {
            mGenreTitle = genreTitle;
            return this;
        }

        public Builder withCategoryId(int categoryId) {
            mCategoryID = categoryId;
            return this;
        }

        public Builder withIcon(int icon) {
            mIcon = icon;
            return this;
        }

        public LocalGenreModel build() {
            return new LocalGenreModel(this);
        }
    }

    public final String mGenreTitle;
    public final int mIcon;
    public final int mGenreID;
    /**
     * Category id is private yet still takes part in equals, hashCode and toString.
     */
    private final int mCategoryID;

    // The second parameter is ignored
    public LocalGenreModel(Builder builder, byte unused) {
        // Public route to the same field copy that build() performs.
        this(builder);
    }

    private LocalGenreModel(Builder builder) {
        this.mCategoryID = builder.mCategoryID;
        this.mGenreID = builder.mGenreID;
        this.mGenreTitle = builder.mGenreTitle;
        this.mIcon = builder.mIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalGenreModel that = (LocalGenreModel) o;

        if (mCategoryID != that.mCategoryID) return false;
        if (mGenreID != that.mGenreID) return false;
        if (mIcon != that.mIcon) return false;
        return mGenreTitle != null ? mGenreTitle.equals(that.mGenreTitle) : that.mGenreTitle == null;

    }

    @Override
    public int hashCode() {
        // Example: category 2, genre 3, null title, icon 0 gives 2, then 31*2+3 = 65, then 31*65 =
        // 2015, then 31*2015 = 62465.
        int result = mCategoryID;
        result = 31 * result + mGenreID;
        result = 31 * result + (mGenreTitle != null ? mGenreTitle.hashCode() : 0);
        result = 31 * result + mIcon;
        return result;
    }

    @Override
    public String toString() {
        return "LocalGenreModel{" +
                "mCategoryID=" + mCategoryID +
                ", mGenreID=" + mGenreID +
                ", mGenreTitle='" + mGenreTitle + '\'' +
                ", mIcon=" + mIcon +
                '}';
    }
}
