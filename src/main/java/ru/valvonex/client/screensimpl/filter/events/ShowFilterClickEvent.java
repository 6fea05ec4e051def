/*
 * Screen event holding one filter type, set by its only constructor; the field stays public and
 * non-final.
 */
package ru.valvonex.client.screensimpl.filter.events;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.processor.Value;

public class ShowFilterClickEvent extends ScreenEvent {

    @Value
    public FilterType type;

    public ShowFilterClickEvent(FilterType type) {
        this.type = type;
    }
}
