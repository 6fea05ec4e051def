package ru.valvonex.models.billing.subscription;

/**
 * The user's subscriptions as the subscription screens show them: one status each, in the server's
 * order, and the general status and button label page elements (either may be null).
 */
public final class SubscriptionsStatus {

    public final SubscriptionStatus[] statuses;

    public final PageElement generalStatus;

    public final PageElement generalButtonLabel;

    public SubscriptionsStatus(final SubscriptionStatus[] statuses, final PageElement generalStatus,
                               final PageElement generalButtonLabel) {
        this.statuses = statuses;
        this.generalStatus = generalStatus;
        this.generalButtonLabel = generalButtonLabel;
    }
}
