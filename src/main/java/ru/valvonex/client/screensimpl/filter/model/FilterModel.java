/*
 * Holds the four filter lists of one category (genres, countries, years and additional filters) as
 * arrays of item states that are changed in place. getFilters picks a list by filter type, and
 * setFilterChecked toggles one item in the chosen list. clone builds a new model from Copier
 * copies of each array and keeps the same category. The static helpers reset the loading flag, the
 * enabled flag or all flags on a given array.
 */
package ru.valvonex.client.screensimpl.filter.model;

import ru.valvonex.client.screensimpl.filter.state.FilterItemState;
import ru.valvonex.mapping.Copier;
import ru.valvonex.models.filter.FilterType;

public class FilterModel {

    public final FilterItemState[] mGenresFilters;
    public final FilterItemState[] mCountriesFilters;
    public final FilterItemState[] mYearsFilters;
    public final FilterItemState[] mAdditionalFilters;
    public final int mCategory;

    public FilterModel(int category, FilterItemState[] genresFilters, FilterItemState[] countriesFilters,
                       FilterItemState[] yearsFilters, FilterItemState[] additionalFilters) {
        this.mCategory = category;
        this.mGenresFilters = genresFilters;
        this.mCountriesFilters = countriesFilters;
        this.mYearsFilters = yearsFilters;
        this.mAdditionalFilters = additionalFilters;
    }

    @Override
    public final FilterModel clone() {
        final FilterItemState[] genresFilters = Copier.cloneArray(mGenresFilters, FilterItemState.class);
        final FilterItemState[] countriesFilters = Copier.cloneArray(mCountriesFilters, FilterItemState.class);
        final FilterItemState[] yearsFilters = Copier.cloneArray(mYearsFilters, FilterItemState.class);
        final FilterItemState[] additionalFilters = Copier.cloneArray(mAdditionalFilters, FilterItemState.class);
        return new FilterModel(mCategory, genresFilters, countriesFilters, yearsFilters, additionalFilters);
    }

    public final FilterItemState[] getFilters(final FilterType tabType) {
        switch (tabType) {
            case GENRES:
                return mGenresFilters;
            case COUNTRIES:
                return mCountriesFilters;
            case YEARS:
                return mYearsFilters;
            default:
                // Any type other than genres, countries or years maps to the additional list.
                return mAdditionalFilters;
        }
    }

    public final void setFilterChecked(final FilterType tabType, final int pos) {
        // Years are cleared first, so the toggle below always leaves exactly the picked year
        // checked, even if it was already checked.
        if (FilterType.YEARS == tabType) {
            for (FilterItemState filterItem : mYearsFilters) {
                filterItem.checked = false;
            }
        }
        final FilterItemState[] currentFiltersList = getFilters(tabType);
        // pos must be a valid index into the chosen list; elsewhere the toggle flips checked, so
        // tapping twice unchecks the item.
        currentFiltersList[pos].checked = !currentFiltersList[pos].checked;
    }

    /**
     * Sets loading on each item of the array; a null array throws when the loop starts.
     */
    public static void setFilterLoading(FilterItemState[] states, boolean isLoading) {
        for (FilterItemState state : states) {
            state.loading = isLoading;
        }
    }

    /**
     * Re-enables every item in all four lists, leaving checked and loading as they are.
     */
    public final void clearDynamicFilter() {
        clearDynamicFilter(mGenresFilters);
        clearDynamicFilter(mCountriesFilters);
        clearDynamicFilter(mYearsFilters);
        clearDynamicFilter(mAdditionalFilters);
    }

    private static void clearDynamicFilter(FilterItemState[] states) {
        for (FilterItemState state : states) {
            state.enabled = true;
        }
    }

    /**
     * Fully resets one list: nothing checked, everything enabled, nothing loading.
     */
    public static void clearStates(FilterItemState[] states) {
        for (FilterItemState state : states) {
            state.checked = false;
            state.enabled = true;
            state.loading = false;
        }
    }
}
