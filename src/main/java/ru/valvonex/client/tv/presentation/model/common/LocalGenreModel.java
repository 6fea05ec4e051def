/*
 * Immutable genre entry built by copying the four public fields of a mutable Builder, with
 * equality over all four fields. Callers fill a Builder's fields directly and pass it to a
 * constructor. Later changes to the Builder do not affect models already built, since the values
 * are copied at construction.
 */
package ru.valvonex.client.tv.presentation.model.common;

public final class LocalGenreModel {

    public final int mCategoryID;
    public final int mGenreID;
    public final String mGenreTitle;
    public final String mIconName;

    /**
     * The int argument is ignored, and this overload delegates straight to the single-argument
     * constructor.
     */
    public LocalGenreModel(Builder builder, int ignored) {
        this(builder);
    }

    public LocalGenreModel(Builder builder) {
        mCategoryID = builder.mCategoryID;
        mGenreID = builder.mGenreID;
        mGenreTitle = builder.mGenreTitle;
        mIconName = builder.mIconName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing against the class literal behaves like getClass() here because the class is
        // final.
        if (o == null || LocalGenreModel.class != o.getClass()) return false;

        LocalGenreModel that = (LocalGenreModel) o;

        if (mCategoryID != that.mCategoryID) return false;
        if (mGenreID != that.mGenreID) return false;
        if (mGenreTitle != null ? !mGenreTitle.equals(that.mGenreTitle) : that.mGenreTitle != null)
            return false;
        return mIconName != null ? mIconName.equals(that.mIconName) : that.mIconName == null;

    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination over every field that equals compares, so equal
        // models hash alike, and null strings contribute 0.
        int result = mCategoryID;
        result = 31 * result + mGenreID;
        result = 31 * result + (mGenreTitle != null ? mGenreTitle.hashCode() : 0);
        result = 31 * result + (mIconName != null ? mIconName.hashCode() : 0);

        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LocalGenreModel{");
        sb.append("mCategoryID=").append(mCategoryID);
        sb.append(", mGenreID=").append(mGenreID);
        sb.append(", mGenreTitle='").append(mGenreTitle).append('\'');
        sb.append(", mIcon='").append(mIconName).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public static final class Builder {

        public int mCategoryID;
        public int mGenreID;
        public String mGenreTitle;
        public String mIconName;

    }
}
