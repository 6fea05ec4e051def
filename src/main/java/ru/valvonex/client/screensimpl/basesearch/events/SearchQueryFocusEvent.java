/*
 * Screen event carrying whether the search query field has focus, together with the query text at
 * that moment.
 */
package ru.valvonex.client.screensimpl.basesearch.events;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class SearchQueryFocusEvent extends ScreenEvent {
    @Value
    public boolean focused;

    @Value
    public String query;

    public SearchQueryFocusEvent(boolean focused, String query) {
        this.focused = focused;
        this.query = query;
    }
}
