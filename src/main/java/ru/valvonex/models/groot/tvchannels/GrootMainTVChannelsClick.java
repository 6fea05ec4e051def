/*
 * Tracking event named main_channels_click; version and subsite go to BaseGrootTrackData and
 * channel_id is added to its props.
 */
package ru.valvonex.models.groot.tvchannels;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootMainTVChannelsClick extends BaseGrootTrackData {

    public GrootMainTVChannelsClick(final int complexVersion, int subsiteId, final int channelId) {
        super("main_channels_click", complexVersion, subsiteId);
        putPropsParam("channel_id", channelId);
    }
}
