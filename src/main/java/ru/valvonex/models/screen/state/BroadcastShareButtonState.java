package ru.valvonex.models.screen.state;

/**
 * BroadcastShareButtonState as its object map (ru.valvonex.processor.BroadcastShareButtonStateObjectMap) reads and writes it.
 */
public class BroadcastShareButtonState extends ScreenState {
    public boolean isVisible;
}
