/*
 * One row of a table landing comparing what a feature gives with and without a subscription,
 * copied from a BlockList item plus a paywall flag.
 */
package ru.valvonex.models.screen.state.landing;

import ru.valvonex.models.landing.BlockList;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ObjectUtils;

public class TableLandingAdvantageState extends ScreenState {
    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public String icon;
    @Value
    public String iconColor;
    @Value
    public String withSubscription;
    @Value
    public String withoutSubscription;
    @Value
    public boolean paywall;
    @Value
    public int id;

    public TableLandingAdvantageState() {

    }

    public TableLandingAdvantageState(BlockList tableLandingItem, boolean paywall) {
        title = tableLandingItem.title;
        subtitle = tableLandingItem.subtitle;
        icon = tableLandingItem.icon;
        iconColor = tableLandingItem.iconColor;
        withSubscription = tableLandingItem.withSubscription;
        withoutSubscription = tableLandingItem.withoutSubscription;
        this.paywall = paywall;
        // Only icon, title, subtitle and iconColor feed the id, so rows differing just in
        // withSubscription, withoutSubscription or paywall share an id.
        id = ObjectUtils.hashCode(icon + title + subtitle + iconColor);
    }
}
