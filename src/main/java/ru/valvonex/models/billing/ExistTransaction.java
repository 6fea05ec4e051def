package ru.valvonex.models.billing;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ExistTransaction as its object map (ru.valvonex.processor.ExistTransactionObjectMap) reads and writes it.
 */
public class ExistTransaction extends BaseValue {
    public String psTransactionId;
}
