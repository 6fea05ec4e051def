/*
 * Holds the filter state for one category: checkable items per filter tab, the chosen language and
 * a display mode. The filter repository fills it through the long constructor; changeMode switches
 * between showing all tabs and a single tab, getFilters picks one tab's items, and clear resets
 * the checks.
 */
package ru.valvonex.models.screen;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.filter.FilterLanguage;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.state.CheckableFilterItemState;

/**
 * FilterModel as its object map (ru.valvonex.processor.FilterModelObjectMap) reads and writes it.
 */
public class FilterModel extends BaseValue {
    public CheckableFilterItemState[] additionalFilters;
    public int[] availableCategories;
    public int category;
    public CheckableFilterItemState[] countriesFilters;
    public FilterType filterType;
    public CheckableFilterItemState[] genresFilters;
    public FilterLanguage localLanguage;
    public int mode;
    public CheckableFilterItemState[] qualityFilters;
    public CheckableFilterItemState[] ratingFilters;
    public CheckableFilterItemState[] sortFilters;
    public CheckableFilterItemState[] yearsFilters;

    public FilterModel() {
    }

    /** The filters of one category, in the order the filter repository builds them. */
    public FilterModel(final int category, final CheckableFilterItemState[] genresFilters,
                       final CheckableFilterItemState[] countriesFilters, final CheckableFilterItemState[] yearsFilters,
                       final CheckableFilterItemState[] additionalFilters, final CheckableFilterItemState[] sortFilters,
                       final CheckableFilterItemState[] qualityFilters, final CheckableFilterItemState[] ratingFilters) {
        // mode, filterType, localLanguage and availableCategories are not set here, so they stay 0
        // or null until changeMode or other code sets them.
        this.category = category;
        this.genresFilters = genresFilters;
        this.countriesFilters = countriesFilters;
        this.yearsFilters = yearsFilters;
        this.additionalFilters = additionalFilters;
        this.sortFilters = sortFilters;
        this.qualityFilters = qualityFilters;
        this.ratingFilters = ratingFilters;
    }

    /** Switches between all filter types (mode 0) and the one type given (mode 1). */
    public final void changeMode(final int mode, final FilterType filterType) {
        // mode is stored as given; nothing keeps it to 0 or 1.
        this.mode = mode;
        this.filterType = filterType;
    }

    /** Unchecks every filter item (the sort stays) and drops the chosen language. */
    public final void clear() {
        // The six arrays are gathered into one so a single loop covers them; sortFilters is not in
        // the list, so its checks survive clear.
        for (CheckableFilterItemState[] filters : new CheckableFilterItemState[][] {additionalFilters,
                countriesFilters, genresFilters, qualityFilters, ratingFilters, yearsFilters}) {
            // A tab whose array was never set is skipped.
            if (filters != null) {
                for (CheckableFilterItemState item : filters) item.checked = false;
            }
        }
        // The language becomes a fresh FilterLanguage rather than null, so code reading it after
        // clear still gets an object.
        localLanguage = new FilterLanguage();
    }

    /** The filters of one tab; unknown types give the additional filters. */
    public final CheckableFilterItemState[] getFilters(final FilterType filterType) {
        // A switch on a null enum throws NullPointerException, so null is answered before it with
        // the additional filters.
        if (filterType == null) {
            return additionalFilters;
        }
        switch (filterType) {
            case GENRES:
                return genresFilters;
            case COUNTRIES:
                return countriesFilters;
            case YEARS:
                return yearsFilters;
            case RATING:
                return ratingFilters;
            case QUALITIES:
                return qualityFilters;
            case SORT:
                return sortFilters;
            // Any FilterType not listed above falls here, while for example getFilters(SORT) gives
            // sortFilters.
            default:
                return additionalFilters;
        }
    }
}
