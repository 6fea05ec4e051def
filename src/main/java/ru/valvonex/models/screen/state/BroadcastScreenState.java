package ru.valvonex.models.screen.state;

/**
 * BroadcastScreenState as its object map (ru.valvonex.processor.BroadcastScreenStateObjectMap) reads and writes it.
 */
public class BroadcastScreenState extends ScreenState {
    public BroadcastInfoState broadcastInfoState;
    public BroadcastShareButtonState broadcastShareButtonState;
    public BroadcastUpdatingScreenState broadcastUpdatingScreenState;
    public LoadingState loadingState;
}
