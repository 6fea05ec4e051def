package ru.valvonex.models.screen.state;

import ru.valvonex.models.tv.TvCast;

/**
 * TvChannelPlayerState as its object map (ru.valvonex.processor.TvChannelPlayerStateObjectMap) reads and writes it.
 */
public class TvChannelPlayerState extends ScreenState {
    public int channelId;
    public String contentFormat;
    public String drmType;
    public int epgId;
    public boolean isPaid;
    public String licenseUrl;
    public String streamUrl;
    public TvCast[] tvCasts;
}
