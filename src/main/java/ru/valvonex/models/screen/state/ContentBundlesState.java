package ru.valvonex.models.screen.state;

/**
 * ContentBundlesState as its object map (ru.valvonex.processor.ContentBundlesStateObjectMap) reads and writes it.
 */
public class ContentBundlesState extends ScreenState {
    public BundleItemState[] bundles;
    public String bundlesTitle;
}
