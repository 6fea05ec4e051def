package ru.valvonex.models.screen.state;

/**
 * SegmentedLandingTariffBlockState as its object map (ru.valvonex.processor.SegmentedLandingTariffBlockStateObjectMap) reads and writes it.
 */
public class SegmentedLandingTariffBlockState extends ScreenState {
    public String grootId;
    public int id;
    public SubscriptionOptionState[] subscriptionOptions;
    public String subtitle;
    public String title;
    public int type;
}
