/*
 * Screen event that carries the season index and the episode index of the episode chosen for
 * download, each held in a @Value field.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class GoDownloadEpisodeEvent extends ScreenEvent {
    @Value
    public int seasonPosition;

    @Value
    public int position;

    public GoDownloadEpisodeEvent(int seasonPosition, int position) {
        this.seasonPosition = seasonPosition;
        this.position = position;
    }
}
