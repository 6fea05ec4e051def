package ru.valvonex.models.screen.state;

import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.FilterModel;

/**
 * FiltersListState as its object map (ru.valvonex.processor.FiltersListStateObjectMap) reads and writes it.
 */
public class FiltersListState extends ScreenState {
    public int contentCount;
    public FilterModel filterModel;
    public FilterType tabType;
}
