package ru.valvonex.models.screen.state;

/**
 * BroadcastElseState as its object map (ru.valvonex.processor.BroadcastElseStateObjectMap) reads and writes it.
 */
public class BroadcastElseState extends ScreenState {
    public BroadcastThumbItemState[] items;
    public String title;
}
