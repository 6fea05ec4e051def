package ru.valvonex.models.screen.state;

/**
 * QuickLinkItemState as its object map (ru.valvonex.processor.QuickLinkItemStateObjectMap) reads and writes it.
 */
public class QuickLinkItemState extends FunctionalSectionItemScreenState {
    public String caption;
    public boolean hasDivider;
    public String icon;
    public String picture;
}
