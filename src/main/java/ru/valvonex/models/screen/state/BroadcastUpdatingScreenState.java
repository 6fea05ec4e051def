package ru.valvonex.models.screen.state;

/**
 * BroadcastUpdatingScreenState as its object map (ru.valvonex.processor.BroadcastUpdatingScreenStateObjectMap) reads and writes it.
 */
public class BroadcastUpdatingScreenState extends ScreenState {
    public BroadcastButtonState broadcastButtonState;
    public BroadcastStreamStatusState broadcastStreamStatusState;
    public InformerState informerState;
}
