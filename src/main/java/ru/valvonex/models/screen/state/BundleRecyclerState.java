package ru.valvonex.models.screen.state;

/**
 * BundleRecyclerState as its object map (ru.valvonex.processor.BundleRecyclerStateObjectMap) reads and writes it.
 */
public class BundleRecyclerState extends ScreenState {
    public int count;
    public String countPlurals;
    public boolean isCountVisible;
    public boolean isLoading;
    public CollectionItemState[] items;
}
