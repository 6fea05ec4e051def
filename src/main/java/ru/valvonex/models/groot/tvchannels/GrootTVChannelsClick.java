/*
 * Tracking event named channels_click; the base class gets version and subsite, and channel_id is
 * added as a props parameter.
 */
package ru.valvonex.models.groot.tvchannels;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootTVChannelsClick extends BaseGrootTrackData {

    public GrootTVChannelsClick(final int complexVersion, int subsiteId, int channelId) {
        super("channels_click", complexVersion, subsiteId);
        putPropsParam("channel_id", channelId);
    }
}
