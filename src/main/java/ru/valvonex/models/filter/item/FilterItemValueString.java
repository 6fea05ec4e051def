package ru.valvonex.models.filter.item;

import ru.valvonex.mapping.value.BaseValue;

/**
 * FilterItemValueString as its object map (ru.valvonex.processor.FilterItemValueStringObjectMap) reads and writes it.
 */
public class FilterItemValueString extends BaseValue {
    public int count;
    public String value;
}
