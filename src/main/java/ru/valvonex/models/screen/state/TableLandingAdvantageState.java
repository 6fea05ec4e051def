/*
 * One row of a table landing: a paywall flag, an id, an icon and its colour, a title, a subtitle,
 * and texts for the cases with and without a subscription.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public final class TableLandingAdvantageState extends ScreenState {
    @Value
    public boolean paywall;
    @Value
    public int id;
    @Value
    public String icon;
    @Value
    public String iconColor;
    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public String withSubscription;
    @Value
    public String withoutSubscription;
}
