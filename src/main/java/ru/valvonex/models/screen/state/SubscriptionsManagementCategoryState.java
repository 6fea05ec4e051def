package ru.valvonex.models.screen.state;

/**
 * SubscriptionsManagementCategoryState as its object map (ru.valvonex.processor.SubscriptionsManagementCategoryStateObjectMap) reads and writes it.
 */
public class SubscriptionsManagementCategoryState extends ScreenState {
    public String description;
    /** The only category shown (its title is hidden). */
    public boolean isOneCategory;
    /** The category of the other, available subscriptions. */
    public boolean isOtherCategory;
    public SubscriptionsManagementSubscriptionState[] subscriptions;
    public String title;

    public SubscriptionsManagementCategoryState() {
    }

    public SubscriptionsManagementCategoryState(String title, SubscriptionsManagementSubscriptionState[] subscriptions) {
        this.title = title;
        this.subscriptions = subscriptions;
    }
}
