package ru.valvonex.models.landing.subscriptions;

import ru.valvonex.mapping.value.BaseValue;

/**
 * SubscriptionBadge as its object map (ru.valvonex.processor.SubscriptionBadgeObjectMap) reads and writes it.
 */
public class SubscriptionBadge extends BaseValue {
    public String brand;
    public String style;
}
