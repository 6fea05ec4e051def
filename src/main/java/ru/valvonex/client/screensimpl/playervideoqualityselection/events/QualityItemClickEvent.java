/*
 * Carries the index of the tapped row, which the presenter uses directly as an index into
 * availableQualities.
 */
package ru.valvonex.client.screensimpl.playervideoqualityselection.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class QualityItemClickEvent extends ScreenEvent {
    @Value
    public int position;

    public QualityItemClickEvent(final int position) {
        this.position = position;
    }
}
