package ru.valvonex.models.screen.state;

import ru.valvonex.models.tv.TvChannel;

/**
 * TvChannelInfoState as its object map (ru.valvonex.processor.TvChannelInfoStateObjectMap) reads and writes it.
 */
public class TvChannelInfoState extends ScreenState {
    public int channelId;
    public String channelName;

    public TvChannelInfoState() {
    }

    public TvChannelInfoState(int channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    public TvChannelInfoState(TvChannel channel) {
        if (channel != null) {
            this.channelId = channel.id;
            this.channelName = channel.title;
        }
    }

    /** The channel's id and title; the channels state is not needed for them. */
    public TvChannelInfoState(TvChannel channel, TvChannelsState channelsState) {
        this(channel);
    }
}
