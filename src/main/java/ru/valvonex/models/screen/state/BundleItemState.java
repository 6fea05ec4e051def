package ru.valvonex.models.screen.state;

/**
 * BundleItemState as its object map (ru.valvonex.processor.BundleItemStateObjectMap) reads and writes it.
 */
public class BundleItemState extends SectionItemScreenState {
    public int count;
    public String posterUrl;
    public String subtitle;
    public String title;
}
