package ru.valvonex.models.screen.state;

/**
 * PropertyFiltersRecyclerState as its object map (ru.valvonex.processor.PropertyFiltersRecyclerStateObjectMap) reads and writes it.
 */
public class PropertyFiltersRecyclerState extends ScreenState {
    public boolean isLoading;
    public PropertyFilterItemState[] items;
}
