package ru.valvonex.models.screen.state;

/**
 * SubscriptionsManagementState as its object map (ru.valvonex.processor.SubscriptionsManagementStateObjectMap) reads and writes it.
 */
public class SubscriptionsManagementState extends ScreenState {
    public SubscriptionsManagementCategoryState[] categories;
    public boolean showLogin;
    /** Whether the user has an active subscription (its category is shown; the "no subscription" hint is not). */
    public boolean hasActiveSubscriptions;
}
