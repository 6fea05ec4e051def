package ru.valvonex.models.screen.state;

/**
 * FilterTabsState as its object map (ru.valvonex.processor.FilterTabsStateObjectMap) reads and writes it.
 */
public class FilterTabsState extends ScreenState {
    public int contentCount;
    public String country;
    public FiltersListState[] filterModels;
    public String genre;
    public String year;
}
