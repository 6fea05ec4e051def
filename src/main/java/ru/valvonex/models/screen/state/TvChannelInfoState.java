package ru.valvonex.models.screen.state;

/**
 * TvChannelInfoState as its object map (ru.valvonex.processor.TvChannelInfoStateObjectMap) reads and writes it.
 */
public class TvChannelInfoState extends ScreenState {
    public int channelId;
    public String channelName;
}
