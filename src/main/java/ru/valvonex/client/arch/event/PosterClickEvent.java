/*
 * Screen event carrying one int, posterPos, marked with @Value.
 */
package ru.valvonex.client.arch.event;

import ru.valvonex.processor.Value;

public class PosterClickEvent extends ScreenEvent {
    @Value
    public int posterPos;

    public PosterClickEvent(int pos) {
        this.posterPos = pos;
    }
}
