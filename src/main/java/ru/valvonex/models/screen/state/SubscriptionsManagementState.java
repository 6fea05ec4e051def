package ru.valvonex.models.screen.state;

/**
 * SubscriptionsManagementState as its object map (ru.valvonex.processor.SubscriptionsManagementStateObjectMap) reads and writes it.
 */
public class SubscriptionsManagementState extends ScreenState {
    public SubscriptionsManagementCategoryState[] categories;
    public boolean showLogin;
}
