package ru.valvonex.models.billing.subscription;

import ru.valvonex.mapping.value.BaseValue;

/**
 * CurrentSubscriptionAttributes as its object map (ru.valvonex.processor.CurrentSubscriptionAttributesObjectMap) reads and writes it.
 */
public class CurrentSubscriptionAttributes extends BaseValue {
    public boolean affiliate_subscription;
    public boolean bundle_subscription;
    public String title;
}
