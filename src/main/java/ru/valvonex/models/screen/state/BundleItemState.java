package ru.valvonex.models.screen.state;

/**
 * BundleItemState as its object map (ru.valvonex.processor.BundleItemStateObjectMap) reads and writes it.
 */
public class BundleItemState extends ScreenState {
    public int count;
    public int id;
    public String posterUrl;
    public String recomposeKey;
    public String subtitle;
    public String title;
    public int viewType;
}
