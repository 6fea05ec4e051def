package ru.valvonex.models.filter.item;

import ru.valvonex.mapping.value.BaseValue;

/**
 * FilterItemValueInt as its object map (ru.valvonex.processor.FilterItemValueIntObjectMap) reads and writes it.
 */
public class FilterItemValueInt extends BaseValue {
    public int count;
    public int value;
}
