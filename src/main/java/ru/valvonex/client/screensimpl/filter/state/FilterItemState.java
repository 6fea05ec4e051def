/*
 * Holds what one filter entry shows: a title, id, view type and filter type, plus checked, loading
 * and enabled flags.
 */
package ru.valvonex.client.screensimpl.filter.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.processor.Value;

public class FilterItemState extends ScreenState {

    @Value public String title;
    @Value public boolean checked;
    @Value public boolean loading;
    /**
     * Entries start enabled unless a caller clears this flag.
     */
    @Value public boolean enabled = true;
    @Value public int id;
    @Value public int viewType;
    @Value public FilterType type;
}
