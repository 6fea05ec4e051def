/*
 * Carries one subscription entry of the subscriptions management screen: its texts, background
 * image, badges and tags, plus flags for its kind and status. With no constructor declared, only
 * the default one exists, so callers set every field directly.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.landing.subscriptions.SubscriptionBadge;

/**
 * SubscriptionsManagementSubscriptionState as its object map (ru.valvonex.processor.SubscriptionsManagementSubscriptionStateObjectMap) reads and writes it.
 */
public class SubscriptionsManagementSubscriptionState extends ScreenState {
    public String backgroundImage;
    public String ctaCaption;
    public String description;
    public boolean hasWarning;
    public int id;
    public boolean isActiveSubscription;
    public boolean isAvailable;
    public boolean isBundle;
    public boolean isDefaultSubscription;
    public boolean isIviSubscription;
    public boolean showPosters;
    public String status;
    public SubscriptionBadge[] subscriptionBadges;
    public String[] tags;
    public String title;
}
