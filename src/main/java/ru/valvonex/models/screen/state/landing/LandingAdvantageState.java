/*
 * Holds the text of one price comparison block: a bundle price against an old price, with a
 * subtitle and a shared currency symbol, plus price, icon, icon style and subtitle for each of two
 * subscriptions. All values are plain strings, so prices arrive already formatted; the list and
 * upsale landing states each embed one of these as their advantageState.
 */
package ru.valvonex.models.screen.state.landing;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class LandingAdvantageState extends ScreenState  {
    @Value
    public String bundlePrice;
    @Value
    public String oldPrice;
    @Value
    public String subtitle;
    @Value
    public String currencySymbol;

    @Value
    public String firstSubscriptionPrice;
    @Value
    public String firstSubscriptionIconStyle;
    @Value
    public String firstSubscriptionSubtitle;
    @Value
    public String firstSubscriptionIcon;

    @Value
    public String secondSubscriptionPrice;
    @Value
    public String secondSubscriptionIconStyle;
    @Value
    public String secondSubscriptionSubtitle;
    @Value
    public String secondSubscriptionIcon;

    /**
     * Leaves every field null, for code that fills the fields one by one.
     */
    public LandingAdvantageState() {
    }

    /**
     * Arguments follow field declaration order; since all twelve are Strings, swapping two still
     * compiles, so keep call sites in this exact order.
     */
    public LandingAdvantageState(final String bundlePrice, final String oldPrice, final String subtitle, final String currencySymbol, final String firstSubscriptionPrice, final String firstSubscriptionIconStyle, final String firstSubscriptionSubtitle, final String firstSubscriptionIcon, final String secondSubscriptionPrice, final String secondSubscriptionIconStyle, final String secondSubscriptionSubtitle, final String secondSubscriptionIcon) {
        this.bundlePrice = bundlePrice;
        this.oldPrice = oldPrice;
        this.subtitle = subtitle;
        this.currencySymbol = currencySymbol;
        this.firstSubscriptionPrice = firstSubscriptionPrice;
        this.firstSubscriptionIconStyle = firstSubscriptionIconStyle;
        this.firstSubscriptionSubtitle = firstSubscriptionSubtitle;
        this.firstSubscriptionIcon = firstSubscriptionIcon;
        this.secondSubscriptionPrice = secondSubscriptionPrice;
        this.secondSubscriptionIconStyle = secondSubscriptionIconStyle;
        this.secondSubscriptionSubtitle = secondSubscriptionSubtitle;
        this.secondSubscriptionIcon = secondSubscriptionIcon;
    }
}
