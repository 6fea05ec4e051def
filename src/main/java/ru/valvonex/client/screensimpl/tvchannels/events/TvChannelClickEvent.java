/*
 * Screen event naming a clicked channel by id, with an optional name, paid flag and list position.
 */
package ru.valvonex.client.screensimpl.tvchannels.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class TvChannelClickEvent extends ScreenEvent {
    @ru.valvonex.processor.Value
    public int channelId;
    @ru.valvonex.processor.Value
    public String channelName;
    @ru.valvonex.processor.Value
    public boolean isPaid;
    @ru.valvonex.processor.Value
    public int position;

    /**
     * Id-only form: channelName stays null, isPaid false and position zero, so this position
     * cannot be told apart from a click on the first row.
     */
    public TvChannelClickEvent(int channelId) {
        this.channelId = channelId;
    }

    public TvChannelClickEvent(int channelId, String channelName, boolean isPaid, int position) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.isPaid = isPaid;
        this.position = position;
    }
}
