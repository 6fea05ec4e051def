/*
 * Screen event with an item position and a block position, both set through the constructor into
 * public fields.
 */
package ru.valvonex.client.screensimpl.main.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class WatchLaterItemClickEvent extends ScreenEvent {
    public int position;
    public int blockPosition;

    public WatchLaterItemClickEvent(int position, int blockPosition) {
        this.position = position;
        this.blockPosition = blockPosition;
    }
}
