package ru.valvonex.models.screen.state;

/**
 * RecyclerWithPurchaseState as its object map (ru.valvonex.processor.RecyclerWithPurchaseStateObjectMap) reads and writes it.
 */
public class RecyclerWithPurchaseState extends ScreenState {
    public BundleRecyclerState bundleRecyclerState;
    public BundlePurchaseOptionsState purchaseOptionsState;
}
