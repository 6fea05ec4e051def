package ru.valvonex.models.screen.state;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.ArrayUtils;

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
    /** The version info the options were built under (the flexible subscription management screen sets it). */
    public VersionInfo versionInfo;

    public ProductOptionsState() {
    }

    /** The options' tiles, built for the watch page or for another screen. */
    public ProductOptionsState(SubscriptionOptionState[] subscriptionOptions, boolean isFromWatchPage) {
        this.subscriptionOptions = subscriptionOptions;
        this.isFromWatchPage = isFromWatchPage;
    }

    /** The option tiles show when there are options and the version does not turn the cards off. */
    public boolean isNeedToShowSubscriptionOptions() {
        return ArrayUtils.notEmpty(subscriptionOptions) && !turnOffCardsOnVersion;
    }
}
