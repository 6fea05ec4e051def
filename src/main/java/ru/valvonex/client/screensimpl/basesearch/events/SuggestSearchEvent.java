/*
 * Screen event carrying the suggest search text and whether the field is focused.
 */
package ru.valvonex.client.screensimpl.basesearch.events;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class SuggestSearchEvent extends ScreenEvent {
    @Value
    public String text;

    @Value
    public boolean focused;

    public SuggestSearchEvent(CharSequence text, boolean focused) {
        // The text is turned into a String at construction, so a null text throws
        // NullPointerException here.
        this.text = text.toString();
        this.focused = focused;
    }
}
