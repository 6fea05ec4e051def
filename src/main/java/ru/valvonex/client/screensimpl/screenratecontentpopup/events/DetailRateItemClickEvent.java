/*
 * A screen event that carries the position of a clicked detail-rate item, set once by the
 * constructor.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class DetailRateItemClickEvent extends ScreenEvent {
    @Value
    public int position;

    public DetailRateItemClickEvent(int pos) {
        position = pos;
    }
}
