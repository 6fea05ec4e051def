/*
 * An event that records which poster was tapped: the category's position and the poster's position
 * within that category's list.
 */
package ru.valvonex.client.screensimpl.searchpreset.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class PosterClickEvent extends ScreenEvent {
    @Value
    public int categoryPosition;
    @Value
    public int posterPosition;

    public PosterClickEvent(int categoryPosition, int posterPosition) {
        this.categoryPosition = categoryPosition;
        this.posterPosition = posterPosition;
    }
}
