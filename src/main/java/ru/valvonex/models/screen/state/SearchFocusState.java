package ru.valvonex.models.screen.state;

/**
 * SearchFocusState as its object map (ru.valvonex.processor.SearchFocusStateObjectMap) reads and writes it.
 */
public class SearchFocusState extends ScreenState {
    public boolean isInFocus;
    public boolean isLiveSearch;
}
