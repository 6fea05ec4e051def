/*
 * ScreenEvent carrying one title, set once in the constructor and read directly by receivers.
 */
package ru.valvonex.client.screensimpl.genres.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public class ToolBarFiltersClickEvent extends ScreenEvent {
    public final CharSequence title;

    public ToolBarFiltersClickEvent(CharSequence title) {
        this.title = title;
    }
}
