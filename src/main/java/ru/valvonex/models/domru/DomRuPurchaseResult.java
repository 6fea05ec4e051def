package ru.valvonex.models.domru;

import ru.valvonex.mapping.value.BaseValue;

/**
 * DomRuPurchaseResult as its object map (ru.valvonex.processor.DomRuPurchaseResultObjectMap) reads and writes it.
 */
public class DomRuPurchaseResult extends BaseValue {
    public boolean result;
}
