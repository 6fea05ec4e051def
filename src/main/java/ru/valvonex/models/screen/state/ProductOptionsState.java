package ru.valvonex.models.screen.state;

/**
 * ProductOptionsState as its object map (ru.valvonex.processor.ProductOptionsStateObjectMap) reads and writes it.
 */
public class ProductOptionsState extends ScreenState {
    public String currentSubscriptionTitle;
    public boolean isUpsale;
    public String offeredSubscriptionTitle;
    public String purchasingSubscriptionTitle;
    public SubscriptionOptionState[] subscriptionOptions;
    public boolean turnOffCardsOnVersion;
    public boolean isFromWatchPage;

    public ProductOptionsState() {
    }

    /** The options' tiles, built for the watch page or for another screen. */
    public ProductOptionsState(SubscriptionOptionState[] subscriptionOptions, boolean isFromWatchPage) {
        this.subscriptionOptions = subscriptionOptions;
        this.isFromWatchPage = isFromWatchPage;
    }
}
