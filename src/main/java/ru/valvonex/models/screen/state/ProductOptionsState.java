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
}
