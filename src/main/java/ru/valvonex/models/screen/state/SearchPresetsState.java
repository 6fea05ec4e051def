package ru.valvonex.models.screen.state;

/**
 * SearchPresetsState as its object map (ru.valvonex.processor.SearchPresetsStateObjectMap) reads and writes it.
 */
public class SearchPresetsState extends ScreenState {
    public SearchPresetItemState[] items;

    public SearchPresetsState() {
    }

    public SearchPresetsState(SearchPresetItemState[] items) {
        this.items = items;
    }
}
