/*
 * Item state for a tile in a filters row, created only through static factories.
 * createPopularFilter fills the id, the country, genre and year captions, and the matching
 * selected flags from a Filter. createFilter runs that same path and then adds a category title.
 * createTuneFilters makes a bare tile marked as the tune-filters entry, with no captions at all.
 */
package ru.valvonex.client.screensimpl.main.state;

import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.models.content.Filter;
import ru.valvonex.modelutils.BaseFilterUtils;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

public final class FilterItemState extends ItemScreenState {

    @Value
    public CharSequence category;
    @Value
    public CharSequence year;
    @Value
    public CharSequence genre;
    @Value
    public CharSequence country;
    @Value
    public boolean isCountrySelected;
    @Value
    public boolean isGenreSelected;
    @Value
    public boolean isYearSelected;
    @Value
    public boolean isTuneFiltersItem;

    public static FilterItemState createFilter(Filter filter, StringResourceWrapper resources) {
        // Building on createPopularFilter keeps both filter kinds identical apart from category,
        // which the popular variant leaves null.
        FilterItemState filterItemState = createPopularFilter(filter, resources);
        filterItemState.category = BaseFilterUtils.getCategoryTitle(filter.category);
        return filterItemState;
    }

    public static FilterItemState createPopularFilter(Filter filter, StringResourceWrapper resources) {
        FilterItemState filterItemState = new FilterItemState();

        filterItemState.isTuneFiltersItem = false;
        // The item id is derived from the whole filter by BaseFilterUtils rather than taken from a
        // single field.
        filterItemState.id = BaseFilterUtils.getUniqueIdForFilter(filter);
        filterItemState.country = BaseFilterUtils.getCountriesTitle(filter.country, resources);
        filterItemState.genre = BaseFilterUtils.getGenresTitle(filter.genre, resources);
        filterItemState.year = BaseFilterUtils.getYearsTitle(filter.year_from, filter.year_to, resources);
        // The genre and country flags are true only when the matching array is non-empty, so a
        // null or empty array leaves the tile unselected for that facet.
        filterItemState.isGenreSelected = ArrayUtils.notEmpty(filter.genre);
        filterItemState.isCountrySelected = ArrayUtils.notEmpty(filter.country);
        // 0 is treated as an unset year bound, so the year counts as selected when either bound is
        // non-zero. A filter with only year_to set is still marked selected.
        filterItemState.isYearSelected = filter.year_from != 0 || filter.year_to != 0;
        return filterItemState;
    }

    public static FilterItemState createTuneFilters() {
        FilterItemState item = new FilterItemState();

        // Captions and selection flags keep their defaults (null and false), and no id is assigned
        // here.
        item.isTuneFiltersItem = true;

        return item;
    }
}
