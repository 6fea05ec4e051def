/*
 * Screen event that carries the index of the season chosen for download, in one @Value field.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class GoDownloadSeasonEvent extends ScreenEvent {
    @Value
    public int position;

    public GoDownloadSeasonEvent(int position) {
        this.position = position;
    }
}
