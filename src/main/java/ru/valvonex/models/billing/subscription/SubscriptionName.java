package ru.valvonex.models.billing.subscription;

import ru.valvonex.mapping.value.BaseValue;

/**
 * SubscriptionName as its object map (ru.valvonex.processor.SubscriptionNameObjectMap) reads and writes it.
 */
public class SubscriptionName extends BaseValue {
    public String brand;
    public int id;
    public String name;
    public String style;
}
