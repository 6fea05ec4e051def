package ru.valvonex.models.screen.state.landing;

import ru.valvonex.models.screen.state.SubscriptionOptionState;
import ru.valvonex.processor.Value;

/**
 * The constructor alone sets the inherited type, so a bare instance already counts as a tariff
 * block.
 */
public final class SegmentedLandingTariffBlockState extends SegmentedLandingBlockState {

    @SuppressWarnings("unused")
    @Value
    public String subtitle;
    @Value
    public SubscriptionOptionState[] subscriptionOptions;

    public SegmentedLandingTariffBlockState() {
        // block type of the tariff block (the landing adapter maps 5 to its tariff item; 4 is the
        // copyright block's)
        type = 5;
    }
}
