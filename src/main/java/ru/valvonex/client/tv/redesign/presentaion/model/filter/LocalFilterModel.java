/*
 * Filter entry holding either a wrapped Filter or an int id from btnTitleResId, with titles and
 * selection flags that callers assign directly. The no-argument and Filter constructors pass the
 * same flags to the base class and start with null titles and false flags. The int constructor
 * passes different flags and stores the id.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.filter;

import ru.valvonex.client.tv.redesign.presentaion.model.base.LocalBaseModel;
import ru.valvonex.models.content.Filter;

public class LocalFilterModel extends LocalBaseModel<Filter> {

    public String mCategoryTitle;
    public String mGenresTitle;
    public String mCountryTitle;
    public String mYearsTitle;

    public boolean mIsGenreSelected;
    public boolean mIsCountrySelected;
    public boolean mIsYearsSelected;

    /**
     * When true, getRocketId() returns set_filters whatever the wrapped filter holds.
     */
    public boolean mIsChangeFilters;

    private final int mId;


    public LocalFilterModel() {
        super(true, false, null);
        mCategoryTitle = null;
        mGenresTitle = null;
        mCountryTitle = null;
        mYearsTitle = null;
        mIsGenreSelected = false;
        mIsCountrySelected = false;
        mIsYearsSelected = false;
        mIsChangeFilters = false;
        mId = 0;
    }

    /**
     * Fields other than mId keep Java defaults here: null titles and false flags.
     */
    public LocalFilterModel(int btnTitleResId) {
        super(false, true, null);
        mId = btnTitleResId;
    }

    public LocalFilterModel(Filter model) {
        super(true, false, model);
        mCategoryTitle = null;
        mGenresTitle = null;
        mCountryTitle = null;
        mYearsTitle = null;
        mIsGenreSelected = false;
        mIsCountrySelected = false;
        mIsYearsSelected = false;
        mIsChangeFilters = false;
        mId = 0;
    }

    public final String getRocketId() {
        // Returns set_filters when filters changed, else the filter id, else popular; a filter
        // with a null id and no change gives popular.
        return mIsChangeFilters ? "set_filters" : mModel.id != null ? mModel.id : "popular";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        LocalFilterModel that = (LocalFilterModel) o;
        // Beyond the base-class check only mId is compared, so titles and flags do not affect
        // equality.
        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mId;
        return result;
    }
}
