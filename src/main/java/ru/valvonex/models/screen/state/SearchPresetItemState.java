package ru.valvonex.models.screen.state;

/**
 * SearchPresetItemState as its object map (ru.valvonex.processor.SearchPresetItemStateObjectMap) reads and writes it.
 */
public class SearchPresetItemState extends SectionItemScreenState {
    public String query;
}
