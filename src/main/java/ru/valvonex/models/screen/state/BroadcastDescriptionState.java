package ru.valvonex.models.screen.state;

/**
 * BroadcastDescriptionState as its object map (ru.valvonex.processor.BroadcastDescriptionStateObjectMap) reads and writes it.
 */
public class BroadcastDescriptionState extends ScreenState {
    public String text;
}
