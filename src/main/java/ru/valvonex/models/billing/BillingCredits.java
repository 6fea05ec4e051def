package ru.valvonex.models.billing;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BillingCredits as its object map (ru.valvonex.processor.BillingCreditsObjectMap) reads and writes it.
 */
public class BillingCredits extends BaseValue {
    public boolean credits;
}
