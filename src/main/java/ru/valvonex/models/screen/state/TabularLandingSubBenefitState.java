/*
 * Plain holder of twelve String fields and no logic; prices are kept as text, not numbers, so
 * nothing here computes or compares them.
 */
package ru.valvonex.models.screen.state;

/**
 * TabularLandingSubBenefitState as its object map (ru.valvonex.processor.TabularLandingSubBenefitStateObjectMap) reads and writes it.
 */
public class TabularLandingSubBenefitState extends ScreenState {
    public String bundlePrice;
    public String currencySymbol;
    /**
     * The first and second subscription each have their own icon, icon style, price and subtitle,
     * set independently of each other.
     */
    public String firstSubscriptionIcon;
    public String firstSubscriptionIconStyle;
    public String firstSubscriptionPrice;
    public String firstSubscriptionSubtitle;
    public String oldPrice;
    public String secondSubscriptionIcon;
    public String secondSubscriptionIconStyle;
    public String secondSubscriptionPrice;
    public String secondSubscriptionSubtitle;
    public String subtitle;
}
