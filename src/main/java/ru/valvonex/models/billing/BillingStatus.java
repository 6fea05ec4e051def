package ru.valvonex.models.billing;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BillingStatus as its object map (ru.valvonex.processor.BillingStatusObjectMap) reads and writes it.
 */
public class BillingStatus extends BaseValue {
    public BillingBonusStatus bonus;
    public BillingObjectStatus status;
}
