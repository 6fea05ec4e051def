package ru.valvonex.models.billing.subscription;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PreviousSubscription as its object map (ru.valvonex.processor.PreviousSubscriptionObjectMap) reads and writes it.
 */
public class PreviousSubscription extends BaseValue {
    public int object_id;
    public String title;
}
