package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

/**
 * Whether the search field has the focus, and whether it is the live search's field.
 */
public class SearchFocusState extends ScreenState {
    @Value
    public boolean isInFocus;
    @Value
    public boolean isLiveSearch;

    public SearchFocusState() {
    }

    public SearchFocusState(boolean isInFocus) {
        this.isInFocus = isInFocus;
    }

    public SearchFocusState(boolean isInFocus, boolean isLiveSearch) {
        this.isInFocus = isInFocus;
        this.isLiveSearch = isLiveSearch;
    }
}
