/*
 * Screen event holding an item position and a block position; unlike most sibling events, the
 * class is left open for subclassing.
 */
package ru.valvonex.client.screensimpl.main.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public class TvChannelItemClickEvent extends ScreenEvent {
    public int position;
    public int blockPosition;

    public TvChannelItemClickEvent(int position, int blockPosition) {
        this.position = position;
        this.blockPosition = blockPosition;
    }
}
