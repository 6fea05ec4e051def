/*
 * Holds one filter tab's list: the tab's filter type, the filter model it shows and a content
 * count.
 */
package ru.valvonex.client.screensimpl.filter.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.screensimpl.filter.model.FilterModel;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.processor.Value;

public class FiltersListState extends ScreenState {

    @Value
    public FilterModel filterModel;
    @Value
    public int contentCount;
    @Value
    public FilterType tabType;

    /**
     * This constructor leaves contentCount at its default of 0. Use the three-argument constructor
     * when the count is known.
     */
    public FiltersListState(FilterType tabType, FilterModel filterModel) {
        this.tabType = tabType;
        this.filterModel = filterModel;
    }

    public FiltersListState(FilterType tabType, FilterModel filterModel, int contentCount) {
        this.tabType = tabType;
        this.filterModel = filterModel;
        this.contentCount = contentCount;
    }
}
