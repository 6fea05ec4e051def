package ru.valvonex.models.screen.state;

/**
 * BroadcastChannelLogoItemState as its object map (ru.valvonex.processor.BroadcastChannelLogoItemStateObjectMap) reads and writes it.
 */
public class BroadcastChannelLogoItemState extends ScreenState {
    public String imageUrl;
}
