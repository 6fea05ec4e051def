/*
 * Screen state for a tabular landing benefit that bundles two subscriptions: the bundle price with
 * its old price, a subtitle and a currency symbol, then a price, icon, icon style and subtitle for
 * each of the two subscriptions. Every field is a public String tagged with @Value. An instance
 * can be filled field by field after the no-argument constructor, or all at once through the full
 * constructor.
 */
package ru.valvonex.models.screen.state.landing;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class TabularLandingSubBenefitState extends ScreenState {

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
     * Leaves every field null so the fields can be set one by one.
     */
    public TabularLandingSubBenefitState() {
    }

    /**
     * Takes the twelve values in field order: the four bundle fields, then four for the first
     * subscription and four for the second. All are Strings, so swapped arguments still compile.
     */
    public TabularLandingSubBenefitState(final String bundlePrice, final String oldPrice, final String subtitle, final String currencySymbol,
                                         final String firstSubscriptionPrice, final String firstSubscriptionIconStyle, final String firstSubscriptionSubtitle,
                                         final String firstSubscriptionIcon, final String secondSubscriptionPrice, final String secondSubscriptionIconStyle,
                                         final String secondSubscriptionSubtitle, final String secondSubscriptionIcon) {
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
