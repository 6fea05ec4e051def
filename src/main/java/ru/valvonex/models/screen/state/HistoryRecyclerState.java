package ru.valvonex.models.screen.state;

/**
 * HistoryRecyclerState as its object map (ru.valvonex.processor.HistoryRecyclerStateObjectMap) reads and writes it.
 */
public class HistoryRecyclerState extends ScreenState {
    public boolean isLoaded;
    public HistoryItemState[] itemStates = new HistoryItemState[0];
    public UserlistMotivationState motivationState;
    public boolean showStub;
    /** As in WatchLaterScreenItemsState: the go-up button shows with more items than this. */
    public int goUpButtonVisibilityThreshold;
}
