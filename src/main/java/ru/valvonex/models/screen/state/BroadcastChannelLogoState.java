package ru.valvonex.models.screen.state;

/**
 * BroadcastChannelLogoState as its object map (ru.valvonex.processor.BroadcastChannelLogoStateObjectMap) reads and writes it.
 */
public class BroadcastChannelLogoState extends ScreenState {
    public String imageUrl;
}
