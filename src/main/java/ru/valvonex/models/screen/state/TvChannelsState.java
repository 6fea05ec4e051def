package ru.valvonex.models.screen.state;

import ru.valvonex.models.tv.TvChannel;

/**
 * TvChannelsState as its object map (ru.valvonex.processor.TvChannelsStateObjectMap) reads and writes it.
 */
public class TvChannelsState extends ScreenState {
    public String category;
    public TvChannelItemState[] tvChannels;

    /** The tab of the favourite channels. */
    public static final int FAVORITE_ITEM_POSITION = 0;

    /** The channels as loaded, when the state was built from them (not serialised). */
    public transient TvChannel[] channels;

    /** The tab the channels were loaded for. */
    public int mTabSelectedPosition = -1;

    /** The last page loaded held fewer channels than a page. */
    public boolean endReached;

    public boolean isLoading;

    public TvChannelsState() {
    }

    public TvChannelsState(TvChannelItemState[] tvChannels, String category) {
        this.tvChannels = tvChannels;
        this.category = category;
    }

    public TvChannelsState(TvChannel[] channels) {
        this.channels = channels;
    }

    public TvChannelsState(int tabSelectedPosition, TvChannel[] channels) {
        this.mTabSelectedPosition = tabSelectedPosition;
        this.channels = channels;
    }

    /** The channel with the given id among the loaded channels, or null. */
    public TvChannel getChannel(int channelId) {
        if (channels != null) {
            for (TvChannel channel : channels) {
                if (channel != null && channel.id == channelId) {
                    return channel;
                }
            }
        }
        return null;
    }
}
