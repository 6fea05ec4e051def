package ru.valvonex.models.screen.state;

/**
 * OtherBundlesState as its object map (ru.valvonex.processor.OtherBundlesStateObjectMap) reads and writes it.
 */
public class OtherBundlesState extends ScreenState {
    public OtherBundleState[] otherBundles;
}
