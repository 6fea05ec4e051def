/*
 * Screen event carrying one int, the position of the clicked action button, set once at
 * construction.
 */
package ru.valvonex.client.screensimpl.downloadscatalog.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class ActionButtonClickEvent extends ScreenEvent {
    @Value
    public int position;

    public ActionButtonClickEvent(final int position) {
        this.position = position;
    }
}
