package ru.valvonex.models.screen.state;

/**
 * SearchSuggestsState as its object map (ru.valvonex.processor.SearchSuggestsStateObjectMap) reads and writes it.
 */
public class SearchSuggestsState extends ScreenState {
    public SuggestItemState[] items;
}
