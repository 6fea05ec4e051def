package ru.valvonex.models.billing.subscription;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.IviPurchase;

/**
 * SubscriptionsInfo as its object map (ru.valvonex.processor.SubscriptionsInfoObjectMap) reads and writes it.
 */
public class SubscriptionsInfo extends BaseValue {
    public General general;
    public int promoted_subscription_id;
    public IviPurchase[] subscriptions;
}
