package ru.valvonex.models.phone;

import ru.valvonex.mapping.value.BaseValue;

/**
 * AdditionalMethod as its object map (ru.valvonex.processor.AdditionalMethodObjectMap) reads and writes it.
 */
public class AdditionalMethod extends BaseValue {
    public DeliveryMethod name;
    public String next_button;
}
