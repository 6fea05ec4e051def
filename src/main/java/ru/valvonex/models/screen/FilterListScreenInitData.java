/*
 * Filter popup input that adds a filter type to the inherited catalog info.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.filter.FilterType;
import ru.valvonex.processor.Value;

public class FilterListScreenInitData extends FilterScreenInitData {
    @Value
    public FilterType type;
}
