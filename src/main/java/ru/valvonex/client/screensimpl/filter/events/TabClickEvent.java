/*
 * Screen event holding one filter type, assigned by its only constructor and marked with @Value.
 */
package ru.valvonex.client.screensimpl.filter.events;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.processor.Value;

public class TabClickEvent extends ScreenEvent {

    @Value
    public FilterType type;

    public TabClickEvent(FilterType type) {
        this.type = type;
    }
}
