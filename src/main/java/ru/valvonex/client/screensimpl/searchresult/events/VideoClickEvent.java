/*
 * Event carrying the list position of a tapped video; the position is stored as given, with no
 * range check.
 */
package ru.valvonex.client.screensimpl.searchresult.events;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class VideoClickEvent extends ScreenEvent {
    @Value
    public int position;

    public VideoClickEvent(int position) {
        this.position = position;
    }
}
