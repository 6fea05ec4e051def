package ru.valvonex.models.screen.state;

/**
 * BroadcastChannelsLogosState as its object map (ru.valvonex.processor.BroadcastChannelsLogosStateObjectMap) reads and writes it.
 */
public class BroadcastChannelsLogosState extends ScreenState {
    public BroadcastChannelLogoItemState[] channelsState;
    public boolean isVisible;
}
