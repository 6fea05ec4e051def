/*
 * Screen event with an item position and a block position, both set once through the constructor
 * into public fields.
 */
package ru.valvonex.client.screensimpl.main.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class FilterTuneItemClickEvent extends ScreenEvent {

    public int position;

    public int blockPosition;

    public FilterTuneItemClickEvent(int position, int blockPosition) {
        this.position = position;
        this.blockPosition = blockPosition;
    }
}
