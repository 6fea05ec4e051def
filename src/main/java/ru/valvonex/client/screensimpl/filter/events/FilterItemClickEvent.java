/*
 * Screen event naming the filter type and the list position of a toggled row; FilterAdapter fires
 * it from each row's change listener.
 */
package ru.valvonex.client.screensimpl.filter.events;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.processor.Value;

public class FilterItemClickEvent extends ScreenEvent {
    @Value
    public FilterType type;

    @Value
    public int position;

    public FilterItemClickEvent(FilterType type, int position) {
        this.type = type;
        this.position = position;
    }
}
