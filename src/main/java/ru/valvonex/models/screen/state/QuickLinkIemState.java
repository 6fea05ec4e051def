package ru.valvonex.models.screen.state;

/**
 * QuickLinkIemState as its object map (ru.valvonex.processor.QuickLinkIemStateObjectMap) reads and writes it.
 */
public class QuickLinkIemState extends ScreenState {
    public String caption;
    public int id;
    public boolean isFiltersItem;
    public int viewType;
}
