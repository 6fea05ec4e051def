package ru.valvonex.models.screen.state;

/**
 * QuickLinkIemState as its object map (ru.valvonex.processor.QuickLinkIemStateObjectMap) reads and writes it.
 */
public class QuickLinkIemState extends SectionItemScreenState {
    public String caption;
    public boolean isFiltersItem;
}
