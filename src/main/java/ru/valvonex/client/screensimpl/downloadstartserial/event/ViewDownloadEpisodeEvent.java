/*
 * Screen event that asks to view a downloaded episode, identified by a season position and an item
 * position.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.event;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class ViewDownloadEpisodeEvent extends ScreenEvent {
    @Value public int seasonPosition;
    @Value public int position;

    public ViewDownloadEpisodeEvent(int seasonPosition, int position) {
        super();
        this.seasonPosition = seasonPosition;
        this.position = position;
    }
}
