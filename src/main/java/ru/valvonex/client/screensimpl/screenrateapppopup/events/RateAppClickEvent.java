/*
 * Screen event that carries one int rate value, which its constructor sets.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class RateAppClickEvent extends ScreenEvent {

    @Value
    public int rate;

    public RateAppClickEvent(int rate) {
        this.rate = rate;
    }
}
