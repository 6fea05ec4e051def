/*
 * Request to open a trailer for a content item at a start position.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.content.IContent;

public class OpenTrailerClickEvent extends ScreenEvent {
    public IContent content;
    public int startPosition;

    public void setStartPosition(int positionMs) {
        // Stores whole seconds by integer division, so 2500 ms becomes 2.
        this.startPosition = positionMs / 1000;
    }
}
