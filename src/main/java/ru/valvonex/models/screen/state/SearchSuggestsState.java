package ru.valvonex.models.screen.state;

/**
 * SearchSuggestsState as its object map (ru.valvonex.processor.SearchSuggestsStateObjectMap) reads and writes it.
 */
public class SearchSuggestsState extends ScreenState {
    public SuggestItemState[] items;

    /** Whether the "see all results" button shows under the suggests. */
    public boolean isSeeAllVisible;

    public SearchSuggestsState() {
    }

    public SearchSuggestsState(SuggestItemState[] items, boolean isSeeAllVisible) {
        this.items = items;
        this.isSeeAllVisible = isSeeAllVisible;
    }
}
