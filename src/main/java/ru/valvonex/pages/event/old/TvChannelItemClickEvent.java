/*
 * Screen event with item and block positions; the class is not final, so it may be subclassed.
 */
package ru.valvonex.pages.event.old;

import ru.valvonex.client.screens.event.ScreenEvent;

public class TvChannelItemClickEvent extends ScreenEvent {

    /**
     * Parameter order is position, then blockPosition.
     */
    public TvChannelItemClickEvent(int position, int blockPosition) {
        this.position = position;
        this.blockPosition = blockPosition;
    }

    public int position;
    public int blockPosition;
}
