package ru.valvonex.models.screen.state;

/**
 * TvChannelsState as its object map (ru.valvonex.processor.TvChannelsStateObjectMap) reads and writes it.
 */
public class TvChannelsState extends ScreenState {
    public String category;
    public TvChannelItemState[] tvChannels;
}
